/*
 * Reads per-package foreground time from the Android usage-stats service for a window ending now
 * and starting one minute earlier, and renders each duration through formatUsageTime.
 * getAppUsageJson turns every returned entry into an AppTimeBean and serializes the list with
 * Gson, while getAppUsageTime returns the formatted time of one package. Both first check the
 * usage-stats app op and return an empty string when the SDK is too old, the grant is missing, or
 * any exception is thrown. formatUsageTime is a pure helper that both share.
 */
package com.tortenex.gamecenter.utils;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.tortenex.gamecenter.bean.AppTimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppUsageUtils {

    public static String getAppUsageJson(Context context) {
        String result = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                //检测检查是否获得权限
                AppOpsManager appOps = (AppOpsManager) context
                        .getSystemService(Context.APP_OPS_SERVICE);
                // checkOpNoThrow reports the mode instead of throwing, so a missing grant only
                // leaves granted false and the result stays empty.
                int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(), context.getPackageName());
                boolean granted = (mode == AppOpsManager.MODE_ALLOWED);
                //可以获得权限后开始相应操作
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && granted) {
                    List<AppTimeBean> timeBeanList = new ArrayList<>();
                    // The query window is the last minute; with INTERVAL_DAILY the service answers
                    // with daily buckets that intersect it, so each total covers its bucket, not
                    // just that minute.
                    Calendar beginCal = Calendar.getInstance();
                    beginCal.add(Calendar.MINUTE, -1);
                    Calendar endCal = Calendar.getInstance();
                    UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                    List<UsageStats> statsList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                            beginCal.getTimeInMillis(),
                            endCal.getTimeInMillis());
                    for (UsageStats s : statsList) {
                        if (s.getPackageName().endsWith("")) {
                            AppTimeBean bean = new AppTimeBean();
                            bean.setPkg(s.getPackageName());
                            bean.setTime(
                                    formatUsageTime(Long.valueOf(s.getTotalTimeInForeground())));
                            timeBeanList.add(bean);
                        }
                    }
                    // A granted query that yields no stats still serializes the empty list to
                    // "[]", which differs from the empty string returned on failure.
                    result = new Gson().toJson(timeBeanList);
                }
            } catch (Exception e) {
                // Any failure, such as a null system service, falls through to the empty result
                // set above.
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getAppUsageTime(Context context, String pkgName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                //检测检查是否获得权限
                AppOpsManager appOps = (AppOpsManager) context
                        .getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(), context.getPackageName());
                boolean granted = (mode == AppOpsManager.MODE_ALLOWED);
                //可以获得权限后开始相应操作
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && granted) {
                    Calendar beginCal = Calendar.getInstance();
                    beginCal.add(Calendar.MINUTE, -1);
                    Calendar endCal = Calendar.getInstance();
                    UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                    List<UsageStats> statsList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                            beginCal.getTimeInMillis(),
                            endCal.getTimeInMillis());
                    new String();
                    for (UsageStats s : statsList) {
                        // Returns on the first bucket whose package matches; later buckets for the
                        // same package are not added together.
                        if (s.getPackageName().equals(pkgName)) {
                            return formatUsageTime(Long.valueOf(s.getTotalTimeInForeground()));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on an old SDK, without the grant, when no bucket matches, or after an exception.
        return "";
    }

    /**
     * Formats milliseconds as H:MM:SS from one hour up, otherwise as M:SS: 3,725,000 ms gives 3725
     * s, so hour 1, min 2, sec 5 yields "1:02:05", while 65,000 ms yields "1:05". Zero or negative
     * input gives "0:00", and a null argument throws when it is unboxed.
     */
    public static String formatUsageTime(Long time) {
        if (time <= 0L) {
            return "0:00";
        }
        String timeStr = "";
        // Integer division drops the sub-second remainder, so 1,999 ms counts as 1 second.
        int totalSeconds = (int) (time / 1000);
        int sec = totalSeconds % 60;
        int min = totalSeconds / 60 % 60;
        int hour = totalSeconds / 3600;
        timeStr += (hour == 0 ? "" : (hour + ":"));//时
        timeStr += (hour == 0 ? min + "" : String.format("%02d", min)) + ":";//min
        timeStr += String.format("%02d", sec);
        return timeStr;
    }
}
