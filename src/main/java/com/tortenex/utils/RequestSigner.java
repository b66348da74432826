package com.tortenex.utils;

import java.util.Map;

/**
 * The signer of the game-centre and payment requests; the same scheme as the account library's
 * (reqdata and reqkey).
 */
public final class RequestSigner {

    public static Map<String, String> sign(Map<String, String> params) {
        return com.tortenex.userinfolibrary.crypto.RequestSigner.sign(params);
    }

    public static Map<String, String> encrypt(Map<String, String> params) {
        return sign(params);
    }
}
