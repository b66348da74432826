/*
 * Robolectric tests drive the events, sign-in, red-envelope, first-charge, invitation and
 * withdrawal screens against the Backend test server, signed in as 10001 before each test. Static
 * helpers build a screen from an Intent, follow the screen another one started, click a view and
 * settle pending work, read the visible texts and tap rows of a drop-down list. Screens are
 * reached three ways: a main tab through tab, an ARouter path through route, or a web page's
 * JavaScript bridge through startMyActivity. The clicking helpers call AppStart.settle before
 * returning, and a following screen is built only after that.
 */
package com.tortenex.gamecenter.view.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.web.WebPush;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Events, sign-in, red envelopes, first charge, invitations, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Runs before every test, so each test starts signed in as 10001 with a bound phone; a test
     * that needs another user signs in again on top of this, as the unbound-phone test does with
     * 10002.
     */
    @Before
    public void signIn() {
        // Binds the Backend to the Robolectric application before the sign-in that follows uses
        // it.
        Backend.connect(RuntimeEnvironment.getApplication());
        Backend.signIn("10001", "13800000001");
    }

    /**
     * Loads the activity class named by the intent's component, then creates, starts and resumes
     * it through setup before settling; an intent without an explicit component makes getComponent
     * return null, and a class that is not an Activity fails in asSubclass.
     */
    public static Activity open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppStart.settle();
        return a;
    }

    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the oldest intent from's shadow has recorded and removes
        // it, so each call follows a different start; with none recorded the intent is null and
        // open fails.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Clicks, settles so the click's work (often a server call) finishes, then builds the screen
     * the click started.
     */
    public static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        AppStart.settle();
        return next(from);
    }

    /**
     * Like tap but stays on the same screen, for clicks that only change it or show a toast or
     * dialog.
     */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppStart.settle();
    }

    /**
     * Sets the text directly, with no click or settle, so nothing runs until a later click reads
     * the field.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static List<String> texts(Activity a) {
        // Collects the texts under the window's decor view, dialogs and toasts excluded, since
        // those have their own windows.
        return AppStart.texts(a.getWindow().getDecorView());
    }

    public static boolean shows(Activity a, String part) {
        // Substring match: "15.0" is also found in "15.00", and a failing check gives no hint of
        // what was shown unless the caller prints texts.
        return texts(a).stream().anyMatch(t -> t.contains(part));
    }

    public static Main2Activity tab(int i) {
        // Builds a fresh main screen on every call, with buildIntent arguments 0 and "-1", then
        // switches it to tab i; the tests here use tabs 0, 2 and 4.
        Main2Activity main = AppStart.main(Main2Activity.buildIntent(RuntimeEnvironment.getApplication(), 0, "-1"));
        AppStart.openTab(main, i);
        return main;
    }

    public static Activity route(String path) throws Exception {
        Activity host = tab(0);
        // The main screen on tab 0 serves as the host whose started activity the navigation
        // records.
        ARouter.getInstance().build(path).navigation(host);
        return next(host);
    }

    /** A page in WebPush (a message's page) asks the app to start a screen by its class name. */
    public static Activity startMyActivity(Class<?> screen) throws Exception {
        // Builds the message web screen with a sample page address, title and type "3", to reach
        // its JavaScript bridge.
        Activity web = Robolectric.buildActivity(WebPush.class, WebPush.newIntent(RuntimeEnvironment.getApplication(),
                "http://page.example/event/1", "星游周年庆开启", "3")).setup().get();
        // The shadow WebView returns the object registered under "JsObjectFromAndroid", the same
        // one a page's script would call.
        Object js = shadowOf(AppStart.find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("JsObjectFromAndroid");
        Method m = js.getClass().getMethod("startMyActivity", String.class, String.class);
        // setAccessible lets the reflective call go through even if the bridge's class is not
        // public.
        m.setAccessible(true);
        // Passes the screen's full class name and a JSON argument with an empty data array, as a
        // page's script would.
        m.invoke(js, screen.getName(), "{\"data\":[]}");
        return next(web);
    }

    /** Taps row i of the drop-down list that the red-envelope screen shows. */
    public static void pick(Activity a, int pickerId, int row) throws Exception {
        // The click opens the list, whose field is then read.
        click(a, pickerId);
        // getDeclaredField looks only at the activity's own class, so the list field must be
        // declared on that screen itself and named recyclerView.
        Field f = a.getClass().getDeclaredField("recyclerView");
        f.setAccessible(true);
        RecyclerView rv = (RecyclerView) f.get(a);
        // Measuring and laying out at 600 by 1200 pixels makes the list create its row views;
        // without this getChildAt returns null, and row must lie within the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 1200);
        rv.getChildAt(row).findViewById(R.id.tv_content).performClick();
        AppStart.settle();
    }

    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast was shown since the last reset; otherwise it reads tv_toast
        // from the toast's custom view, which every toast checked here must have.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void eventsListShowsTheBackendsEvents() throws Exception {
        // Tab 4 holds the events button, and the list must show the server's anniversary event.
        assertTrue(shows(tap(tab(4), R.id.tv_forum_activity), "星游周年庆"));
    }

    @Test
    public void redEnvelopeCashOutSpendsTheBalance() throws Exception {
        // The withdraw route leads to a screen whose tv_money opens the red-envelope cash-out
        // screen.
        Activity red = tap(route("/view/red/withdraw"), R.id.tv_money);
        type(red, R.id.et_name, "星海旅人");
        click(red, R.id.tv_send_code);
        // Uses the code the server recorded for this phone when tv_send_code was clicked.
        type(red, R.id.et_code, Backend.server().lastCode("13800000001"));
        click(red, R.id.tv_next);
        // The verified user's red-envelope balance, 15.0, appears after the first next.
        assertTrue(shows(red, "15.0"));
        // Row 0 of the platform list and then row 0 of the game list, both filled before the
        // amount.
        pick(red, R.id.tv_platform, 0);
        pick(red, R.id.tv_game, 0);
        type(red, R.id.et_account, "star01");
        type(red, R.id.et_nickname, "星海旅人");
        // With no amount picked, next sends no zero-amount exchange.
        ShadowToast.reset();
        click(red, R.id.tv_next);
        assertEquals(null, toast());
        // Row 1 of the amounts list is the 5.00元 choice checked below.
        pick(red, R.id.tv_amount, 1);
        click(red, R.id.tv_next);
        assertTrue(shows(red, "5.00元"));
        // A game platform pays out once friends have helped the amount; the record's button shares the page asking for help.
        assertTrue(shows(red, "0.00/10.00元"));
        Activity records = tap(red, R.id.tv_record);
        // The message prints the screen's texts if the record's progress line is missing.
        assertTrue(texts(records).toString(), shows(records, "助力中(距离完成还有10.00元)"));
        com.tortenex.gamecenter.view.coupon.CouponTest.rowOf(records, "兑换 星海战纪").findViewById(R.id.tv_button).performClick();
        // The share page's address ends with the signed-in user's ID, 10001.
        assertTrue(shadowOf(records).getNextStartedActivity().getStringExtra("webpage_url").endsWith("share/red/10001"));
    }

    @Test
    public void cashOutWithoutABoundPhoneAsksToBindOne() throws Exception {
        // Signs in again as 10002, who has no bound phone, replacing the sign-in from before.
        Backend.signIn("10002", null);
        Activity red = tap(route("/view/red/withdraw"), R.id.tv_money);
        // The dialog shown on entering offers tv_bind, whose click starts the bind screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind).performClick();
        assertTrue(next(red) instanceof com.tortenex.gamecenter.view.user.BindActivity);
    }

    @Test
    public void redEnvelopeRecordsListTheBackendsRecords() throws Exception {
        // Opens the records screen straight from its route, without the cash-out steps.
        Activity records = route("/view/red/record");
        assertTrue(shows(records, "签到红包"));
        click(records, R.id.tv_button);
        // The record's button opens a dialog whose own window holds the state and the amount.
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("等待审核中", "2.00")));
    }

    @Test
    public void redEnvelopeFeedbackIsSubmitted() throws Exception {
        // Feedback is reached from the red-envelope screen, itself reached from the withdraw
        // route.
        Activity feedback = tap(tap(route("/view/red/withdraw"), R.id.tv_money), R.id.tv_feedback);
        // The first submit has an empty content field.
        click(feedback, R.id.tv_submit);
        assertEquals("反馈内容为空", toast());
        type(feedback, R.id.et_content, "兑换后代金券没到账");
        click(feedback, R.id.tv_submit);
        assertEquals("提交成功", toast());
    }

    @Test
    public void signingTwiceOnOneDayIsRefused() throws Exception {
        // Both sign screens are built before either signs, so the second still shows yesterday's
        // state when its button is clicked.
        Activity first = startMyActivity(SignActivity.class);
        Activity stale = startMyActivity(SignActivity.class);
        click(first, R.id.tv_sign);
        assertTrue(shows(first, "今天已签到"));
        // The stale screen's request reaches the server, which refuses the second sign-in of the
        // day.
        click(stale, R.id.tv_sign);
        assertEquals("今日已签到", toast());
    }

    @Test
    public void firstChargeListsGamesAndTheEventIsForNewUsersOnly() throws Exception {
        assertTrue(shows(tap(tab(2), R.id.tv_first_charge_btn), "星海战纪"));
        // Opens the first-charge screen for game 101 through the game_id.extra extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FirstChargeActivity.class).putExtra("game_id.extra", "101");
        Activity charge = open(i);
        // Posting a LoginEvent on the default EventBus and settling makes the screen check the
        // user again, and 10001 is refused as not new.
        EventBus.getDefault().post(new LoginEvent());
        AppStart.settle();
        assertEquals("只有新用户可参与！", toast());
        // Tapping the picture asks the server too, so it leads nowhere for this user either.
        ShadowToast.reset();
        click(charge, R.id.iv_image);
        assertEquals("只有新用户可参与！", toast());
    }

    @Test
    public void invitationsShowTheCodeFriendsAndAwards() throws Exception {
        // The invitation screen shows the user's code, here the ID 10001.
        assertTrue(shows(tap(tab(2), R.id.welfare_invitation), "10001"));
        Activity invite = startMyActivity(com.tortenex.gamecenter.view.invite.NewInviteActivity.class);
        // The friends count opens the list of invited friends.
        assertTrue(shows(tap(invite, R.id.tv_friends_sum), "三国小将"));
        Activity awards = startMyActivity(com.tortenex.gamecenter.view.invite.InviteAwardsActivity.class);
        assertTrue(shows(awards, "邀请1位好友，奖励100邀金"));
        // Claims the award for one invited friend.
        click(awards, R.id.tv_get);
        assertEquals("领取成功", toast());
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() throws Exception {
        // Opens the withdrawal screen from the invitation screen.
        Activity withdraw = tap(startMyActivity(com.tortenex.gamecenter.view.invite.NewInviteActivity.class), R.id.tv_withdraw);
        // The gold balance is parsed as an int, so that field must hold digits only.
        int gold = Integer.parseInt(((TextView) withdraw.findViewById(R.id.tv_withdrawal_sum)).getText().toString());
        assertTrue(gold >= 150);
        // gold / 5 + 1 is one above a fifth of the balance under integer division, e.g. 150 gives
        // 31, and the test expects that amount to be refused.
        type(withdraw, R.id.tv_gold_custom, String.valueOf(gold / 5 + 1));
        click(withdraw, R.id.tv_withdraw);
        assertEquals("金币不足", toast());
        // The bank account is bound on another screen while the withdrawal screen stays open, so
        // its second request goes out with an account.
        Activity bind = startMyActivity(com.tortenex.gamecenter.view.withdrawal.BindAliaccountActivity.class);
        type(bind, R.id.et_bank_name, "招商银行");
        type(bind, R.id.et_card_number, "6225880000000001");
        type(bind, R.id.et_name, "星海旅人");
        click(bind, R.id.bind_btn);
        assertEquals("银行账号设置成功", toast());
        type(withdraw, R.id.tv_gold_custom, "20");
        // 20 is accepted, and the record below shows -100, five times the amount.
        click(withdraw, R.id.tv_withdraw);
        assertEquals("申请兑换成功", toast());
        assertTrue(shows(tap(withdraw, R.id.record_text_view), "-100邀金"));
    }

    @Test
    public void eventWalletUnderTheMinimumTurnsIntoKCoins() throws Exception {
        // The wallet screen starts another screen at once, and next follows it to the one showing
        // the 8.8元 balance.
        Activity apply = next(startMyActivity(com.tortenex.gamecenter.view.user.EventWithdrawActivity.class));
        assertTrue(shows(apply, "8.8元"));
        click(apply, R.id.tv_ok);
        // Below the minimum the balance is turned into K points: 8.8元 gives 8.00K, per the toast.
        assertEquals("已获得8.00K点", toast());
        // Opening the wallet again after the conversion shows the ordinary withdrawal request
        // screen.
        assertTrue(shows(next(startMyActivity(com.tortenex.gamecenter.view.user.EventWithdrawActivity.class)), "申请提现"));
    }
}
