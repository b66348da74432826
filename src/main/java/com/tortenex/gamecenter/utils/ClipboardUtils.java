/*
 * Reads and writes clipboard text through the older ClipboardManager getText and setText calls.
 * copyText trims the text before writing it, so leading and trailing whitespace never reaches the
 * clipboard.
 */
package com.tortenex.gamecenter.utils;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static CharSequence getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when the clipboard holds no text.
        return cm.getText();
    }

    public static void copyText(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text.trim());
    }
}
