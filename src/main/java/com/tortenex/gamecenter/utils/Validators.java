package com.tortenex.gamecenter.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Validators {

    /**
     * 验证身份证
     */
    public static boolean isIdCard(String numbers) {
        if (TextUtils.isEmpty(numbers)) {
            return false;
        }
        // Accepts 15 digits, or 17 digits followed by a digit or x/X.
        return numbers.matches("^(\\d{15}|\\d{17}[0-9xX])$") ? true : false;
    }

    /**
     * 验证角色用户名 6-16位，字母开头，英文数字下划线
     */
    public static boolean isUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            return false;
        }
        // One leading letter plus 5 to 15 word characters gives 6 to 16 in total. The underscore
        // counts as a word character.
        return username.matches("^[a-zA-Z]\\w{5,15}$");
    }

    /**
     * 验证登陆密码，8-12位，英文、数字、特殊字符
     */
    public static boolean isPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // 8 to 12 characters of anything except a newline or CJK in U+4E00 to U+9FA5.
        return password.matches("^[^\\n\\u4E00-\\u9FA5]{8,12}$");
    }

    public static void writeStringToFile(File dir, String fileName, String content) throws IOException {
        // Creates or overwrites fileName in dir, written in the platform default charset.
        String path = dir.getAbsolutePath() + File.separator + fileName;
        FileOutputStream fos = new FileOutputStream(path);
        fos.write(content.getBytes());
        fos.close();
    }
}
