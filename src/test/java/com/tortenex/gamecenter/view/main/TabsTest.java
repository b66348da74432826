/*
 * Drives the main activity under Robolectric through its five tabs, quick buttons, start-up
 * dialogs, back presses and pushes, checking what each shows and which activity a tap starts. Each
 * test starts the app through AppStart, drains the activities queued on launch, then taps views
 * and reads the next started activity's class name from the shadow. Before each test ARouter's
 * static context is pointed at the current Application. After each test the login, user info and
 * guide flag are reset and any second backend from startOn is stopped, so tests do not pass state
 * to one another.
 */
package com.tortenex.gamecenter.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.custom_view.bottombar.CustomTab;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import com.google.gson.JsonParser;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.level.TaskActivity;


import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** The five tabs of the main screen and the dialogs of the start. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Set by start or startOn. The helpers next, tap and click all read it, so a test must start
     * the app before using them.
     */
    private Main2Activity main;
    /**
     * A backend that only startOn creates, with a changed seed. It stays null otherwise and is
     * stopped in signOut.
     */
    private BackendServer other;

    /**
     * Builds the main activity from the splash's next intent. It then pulls every queued start off
     * the shadow, so a later next() returns only what the test's own tap started.
     */
    private Main2Activity start() {
        main = AppStart.main(AppStart.splashToNext());
        AppStart.settle();
        while (next() != null) {
            // the permission request of the start
        }
        return main;
    }

    /** ARouter keeps the Application of the first test in the JVM; routes open from this test's one. */
    @Before
    public void routeFromThisApp() throws Exception {
        // The class is looked up by its name as a string, and the lookup throws if the name is
        // absent, which fails setup for every test here.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, so the target object passed is null.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The screen the last tap started, by class name. */
    private String next() {
        // Each call removes one intent from the shadow's queue, so successive calls return
        // successive starts, and null once the queue is empty.
        Intent i = shadowOf(main).getNextStartedActivity();
        // Returns the fully qualified name, which tests match with endsWith or compare to a
        // class's getName.
        return i == null ? null : i.getComponent().getClassName();
    }

    private String tap(int id) {
        return click(main.findViewById(id));
    }

    /** A tap, then the screen it opened (some open after a short delay). */
    private String click(View view) {
        view.performClick();
        AppStart.settle();
        // Advancing the main looper's clock by one second lets a start posted with a delay fire
        // before next() reads the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next();
    }

    /** The dialog on screen that holds the view. */
    private static Dialog showing(int id) {
        // The list holds every dialog shown so far, including closed ones, so isShowing filters
        // those out; the first open dialog containing the id wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        // Fails the test and names the missing id instead of returning null.
        throw new AssertionError("no dialog shows " + id);
    }

    @After
    public void signOut() {
        // Login state is static, so a signed-in test would otherwise carry its user into the next
        // test.
        App.setLogin(false);
        App.setUserInfo(new UserEntity());
        // Undoes startOn, which clears the guide flag.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setGuideShown(true);
        // Only tests that went through startOn set other.
        if (other != null) {
            other.stop();
        }
    }

    @Test
    public void homeFeedShowsTheSeedsNoticesAndGamesAndItsBannerOpensItsRoute() {
        List<String> shown = AppStart.openTab(start(), 0);
        assertTrue(shown.toString(), shown.contains("星海战纪新服今日10点开启"));
        // The notice is dark on the light head, not the view's default white.
        assertEquals(0xFF333333, ((TextView) ((android.widget.ViewFlipper) main.findViewById(R.id.mv_notice)).getCurrentView()).getCurrentTextColor());
        assertTrue(shown.toString(), shown.contains("每日任务领K豆"));
        // Each banner page is a ViewPager child. Clicking every page and collecting what each
        // starts makes the check pass if any page routes to the task screen, whatever the page
        // order.
        ViewPager pager = AppStart.find(main.findViewById(R.id.convenient_banner), ViewPager.class);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            opened.add(click(pager.getChildAt(i)));
        }
        assertTrue(opened.toString(), opened.contains(TaskActivity.class.getName()));
        // Clicked with no settle, so the notice's start must already be queued; the url extra
        // identifies the notice.
        main.findViewById(R.id.rl_notice).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("http://page.example/notice/1", web.getStringExtra("url"));
    }

    @Test
    public void quickButtonsOpenTheirLists() {
        // Each tap drains one start, so each assertion sees only its own button's screen. The
        // discount and BT buttons open the same activity class.
        start();
        assertTrue(tap(R.id.tv_rank).endsWith("RankActivity"));
        assertTrue(tap(R.id.tv_new_game).endsWith("NewGameActivity"));
        assertTrue(tap(R.id.tv_open_service).endsWith("OpenServiceActivity"));
        assertTrue(tap(R.id.tv_discount).endsWith("OtherTypeGameActivity"));
        assertTrue(tap(R.id.tv_bt).endsWith("OtherTypeGameActivity"));
    }

    @Test
    public void aReturningPlayerGetsTheTaskPopupWhoseButtonOpensTasks() {
        // Seed user 10003 is signed in before start; the popup is then found by its count-down
        // view.
        Backend.signIn("10003", "13800000003");
        start();
        Dialog popup = showing(R.id.tv_count_down);
        assertTrue(AppStart.texts(popup.getWindow().getDecorView()).toString().contains("任务结束倒计时"));
        assertEquals(TaskActivity.class.getName(), click(popup.findViewById(R.id.tv_btn)));
    }

    @Test
    public void findGameShowsTheUsersTagsAndTheCategoriesWhichOpenTheirGames() {
        // Signing in before start makes the find-game tab load this user's tags.
        Backend.signIn("10001", "13800000001");
        List<String> shown = AppStart.openTab(start(), 1);
        assertTrue(shown.toString(), shown.contains("角色扮演") && shown.contains("RPG"));
        RecyclerView tags = main.findViewById(R.id.tag_list);
        // More than one attached child means the tag list laid out more than one chip.
        assertTrue("tag chips side by side: " + tags.getChildCount(), tags.getChildCount() > 1);
        RecyclerView categories = main.findViewById(R.id.classify_list);
        assertTrue(click(categories.getChildAt(0)).endsWith("TipGamesActivity"));
        RecyclerView topics = main.findViewById(R.id.topic_list);
        // The topic image is clicked without settling; the web screen's url extra names the topic.
        topics.getChildAt(0).findViewById(R.id.iv_img).performClick();
        assertEquals("http://page.example/topic/1", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void welfareHubShowsTasksAndGiftsAndItsButtonsOpenTheirScreens() {
        List<String> shown = AppStart.openTab(start(), 2);
        assertTrue(shown.toString(), shown.contains("新手礼包"));
        assertTrue(tap(R.id.tv_gift_btn).endsWith("GameGiftActivity"));
        assertTrue(tap(R.id.welfare_firstCharge).endsWith("FirstChargeCouponActivity"));
        assertTrue(tap(R.id.tv_discount_btn).endsWith("DiscountAccountListActivity"));
    }

    @Test
    public void communityTabShowsThePosts() {
        List<String> shown = AppStart.openTab(start(), 3);
        assertTrue(shown.toString(), shown.contains("今天终于打通了星云副本！"));
    }

    @Test
    public void mineTabShowsTheSignedInUsersAccount() {
        // For user 10001 the mine tab shows the coupon amount, the K-coin balance with two
        // decimals and the growth value.
        Backend.signIn("10001", "13800000001");
        List<String> shown = AppStart.openTab(start(), 4);
        assertTrue(shown.toString(), shown.contains("6.00元") && shown.contains("点此设置密保问题，保障账号安全"));
        assertEquals("50.00", ((TextView) main.findViewById(R.id.k_coin_num)).getText().toString());
        assertEquals("300", ((TextView) main.findViewById(R.id.tv_growth_value)).getText().toString());
    }

    @Test
    public void mineRowsAndToolsOpenTheirScreens() {
        Backend.signIn("10001", "13800000001");
        AppStart.openTab(start(), 4);
        // texts returns every text under the view in order, so the exact one-item lists show that
        // each row holds only its label or amount.
        assertEquals("[每日任务]", AppStart.texts(main.findViewById(R.id.mine_task)).toString());
        assertEquals("[6.00元]", AppStart.texts(main.findViewById(R.id.ll_coupon_num)).toString());
        assertTrue(tap(R.id.iv_setting).endsWith("SettingActivity"));
        assertTrue(tap(R.id.mine_task).endsWith("level.TaskActivity"));
        assertTrue(tap(R.id.ll_k_coin_num).endsWith("RechargeActivity"));
        assertTrue(tap(R.id.tv_forum_activity).endsWith("EventsActivity"));
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        // The tools list is measured and laid out by hand at 800 by 800 pixels so that it has
        // attached children to click.
        tools.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 800, 800);
        assertTrue(click(tools.getChildAt(0).findViewById(R.id.item_layout)).endsWith("GiftRecordActivity"));
    }

    @Test
    public void customServiceDialogGetsTheCustomerInfo() {
        start();
        main.findViewById(R.id.connect_to).performClick();
        // Lets the dialog fill in before it is looked up by its tv_qq view.
        AppStart.settle();
        Dialog dialog = showing(R.id.tv_qq);
        dialog.findViewById(R.id.tv_qq).performClick();
        // The first row starts an activity whose data URI ends with the seed's customer uin.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("uin=800000001"));
        // With no user signed in here, the FAQ row opens the login screen.
        assertTrue(click(dialog.findViewById(R.id.tv_faq)).endsWith("LoginActivity"));
    }

    @Test
    public void theStartShowsTheServersAdWhichOpensItsRoute() throws Exception {
        // The seed's ad setting becomes an image plus an app route; tapping the ad follows that
        // route to the super member screen.
        startOn("ad", "{\"img\":\"http://img.example/ad.png\",\"src\":\"qiguoapp://gamecenter/view/super_member\"}");
        Dialog ad = showing(R.id.iv_ad);
        assertTrue(click(ad.findViewById(R.id.iv_ad)).endsWith("SuperMemberActivity"));
    }

    @Test
    public void theStartOffersANewerVersion() throws Exception {
        // A version entry with force 0 makes the start show the update dialog, which is found by
        // its title view.
        startOn("version", "{\"code\":\"307\",\"version\":\"3.0.7\",\"force\":0,\"size\":900,\"url\":\"\",\"des\":[{\"update\":\"修复已知问题\"}]}");
        Dialog update = showing(R.id.tv_update_title);
        assertTrue(AppStart.texts(update.getWindow().getDecorView()).contains("新版本3.0.7来袭"));
    }

    /**
     * Starts the app, past its guide, on a second stand-in whose seed has another value of one
     * setting.
     */
    private void startOn(String setting, String json) throws Exception {
        // Starts a second backend whose seed differs only in the given key, set to the parsed
        // JSON.
        other = Backend.startOn(seed -> seed.add(setting, JsonParser.parseString(json)));
        Intent intent = AppStart.splashToNext();
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setGuideShown(false);
        // Points the app's client at the second server before main is created, so its start-up
        // requests read the changed setting.
        Backend.connect(RuntimeEnvironment.getApplication(), other.baseUrl());
        main = AppStart.main(intent);
        AppStart.settle();
        while (next() != null) {
            // the permission request of the start
        }
    }

    @Test
    public void doubleBackLogsOut() {
        Backend.signIn("10001", "13800000001");
        start();
        // The first back press keeps the user signed in. The second, with no time advanced between
        // them, signs out and finishes the activity.
        main.onBackPressed();
        assertTrue(App.isLogin());
        main.onBackPressed();
        assertTrue(!App.isLogin() && main.isFinishing());
    }

    @Test
    public void aPushToTheLastTabKeepsTheHomeTab() {
        // a push naming tab 4 (type 2) is out of range once shifted, so the home tab stays
        start();
        main.onNewIntent(Main2Activity.buildIntent(main, 2, "4"));
        AppStart.settle();
        // home_page is the first tab's CustomTab, and it must still be selected after the push.
        assertTrue(((CustomTab) main.findViewById(R.id.home_page)).isTabSelected());
    }

    @Test
    public void aGameWithoutDiscountAccountsIgnoresATapOnItsHead() {
        // the seed's game 103 has no discount account: the tap on its head opens nothing
        Backend.signIn("10001", "13800000001");
        // The detail screen is built directly with its game id, without going through the main
        // activity.
        Backend.connect(RuntimeEnvironment.getApplication());
        DiscountAccountDetailActivity detail = Robolectric.buildActivity(DiscountAccountDetailActivity.class,
                DiscountAccountDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), "103")).setup().get();
        AppStart.settle();
        detail.findViewById(R.id.rl_content).performClick();
        AppStart.settle();
        // An empty queue on the detail's shadow means the tap started no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
