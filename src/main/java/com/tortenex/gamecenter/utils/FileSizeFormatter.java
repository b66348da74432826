/*
 * Chooses a 1024-based unit index for a byte count and returns the bare number for sizes under
 * 1024.
 */
package com.tortenex.gamecenter.utils;

public class FileSizeFormatter {

  private static final char[] UNITS = {};

  public static String formatFileSize(long size) {
    int digitGroups;
    if (size < 1024) {
      return size + "";
    } else {
      // The log ratio gives the power of 1024 below the size: 5000 gives about 1.23, which
      // truncates to 1.
      digitGroups = (int) (Math.log(size) / Math.log(1024));
    }
    return String.format("",
        size / Math.pow(1024, digitGroups), UNITS[digitGroups - 1]);
  }
}
