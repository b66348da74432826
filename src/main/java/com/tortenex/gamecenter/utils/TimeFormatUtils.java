/*
 * Turns epoch milliseconds and second-based timestamp strings into display text. It also splits
 * millisecond or second spans into days, hours, minutes and seconds. The date methods format
 * through SimpleDateFormat in the default time zone. The span methods use plain integer division
 * and modulo.
 */
package com.tortenex.gamecenter.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtils {
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat MIN_SEC_FORMAT = new SimpleDateFormat("mm:ss");
    public static final SimpleDateFormat HOUR_MIN_SEC_FORMAT = new SimpleDateFormat("HH时mm分ss秒");
    public static final SimpleDateFormat DAY_HOUR_MIN_FORMAT = new SimpleDateFormat("d天HH时mm分钟");
    public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("d天");

    /**
     * Formats an epoch-millisecond value with any of the shared patterns above.
     */
    public static String formatTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String formatMinuteSecond(long time) {
        return formatTime(time, MIN_SEC_FORMAT);
    }

    public static String formatDate(String timestamp) {
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Appending "000" turns seconds into milliseconds as text, so "1500" becomes 1500000.
        // Non-numeric input throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(timestamp + "000")));
    }

    public static int daysUntil(String timestamp) {
        // Long division truncates toward zero before Math.floor runs. A span 1.5 days ahead gives
        // 1, and 0.5 days past gives 0.
        return (int) Math.floor((Long.valueOf(timestamp + "000") - System.currentTimeMillis()) / 86400000L);
    }

    public static String formatDuration(long mills) {
        // Hours are taken within the day, so whole days are dropped. 26h5m3s formats as
        // "2小时5分钟3秒".
        long hours = (mills % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mills % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mills % (1000 * 60)) / 1000;
        return String.format("%d小时%d分钟%d秒", hours, minutes, seconds);
    }

    public static String formatDayHour(long mills) {
        // For example, 90,000,000 ms formats as "1天1小时".
        long days = mills / (1000 * 60 * 60 * 24);
        long hours = (mills % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        return String.format("%d天%d小时", days, hours);
    }

    public static String formatRemaining(long pay, long remain, boolean full) {

        long res_of_time = 0;
        String res_of_day = "";
        String res_of_hour = "";
        String res_of_minute = "";
        // pay and remain are in seconds. Their difference is split into days, then hours within
        // the day, then minutes within the hour, so 90,060 gives 1天1小时1分钟.
        res_of_time = (remain - pay);
        long left_day = res_of_time / (60 * 60 * 24);
        long left_hour = (res_of_time / (60 * 60)) - (left_day * 24);
        long left_minute = (res_of_time / 60) - (left_day * 24 * 60) - (left_hour * 60);
        if (full) {

            // In full mode, a difference of zero or less returns "".
            if (res_of_time > 0) {
                if (left_day >= 1) {
                    res_of_day = left_day + "天";
                } else {
                    res_of_day = "0天";
                }

                res_of_hour = left_hour + "小时";

                res_of_minute = left_minute + "分钟";
            }
            return res_of_day + res_of_hour + res_of_minute;
        } else {
            // In short mode, any difference under one day, including a negative one, shows "1天".
            if (left_day < 1) {
                return "1天";
            } else {
                return left_day + "天";
            }
        }
    }

}
