package com.tortenex.utils;

import com.tortenex.userinfolibrary.crypto.RequestSigner;

import java.util.Map;

/**
 * Packs the login fields handed to a launched game the same way requests are signed.
 */
public final class ParamsEncryptUtil {

    public static Map<String, String> encrypt(Map<String, String> params) {
        return RequestSigner.sign(params);
    }
}
