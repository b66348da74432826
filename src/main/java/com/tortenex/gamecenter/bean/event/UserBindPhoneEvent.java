/*
 * Declares an empty class with no fields or methods; only its type carries meaning.
 */
package com.tortenex.gamecenter.bean.event;

public class UserBindPhoneEvent {
}
