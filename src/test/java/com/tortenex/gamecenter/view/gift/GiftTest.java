/*
 * Robolectric tests of the gift-code screens: the gift centre by gift and by game, a gift's detail
 * claiming its code, level and K-bean checks, a game's gift list, a game's exclusive gifts, the
 * user's own gifts with copying, and an older detail reached from a web page. Navigation and text
 * helpers come from SearchTest and GameListsTest; the local tab passes the splash, signs in as
 * 10001 and opens a main tab. Clicks that start server work are followed by AppStart.settle before
 * the next screen or dialog is read.
 */
package com.tortenex.gamecenter.view.gift;

import static com.tortenex.gamecenter.view.rank.GameListsTest.page;
import static com.tortenex.gamecenter.view.search.SearchTest.next;
import static com.tortenex.gamecenter.view.search.SearchTest.open;
import static com.tortenex.gamecenter.view.search.SearchTest.row;
import static com.tortenex.gamecenter.view.search.SearchTest.shown;
import static com.tortenex.gamecenter.view.search.SearchTest.viaWebPush;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.main.Main2Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gift codes. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /** The main screen of the seed user 10001, on the given tab. */
    private static Main2Activity tab(int i) {
        // The splash's next intent is taken first, and the sign-in comes before the main screen is
        // built from it, so the main screen starts signed in.
        Intent start = AppStart.splashToNext();
        Backend.signIn("10001", "13800000001");
        Main2Activity main = AppStart.main(start);
        AppStart.openTab(main, i);
        return main;
    }

    private static List<String> toast() {
        // Fails with a NullPointerException when no toast was shown; otherwise returns every text
        // in the toast's view.
        return AppStart.texts(ShadowToast.getLatestToast().getView());
    }

    @Test
    public void giftCentreByGiftAndByGame() {
        Activity centre = open(tab(2), R.id.tv_gift_btn);
        List<String> gifts = page(centre, 0, "VIP专属礼包");
        List<String> games = page(centre, 1, "三国群英传说");
        // The game page must hold the game but not the VIP gift, so the two pages are not the same
        // list.
        assertTrue(gifts + " " + games, gifts.contains("VIP专属礼包") && games.contains("三国群英传说") && !games.contains("VIP专属礼包"));
    }

    @Test
    public void aGiftsDetailClaimsItsCode() {
        Activity detail = open(tab(2), row(tab(2).findViewById(R.id.content_layout), "新手礼包"));
        assertTrue(shown(detail).toString(), shown(detail).contains("钻石x100，金币x5000"));
        // The first click claims the gift, and the screen it opens shows the code.
        detail.findViewById(R.id.tv_gift_state).performClick();
        AppStart.settle();
        List<String> result = shown(next(detail));
        assertTrue(result.toString(), result.contains("XH-N001"));
        // A second click on the same detail screen shows the same code again, not a new one.
        detail.findViewById(R.id.tv_gift_state).performClick();
        AppStart.settle();
        assertTrue(shown(next(detail)).contains("XH-N001"));
    }

    @Test
    public void aLevelGiftRefusesALowerLevel() {
        Activity centre = open(tab(2), R.id.tv_gift_btn);
        // The gift page must be loaded by page before its row can be found.
        page(centre, 0, "VIP专属礼包");
        Activity detail = open(centre, row(centre.findViewById(R.id.vp_game_gift), "VIP专属礼包"));
        detail.findViewById(R.id.tv_gift_state).performClick();
        AppStart.settle();
        // The seed user's level is below V3, so the claim is refused with a toast.
        assertTrue(toast().toString(), toast().contains("等级不足，需要V3"));
    }

    @Test
    public void aGamesGiftList() {
        Activity centre = open(tab(2), R.id.tv_gift_btn);
        page(centre, 1, "三国群英传说");
        Activity game = open(centre, row(centre.findViewById(R.id.vp_game_gift), "三国群英传说"));
        List<String> gifts = shown(game, "内容： 元宝x200");
        assertTrue(gifts.toString(), gifts.contains("内容： 元宝x200") && !gifts.contains("内容： 钻石x100，金币x5000"));
    }

    @Test
    public void exclusiveGiftOfAGame() {
        Main2Activity main = tab(0);
        // The route carries the game's package name and the page title as string extras.
        ARouter.getInstance().build("/view/exclusive_gift").withString("game_id", "com.example.starsea.qiguo").withString("privilege_title", "专属礼包").navigation(main);
        List<String> shown = shown(next(main), "新手礼包");
        assertTrue(shown.toString(), shown.contains("专属礼包数: 2") && shown.contains("钻石x100，金币x5000"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void myGifts() {
        Main2Activity main = tab(4);
        Activity mine = open(main, row(main.findViewById(R.id.content_layout), "我的礼包"));
        List<String> shown = shown(mine, "兑换码:XJ-F001");
        assertTrue(shown.toString(), shown.contains("兑换码:XJ-F001"));
        mine.findViewById(R.id.copy_text_view).performClick();
        // Copying puts the code on the clipboard, and the check requires the shown line to be the
        // prefix plus exactly that text.
        CharSequence copied = ((ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE)).getText();
        assertTrue(copied + "", shown.contains("兑换码:" + copied));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aKBeanGiftShowsTheShortfallDialogAndExchangingClaimsTheCode() {
        // User 10050 has no bound phone and too few K beans for this gift.
        Main2Activity main = com.tortenex.gamecenter.view.coupon.CouponTest.main("10050", null);
        AppStart.settle();
        AppStart.openTab(main, 2);
        Activity centre = open(main, R.id.tv_gift_btn);
        page(centre, 0, "K豆兑换礼包");
        Activity detail = open(centre, row(centre.findViewById(R.id.vp_game_gift), "K豆兑换礼包"));
        detail.findViewById(R.id.tv_gift_state).performClick();
        // With too few beans the click opens a dialog, not a new screen.
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的k豆不足，目前无法领取"));
        // Switches to 10001 and reloads the level on the open detail screen, so the next click
        // sees enough beans.
        Backend.signIn("10001", "13800000001");
        com.tortenex.gamecenter.app.App.loadLevel();
        AppStart.settle();
        detail.findViewById(R.id.tv_gift_state).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(tip.getWindow().getDecorView()).contains("该礼包需要消耗10k豆\n是否兑换"));
        // Confirming the 10-bean exchange claims the gift, and the screen it opens shows the code.
        tip.findViewById(R.id.tv_ok).performClick();
        AppStart.settle();
        assertTrue(shown(next(detail)).contains("MC-K001"));
    }

    @Test
    public void oldGiftDetailOfAGame() throws Exception {
        Backend.signIn("10001", "13800000001");
        // The older detail screen gets game 104 through a web page and shows only that game's
        // gifts.
        List<String> shown = shown(viaWebPush(GiftDetailActivity.class, "game_id", "104"), "首发礼包");
        assertTrue(shown.toString(), shown.contains("首发礼包") && !shown.contains("VIP专属礼包"));
    }
}
