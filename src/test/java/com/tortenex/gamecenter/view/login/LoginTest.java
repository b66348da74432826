/*
 * Robolectric tests of the login, register and logout screens, the novice coupon page and the
 * third-party login buttons. Helpers come from SecurityTest: mine builds the main screen on the
 * Mine tab for a user, or signed out with nulls; click follows the started screen; toastAfter
 * clicks and returns the toast; type fills a field. Most toasts are compared with the app's string
 * resources. Logout is checked from both the Mine header and settings, and each time the header is
 * reloaded by switching tabs before it is read.
 */
package com.tortenex.gamecenter.view.login;

import static com.tortenex.gamecenter.view.security.SecurityTest.click;
import static com.tortenex.gamecenter.view.security.SecurityTest.mine;
import static com.tortenex.gamecenter.view.security.SecurityTest.toastAfter;
import static com.tortenex.gamecenter.view.security.SecurityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.CheckBox;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.web.WebPush;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Log in, register, log out, novice coupon. Sending the login/register request itself cannot be
 * tested: its path is hidden (README, Known limits); the screens are tested up to that point.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logInChecksItsFieldsAndSendsTheSmsCode() {
        Activity login = click(mine(null, null), R.id.tv_login);
        assertTrue(login instanceof LoginActivity);
        // With an empty phone the login button gives the phone-format error.
        assertEquals(login.getString(R.string.toast_pn_format_error), toastAfter(login, R.id.login_button));
        type(login, R.id.et_phone, "12345");
        // A 5-digit phone is refused before any code is sent.
        assertEquals("请输入正确的手机号", toastAfter(login, R.id.tv_get_sms));
        type(login, R.id.et_phone, "13800000001");
        assertEquals(login.getString(R.string.toast_sms_success), toastAfter(login, R.id.tv_get_sms));
        // A valid phone makes the server record a code for it.
        assertNotNull(Backend.server().lastCode("13800000001"));
        // A phone with no SMS code is refused.
        assertEquals(login.getString(R.string.screens_sms_empty), toastAfter(login, R.id.login_button));
        // tv_switch changes to account-and-password mode, whose checks follow.
        login.findViewById(R.id.tv_switch).performClick();
        assertEquals(login.getString(R.string.screens_account_empty), toastAfter(login, R.id.login_button));
        type(login, R.id.et_account, "player01");
        // With an account but no password the password check is reached.
        assertEquals(login.getString(R.string.screens_pwd_empty), toastAfter(login, R.id.login_button));
    }

    @Test
    public void registerChecksItsFieldsAndSendsTheSmsCode() {
        Activity register = click(click(mine(null, null), R.id.tv_login), R.id.tv_register);
        assertTrue(register instanceof RegisterActivity);
        ((CheckBox) register.findViewById(R.id.cb_register)).setChecked(true);
        type(register, R.id.et_phone, "13800000099");
        // An empty code is refused before the code is sent.
        assertEquals("动态密码不能为空", toastAfter(register, R.id.register_btn));
        assertEquals(register.getString(R.string.toast_sms_success), toastAfter(register, R.id.tv_get_sms));
        assertNotNull(Backend.server().lastCode("13800000099"));
        // Account mode checks the account's form first, then the password length.
        register.findViewById(R.id.tv_switch).performClick();
        type(register, R.id.et_account, "ab");
        // Two letters is too short for an account.
        assertEquals("新账号需字母开头长度为6到16位", toastAfter(register, R.id.register_btn));
        type(register, R.id.et_account, "player99");
        type(register, R.id.et_pwd, "123");
        // A 3-digit password is too short.
        assertEquals("密码长度需8到12位", toastAfter(register, R.id.register_btn));
    }

    @Test
    public void logOutFromMineAndFromSettings() {
        Main2Activity main = mine("10001", "13800000001");
        main.findViewById(R.id.iv_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertFalse(App.isLogin());
        assertSignedOut(main);
        // The account file is kept in the app's own folder, not on shared storage.
        assertTrue(new File(main.getFilesDir(), "user_data.pref").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "user_data.pref").exists());
        // Signs in again and switches tabs away and back so the header shows the account before
        // the settings logout.
        Backend.signIn("10001", "13800000001");
        AppStart.openTab(main, 0);
        AppStart.openTab(main, 4);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_exit).getVisibility());
        Activity settings = click(main, R.id.iv_setting);
        settings.findViewById(R.id.logout_text_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertFalse(App.isLogin());
        assertSignedOut(main);
    }

    /** The Mine header shows no account, also after switching tabs. */
    private static void assertSignedOut(Main2Activity main) {
        // Switching to tab 0 and back to tab 4 makes the header show its current state.
        AppStart.openTab(main, 0);
        AppStart.openTab(main, 4);
        assertEquals(View.GONE, main.findViewById(R.id.iv_exit).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        // A signed-out header shows "-" for the K-coin count.
        assertEquals("-", ((TextView) main.findViewById(R.id.k_coin_num)).getText().toString());
    }

    @Test
    public void noviceCouponsAreShown() throws Exception {
        Main2Activity main = mine("10001", "13800000001");
        // Opens the message web screen to reach its JavaScript bridge, as
        // EventsTest.startMyActivity does.
        Activity web = Robolectric.buildActivity(WebPush.class, WebPush.newIntent(main, "http://page.example/msg/1", "消息", "1")).setup().get();
        Object js = shadowOf(AppStart.find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("JsObjectFromAndroid");
        Method start = js.getClass().getMethod("startMyActivity", String.class, String.class);
        start.setAccessible(true);
        // Asks the bridge to start the novice coupon screen by class name with an empty data
        // array.
        start.invoke(js, NoviceCouponActivity.class.getName(), "{\"data\":[]}");
        // The web screen records the intent, which is then built and settled by hand.
        Intent i = shadowOf(web).getNextStartedActivity();
        Activity coupons = Robolectric.buildActivity(NoviceCouponActivity.class, i).setup().get();
        AppStart.settle();
        assertTrue(AppStart.texts(coupons.getWindow().getDecorView()).toString(),
                AppStart.texts(coupons.getWindow().getDecorView()).contains("新人5元通用券"));
    }

    /** The WeChat, QQ and Weibo buttons go to their SDKs, which answer here as not installed / unavailable. */
    @Test
    public void thirdPartyLoginButtons() {
        Activity login = click(mine(null, null), R.id.tv_login);
        // Each button's toast shows its SDK is not installed or failed, and the user stays signed
        // out.
        assertEquals(login.getString(R.string.screens_third_not_installed), toastAfter(login, R.id.iv_wechat_login));
        assertEquals(login.getString(R.string.screens_third_fail), toastAfter(login, R.id.iv_qq_login));
        assertEquals(login.getString(R.string.screens_third_not_installed), toastAfter(login, R.id.iv_weibo_login));
        assertFalse(App.isLogin());
    }
}
