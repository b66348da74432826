/*
 * Turns strings into bytes through ByteCodec.encode and back through ByteCodec.decode, using the
 * platform default charset both ways.
 */
package com.tortenex.utils;

import codec.text.core.ByteCodec;

/**
 * 文字加解密方法
 */
public final class TextCipher {

    public static byte[] encrypt(String data) throws Exception {
        byte[] key = ByteCodec.encode(data.getBytes());
        return key;
    }

    public static String decrypt(byte[] key) throws Exception {

        String data = new String(ByteCodec.decode(key));
        return data;
    }
}
