/*
 * Opens the game list screens, either from the home buttons or through the search tests' web-push
 * helper, and checks which games each page or list shows. Most checks are negative pairs: one page
 * has a game and another page lacks it. Pager screens are read one page at a time: page turns the
 * pager without animation, waits for a text, and then reads only the child whose left edge matches
 * the pager's scroll.
 */
package com.tortenex.gamecenter.view.rank;

import static com.tortenex.gamecenter.view.search.SearchTest.open;
import static com.tortenex.gamecenter.view.search.SearchTest.shown;
import static com.tortenex.gamecenter.view.search.SearchTest.viaWebPush;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.bt.BtGameListActivity;
import com.tortenex.gamecenter.view.detail.CategoryActivity;
import com.tortenex.gamecenter.view.discount.DiscountGameListActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.new_game.SingleOpenServiceActivity;
import com.tortenex.gamecenter.view.no_discount.MoreNoDiscountActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Game lists: new games, open servers, charts, discount, BT and categories. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {

    /**
     * Starts the app fresh, settles it and taps one home button, returning the activity that
     * button opened.
     */
    private static Activity fromHome(int button) {
        Main2Activity main = AppStart.main(AppStart.splashToNext());
        AppStart.settle();
        return open(main, button);
    }

    /** What page i of the screen's pager shows once it is turned to and shows the given text (or at the time-out). */
    public static List<String> page(Activity a, int i, String text) {
        ViewPager vp = AppStart.find(a.getWindow().getDecorView(), ViewPager.class);
        // Passing false turns the page without a smooth scroll, so the scroll position is final at
        // once, which page(vp) relies on.
        vp.setCurrentItem(i, false);
        try {
            // A time-out surfaces as an AssertionError; it is swallowed so the texts read below
            // still come back.
            Backend.await(() -> page(vp).contains(text));
        } catch (AssertionError timedOut) {
            // the caller's assertion reports what is shown
        }
        return page(vp);
    }

    private static List<String> page(ViewPager vp) {
        for (int c = 0; c < vp.getChildCount(); c++) {
            // ViewPager lays its pages side by side and scrolls one page width at a time, so the
            // current page is the child whose left edge equals scrollX. For example, at width 1080
            // on page 1, scrollX is 1080 and the child at left 1080 is read.
            if (vp.getChildAt(c).getLeft() == vp.getScrollX()) {
                return AppStart.texts(vp.getChildAt(c));
            }
        }
        // Empty when no child lines up, for example before layout.
        return java.util.Collections.emptyList();
    }

    @Test
    public void chartsRankByDownloadsAndBySales() {
        Activity rank = fromHome(R.id.tv_rank);
        List<String> downloads = page(rank, 0, "星海战纪");
        View download = rank.findViewById(R.id.btn_download);
        // The chart row's download button must be visible and laid out with a nonzero width.
        assertTrue("download button " + download.getWidth() + " px wide", download.isShown() && download.getWidth() > 0);
        List<String> sales = page(rank, 1, "仙境奇缘");
        // The sales page must lack the download leader, so the two tabs do not show the same list.
        assertTrue(downloads + " " + sales, downloads.contains("星海战纪") && sales.contains("仙境奇缘") && !sales.contains("星海战纪"));
    }

    @Test
    public void newReleasesAndUpcomingGames() {
        Activity games = fromHome(R.id.tv_new_game);
        List<String> released = page(games, 0, "仙境奇缘");
        List<String> upcoming = page(games, 1, "远古纪元");
        assertTrue(released + " " + upcoming, released.contains("仙境奇缘") && !released.contains("远古纪元")
                && upcoming.contains("远古纪元") && !upcoming.contains("仙境奇缘"));
    }

    @Test
    public void openServerTimetableForTodayAndLater() {
        Activity servers = fromHome(R.id.tv_open_service);
        List<String> today = page(servers, 0, "三国群英传说");
        List<String> later = page(servers, 1, "仙境奇缘");
        assertTrue(today + " " + later, today.contains("三国群英传说") && !today.contains("仙境奇缘") && later.contains("仙境奇缘"));
    }

    @Test
    public void discountAndBtGames() {
        // The discount and BT lists must each exclude the other's game.
        List<String> discount = shown(fromHome(R.id.tv_discount), "星海战纪");
        assertTrue(discount.toString(), discount.contains("星海战纪") && !discount.contains("三国群英传说"));
        List<String> bt = shown(fromHome(R.id.tv_bt), "三国群英传说");
        assertTrue(bt.toString(), bt.contains("三国群英传说") && !bt.contains("星海战纪"));
    }

    @Test
    public void fullPriceGames() throws Exception {
        List<String> list = shown(viaWebPush(MoreNoDiscountActivity.class), "萌宠大作战");
        assertTrue(list.toString(), list.contains("萌宠大作战") && !list.contains("星海战纪"));
    }

    @Test
    public void oldBtAndDiscountLists() throws Exception {
        List<String> bt = shown(viaWebPush(BtGameListActivity.class), "卡牌对决");
        assertTrue(bt.toString(), bt.contains("卡牌对决") && !bt.contains("星海战纪"));
        List<String> discount = shown(viaWebPush(DiscountGameListActivity.class), "龙域传说");
        // Waits until the list shows one game, then checks for a different one.
        assertTrue(discount.toString(), discount.contains("星海战纪") && !discount.contains("卡牌对决"));
    }

    @Test
    public void oneGamesOpenServers() throws Exception {
        // Game 101 is passed as game_id.extra. The test waits for one of its servers, expects
        // another of its servers and rejects a server of another game.
        List<String> servers = shown(viaWebPush(SingleOpenServiceActivity.class, "game_id.extra", "101"), "新服：S121 银河");
        assertTrue(servers.toString(), servers.contains("新服：S120 星云") && !servers.contains("新服：双线88服"));
    }

    /** Every game row stops at DownloadItemView's hidden colour; the first category (no games yet) opens. */
    @Test
    public void categoriesAsTabsAndGrid() throws Exception {
        Activity c = viaWebPush(CategoryActivity.class);
        List<String> tabs = AppStart.texts(c.findViewById(R.id.tab_layout));
        // The arrow opens the category grid below the tabs.
        c.findViewById(R.id.iv_arrow_down).performClick();
        AppStart.settle();
        List<String> grid = AppStart.texts(c.findViewById(R.id.rv_categories));
        assertTrue(tabs + " " + grid, tabs.containsAll(Arrays.asList("模拟", "RPG", "卡牌")) && grid.contains("卡牌"));
    }
}
