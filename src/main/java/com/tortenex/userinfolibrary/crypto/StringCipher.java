/*
 * Encrypts strings to bytes and decrypts them back, handing the byte-level work to ByteCipher.
 */
package com.tortenex.userinfolibrary.crypto;

import cipher.engine.core.ByteCipher;

/**
 * 加密类
 */

public final class StringCipher {

    public static byte[] encrypt(String content) throws Exception {
        // The platform default charset is used here and in decrypt, so both sides must share it.
        byte[] aa = content.getBytes();
        return ByteCipher.encrypt(aa);
    }

    public static String decrypt(byte[] content) throws Exception {
        byte[] decrypted = ByteCipher.decrypt(content);
        return new String(decrypted);
    }

}
