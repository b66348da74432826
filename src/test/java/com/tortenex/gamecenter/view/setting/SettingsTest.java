/*
 * Robolectric tests that sign a seed user in, walk from the splash screen to the fifth tab of the
 * main screen and open settings from there. They check that the settings switches persist into a
 * new instance, that clearing the cache resets its size, the update check, logout, and the about
 * and agreement pages. Each test starts from openSettings, which relies on open to skip unrelated
 * started intents and build the target Activity. restore runs after every test because App and
 * UserPrefs hold login and preference state beyond a single test.
 */
package com.tortenex.gamecenter.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;
import android.widget.Toast;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.about.AboutActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.protocol.ProtocolActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, about and the agreement pages, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs after every test so the login flag, user info and both preferences return to their
     * defaults; otherwise the switches turned off by the persistence test would carry into later
     * tests.
     */
    @After
    public void restore() {
        App.setLogin(false);
        App.setUserInfo(new UserEntity());
        UserPrefs prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.setPushEnabled(true);
        prefs.setAutoInstall(true);
    }

    /** The text of the app's last toast (a custom view). */
    private static String toast() {
        // Returns null when no toast has been shown; otherwise it reads the TextView with id
        // tv_toast inside the toast's custom view.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Builds the Activity the last step started. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent;
        // Drains the Activity's queue of started intents and discards each one whose component is
        // not the requested class. If the queue empties first, intent is null and that null is
        // what reaches buildActivity.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null
                && !intent.getComponent().getClassName().equals(type.getName())) {
            // the permission request of the start
        }
        // setup() takes the new Activity through create, start, resume and visible;
        // AppStart.settle follows, as it does after the other UI steps here.
        T opened = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle();
        return opened;
    }

    /** The Mine tab's settings button of a signed-in seed user. */
    private static SettingActivity openSettings() {
        // Signs seed user 10001 in with its phone number before the app starts, so the main screen
        // comes up signed in; tab index 4 is the one holding the settings button.
        Backend.signIn("10001", "13800000001");
        Main2Activity main = AppStart.main(AppStart.splashToNext());
        AppStart.openTab(main, 4);
        main.findViewById(R.id.iv_setting).performClick();
        // The click only queues an intent; open builds the SettingActivity from it.
        return open(main, SettingActivity.class);
    }

    @Test
    public void pushAndAutoInstallSwitchesAreKeptForTheNextVisit() {
        SettingActivity settings = openSettings();
        ((SwitchCompat) settings.findViewById(R.id.push_switch)).setChecked(false);
        ((SwitchCompat) settings.findViewById(R.id.auto_install_switch)).setChecked(false);
        settings.finish();
        // A fresh SettingActivity built with no intent after the first one finishes shows that
        // both unchecked states were read back from storage rather than kept by the old instance.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((SwitchCompat) again.findViewById(R.id.push_switch)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.auto_install_switch)).isChecked());
        // Auto install is also checked at the preference level, not only through the switch.
        assertFalse(UserPrefs.getInstance(again).isAutoInstall());
    }

    @Test
    public void clearingTheCacheResetsItsSize() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.cache_layout).performClick();
        // The test waits for the cache-cleared toast before reading the size label, which must
        // then read exactly 0.00MB.
        Backend.await(() -> settings.getString(R.string.toast_cache_clear).equals(toast()));
        assertEquals("0.00MB", ((TextView) settings.findViewById(R.id.cache_text_view)).getText().toString());
    }

    @Test
    public void checkingForAnUpdateSaysThisIsTheLatestVersion() {
        SettingActivity settings = openSettings();
        // The version label must read 3.0.6 before the check. The check must then answer with the
        // update_warning toast.
        assertEquals("3.0.6", ((TextView) settings.findViewById(R.id.version_text_view)).getText().toString());
        settings.findViewById(R.id.check_update_layout).performClick();
        AppStart.settle();
        assertEquals(settings.getString(R.string.update_warning), toast());
    }

    @Test
    public void logOutEndsTheSessionAndClosesSettings() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.logout_text_view).performClick();
        // The logout click only raises a confirmation dialog. The session ends when its positive
        // button is pressed, leaving the login flag false and settings finishing.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertFalse(App.isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutOpensTheServiceAgreementAndThePrivacyPolicy() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.about_text_view).performClick();
        AboutActivity about = open(settings, AboutActivity.class);
        // The failure message lists every text found under the about page's window, so a missing
        // version string is easy to trace.
        assertTrue(AppStart.texts(about.getWindow().getDecorView()).toString(), AppStart.texts(about.getWindow().getDecorView()).contains("3.0.6"));
        about.findViewById(R.id.protocol_text_view).performClick();
        ProtocolActivity agreement = open(about, ProtocolActivity.class);
        assertTrue(AppStart.texts(agreement.getWindow().getDecorView()).contains("蓝鲸用户服务协议"));
        // Both agreement links sit on the about page, so the second click is made on about again;
        // open drains the queue to the next ProtocolActivity intent.
        about.findViewById(R.id.private_text_view).performClick();
        ProtocolActivity privacy = open(about, ProtocolActivity.class);
        assertTrue(AppStart.texts(privacy.getWindow().getDecorView()).contains("蓝鲸用户隐私政策"));
    }
}
