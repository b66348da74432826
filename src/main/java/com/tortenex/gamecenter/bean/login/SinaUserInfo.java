package com.tortenex.gamecenter.bean.login;

/**
 * Declares a type with no fields or methods, so instances carry no data.
 */
public class SinaUserInfo {
}
