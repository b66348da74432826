package com.tortenex.gamecenter.utils;

public class OptionLookupTable {

  private static String[] labels = {"", "", "", "",
      "", "", "", "", "", "",
      "", "", "", "", "", "", "",
      "", "", "", "",
      "", "", "", "",
      "", "", ""};

  private static int[] valueIds = {com.tortenex.gamecenter.R.drawable.gen_placeholder};

  private static int[] altValueIds = {com.tortenex.gamecenter.R.drawable.gen_placeholder};

  public static String getLabel(int value) {
    value--;
    if (value < 0 || value >= labels.length) {
      return labels[0];
    }
    return labels[value];
  }

  public static int getValueId(int value) {
    value--;
    if (value < 0 || value >= valueIds.length) {
      return valueIds[0];
    }
    return valueIds[value];
  }

  public static int getAltValueId(int value) {
    value--;
    if (value < 0 || value >= altValueIds.length) {
      return altValueIds[0];
    }
    return altValueIds[value];
  }
}
