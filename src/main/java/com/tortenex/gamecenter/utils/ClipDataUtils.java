/*
 * Puts the trimmed text on the system clipboard as an unlabelled plain-text ClipData; a null text
 * throws at trim.
 */
package com.tortenex.gamecenter.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipDataUtils {

  public static void copyPlainText(String text, Context context) {
    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText(null, text.trim());
    cm.setPrimaryClip(clip);
  }
}
