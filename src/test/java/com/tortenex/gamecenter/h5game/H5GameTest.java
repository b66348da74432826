/*
 * Signs in a seed user, opens a game's detail page through an ARouter route and starts its H5
 * game, then checks the URL the WebView loads. It then calls the page's JavaScript bridge and
 * WebViewClient directly to check how a refused payment, a payment link and outside links are
 * handed on. The After method resets App's login and user, so a later test in the same run starts
 * signed out.
 */
package com.tortenex.gamecenter.h5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An H5 game started from its detail page, with the pay and wallet hand-offs. */
@RunWith(RobolectricTestRunner.class)
public class H5GameTest {

    @After
    public void signOut() {
        App.setLogin(false);
        App.setUserInfo(new UserEntity());
    }

    /**
     * Drops started intents until one names the wanted class, such as the permission request a
     * screen starts first, then builds and sets up that screen. If no intent matches, the loop
     * ends with a null intent.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null
                && !intent.getComponent().getClassName().equals(type.getName())) {
            // the permission request of the start
        }
        T opened = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle();
        return opened;
    }

    @Test
    public void anH5GameOpensWithTheUsersGameUrlAndHandsPayOn() throws Exception {
        Backend.signIn("10001", "13800000001");
        Main2Activity main = AppStart.main(AppStart.splashToNext());
        // ARouter's internal _ARouter keeps its context in a static field, and here it is set by
        // reflection to the Robolectric application before the route is navigated.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/view/detail").withString("game_id", "106").navigation(main);
        NewGameDetailActivity detail = open(main, NewGameDetailActivity.class);
        detail.findViewById(R.id.btn_h5_fl).performClick();
        H5GameActivity game = open(detail, H5GameActivity.class);
        assertTrue(AppStart.texts(game.getWindow().getDecorView()).contains("消消乐园"));
        WebView web = AppStart.find(game.getWindow().getDecorView(), WebView.class);
        String gameUrl = shadowOf(web).getLastLoadedUrl();
        // The game URL must carry the signed-in uid, 10001, followed by a token parameter.
        assertTrue(gameUrl, gameUrl.contains("uid=10001&token="));

        // The bridge registered as JsObjectFromAndroid is reached through the shadow. Its
        // four-string pay method is called by reflection and, in this case, returns the user's
        // uid.
        Object bridge = shadowOf(web).getJavascriptInterface("JsObjectFromAndroid");
        Method pay = bridge.getClass().getMethod("pay", String.class, String.class, String.class, String.class);
        pay.setAccessible(true);
        assertEquals("10001", pay.invoke(bridge, "cp1", "60钻石", "6.00", "钻石"));
        AppStart.settle();
        // The app inflates its own toast layout, so the text is read from its tv_toast view. The
        // page hears of the same failure through a javascript: URL that calls payFail with that
        // message.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("支付服务不可用", toast.getText().toString());
        assertEquals("javascript:payFail('支付服务不可用')", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(game).getNextStartedActivity().getDataString());

        // A link to another site opens in the browser, away from the bridge; the game's own site stays in the game.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page");
        assertEquals("https://other.example/page", shadowOf(game).getNextStartedActivity().getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, gameUrl + "&level=2");
        assertEquals(gameUrl + "&level=2", shadowOf(web).getLastLoadedUrl());
    }
}
