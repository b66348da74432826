/*
 * Runs downloads end to end through a game's download button, the download manager screen and the
 * coupon popup, using GameDetailTest's helpers to open screens, tap rows and read toasts. setUp
 * clears the downloader's and manager's static instances and FileProvider's cached roots by
 * reflection, then rebuilds the manager for this test's application. It also registers an
 * installed package at versionCode 10 before Home is built. Download states are compared as raw
 * integer codes, and Backend.await waits until an item reaches the wanted one.
 */
package com.tortenex.gamecenter.view.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.utils.PopupToastManager;
import com.tortenex.gamecenter.view.detail.GameDetailTest;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.kddownloadsdk.DownloadClient;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Downloads from a game's button to the end, the download manager, the coupon offer and updates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DownloadTest {
    /**
     * Raw codes as returned by DownloadItem.getDownloadState(); only these two are named here.
     */
    private static final int COMPLETE = 61441, STOPPED = 61444;

    private Main2Activity main;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The downloader and its manager are process singletons: each test's app gets its own.
        reset(DownloadClient.class, "instance");
        reset(GameDownloadManager.class, "singleton");
        reset(GameDownloadManager.class, "downloadItems");
        // Rebuilt right after the reset so it is bound to this test's application before any
        // download starts.
        GameDownloadManager.getInstance(app);
        // FileProvider keeps its path roots in a static map; clearing it makes the roots be looked
        // up again for this test's application.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // An installed package at versionCode 10, against which the update list is later checked.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.starsea.qiguo";
        installed.versionCode = 10;
        shadowOf(app.getPackageManager()).installPackage(installed);
        Intent next = AppStart.splashToNext();
        Backend.signIn("10001", "13800000001");
        main = AppStart.main(next);
        AppStart.openTab(main, 0);
    }

    @Test
    public void theDetailButtonDownloadsThePackageToTheEndAndOpensTheInstaller() {
        DownloadItem item = download("萌宠大作战", "103");
        Backend.await(() -> item.getDownloadState() == COMPLETE);
        // A finished file is 64 KiB, 65536 bytes.
        assertEquals(64 * 1024, new File(item.getFilePath() + item.getFileName()).length());
        AppStart.settle();
        // The installer intent is read from the application, where it was recorded, not from an
        // activity.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theManagerPausesResumesAndDeletesADownload() {
        DownloadItem item = download("三国群英传说", "102");
        main.findViewById(R.id.download_image_view).performClick();
        Activity manager = GameDetailTest.open(main);
        // Waits for one of two other state codes before tapping, so the first tap of btn_download
        // stops the item, as asserted next.
        Backend.await(() -> item.getDownloadState() == 61443 || item.getDownloadState() == 61449);
        RecyclerView rows = manager.findViewById(R.id.rv_download_list);
        rows.getChildAt(0).findViewById(R.id.btn_download).performClick();
        AppStart.settle();
        assertEquals(STOPPED, item.getDownloadState());
        File file = new File(item.getFilePath() + item.getFileName());
        // A stopped download leaves a partial file shorter than the full 64 KiB.
        assertTrue(file.length() < 64 * 1024);
        rows.getChildAt(0).findViewById(R.id.btn_download).performClick();
        // Resuming may ask about mobile data again.
        confirmMobileData();
        Backend.await(() -> item.getDownloadState() == COMPLETE);
        assertEquals(64 * 1024, file.length());
        AppStart.settle();
        rows.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        AppStart.settle();
        assertFalse(file.exists());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void aDownloadOffersTheGamesFreeCoupon() throws Exception {
        download("卡牌对决", "105");
        // couponPopup is a static field; it is read by reflection and polled until the popup has
        // been created after the download starts.
        Field f = PopupToastManager.class.getDeclaredField("couponPopup");
        f.setAccessible(true);
        Backend.await(() -> {
            try {
                return f.get(null) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        PopupWindow popup = (PopupWindow) f.get(null);
        assertEquals("卡牌对决", ((TextView) popup.getContentView().findViewById(R.id.tv_coupon)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_get).performClick();
        AppStart.settle();
        assertEquals("首充券领取成功！", GameDetailTest.toast());
    }

    @Test
    public void anInstalledGameWithANewerVersionIsListedForUpdate() {
        main.findViewById(R.id.download_image_view).performClick();
        Activity manager = GameDetailTest.open(main);
        manager.findViewById(R.id.ll_update).performClick();
        List<String> shown = GameDetailTest.texts(GameDetailTest.open(manager));
        // 星海战纪 appears in the update list, matching the package installed in setUp at versionCode
        // 10.
        assertTrue(shown.toString(), shown.contains("星海战纪"));
    }

    private static void reset(Class<?> c, String field) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        // set(null, ...) works only on a static field; an instance field would make it throw.
        f.set(null, null);
    }

    /** Opens the game's detail from its Home row and taps its download button. */
    private DownloadItem download(String game, String gameId) {
        GameDetailTest.click(main, game);
        Activity detail = GameDetailTest.open(main);
        detail.findViewById(R.id.btn_download).performClick();
        confirmMobileData();
        // Null if the tap queued no download for this game id.
        return GameDownloadManager.getInstance(app).findItemByGameId(gameId);
    }

    /** Off Wi-Fi the app asks before it downloads: the user agrees. */
    private static void confirmMobileData() {
        // Settling first lets a dialog posted by the tap exist before it is looked for.
        AppStart.settle();
        Dialog asked = ShadowDialog.getLatestDialog();
        // Taps OK only when the latest dialog is showing and has btn_dialog_ok; otherwise nothing
        // is tapped and the download goes ahead unasked.
        if (asked != null && asked.isShowing() && asked.findViewById(R.id.btn_dialog_ok) != null) {
            asked.findViewById(R.id.btn_dialog_ok).performClick();
        }
    }
}
