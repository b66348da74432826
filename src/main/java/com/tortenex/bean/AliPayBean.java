/*
 * AliPayBean declares no fields and no methods, so its instances carry no data.
 */
package com.tortenex.bean;

public class AliPayBean {
}
