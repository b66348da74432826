package com.tortenex.gamecenter.utils;

public class FileSizeFormatter {

  private static final char[] UNITS = {};

  public static String formatFileSize(long file) {
    int digitGroups;
    if (file < 1024) {
      return file + "";
    } else {
      digitGroups = (int) (Math.log(file) / Math.log(1024));
    }
    return String.format("",
        file / Math.pow(1024, digitGroups), UNITS[digitGroups - 1]);
  }
}
