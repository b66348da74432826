/*
 * Wraps the download SDK client for the whole process and keeps a shared cache of DownloadItem
 * objects, filled from the SDK on first use. New downloads and deletions update that cache as well
 * as the SDK. getInstallState merges an item's download state with the package manager's view of
 * the installed app into one state code for the UI. The manager also installs downloaded APKs
 * through a FileProvider URI, launches installed games with encrypted login data, and removes APK
 * files. The first getInstance call sets the static SDK handle, application context and item list,
 * which every other method reads.
 */
package com.tortenex.gamecenter.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LoginInfo;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.AppPackageUtils;
import com.tortenex.gamecenter.utils.LoginInfoManager;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.kddownloadsdk.DownloadClient;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.utils.ParamsEncryptUtil;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class GameDownloadManager {

    private static GameDownloadManager singleton;
    private static Context appContext;

    private static DownloadClient downloadSdk;
    /**
     * A Vector, so each single add, remove and get call is synchronized.
     */
    private static List<DownloadItem> downloadItems;
    
    /**
     * Absolute paths that end in a slash, so a file name can be appended directly.
     */
    public String gameDownloadDir;
    public String updateDownloadDir;

    private GameDownloadManager(Context context) {

        File dirGames = context.getExternalFilesDir("download/games");
        File dirUpdate = context.getExternalFilesDir("download/update");

        // When both external directories are unavailable, the process exits after a toast.
        if (dirGames == null && dirUpdate == null) {
            ToastUtils.showToast(context, "");
            System.exit(0);
        } else {
            gameDownloadDir = dirGames.getAbsolutePath() + "/";
            updateDownloadDir = dirUpdate.getAbsolutePath() + "/";

            downloadSdk = DownloadClient.getInstance();
            appContext = context.getApplicationContext();
            // Goes through getDownloadItems, which copies the SDK's stored downloads the first
            // time it runs.
            downloadItems = getDownloadItems();
            // SDK debug mode follows the app's debuggable flag.
            if ((appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                downloadSdk.enableDebugMode();
        }
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static GameDownloadManager getInstance(Context context) {
        if (singleton == null) {
            synchronized (GameDownloadManager.class) {
                if (singleton == null) {
                    singleton = new GameDownloadManager(context);
                }
            }
        }
        return singleton;
    }

    @Override
    protected void finalize() throws Throwable {
        // When the manager is collected, every cached item in SDK state 61443 is cancelled.
        if (null != downloadItems) {
            for (DownloadItem item : downloadItems) {
                if (item.getDownloadState() == 61443)
                    cancelDownload(item);
            }
        }
        super.finalize();
    }

    public void register(Object obj) {
        downloadSdk.register(obj);
    }

    public void unregister(Object obj) {
        downloadSdk.unregister(obj);
    }

    public int getInstallState(String gameId, String packageName) {
        return getInstallState(gameId, packageName, 0);
    }

    public int getInstallState(String gameid, String packageName, int versionCode) {
        if (null == gameid)
            return 3840;
        /**
         * 先根据下载状态判定
         */
        DownloadItem item = null;
        // 3840 is the starting result and is kept when no cached item matches the game id.
        int state = 3840;
        // map the SDK download state to this manager's state code
        for (DownloadItem tmpItem : downloadItems)
            if (gameid.equals(tmpItem.getGameid())) {
                item = tmpItem;
                // Each SDK download state code is translated into this manager's code; for example
                // 61442 and 61444 both give 3845. Unlisted states keep 3840, and the break below
                // stops at the first matching item.
                switch (tmpItem.getDownloadState()) {
                    case 61441:
                        state = 3842;
                        break;
                    case 61442:
                    case 61444:
                        state = 3845;
                        break;
                    case 61443:
                        state = 3843;
                        break;
                    case 61445:
                        state = 3846;
                        break;
                    case 61446:
                        state = 3848;
                        break;
                    case 61449:
                        state = 3847;
                        break;
                    case 61450:
                        state = 3849;
                        break;
                    case 61451:
                        state = 3850;
                        break;
                }
                break;
            }
        /**
         * 校验下载状态
         */
        if (state == 3842) {
            // Only reached after a match, so item is non-null. 3842 stands only if the file at
            // filePath + fileName exists and the percentage is exactly 1000; otherwise the state
            // falls back to 3840.
            File file = new File(item.getFilePath() + item.getFileName());
            if (!(file.exists() && item.getPercentage() == 1000))
                state = 3840;
        }
        /**
         * 再根据安装状态判定
         */
        if (packageName != null &&
                state != 3845 &&
                state != 3843 &&
                state != 3847 &&
                state != 3849 &&
                state != 3848)
            if (App.hasUpdate(gameid) || AppPackageUtils.isUpdateAvailable(appContext, packageName, versionCode))
                state = 3851;
            else if (isPackageInstalled(packageName))
                state = 3841;
        return state;
    }

    /**
     * 删除安装包
     *
     * @param packageName 游戏的包名
     */
    public void deleteApkFiles(String packageName) {

        // Every cached item with this package name has its file deleted; the items stay in the
        // cache and the delete result is not checked.
        if (packageName == null)
            return;

        List<DownloadItem> itemList = getDownloadItems();
        for (DownloadItem item : itemList) {
            if (TextUtils.equals(packageName, item.getPkgname())) {
                File file = new File(item.getFilePath() + item.getFileName());
                file.delete();
            }
        }
    }


    /**
     * 检测并打开APP
     */
    public void launchApp(String packageName) {
        PackageManager pm = appContext.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        // Without a launch intent for the package, nothing happens.
        if (intent != null) {
            // When logged in, the most recent stored login (index 0) is put into a map, encrypted
            // by ParamsEncryptUtil and attached as the reqdata and reqkey extras; the recent-login
            // list must not be empty.
            if (App.isLogin()) {
                List<LoginInfo> loginInfos = LoginInfoManager.INSTANCE.getRecentLoginInfos();
                String phone = loginInfos.get(0).getPhone();
                String account = loginInfos.get(0).getAccount();
                String pwd = loginInfos.get(0).getPwd();
                String sms = loginInfos.get(0).getSms();
                String status;
                if (sms == null)
                    status = "";
                else
                    status = "";
                ArrayMap<String, String> map = new ArrayMap<>();
                // The account is sent when status equals "0", otherwise the phone.
                map.put("account", TextUtils.equals("0", status) ? account : phone);
                map.put("", pwd);
                map.put("sms", sms);
                map.put("", status);
                map.put("token", App.getUserInfo().getToken());
                Map<String, String> reqMap = ParamsEncryptUtil.encrypt(map);

                intent.putExtra("reqdata", reqMap.get("reqdata"));
                intent.putExtra("reqkey", reqMap.get("reqkey"));
            }
            appContext.startActivity(intent);
        }
    }

    private boolean containsGame(String gameid) {
        if (downloadItems == null || gameid == null)
            return false;
        for (DownloadItem item : downloadItems) {
            if (gameid.equals(item.getGameid())
                    ) {
                return true;
            }
        }
        return false;
    }

    public DownloadItem findItemByGameId(String gameId) {
        // Never returns null: if nothing matches, a new DownloadItem holding only the game id is
        // returned.
        DownloadItem item = new DownloadItem();
        item.setGameid(gameId);
        if (downloadItems == null || gameId == null)
            return item;
        for (DownloadItem downloadItem : downloadItems) {
            if (TextUtils.equals(gameId, downloadItem.getGameid())) {
                item = downloadItem;
                break;
            }
        }
        return item;
    }

    public void startDownload(DownloadItem item) {
        handleDownloadItem(item);
    }

    private void handleDownloadItem(DownloadItem item) {
        // A game that is not cached yet is added and started. A cached game is restarted only when
        // the passed item's state is 61441, 61450 or 61442; any other state returns before the SDK
        // or server is contacted.
        if (!containsGame(item.getGameid())) {
            /**
             * 新下载游戏
             */
            downloadItems.add(item);
        } else {
            /**
             * 重新下载需要满足下载状态
             */
            int downloadState = item.getDownloadState();
            if (
                    downloadState == 61441 ||
                            downloadState == 61450 ||
                            downloadState == 61442)
                ;
            else
                return;
        }
        downloadSdk.startDownload(item);
        // The server is then told about the game id; the callback always reports alive and does
        // nothing with either result.
        NetService.getInstance(appContext).updateBuzz(item.getGameid(), new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return true;
            }

            @Override
            public void onSuccess(int code, Object bean) {

            }

            @Override
            public void onFailure(int code, String err_msg, Throwable throwable) {

            }
        });
        // The position is sent 1-based: pagePosition 0 becomes "1".
        AnalyticsTracker.trackGameDownload(
                appContext,
                item.getGamename(),
                item.getGameid(),
                item.getPageName(),
                item.getPageAreaName(),
                String.format("%s", (item.getPagePosition() + 1))
        );
    }

    public void pauseDownload(final DownloadItem item) {
        downloadSdk.pauseDownload(item);
    }

    public void cancelDownload(DownloadItem item) {
        downloadSdk.cancelDownload(item);
    }

    public void deleteDownload(DownloadItem item) {
        downloadSdk.deleteDownload(item, true);
        // The removal uses List.remove, which matches by equals, after the game-id check has
        // passed.
        if (containsGame(item.getGameid()))
            downloadItems.remove(item);
    }

    public void deleteDownloads(List<DownloadItem> items) {
        for (DownloadItem item : items) {
            downloadSdk.deleteDownload(item, true);
        }
        downloadItems.removeAll(items);
    }

    public List<DownloadItem> getDownloadItems() {
        // The cache is built lazily from the SDK and kept from then on; later SDK changes reach it
        // only through this class's own calls.
        if (downloadItems == null) {
            downloadItems = new Vector<>();
            downloadItems.addAll(downloadSdk.getAllDownloads());
        }
        return downloadItems;
    }

    public int countPendingDownloads() {
        if (downloadItems == null)
            return 0;
        int pendingCount = 0;
        for (int i = 0; i < downloadItems.size(); i++) {
            DownloadItem item = downloadItems.get(i);
            // Only items in SDK state 61441 are counted.
            if (61441 == item.getDownloadState())
                pendingCount++;
        }
        return pendingCount;
    }

    /**
     * 检测APK是否安装
     */
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = appContext.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packagename, 0);
            // An unknown package throws NameNotFoundException, which gives false.
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 安装APK
     */
    public void installApk(String apkfilepath) {
        File file = new File(apkfilepath);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".FileProvider", file);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(
                    contentUri,
                    "application/vnd.android.package-archive");
        } else {
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        appContext.startActivity(installIntent);
    }

    public void updateDownloadItem(DownloadItem item) {
        if (item == null)
            return;

        boolean needBackgroundDownload = false;
        int i = 0;

        /**
         * 将非当前APP更新下载动作从下载队列中删除
         */
        while (i < downloadItems.size()) {
            DownloadItem downloadItem = downloadItems.get(i);
            // Removes every other UPDATE download. After a deletion, i-- cancels the i++ so the
            // element that moved into index i is not skipped. Example: with [UPDATE_a, game1] and
            // item UPDATE_b, UPDATE_a is deleted and game1 is kept.
            if (downloadItem.getGameid().startsWith("UPDATE")
                    && !TextUtils.equals(item.getGameid(), downloadItem.getGameid())) {
                deleteDownload(downloadItem);
                i--;
            } else if (TextUtils.equals(item.getGameid(), downloadItem.getGameid())) {
                needBackgroundDownload = true;
            }
            i++;
        }

        // An item already in the cache is paused; otherwise it goes through startDownload, which
        // adds it and starts it.
        if (needBackgroundDownload) {
            pauseDownload(item);
        } else {
            startDownload(item);
        }
    }

}
