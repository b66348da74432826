/*
 * Reads package metadata of installed apps through PackageManager. The version helpers query this
 * app's own PackageInfo and fall back to -1 or null when the lookup throws. getQiguoPackagesJson
 * walks every installed package once and returns a JSON list of those whose name ends in "qiguo".
 * As a side effect it rebuilds the shared installedPackageNames buffer, so that buffer holds
 * current data only after this method has run.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortenex.gamecenter.bean.LevelBean;
import com.tortenex.gamecenter.bean.PackageVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 获取已安装应用的工具类
 */
public final class PackageUtils {

    /**
     * 已经安装的应用的包名, 以逗号分隔
     */
    public static final StringBuffer installedPackageNames = new StringBuffer();

    /**
     * 获取当前应用的versionCode
     * @param context
     * @return 若失败, 则返回-1
     */
    public static long getVersionCode(Context context) {
        try {
            // The int versionCode widens to long; -1 is returned only when the lookup throws.
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取当前应用的VersionName
     * @param context
     * @return 若失败, 则返回null
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回包名以指定后缀结尾的应用的包名和版本号的List的JSON字符串,
     * 同时记录所有已安装应用的包名
     * @param context
     * @return JSON
     */
    public static String getQiguoPackagesJson(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageVersion> packageVersions = new ArrayList<>();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        // Cleared on every call so names from an earlier scan never carry over.
        installedPackageNames.setLength(0);
        if (packageInfos != null && packageInfos.size() > 0) {
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                if (TextUtils.isEmpty(packageInfo.packageName)) {
                    continue;
                }
                // The suffix match is case-sensitive: "com.x.qiguo" matches, "com.x.Qiguo" does
                // not.
                if (packageInfo.packageName.endsWith("qiguo")) {
                    PackageVersion pv = new PackageVersion();
                    pv.setA(packageInfo.packageName);
                    pv.setB(packageInfo.versionCode);
                    packageVersions.add(pv);
                }
                installedPackageNames.append(packageInfo.packageName);
                // A comma follows every entry except the one at the last list index; for example,
                // packages a.qiguo and b give "a.qiguo,b" and a one-element JSON list.
                if (i != packageInfos.size() - 1) {
                    installedPackageNames.append(",");
                }
            }
        }
        // With no matches Gson yields "[]"; the key names come from PackageVersion's fields.
        return new Gson().toJson(packageVersions);
    }

    /**
     * The level a fresh install starts with, before the server reports one.
     */
    public static LevelBean getLevelInfo(Context context) {
        // Builds a default LevelBean on each call; the context is not read.
        return new LevelBean();
    }

}
