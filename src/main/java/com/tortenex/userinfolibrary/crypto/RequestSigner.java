package com.tortenex.userinfolibrary.crypto;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Packs request fields into the two values the server takes: reqdata, the fields as JSON in
 * Base64 (NO_WRAP; null values left out), and reqkey, the lower-case hex MD5 of reqdata.
 */
public final class RequestSigner {

    public static Map<String, String> sign(Map<String, String> params) {
        String data = Base64.encodeToString(new Gson().toJson(params).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        Map<String, String> signed = new HashMap<>();
        signed.put("reqdata", data);
        signed.put("reqkey", md5(data));
        return signed;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
