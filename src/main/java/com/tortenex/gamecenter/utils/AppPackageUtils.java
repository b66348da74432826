/*
 * Lists installed non-system packages as a JSON array of package name and label, and answers
 * version and install-state questions through PackageManager. getInstalledAppsJson walks
 * getInstalledPackages(0) and hands each entry to buildAppJson, which returns null for system apps
 * so the loop drops them. isUpdateAvailable and isPackageInstalled each do one lookup by package
 * name and turn NameNotFoundException into a false result.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class AppPackageUtils {

    /**
     * Returns null when either argument is null or the package has FLAG_SYSTEM set. Otherwise it
     * returns an object holding only "packageName" and "name", where the name is the loaded label.
     * A JSONException is printed, and the object is still returned.
     */
    private static JSONObject buildAppJson(PackageManager pm, PackageInfo packageInfo) {
        if (pm == null || packageInfo == null)
            return null;

        ApplicationInfo app = packageInfo.applicationInfo;
        String packageName = packageInfo.packageName;
        String name = app.loadLabel(pm).toString();
        app.loadIcon(pm);
        String sourceDir = app.sourceDir;
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        boolean isSystemApp = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        if (isSystemApp) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("packageName", packageName);
            json.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String getInstalledAppsJson(Context context) {
        JSONArray array = new JSONArray();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            JSONObject json = buildAppJson(pm, packageInfo);
            if (json == null)
                continue;
            array.put(json);
        }

        return array.toString();
    }

    public static boolean isUpdateAvailable(Context context, String packageName, int versionCode) {
        // Stays -1 when the package is not found, so an absent package never reports an update.
        int localVersionCode = -1;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            localVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Compares only version codes. For example, remote 12 against local 10 gives true, and
        // remote 10 against local 10 gives false.
        if (localVersionCode != -1 && versionCode > localVersionCode) {
            return true;
        }

        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also finds packages that were removed but kept their data.
            // FLAG_INSTALLED is checked to tell those apart from packages that are installed now.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return (info.flags & ApplicationInfo.FLAG_INSTALLED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
