/*
 * Builds display strings: discount labels, masked names and account numbers, file sizes in KB or
 * MB, and a labelled multi-line summary. It also checks strings against a bank-card digit pattern
 * and strips disallowed characters. Every method is static and stateless.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tortenex.gamecenter.R;

import java.util.regex.Pattern;

public final class TextFormatter {

    public static String formatDiscountLabel(String discount) {
        // Empty input or exactly "10" gives "详情". Any other value, such as "8.5", gives "8.5折起".
        if (TextUtils.isEmpty(discount)) {
            return "详情";
        }
        if (TextUtils.equals("10", discount)) {
            return "详情";
        }
        return String.format("%1$s折起", discount);
    }

    public static String stripLeadingZeros(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // The anchored pattern removes only leading zeros, so "0070" becomes "70" and "000"
        // becomes "".
        return text.replaceAll("^0+", "");
    }

    public static String maskAccountNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String out;
        // A string made only of CJK characters keeps its first character. With length 1 or 2 it
        // gets one "*" ("AB" becomes "A*"). With length 3 it keeps the last character too ("ABC"
        // becomes "A*C"). With length 4 or more it keeps two characters and stars the rest ("ABCD"
        // becomes "AB**").
        if (isChineseOnly(text)) {
            StringBuffer sb = new StringBuffer();
            sb.append(text.charAt(0));
            if (text.length() < 3) {
                sb.append("*");
            } else if (text.length() == 3) {
                sb.append("*");
                sb.append(text.charAt(text.length() - 1));
            } else {
                sb.append(text.charAt(1));
                for (int i = 2; i < text.length(); i++) {
                    sb.append("*");
                }
            }
            out = sb.toString();
        } else {
            // Keeps the first four and last four characters of each 18-character run and masks the
            // middle ten. For example, "123456789012345678" becomes "1234**********5678", and text
            // with no such run is returned unchanged.
            out = text.replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1**********$2");
        }
        return out;
    }

    private static boolean isChineseOnly(String text) {
        // matches() needs the whole string to fall in U+4E00–U+9FA5.
        return Pattern.compile("[\\u4e00-\\u9fa5]+").matcher(text).matches();
    }

    public static boolean isBankCardNumber(String text) {
        return Pattern.compile("^[0-9]{15,19}$").matcher(text).matches();
    }

    public static String formatFileSize(android.content.Context context, int sizeKb) {
        String out;
        // Only values strictly above 1024 switch to MB. 2048 passes 2.0, while 1024 stays in KB.
        if (sizeKb > 1024) {
            out = String.format(context.getString(R.string.download_seeed_mb), (float) sizeKb / 1024f);
        } else {
            out = String.format(context.getString(R.string.download_seeed_kb), sizeKb);
        }
        return out;
    }

    public static String buildServerInfo(String game, String server, String role, String coins, String koins) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("游戏:").append(game).append("\n")
                .append("服务器:").append(server).append("\n")
                .append("角色:").append(role).append("\n")
                .append("金额:").append(coins).append("\n")
                .append(koins);
        return buffer.toString();
    }

    public static String removeInvalidChars(String text) {
        // Removes every run of characters other than CJK, ASCII letters, digits and hyphens, so "a
        // b_c-1" becomes "abc-1".
        return text.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9-]+", "");
    }
}
