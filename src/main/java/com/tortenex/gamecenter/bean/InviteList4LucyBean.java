/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.tortenex.gamecenter.bean;

public class InviteList4LucyBean {
}
