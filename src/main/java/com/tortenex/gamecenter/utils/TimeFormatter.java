/*
 * A singleton enum that splits a millisecond duration into whole units and concatenates only the
 * units that are non-zero.
 */
package com.tortenex.gamecenter.utils;

public enum TimeFormatter {
  INSTANCE;

  public String formatDuration(long time) {
    long s1 = 1000L, m1 = 60 * s1, h1 = 60 * m1, d1 = 24 * h1;
    // Each unit subtracts the larger ones already counted: 90,061,000 ms gives d=1, h=25-24=1,
    // m=1501-1440-60=1 and s=90061-86400-3600-60=1.
    long d = time / d1, h = time / h1 - 24 * d, m = time / m1 - 24 * d * 60 - 60 * h, s =
        time / s1 - 24 * d * 3600 - 3600 * h - 60 * m;
    String timeText = "";
    timeText += (d == 0 ? "" : d + "");
    timeText += (h == 0 ? "" : h + "");
    timeText += (m == 0 ? "" : m + "");
    timeText += (s == 0 ? "" : s + "");
    return timeText;
  }

  public String formatHoursMinutesSeconds(long time) {
    long s1 = 1000L, m1 = 60000L, h1 = 3600000L;
    // Hours are not capped at 24 here: 90,061,000 ms gives h=25, m=1501-1500=1 and
    // s=90061-90000-60=1.
    long h = time / h1, m = time / m1 - 60 * h, s = time / s1 - 3600 * h - 60 * m;
    String timeText = "";
    timeText += (h == 0 ? "" : h + "");
    timeText += (m == 0 ? "" : m + "");
    timeText += (s == 0 ? "" : s + "");
    return timeText;
  }
}
