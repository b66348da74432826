/*
 * Robolectric tests for account security: binding and changing the phone, binding and unbinding
 * e-mail, the security question, password recovery, the older unbind screen, and the phone-binding
 * prompt before a download. Each test boots to the Mine tab as a fake backend user through mine(),
 * walks from screen to screen with click() and next(), and reads each validation result from the
 * toast that toastAfter() captures. SMS and e-mail codes are read back from
 * Backend.server().lastCode, and wrong() turns a real code into one certain to be rejected.
 */
package com.tortenex.gamecenter.view.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.view.common.dialog.BindPhoneDialog;
import com.tortenex.gamecenter.view.common.dialog.UserNameDialog;
import com.tortenex.gamecenter.view.detail.GameDetailTest;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.user.BindActivity;
import com.tortenex.gamecenter.view.user.UnbindActivity;
import com.tortenex.gamecenter.view.user.UserActivity;
import com.tortenex.gamecenter.view.web.WebPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Account security: bind and change the phone, e-mail, security question, password recovery. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /**
     * Signing in or out happens between splash and main, so main starts in that state. A null uid
     * gives a logged-out Mine tab. Tab 4 is Mine.
     */
    public static Main2Activity mine(String uid, String phone) {
        Intent next = AppStart.splashToNext();
        if (uid == null) {
            LoginManager.logout();
        } else {
            Backend.signIn(uid, phone);
        }
        Main2Activity main = AppStart.main(next);
        AppStart.openTab(main, 4);
        return main;
    }

    /** Clicks a view and opens the Activity that the click starts. */
    public static Activity click(Activity from, int id) {
        from.findViewById(id).performClick();
        return next(from);
    }

    /** Opens the Activity that the last action started (past the permission screen). */
    public static Activity next(Activity from) {
        // Settling and then idling the main looper for a second lets delayed posts start their
        // screens before the queue is read.
        AppStart.settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent i = shadowOf(from).getNextStartedActivity();
        // Permission screens that a step starts first are consumed and dropped. The loop expects a
        // real screen to follow them.
        while (i.getComponent().getClassName().endsWith("PermissionActivity")) {
            i = shadowOf(from).getNextStartedActivity();
        }
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
            AppStart.settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Text is set directly, with no key events, so only text listeners see the change.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The text of the toast that a click shows (the app's toasts carry their own view). */
    public static String toastAfter(Activity a, int id) {
        return toastAfter(a.findViewById(id));
    }

    public static String toastAfter(View v) {
        // Clearing earlier toasts means a click that shows none returns null, not a stale text.
        ShadowToast.reset();
        v.performClick();
        AppStart.settle();
        Toast t = ShadowToast.getLatestToast();
        // The app's toasts carry a custom view, so the text comes from its tv_toast. A plain toast
        // falls back to Robolectric's recorded text.
        return t == null ? null : t.getView() != null ? ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bindPhoneWithSmsCode() {
        // User 10042 has no phone, so Mine shows the tv_warning that leads to binding.
        Main2Activity main = mine("10042", null);
        Activity bind = click(main, R.id.tv_warning);
        assertTrue(bind instanceof BindActivity);
        // An empty number gives the string resource, while a malformed one ("1234") gives the
        // literal message on the next check.
        assertEquals(bind.getString(R.string.toast_pn_format_error), toastAfter(bind, R.id.tv_get_sms));
        type(bind, R.id.et_phone, "1234");
        assertEquals("请输入正确的手机号", toastAfter(bind, R.id.tv_get_sms));
        type(bind, R.id.et_phone, "13800000042");
        // Requesting the SMS makes the fake backend record a code for the number. The toast is
        // ignored.
        toastAfter(bind, R.id.tv_get_sms);
        // Picks a code certain to differ from the real one, as wrong() does below.
        type(bind, R.id.et_sms, "0000".equals(Backend.server().lastCode("13800000042")) ? "1111" : "0000");
        assertEquals("验证码错误", toastAfter(bind, R.id.login_button));
        type(bind, R.id.et_sms, Backend.server().lastCode("13800000042"));
        bind.findViewById(R.id.login_button).performClick();
        AppStart.settle();
        // A correct code finishes the bind screen and updates the app's user info.
        assertTrue(bind.isFinishing());
        assertEquals("13800000042", App.getUserInfo().getCellphone());
        // Mine's warning switches to the security-question prompt once the phone is bound.
        TextView warning = main.findViewById(R.id.tv_warning);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertTrue(warning.getText().toString().contains("设置密保问题"));
    }

    /** Mine's edit button opens the user info screen. */
    private static Activity user(String uid, String phone) {
        // Each call boots a fresh main, so a later user() call reflects state the backend now
        // holds.
        return click(mine(uid, phone), R.id.iv_edit);
    }

    private static String wrong(String code) {
        // Returns a code unequal to the given one. wrong("0000") is "1111", wrong("1234") is
        // "0000", and null gives "0000".
        return "0000".equals(code) ? "1111" : "0000";
    }

    @Test
    public void changeTheBoundPhone() {
        // For a user with a phone, the phone row opens the unbind screen. An SMS to the old number
        // is checked before the new number is taken.
        Activity unbind = click(user("10043", "13800000043"), R.id.cellPhone_layout);
        assertTrue(unbind instanceof UnbindPhoneActivity);
        // The empty-code check fires before any code has been sent.
        assertEquals("请填写验证码", toastAfter(unbind, R.id.tv_ok));
        unbind.findViewById(R.id.tv_resend).performClick();
        AppStart.settle();
        type(unbind, R.id.et_sms, wrong(Backend.server().lastCode("13800000043")));
        assertEquals("验证码错误", toastAfter(unbind, R.id.tv_ok));
        type(unbind, R.id.et_sms, Backend.server().lastCode("13800000043"));
        // A correct code moves on to the screen for the new number.
        Activity rebind = click(unbind, R.id.tv_ok);
        type(rebind, R.id.et_phone, "13800000044");
        rebind.findViewById(R.id.tv_resend).performClick();
        AppStart.settle();
        type(rebind, R.id.et_sms, Backend.server().lastCode("13800000044"));
        assertEquals("换绑成功", toastAfter(rebind, R.id.tv_ok));
        // A freshly booted user screen shows the new number masked, keeping its first three and
        // last four digits.
        assertEquals("138****0044", AppStart.texts(user("10043", "13800000044").findViewById(R.id.cellPhone_text_view)).get(0));
    }

    @Test
    public void unbindAndBindEmail() {
        Activity user = user("10041", "13800000041");
        // The e-mail row of a user with a bound address opens a chooser, and tv_code picks
        // verification by e-mail code. No resend tap comes before lastCode, so a code must already
        // have been sent to the address by then.
        Activity byCode = click(click(user, R.id.bind_email_layout), R.id.tv_code);
        String email = "secure01@mail.example";
        type(byCode, R.id.et_sms, wrong(Backend.server().lastCode(email)));
        assertEquals("验证码错误", toastAfter(byCode, R.id.tv_ok));
        type(byCode, R.id.et_sms, Backend.server().lastCode(email));
        assertEquals("解绑认证邮箱成功", toastAfter(byCode, R.id.tv_ok));
        // The user screen opened earlier is updated in place after unbinding.
        assertEquals("未绑定", ((TextView) user.findViewById(R.id.bind_email_text_view)).getText().toString());
        Activity bind = click(user, R.id.bind_email_layout);
        type(bind, R.id.et_email, "secure01");
        // An address without a domain is rejected before any code is sent.
        assertEquals("认证邮箱有误", toastAfter(bind, R.id.tv_resend));
        type(bind, R.id.et_email, email);
        bind.findViewById(R.id.tv_resend).performClick();
        AppStart.settle();
        type(bind, R.id.et_sms, Backend.server().lastCode(email));
        assertEquals("邮箱绑定成功", toastAfter(bind, R.id.tv_ok));
        assertEquals("已认证", ((TextView) user.findViewById(R.id.bind_email_text_view)).getText().toString());
    }

    @Test
    public void removeAndSetSecurityQuestion() {
        Activity user = user("10041", "13800000041");
        Activity byAnswer = click(user, R.id.security_question_layout);
        // The fake backend holds a stored answer for user 10041, so one answer is refused and the
        // other accepted.
        type(byAnswer, R.id.et_answer, "北京");
        assertEquals("密保答案错误", toastAfter(byAnswer, R.id.tv_ok));
        type(byAnswer, R.id.et_answer, "杭州");
        // The correct answer opens the screen for setting a new question.
        Activity bind = click(byAnswer, R.id.tv_ok);
        assertEquals("答案不能为空", toastAfter(bind, R.id.tv_ok));
        ((android.widget.Spinner) bind.findViewById(R.id.sp_type)).setSelection(2);
        type(bind, R.id.et_answer, "杭州");
        assertEquals("密保问题设置成功", toastAfter(bind, R.id.tv_ok));
        // Reopening from the same user screen shows the question just stored.
        Activity again = click(user, R.id.security_question_layout);
        assertEquals("您小学的校名是？", ((TextView) again.findViewById(R.id.tv_question)).getText().toString());
    }

    /** Mine's login link, then the login screen's "forgot password" link, for an account. */
    private static Activity choice(String account) {
        // Starts logged out, then goes from Mine's login link to the forgot-password screen. An
        // empty account is refused first.
        Activity forget = click(click(mine(null, null), R.id.tv_login), R.id.tv_forget);
        assertEquals("请填写云帆账号/手机号", toastAfter(forget, R.id.tv_button));
        type(forget, R.id.et_account, account);
        return click(forget, R.id.tv_button);
    }

    private static void passwords(Activity a, String pwd) {
        type(a, R.id.et_pwd, pwd);
        type(a, R.id.et_repwd, pwd);
    }

    @Test
    public void recoverPasswordByQuestion() {
        Activity byQuestion = click(choice("secure01"), R.id.tv_question);
        type(byQuestion, R.id.et_answer, "北京");
        passwords(byQuestion, "abc123");
        // A six-character password is refused for length even though the answer is also wrong, so
        // length is checked before the answer.
        assertEquals("密码应为8-12位", toastAfter(byQuestion, R.id.tv_ok));
        passwords(byQuestion, "newpass123");
        assertEquals("密保答案错误", toastAfter(byQuestion, R.id.tv_ok));
        type(byQuestion, R.id.et_answer, "杭州");
        assertEquals("密码设置成功，请重新登陆", toastAfter(byQuestion, R.id.tv_ok));
    }

    @Test
    public void recoverPasswordByEmail() {
        // The account is given by phone number, yet the code goes to the e-mail bound to that
        // account.
        Activity byEmail = click(choice("13800000041"), R.id.tv_email);
        byEmail.findViewById(R.id.tv_resend).performClick();
        AppStart.settle();
        String code = Backend.server().lastCode("secure01@mail.example");
        type(byEmail, R.id.et_sms, wrong(code));
        passwords(byEmail, "mailpass123");
        assertEquals("验证码错误", toastAfter(byEmail, R.id.tv_ok));
        type(byEmail, R.id.et_sms, code);
        assertEquals("密码设置成功，请重新登陆", toastAfter(byEmail, R.id.tv_ok));
    }

    @Test
    public void unbindPhoneOldFlow() throws Exception {
        // User 10044 is the account the older unbind screen acts on.
        Main2Activity main = mine("10044", "13800000046");
        Activity web = Robolectric.buildActivity(WebPush.class, WebPush.newIntent(main, "http://page.example/msg/1", "消息", "1")).setup().get();
        // AppStart.find locates the WebView by type, and its shadow holds the bridge object.
        Object js = shadowOf(AppStart.find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("JsObjectFromAndroid");
        Method start = js.getClass().getMethod("startMyActivity", String.class, String.class);
        start.setAccessible(true);
        // PHONE and ACCOUNT extras are passed as the page would pass them.
        start.invoke(js, UnbindActivity.class.getName(), "{\"data\":[{\"key\":\"PHONE\",\"value\":\"13800000046\"},{\"key\":\"ACCOUNT\",\"value\":\"phone44\"}]}");
        Intent i = shadowOf(web).getNextStartedActivity();
        // The screen is built directly from the recorded intent, without the settle() that next()
        // adds.
        Activity unbind = Robolectric.buildActivity(UnbindActivity.class, i).setup().get();
        assertEquals("验证码不能为空", toastAfter(unbind, R.id.motify_btn));
        unbind.findViewById(R.id.send_code).performClick();
        AppStart.settle();
        type(unbind, R.id.code_edit, wrong(Backend.server().lastCode("13800000046")));
        // The submit opens a confirmation dialog, and the toast follows a tap on the dialog's OK
        // button.
        unbind.findViewById(R.id.motify_btn).performClick();
        assertEquals("验证码错误", toastAfter(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok)));
        type(unbind, R.id.code_edit, Backend.server().lastCode("13800000046"));
        unbind.findViewById(R.id.motify_btn).performClick();
        assertEquals("解绑成功！", toastAfter(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok)));
        // A successful unbind sends the user to the login screen and logs them out.
        assertEquals(LoginActivity.class.getName(), shadowOf(unbind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!App.isLogin());
    }

    @Test
    public void removeSecurityQuestionByPhone() {
        // From the remove-question screen, tv_goto_phone switches to verifying by SMS.
        Activity byPhone = click(click(user("10041", "13800000041"), R.id.security_question_layout), R.id.tv_goto_phone);
        assertEquals("请填写验证码", toastAfter(byPhone, R.id.tv_button));
        byPhone.findViewById(R.id.tv_resend).performClick();
        AppStart.settle();
        type(byPhone, R.id.et_sms, wrong(Backend.server().lastCode("13800000041")));
        assertEquals("验证码错误", toastAfter(byPhone, R.id.tv_button));
        type(byPhone, R.id.et_sms, Backend.server().lastCode("13800000041"));
        Activity bind = click(byPhone, R.id.tv_button);
        type(bind, R.id.et_answer, "杭州");
        assertEquals("密保问题设置成功", toastAfter(bind, R.id.tv_ok));
    }

    @Test
    public void unbindEmailByPhone() {
        Activity user = user("10045", "13800000045");
        // tv_phone chooses unbinding by an SMS code sent to the account's phone.
        Activity byPhone = click(click(user, R.id.bind_email_layout), R.id.tv_phone);
        assertTrue(byPhone instanceof UnbindEmailByPhoneActivity);
        assertEquals("请填写验证码", toastAfter(byPhone, R.id.tv_button));
        byPhone.findViewById(R.id.tv_resend).performClick();
        AppStart.settle();
        type(byPhone, R.id.et_sms, wrong(Backend.server().lastCode("13800000045")));
        assertEquals("验证码错误", toastAfter(byPhone, R.id.tv_button));
        type(byPhone, R.id.et_sms, Backend.server().lastCode("13800000045"));
        assertEquals("解绑认证邮箱成功", toastAfter(byPhone, R.id.tv_button));
        assertEquals("未绑定", ((TextView) user.findViewById(R.id.bind_email_text_view)).getText().toString());
    }

    /** A download by a user without a phone asks to bind one, then offers to set an account name. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void downloadAsksToBindThePhone() {
        // User 10002 has no phone. Tab 0 lists the game opened below.
        Main2Activity main = mine("10002", null);
        AppStart.openTab(main, 0);
        GameDetailTest.click(main, "萌宠大作战");
        Activity detail = GameDetailTest.open(main);
        detail.findViewById(R.id.btn_download).performClick();
        AppStart.settle();
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind instanceof BindPhoneDialog);
        // Before binding, the download item for game 103 has no URL, so the download has not gone
        // ahead.
        assertTrue(GameDownloadManager.getInstance(detail).findItemByGameId("103").getDownloadUrl() == null);
        ((TextView) bind.findViewById(R.id.et_phone)).setText("13800000047");
        bind.findViewById(R.id.tv_get_code).performClick();
        AppStart.settle();
        ((TextView) bind.findViewById(R.id.et_code)).setText(wrong(Backend.server().lastCode("13800000047")));
        assertEquals("验证码错误", toastAfter(bind.findViewById(R.id.tv_submit)));
        ((TextView) bind.findViewById(R.id.et_code)).setText(Backend.server().lastCode("13800000047"));
        bind.findViewById(R.id.tv_submit).performClick();
        AppStart.settle();
        assertEquals("13800000047", App.getUserInfo().getCellphone());
        // The follow-up dialog must be confirmed before the download receives its URL.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        AppStart.settle();
        assertTrue(GameDownloadManager.getInstance(detail).findItemByGameId("103").getDownloadUrl() != null);
        Dialog name = null;
        // Keeps the last UserNameDialog among all shown dialogs, or null if none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            name = d instanceof UserNameDialog ? d : name;
        }
        ((TextView) name.findViewById(R.id.et_user_name)).setText("ab");
        // A two-character name is refused by the name rule before the passwords are checked.
        assertEquals("账号不符合规范", toastAfter(name.findViewById(R.id.tv_submit)));
        ((TextView) name.findViewById(R.id.et_user_name)).setText("player22");
        ((TextView) name.findViewById(R.id.et_pwd)).setText("newpass123");
        ((TextView) name.findViewById(R.id.et_repwd)).setText("newpass123");
        assertEquals("修改成功", toastAfter(name.findViewById(R.id.tv_submit)));
        // A successful change closes the dialog.
        assertTrue(!name.isShowing());
    }
}
