/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.tortenex.gamecenter.bean;

public class VoucherBean {
}
