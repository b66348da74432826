/*
 * Walks the coupon screens the way a user reaches them, with a seed user signed in: from rows of
 * the Mine tab, from ARouter routes, and from a web page's JavaScript bridge. Android does not
 * start the screens here. Each helper reads the intent that the previous screen started from
 * Robolectric's record, builds that activity itself and lets pending work settle. The checks read
 * the texts a screen shows or the toast it raises, and the static helpers are public so other
 * tests can take the same paths.
 */
package com.tortenex.gamecenter.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.main.Main2Activity;

import android.webkit.WebView;
import android.widget.ListView;

import com.tortenex.gamecenter.view.coupon_store.CouponDetailActivity;
import com.tortenex.gamecenter.view.coupon_store.CouponStoreActivity;
import com.tortenex.gamecenter.view.coupon_store.CouponStorePayActivity;
import com.tortenex.gamecenter.view.detail.SpecialCouponActivity;
import com.tortenex.gamecenter.view.web.WebPush;

import java.lang.reflect.Method;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My coupons and the coupon store, opened from the Mine tab of a seed user's session. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Builds the activity named by the intent's component, runs it through setup, from create to
     * resume, and lets pending work settle.
     */
    static Activity open(Activity from, Intent intent) {
        Activity a = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        AppStart.settle();
        return a;
    }

    /**
     * Resolves the intent's component class by name. An intent without a component throws
     * NullPointerException, and an unknown class is rethrown as IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app from its start, with seed user 10001 signed in. */
    public static Main2Activity main() {
        return main("10001", "13800000001");
    }

    public static Main2Activity main(String uid, String phone) {
        // The splash step runs before sign-in and the main screen after it. The user is refreshed
        // and awaited until getQiguo_coin is no longer null, so screens opened later see the
        // loaded user.
        Intent next = AppStart.splashToNext();
        Backend.signIn(uid, phone);
        com.tortenex.gamecenter.app.App.refreshUser();
        Backend.await(() -> com.tortenex.gamecenter.app.App.getUserInfo().getQiguo_coin() != null);
        return AppStart.main(next);
    }

    /** Signs in seed user 10001, opens the Mine tab and taps a row; returns the screen it starts. */
    public static Activity fromMine(int rowId) {
        return fromMine(main(), rowId);
    }

    public static Activity fromMine(Main2Activity main, int rowId) {
        // Opens tab 4, taps the row with rowId and builds the first screen that the main activity
        // started.
        AppStart.openTab(main, 4);
        main.findViewById(rowId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return open(main, intent);
    }

    /** Opens the screen that the last tap in {@code from} started. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Skips permission-request screens started alongside the real target. If no other intent
        // is queued, getComponent is called on null and throws.
        while (intent.getComponent().getClassName().endsWith("PermissionActivity")) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return open(from, intent);
    }

    /** A page in WebPush asks the app to start a screen by its class name, with string extras. */
    public static Activity startMyActivity(Class<?> screen, String... extras) throws Exception {
        // Signs in seed user 10001 before the page is built, and the main screen it returns is not
        // needed.
        main();
        Activity web = Robolectric.buildActivity(WebPush.class, WebPush.newIntent(RuntimeEnvironment.getApplication(),
                "http://page.example/event/1", "活动", "3")).setup().get();
        Object js = shadowOf(AppStart.find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("JsObjectFromAndroid");
        Method m = js.getClass().getMethod("startMyActivity", String.class, String.class);
        m.setAccessible(true);
        // Extras come as key-value pairs, so ("app_id", "101") becomes
        // {"data":[{"key":"app_id","value":"101"}]}. An odd count throws
        // ArrayIndexOutOfBoundsException.
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < extras.length; i += 2) {
            json.append(i > 0 ? "," : "").append("{\"key\":\"").append(extras[i]).append("\",\"value\":\"").append(extras[i + 1]).append("\"}");
        }
        m.invoke(js, screen.getName(), json.append("]}").toString());
        return next(web);
    }

    /** Opens an ARouter route the way a server link does. */
    public static Activity route(String path, String... extras) {
        return route(main(), path, extras);
    }

    /**
     * Extras are name-value pairs added as strings. The postcard starts its screen from the given
     * activity, and next then builds it.
     */
    public static Activity route(Activity from, String path, String... extras) {
        com.alibaba.android.arouter.facade.Postcard p = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            p.withString(extras[i], extras[i + 1]);
        }
        p.navigation(from);
        return next(from);
    }

    /** The text of the last toast (the app shows its own toast view). */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet.
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Taps the list row that shows the text; returns the screen it starts. */
    public static Activity tapRow(Activity a, String text) {
        rowOf(a, text).performClick();
        return next(a);
    }

    /** The list row that shows the text. */
    public static View rowOf(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // Climbs from the matched text to the view directly under a RecyclerView or AbsListView,
        // which is the row. For a text outside any list the climb reaches the root, and the cast
        // fails.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView) && !(v.getParent() instanceof android.widget.AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Searches depth-first for the first TextView whose text starts with the given text, so a
     * prefix is enough. It returns null if there is none.
     */
    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith(text)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity a, String part) {
        // Unlike the texts(...).contains checks, this matches any part of any shown text.
        return texts(a).stream().anyMatch(t -> t.contains(part));
    }

    public static List<String> texts(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    @Test
    public void myCouponsListsTheSeedUsersCoupons() {
        Activity a = fromMine(R.id.ll_coupon_num);
        assertEquals(CouponListActivity.class, a.getClass());
        // Waits until the usable tab shows one seed coupon and the used tab the other, so the
        // checks below, that neither coupon appears in a wrong tab, run on loaded lists.
        com.tortenex.gamecenter.Backend.await(() -> tab(a, 0).contains("星海战纪10元代金券") && tab(a, 1).contains("三国群英5元代金券"));
        AppStart.settle();
        assertTrue(tab(a, 0).toString(), !tab(a, 0).contains("三国群英5元代金券"));
        assertTrue(tab(a, 1).toString(), !tab(a, 1).contains("星海战纪10元代金券"));
        assertTrue(tab(a, 2).toString(), !tab(a, 2).contains("三国群英5元代金券") && !tab(a, 2).contains("星海战纪10元代金券"));
    }

    /** The texts of a tab (usable, used, expired) of my coupons. */
    public static List<String> tab(Activity a, int i) {
        // Reads the texts of the view of whatever fragment the adapter's getItem returns for
        // position i.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.view_pager);
        return AppStart.texts(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView());
    }

    @Test
    public void aCouponsDetailShowsItsUsageAndItsGames() {
        Activity list = fromMine(R.id.ll_coupon_num);
        // findViewById returns the first item_layout in the view tree, so this taps the first
        // coupon row.
        list.findViewById(R.id.item_layout).performClick();
        Activity detail = next(list);
        assertTrue(texts(detail).toString(), texts(detail).contains("星海战纪") && texts(detail).contains("可使用"));
        detail.findViewById(R.id.rl_scope).performClick();
        Activity scope = next(detail);
        assertEquals(CouponScopeActivity.class, scope.getClass());
        assertTrue(texts(scope).toString(), texts(scope).contains("星海战纪"));
    }

    @Test
    public void redeemingACdKeyRefusesAWrongKeyAndAddsTheCoupon() {
        Activity store = fromMine(R.id.ll_k_int_num);
        store.findViewById(R.id.tv_exchange).performClick();
        Activity a = next(store);
        android.widget.EditText code = (android.widget.EditText) a.findViewById(R.id.et_code);
        // A key the server does not know is refused with one toast text. XYSTAR50 then succeeds,
        // and its coupon appears in my coupons.
        code.setText("NOSUCHKEY");
        a.findViewById(R.id.tv_exchange).performClick();
        AppStart.settle();
        assertEquals("兑换码不存在", toast());
        code.setText("XYSTAR50");
        a.findViewById(R.id.tv_exchange).performClick();
        AppStart.settle();
        assertEquals("兑换成功", toast());
        // My coupons is opened directly by intent here, not through the Mine tab.
        Activity mine = open(a, new Intent(a, CouponListActivity.class));
        assertTrue(texts(mine).contains("星海战纪50元代金券"));
    }

    @Test
    public void exchangeRecordsListTheUsersExchanges() {
        Activity store = fromMine(R.id.ll_k_int_num);
        store.findViewById(R.id.tv_exchange_record).performClick();
        Activity a = next(store);
        assertEquals(ExchangeRecordActivity.class, a.getClass());
        assertTrue(texts(a).toString(), texts(a).contains("10元通用代金券"));
    }

    @Test
    public void aGamesCashCouponsOpenFromTheRouteAndARowShowsItsDetail() {
        Activity list = route("/view/cash_coupon", "game_id", "101");
        assertTrue(texts(list).toString(), shows(list, "立即购买"));
        View row = list.findViewById(R.id.buy_btn);
        // Climbs from the buy button to the row view that carries the cost_price tag, so the item
        // click below gets the list's own row and not the button.
        while (row.getTag(R.id.cost_price) == null) {
            row = (View) row.getParent();
        }
        ListView lv = AppStart.find(list.getWindow().getDecorView(), ListView.class);
        // performItemClick runs the list's item listener for that position, as a tap on the row
        // would.
        lv.performItemClick(row, lv.getPositionForView(row), 0);
        Activity detail = next(list);
        assertEquals(CouponDetailActivity.class, detail.getClass());
        assertTrue(texts(detail).toString(), shows(detail, "元 星海战纪"));
    }

    @Test
    public void buyingACouponEndsUnpaid() {
        Activity list = route("/view/cash_coupon", "game_id", "101");
        // Taps the first buy button in the list.
        list.findViewById(R.id.buy_btn).performClick();
        Activity pay = next(list);
        assertEquals(CouponStorePayActivity.class, pay.getClass());
        pay.findViewById(R.id.pay_btn).performClick();
        AppStart.settle();
        // Payment is refused with a toast and the pay screen stays open.
        assertEquals("支付服务不可用", toast());
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void specialCouponsOfAGameAreListed() throws Exception {
        // app_id 101 is the single extra pair passed to the bridge.
        Activity a = startMyActivity(SpecialCouponActivity.class, "app_id", "101");
        assertTrue(texts(a).toString(), shows(a, "7.6折"));
    }

    @Test
    public void theCouponMallListsGamesWithCoupons() throws Exception {
        // With no extras the bridge receives {"data":[]}.
        Activity a = startMyActivity(CouponStoreActivity.class);
        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.rv_coupon);
        // Scrolling to the last item binds its row, so its text can be found among the shown
        // texts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.settle();
        assertTrue(texts(a).toString(), shows(a, "三国群英传说"));
    }
}
