/*
 * Robolectric tests of the pre-order screens on a 2000dp-tall configuration. They use static
 * helpers imported from ServiceTest to start screens, drive the hub page's JavaScript bridge and
 * inspect dialogs and toasts. hub routes to the benefits hub by path with an app id, then calls
 * the page's loadFinish bridge method as if the web content had loaded with a given pre-order
 * status and game name. Each hub test then taps a button or calls clickBtn to raise the dialog it
 * checks, after signing in through signedIn or signing out on App.
 */
package com.tortenex.gamecenter.view.subscribe;

import static com.tortenex.gamecenter.view.service.ServiceTest.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.main.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Pre-orders: the benefits hub and its pre-order dialog, the old pre-order page, the pre-order lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SubscribeTest {

    /** The benefits hub of a game, as its page reports it loaded with the given pre-order state. */
    private static SubscribeWebActivity hub(Main2Activity main, String appId, int status, String gameName) throws Exception {
        // Routes by the ARouter path with the app id and an empty icon string; next picks up the
        // SubscribeWebActivity that this navigation started from main.
        ARouter.getInstance().build("/view/subscribe").withString("app_id", appId).withString("game_icon", "").navigation(main);
        SubscribeWebActivity hub = next(main, SubscribeWebActivity.class);
        // The arguments go in the order status, game name, app id, an empty string and a colour in
        // hex.
        js(hub, "loadFinish", status, gameName, appId, "", "#3366ff");
        return hub;
    }

    @Test
    public void hubPreOrdersAGameThatThenShowsInMySubscriptions() throws Exception {
        Main2Activity main = signedIn();
        SubscribeWebActivity hub = hub(main, "108", 1, "星际指挥官");
        shows(hub, "预约");
        tap(hub.findViewById(R.id.submit_btn));
        // The submit button only opens a dialog; the success toast comes after the dialog's
        // tv_subscribe view is tapped.
        tap(dialogWith(R.id.tv_subscribe).findViewById(R.id.tv_subscribe));
        toastIs("预约成功");
        // Empties the application's queue of started activities, so later lookups start from an
        // empty queue.
        while (org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity() != null) {
        }
        // The list is started with an empty data payload and must still show a seed game. Its
        // my-subscriptions link then lists the game pre-ordered above.
        SubscribeListActivity list = startMyActivity(main, SubscribeListActivity.class, "{\"data\":[]}");
        shows(list, "远古纪元");
        tap(list.findViewById(R.id.tv_my_subscribe));
        shows(next(list, MySubscribeListActivity.class), "星际指挥官");
    }

    @Test
    public void aSignedOutPreOrderOnlyAsksForALogin() throws Exception {
        // Clearing the login flag on App before walking from the splash screen gives a hub with no
        // session.
        App.setLogin(false);
        Main2Activity main = AppStart.main(AppStart.splashToNext());
        SubscribeWebActivity hub = hub(main, "108", 1, "星际指挥官");
        tap(hub.findViewById(R.id.submit_btn));
        toastIs("您还未登陆");
        // No shown dialog may hold the pre-order confirm view, so the signed-out tap raised only
        // the login toast.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertEquals(null, d.findViewById(R.id.tv_subscribe));
        }
    }

    @Test
    public void aPrivilegeWithAnHourLeftCountsDown() throws Exception {
        Main2Activity main = signedIn();
        SubscribeWebActivity hub = hub(main, "101", 3, "星海战纪");
        // Time type 1, 3600 seconds left, counted from now in epoch seconds.
        js(hub, "clickBtn", 1, 6, "小号回收", "", "[]", 1, 3600L, System.currentTimeMillis() / 1000, 0L);
        // Only the countdown prefix is compared, since the rest of the text depends on the clock.
        String time = ((TextView) dialogWith(R.id.tv_time).findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.startsWith("距离活动结束还有"));
    }

    @Test
    public void hubSendsAPayingPlayerOnToRecycling() throws Exception {
        Main2Activity main = signedIn();
        SubscribeWebActivity hub = hub(main, "101", 3, "星海战纪");
        // Same privilege as the countdown test, but with 6 where that test passed 1 and all three
        // times zero; the dialog's button must then lead to the recycle check screen.
        js(hub, "clickBtn", 1, 6, "小号回收", "", "[]", 6, 0L, 0L, 0L);
        tap(dialogWith(R.id.tv_button).findViewById(R.id.tv_button));
        AppStart.settle();
        next(hub, com.tortenex.gamecenter.view.recycle.CheckActivity.class);
    }

    @Test
    public void oldPreOrderPageShowsTheGame() {
        Main2Activity main = signedIn();
        // The old page takes its app id as a JSON list of key/value pairs handed to
        // startMyActivity.
        SubscribeActivity page = startMyActivity(main, SubscribeActivity.class, "{\"data\":[{\"key\":\"app_id\",\"value\":\"107\"}]}");
        shows(page, "远古纪元");
        // A privilege opens its card, whose button names the privilege's guide.
        SubscribeActivity other = startMyActivity(main, SubscribeActivity.class, "{\"data\":[{\"key\":\"app_id\",\"value\":\"101\"}]}");
        shows(other, "首充返利");
        // Tapping the privilege layout raises the card dialog whose tv_button text is compared.
        tap(other.findViewById(R.id.layout_privilege));
        assertEquals("了解专属管家", ((TextView) dialogWith(R.id.tv_button).findViewById(R.id.tv_button)).getText().toString());
    }
}
