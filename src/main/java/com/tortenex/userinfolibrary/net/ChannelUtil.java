/*
 * Resolves the app's distribution channel by trying four sources in order: an in-memory cache,
 * then a value saved in the default SharedPreferences, then an APK entry whose name starts with a
 * prefix, then a caller default. A value found in the APK or given as the default is saved
 * together with the current versionCode. The saved value is read back only when that code still
 * matches, so installing a new build makes the next lookup scan the APK again.
 */
package com.tortenex.userinfolibrary.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取渠道号
 */

public class ChannelUtil {

    /**
     * Process-wide cache; once it is non-empty, later calls return it without reading preferences
     * or the APK.
     */
    private static String cachedChannel;

    /**
     * 初始化，尝试读取本地渠道号，失败的话，在apk包中读取渠道号，然后保存下来
     *
     * @param context
     */
    public static String getChannel(Context context) {
        // With an empty default, nothing is saved when the APK holds no channel.
        return resolveChannel(context, "");
    }

    public static String resolveChannel(Context context, String defaultChannel) {
        if (!TextUtils.isEmpty(cachedChannel))
            return cachedChannel;

        cachedChannel = readChannelFromPrefs(context);
        if (!TextUtils.isEmpty(cachedChannel))
            return cachedChannel;

        cachedChannel = findChannelInApk(context, "cztchannel");
        if (!TextUtils.isEmpty(cachedChannel)) {
            saveChannelToPrefs(context, cachedChannel);
            return cachedChannel;
        }

        // An empty default leaves the cache empty, so the next call repeats the preference and APK
        // lookups.
        cachedChannel = defaultChannel;
        if (!TextUtils.isEmpty(cachedChannel)) {
            saveChannelToPrefs(context, cachedChannel);
            return cachedChannel;
        }

        return cachedChannel;
    }

    /**
     * 从apk包中获取渠道号
     *
     * @param context
     * @param channelPrefix 文件的渠道前缀
     * @return
     */
    private static String findChannelInApk(Context context, String channelPrefix) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String channelCompletePrefix = channelPrefix + "";
        String channame = "";
        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(apkPath);
            Enumeration<?> entries = apkZip.entries();
            while (entries.hasMoreElements()) {
                /* 文件名 */
                String entryName = ((ZipEntry) entries.nextElement()).getName();
                // The first match in zip order wins. Names are full paths inside the APK, so an
                // entry under a folder such as META-INF/ does not match the bare prefix.
                if (entryName.startsWith(channelCompletePrefix)) {
                    channame = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        /* 文件名根据 _ 分割，第一个 _ 之后的部分即为渠道号 */
        String[] channelArray = channame.split("_");
        String retChannel = "";
        if (channelArray != null && channelArray.length >= 2) {
            // For "cztchannel_abc_1" the split gives three parts, and the substring after the
            // first underscore is "abc_1". With no match, "" splits to one part and the result
            // stays empty.
            retChannel = channame.substring(channelArray[0].length() + 1);
        }
        return retChannel;
    }

    /**
     * 保存渠道号到本地
     *
     * @param context
     * @param channel
     */
    private static void saveChannelToPrefs(Context context, String channel) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cztchannel", channel);
        editor.putInt("cztchannel_version", getAppVersionCode(context));
        // commit writes synchronously, so the value is stored before the channel is returned.
        editor.commit();

    }

    /**
     * 读取本地渠道号，当前版本号与已保存的版本号不一致时返回空字符串
     *
     * @param context
     * @return
     */
    private static String readChannelFromPrefs(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int currentBuild = getAppVersionCode(context);
        // -1 is the value getAppVersionCode returns when the package lookup fails.
        if (currentBuild == -1)
            return "";
        int savedBuild = prefs.getInt("cztchannel_version", -1);
        if (savedBuild == -1)
            return "";
        // A saved channel from a different build is ignored, which forces a fresh read from the
        // APK.
        if (currentBuild != savedBuild)
            return "";

        return prefs.getString("cztchannel", "");

    }

    /**
     * 获取 当前应用的 versionCode
     *
     * @param context
     * @return
     */
    private static int getAppVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
