/*
 * Carries one coin value as text, with a getter and no setter.
 */
package com.tortenex.userinfolibrary.entity;

public class CoinEntity {
    private String usercoin;

    public String getUsercoin() {
        return usercoin;
    }
}
