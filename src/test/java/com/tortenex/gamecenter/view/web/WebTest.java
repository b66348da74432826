/*
 * Robolectric tests of the web screens. One test opens a page through the "/view/web" route. The
 * others open the push page from a notice under Mine's messages and call its "JsObjectFromAndroid"
 * bridge by reflection, as a page script would, to read user data and start screens. start()
 * builds main from the splash and keeps it in the field, and the bridge tests read the screens
 * they start through main. Every test resets ARouter's context before it runs and clears the login
 * afterwards.
 */
package com.tortenex.gamecenter.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page screen and the push page with its JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private Main2Activity main;

    /** ARouter keeps the Application of the first test in the JVM; routes open from this test's one. */
    @Before
    public void routeFromThisApp() throws Exception {
        // mContext is static, so set(null, …) writes it for every later route in the JVM.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void signOut() {
        // Both the login flag and the user data are reset, so the next test starts signed out
        // whatever this one did.
        App.setLogin(false);
        App.setUserInfo(new UserEntity());
    }

    private Main2Activity start() {
        main = AppStart.main(AppStart.splashToNext());
        AppStart.settle();
        // Drains every intent queued by the start, so the next open() sees only the intent of its
        // own step.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request of the start
        }
        return main;
    }

    /** Builds the Activity the last step started. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Throws NullPointerException if nothing was started, or if the intent names no component.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle();
        return opened;
    }

    private static WebView web(Activity activity) {
        return AppStart.find(activity.getWindow().getDecorView(), WebView.class);
    }

    /** Calls a method of the page's JavaScript bridge the way a page script does. */
    private static Object js(WebView web, String method, Object... args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("JsObjectFromAndroid");
        // getMethods includes inherited public methods. The first one matching by name and
        // argument count is called, and argument types are not compared.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        // The error names the missing bridge method.
        throw new AssertionError(method);
    }

    /** Mine tab, messages, notices tab, the notice row: the push page of a signed-in seed user. */
    private WebPush openPushPage() {
        // Seed user 10001 has the recharge notice that openPushPage looks for.
        Backend.signIn("10001", "13800000001");
        AppStart.openTab(start(), 4);
        main.findViewById(R.id.mine_message).performClick();
        Activity messages = open(main, com.tortenex.gamecenter.view.mine_message.MinemsgActivity.class);
        // Page 2 of the messages pager is the notices tab; settle() lets its list fill before the
        // search.
        AppStart.find(messages.getWindow().getDecorView(), ViewPager.class).setCurrentItem(2);
        AppStart.settle();
        View root = messages.getWindow().getDecorView();
        View row = rowWith(root, "您的充值问题已处理");
        row.performClick();
        return open(messages, WebPush.class);
    }

    /** The list row (a clickable view) that shows the text. */
    private static View rowWith(View view, String text) {
        // Depth-first, and a parent is checked before its children, so the outermost clickable
        // view whose texts include the text wins. Returns null when none matches, and the caller's
        // performClick then throws.
        if (view.hasOnClickListeners() && AppStart.texts(view).contains(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowWith(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theWebRouteShowsItsTitleAndSharesThePage() {
        start();
        // The route carries the page URL, the title shown in the title bar, is_show and the share
        // title.
        ARouter.getInstance().build("/view/web").withString("url", "http://page.example/topic/1")
                .withString("title", "仙侠手游合集").withBoolean("is_show", true)
                .withString("share_title", "仙侠精选").navigation(main);
        WebActivity page = open(main, WebActivity.class);
        List<String> shown = AppStart.texts(page.findViewById(R.id.title_bar));
        assertTrue(shown.toString(), shown.contains("仙侠手游合集"));
        // The page loads exactly the URL given to the route.
        assertEquals("http://page.example/topic/1", shadowOf(web(page)).getLastLoadedUrl());
        page.findViewById(R.id.ib_share).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertTrue(share.getComponent().getClassName().endsWith("Share2Activity"));
    }

    @Test
    public void thePushPageBridgeAnswersAndOpensScreens() throws Exception {
        WebPush push = openPushPage();
        assertTrue(AppStart.texts(push.findViewById(R.id.title_bar)).contains("您的充值问题已处理"));
        WebView web = web(push);
        // The bridge answers with the signed-in user's uid and phone.
        assertEquals("10001", js(web, "getUid"));
        assertEquals("13800000001", js(web, "getCellphone"));
        // The version code comes back as an Integer, so it is compared with the int 306.
        assertEquals(306, js(web, "getAppVersionCode"));
        js(web, "startRecharge");
        assertTrue(shadowOf(push).getNextStartedActivity().getComponent().getClassName().endsWith("RechargeActivity"));
        js(web, "gotoFreeGift");
        // gotoFreeGift starts a screen whose "data" extra is the string "0".
        assertEquals("0", shadowOf(push).getNextStartedActivity().getStringExtra("data"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "qiguoapp://gamecenter/view/task");
        AppStart.settle();
        assertTrue(shadowOf(push).getNextStartedActivity().getComponent().getClassName().endsWith("level.TaskActivity"));
    }

    @Test
    public void theWishTreeAndSupportPagesOpenFromTheBridge() throws Exception {
        WebView web = web(openPushPage());
        // The bridge takes the screen's class name as a string and starts it, read back here
        // through main.
        js(web, "startMyActivity", "com.tortenex.gamecenter.view.wish.WishTreeActivity", "{\"data\":[]}");
        Activity wish = open(main, com.tortenex.gamecenter.view.wish.WishTreeActivity.class);
        assertTrue(shadowOf(web(wish)).getLastLoadedUrl().contains("wishtree"));
        js(web, "startMyActivity", "com.tortenex.gamecenter.view.customer.CustomerActivity", "{\"data\":[]}");
        Activity support = open(main, com.tortenex.gamecenter.view.customer.CustomerActivity.class);
        assertTrue(shadowOf(web(support)).getLastLoadedUrl().contains("kefu"));
    }

    @Test
    public void theCouponNoticeOfH5PayOpensFromTheBridgeWithItsCoupon() throws Exception {
        WebView web = web(openPushPage());
        // Extras are passed as key/value pairs in the "data" list; the coupon_name value is
        // expected on the coupon screen.
        js(web, "startMyActivity", "com.tortenex.h5sdk.pay.ShowCouponActivity",
                "{\"data\":[{\"key\":\"coupon_name\",\"value\":\"星海战纪10元代金券\"}]}");
        Activity coupon = open(main, com.tortenex.h5sdk.pay.ShowCouponActivity.class);
        assertTrue(AppStart.texts(coupon.getWindow().getDecorView()).contains("星海战纪10元代金券"));
        // The confirm button comes from the resource package's R, not the app's, and pressing it
        // finishes the coupon screen.
        coupon.findViewById(com.tortenex.res.R.id.qxz_coupon_confirm_sure).performClick();
        assertTrue(coupon.isFinishing());
    }
}
