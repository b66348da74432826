/*
 * Drives the game detail screen through Robolectric. Each test starts from the signed-in Home tab
 * and either taps a Home row or routes to /view/detail with a game_id through ARouter. The next
 * screen is built by open, which takes the intent last recorded on the starting activity and sets
 * up the activity it names, so one test can walk from the detail to dialogs, threads, submit pages
 * and the share sheet in order. withText only matches visible TextViews inside a RecyclerView, and
 * click scrolls the list until the row is bound before tapping it. The static helpers are reused
 * by other test classes.
 */
package com.tortenex.gamecenter.view.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.detail.dialog.BookedDialog;
import com.tortenex.gamecenter.view.detail.dialog.CommingSoonDialog;
import com.tortenex.gamecenter.view.detail.dialog.OffNoticeDialog;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.web.WebPush;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A game's detail page from a Home row: tabs, screenshots, servers, price protection, comments, share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GameDetailTest {

    /**
     * Home activity built in setUp with tab 0 open; detail() taps its rows and open reads the
     * intents it starts.
     */
    private Main2Activity main;

    @Before
    public void setUp() {
        // The order matters: the splash step yields the intent for the next screen, and signing in
        // as 10001 comes before main is built so the Home tab loads as that user.
        Intent next = AppStart.splashToNext();
        Backend.signIn("10001", "13800000001");
        main = AppStart.main(next);
        AppStart.openTab(main, 0);
    }

    @Test
    public void aHomeRowOpensTheDetailWithItsThreeTabs() {
        NewGameDetailActivity detail = detail("星海战纪");
        List<String> shown = AppStart.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("星海战纪"));
        assertTrue(shown.toString(), shown.contains("驾驶星舰探索未知星域，与好友组队挑战星际霸主。"));
        // The pager is moved to page 1 and then page 2, settling after each, so both pages have
        // built their views when the texts are read again.
        ViewPager pager = detail.findViewById(R.id.id_stickynavlayout_viewpager);
        pager.setCurrentItem(1);
        AppStart.settle();
        pager.setCurrentItem(2);
        AppStart.settle();
        shown = AppStart.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("画面很棒，剧情也不错，推荐！"));
        // The tab titles carry their counts in brackets, 3 and 2 for this game.
        assertTrue(shown.toString(), shown.contains("福利(3)") && shown.contains("评价(2)") && shown.contains("新手礼包"));
        // A discount game's discount opens its share-for-discount page.
        detail.findViewById(R.id.tv_game_discount).performClick();
        // The URL joins the server base URL, the game id 101 and appid 5101.
        // getNextStartedActivity also removes the intent from the queue.
        assertEquals(Backend.server().baseUrl() + "share/game/101?appid=5101", shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aGiftWithNoCodesLeftShowsItsStateOnGray() {
        // Routing by game_id 102 starts the detail from main without a Home row; open then builds
        // the activity the intent names.
        ARouter.getInstance().build("/view/detail").withString("game_id", "102").navigation(main);
        NewGameDetailActivity detail = (NewGameDetailActivity) open(main);
        ((ViewPager) detail.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(1);
        AppStart.settle();
        // inList starts false, but withText turns it on once the search enters a RecyclerView, so
        // only a label inside a list is returned.
        View state = withText(detail.getWindow().getDecorView(), "领完", false);
        // getCreatedFromResId checks which resource the background drawable came from, not how it
        // looks.
        assertEquals(R.drawable.bg_game_gift_detail_gray, shadowOf(state.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aBookedGameTellsItCannotBeDownloadedYet() {
        ARouter.getInstance().build("/view/detail").withString("game_id", "107").navigation(main);
        NewGameDetailActivity booked = (NewGameDetailActivity) open(main);
        assertTrue(texts(booked).contains("已预约"));
        // For a booked game the main action button shows a dialog rather than starting anything.
        booked.findViewById(R.id.btn_h5_fl).performClick();
        AppStart.settle();
        Dialog shown = ShadowDialog.getLatestDialog();
        // instanceof is false for null, so a missing dialog fails the assertion instead of
        // throwing on isShowing.
        assertTrue(shown instanceof BookedDialog && shown.isShowing());
    }

    @Test
    public void aGameInTestingTellsWhenItsPackageComes() {
        ARouter.getInstance().build("/view/detail").withString("game_id", "110").navigation(main);
        NewGameDetailActivity soon = (NewGameDetailActivity) open(main);
        assertTrue(texts(soon).contains("即将上架"));
        soon.findViewById(R.id.btn_h5_fl).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof CommingSoonDialog && shown.isShowing());
        assertEquals("该游戏即将上架，目前正在测试中，暂时无法下载，预计将在3天内上传游戏安装包。",
                ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        // Not out yet: no one can have played it, so it takes no comments; its recommend row shows the other game's tag.
        assertEquals(View.GONE, soon.findViewById(R.id.tv_comment).getVisibility());
        RecyclerView others = soon.findViewById(R.id.rv_game_other);
        // The row list is measured and laid out at 600 by 600 by hand; without a layout pass the
        // RecyclerView has no child rows to read texts from.
        others.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        others.layout(0, 0, 600, 600);
        List<String> row = AppStart.texts(others);
        assertTrue(row.toString(), row.contains("旧日王座") && row.contains("战争"));
    }

    @Test
    public void aGameGoingOffShowsItsNoticeWithOtherGames() {
        ARouter.getInstance().build("/view/detail").withString("game_id", "111").navigation(main);
        // Opening game 111 is enough: the notice dialog appears with no tap.
        open(main);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof OffNoticeDialog && shown.isShowing());
        assertEquals("http://page.example/g111/off", shadowOf((WebView) shown.findViewById(R.id.web_view)).getLastLoadedUrl());
        RecyclerView games = shown.findViewById(R.id.rv_recommend);
        assertEquals(2, games.getAdapter().getItemCount());
        // The texts read from the recommend list are a game name and its discount label, in view
        // order.
        assertEquals("[星海战纪, 5.0折]", AppStart.texts(games).toString());
    }

    @Test
    public void aScreenshotOpensFullScreen() {
        NewGameDetailActivity detail = detail("星海战纪");
        RecyclerView shots = detail.findViewById(R.id.rv_game_detail_img);
        // The first screenshot opens the full-screen viewer, which pages over both screenshots and
        // starts at index 0, the one tapped.
        shots.getChildAt(0).findViewById(R.id.gamevideoImageView).performClick();
        ViewPager pager = open(detail).findViewById(R.id.vp_img);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theOpenServiceRowListsTheGamesServers() {
        NewGameDetailActivity detail = detail("星海战纪");
        detail.findViewById(R.id.tv_open_service_button).performClick();
        // The list screen started by the tap is built, and its texts must hold both server rows.
        List<String> shown = texts(open(detail));
        assertTrue(shown.toString(), shown.contains("S120 星云") && shown.contains("S121 银河"));
    }

    @Test
    public void thePriceProtectBadgeOpensTheRefundOfTheUsersPayments() {
        NewGameDetailActivity detail = detail("星海战纪");
        detail.findViewById(R.id.protect_price_img).performClick();
        List<String> shown = texts(open(detail));
        // 9.80 is the payment amount shown on the refund screen the badge starts.
        assertTrue(shown.toString(), shown.contains("9.80"));
    }

    @Test
    public void aCommentRowOpensItsThreadWhereAReplyIsSentAndDeleted() {
        NewGameDetailActivity detail = detail("星海战纪");
        ((ViewPager) detail.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(2);
        AppStart.settle();
        // Tapping the comment's text row starts its thread screen, which open builds next.
        click(detail, "画面很棒，剧情也不错，推荐！");
        Activity thread = open(detail);
        assertTrue(texts(thread).contains("同感，音乐也好听"));
        ((EditText) thread.findViewById(R.id.et_reply)).setText("我也这么觉得");
        thread.findViewById(R.id.tv_send).performClick();
        AppStart.settle();
        assertEquals("回复成功", toast());
        assertTrue(texts(thread).contains("我也这么觉得"));
        View row = withText(thread.getWindow().getDecorView(), "我也这么觉得", false);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.reply_tv).performClick();
        AppStart.settle();
        // inList true is needed here: a dialog holds no RecyclerView, so with false the 确定 button
        // would never match.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定", true).performClick();
        AppStart.settle();
        assertFalse(texts(thread).contains("我也这么觉得"));
    }

    @Test
    public void aCommentIsWrittenAfterTheServerRefusedATooShortOne() {
        NewGameDetailActivity detail = detail("萌宠大作战");
        detail.findViewById(R.id.tv_comment).performClick();
        // 10001 has not played it; 10003 has.
        assertEquals("下载并体验过游戏才可进行评价，请进入游戏体验", toast());
        // Signing in again before reopening the detail makes the new screen load as 10003.
        Backend.signIn("10003", "13800000003");
        detail = detail("萌宠大作战");
        detail.findViewById(R.id.tv_comment).performClick();
        // The intent is only peeked, so open can still take it; it is kept so the result can be
        // handed back under the same request.
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity submit = open(detail);
        EditText text = submit.findViewById(R.id.et_evaluate_content);
        // Two characters, below the five-character minimum that the refusal toast states.
        text.setText("好玩");
        submit.findViewById(R.id.tv_evaluate_publish).performClick();
        AppStart.settle();
        assertEquals("评论内容至少5个字", toast());
        // Eleven characters counting the space, so the length rule passes.
        text.setText("萌宠很可爱 对战也有趣");
        submit.findViewById(R.id.tv_evaluate_publish).performClick();
        AppStart.settle();
        assertTrue(submit.isFinishing());
        // Robolectric does not deliver the submit screen's result by itself, so its result intent
        // is passed to the detail by hand.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(submit).getResultIntent());
        AppStart.settle();
        assertEquals("发布成功", toast());
        assertTrue(texts(detail).contains("萌宠很可爱 对战也有趣"));
    }

    @Test
    public void eachSharePlatformEndsInItsStandIn() {
        NewGameDetailActivity detail = detail("星海战纪");
        ((ViewGroup) detail.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        List<String> got = share(open(detail), R.id.qq_share, R.id.qzone_share, R.id.wechat_share, R.id.circle_share);
        // Game 107, the booked game, is shared through four more buttons in a different order.
        ARouter.getInstance().build("/view/detail").withString("game_id", "107").navigation(main);
        NewGameDetailActivity upcoming = (NewGameDetailActivity) open(main);
        ((ViewGroup) upcoming.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        got.addAll(share(open(upcoming), R.id.wechat_share, R.id.qq_share, R.id.weibo_share, R.id.ali_share));
        String weibo = detail.getString(R.string.toast_install_weibo);
        String wx = detail.getString(R.string.screens_share_not_installed);
        // Traced per entry: the first two buttons toast 分享失败 and open nothing, and the next two
        // toast the not-installed text. For game 107, the first two toast empty text, the third
        // toasts its install text and opens WeiboShareActivity, and the last toasts empty text and
        // opens ShareEntryActivity, hence the two spaces.
        assertEquals("[分享失败, 分享失败, " + wx + ", " + wx + ", , , " + weibo + " WeiboShareActivity,  ShareEntryActivity]", got.toString());
    }

    /** Taps each platform; the toast that the platform's stand-in leads to, and the screen it opened. */
    private static List<String> share(Activity share, int... platforms) {
        List<String> got = new ArrayList<>();
        for (int id : platforms) {
            // Clears the previous tap's toast, so toast() reports only this tap's toast, or null
            // when none appears.
            ShadowToast.reset();
            share.findViewById(id).performClick();
            AppStart.settle();
            // Peeking first means a tap that starts nothing adds no name; when one did start, open
            // takes the intent and builds it to read its class name.
            String opened = shadowOf(share).peekNextStartedActivity() == null ? "" : " " + open(share).getClass().getSimpleName();
            got.add(toast() + opened);
        }
        return got;
    }

    @Test
    public void theOldDetailScreensOpenThroughWebPush() throws Exception {
        // WebPush is built straight from its intent with a page under the server base URL; its
        // WebView holds the JsObjectFromAndroid bridge.
        WebPush web = Robolectric.buildActivity(WebPush.class, WebPush.newIntent(main, Backend.server().baseUrl() + "share/app", "消息", "")).setup().get();
        Object js = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("JsObjectFromAndroid");
        Method start = js.getClass().getMethod("startMyActivity", String.class, String.class);
        // startMyActivity is invoked by reflection as a page script would call it; setAccessible
        // lets the call through even if the bridge class is not public.
        start.setAccessible(true);
        List<String> shown = new ArrayList<>();
        for (String screen : new String[]{"GameDetailActivity", "GameDetail2Activity", "RecommendGameActivity", "RecommendDetailActivity"}) {
            ShadowToast.reset();
            // Each call passes a fully qualified class name and a JSON payload whose data list
            // carries gameid 102 as a key/value pair.
            start.invoke(js, "com.tortenex.gamecenter.view.detail." + screen, "{\"data\":[{\"key\":\"gameid\",\"value\":\"102\"}]}");
            Activity opened = open(web);
            assertEquals(screen, opened.getClass().getSimpleName());
            // Each screen must open without any toast.
            assertEquals(null, toast());
            shown.addAll(texts(opened));
        }
        // Texts from all four screens are pooled, so each expected string only needs to appear on
        // one of them.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("三国群英传说", "招募名将，攻城略地，一统天下。", "仙境奇缘")));
        // A game open for booking offers its first-recharge voucher's amount.
        start.invoke(js, "com.tortenex.gamecenter.view.detail.GameDetail2Activity", "{\"data\":[{\"key\":\"gameid\",\"value\":\"108\"}]}");
        assertEquals("预约送20元代金券", ((TextView) open(web).findViewById(R.id.tv_coupon_price)).getText().toString());
    }

    /** The text of the app's own toast view, last shown. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // The app shows its own toast view, so the text is read from its tv_toast rather than from
        // the toast's message.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    public static List<String> texts(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    static void dbg(View v, String ind) {
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dbg(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    /** Taps the Home row of the game and opens the detail screen it starts. */
    private NewGameDetailActivity detail(String game) {
        click(main, game);
        return (NewGameDetailActivity) open(main);
    }

    public static Activity open(Activity from) {
        // Takes and removes the next started intent, so each call uses up exactly one; if the tap
        // started nothing, intent is null and the call throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through create, start, resume and visible, and settle lets
            // posted work finish before the activity is returned.
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            AppStart.settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the list row (or clickable view) that shows the text. */
    public static void click(Activity a, String text) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
        View root = a.getWindow().getDecorView();
        View v = withText(root, text, false);
        // Only the first RecyclerView found is scrolled. When the text is not bound yet, each
        // position is scrolled to in turn and the looper idled until it appears; with the row at
        // position 7, the loop stops after scrolling to 7 or earlier.
        RecyclerView list = AppStart.find(root, RecyclerView.class);
        for (int i = 0; v == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            v = withText(root, text, false);
        }
        // The failure message lists every text on screen to show what was there instead.
        assertTrue("no " + text + AppStart.texts(a.getWindow().getDecorView()), v != null);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppStart.settle();
    }

    /** The first shown TextView with the text (inside a list when one holds it). */
    static View withText(View v, String text, boolean inList) {
        // An invisible or gone view is skipped together with everything under it.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Once a RecyclerView is entered, inList stays true for its whole subtree.
        inList |= v instanceof RecyclerView;
        // A matching TextView outside any list yields null, so the search moves on to its
        // siblings.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return inList ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text, inList);
                // Depth-first in child order: the first match wins.
                if (f != null) return f;
            }
        }
        return null;
    }
}
