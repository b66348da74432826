package com.tortenex.gamecenter.view.rank;

import static com.tortenex.gamecenter.view.search.SearchTest.open;
import static com.tortenex.gamecenter.view.search.SearchTest.shown;
import static com.tortenex.gamecenter.view.search.SearchTest.viaWebPush;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.no_discount.MoreNoDiscountActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Game lists: new games, open servers, charts, discount, BT and categories. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {

    private static Activity fromHome(int button) {
        Main2Activity main = AppStart.main(AppStart.splashToNext());
        AppStart.settle();
        return open(main, button);
    }

    /** What page i of the screen's pager shows once it is turned to. */
    public static List<String> page(Activity a, int i) {
        ViewPager vp = AppStart.find(a.getWindow().getDecorView(), ViewPager.class);
        vp.setCurrentItem(i, false);
        AppStart.settle();
        for (int c = 0; c < vp.getChildCount(); c++) {
            if (vp.getChildAt(c).getLeft() == vp.getScrollX()) {
                return AppStart.texts(vp.getChildAt(c));
            }
        }
        return null;
    }

    @Test
    public void chartsRankByDownloadsAndBySales() {
        Activity rank = fromHome(R.id.tv_rank);
        List<String> downloads = page(rank, 0);
        List<String> sales = page(rank, 1);
        assertTrue(downloads + " " + sales, downloads.contains("星海战纪") && sales.contains("仙境奇缘") && !sales.contains("星海战纪"));
    }

    @Test
    public void newReleasesAndUpcomingGames() {
        Activity games = fromHome(R.id.tv_new_game);
        assertTrue(page(games, 0).toString(), page(games, 0).contains("仙境奇缘") && !page(games, 0).contains("远古纪元"));
        assertTrue(page(games, 1).toString(), page(games, 1).contains("远古纪元") && !page(games, 1).contains("仙境奇缘"));
    }

    @Test
    public void openServerTimetableForTodayAndLater() {
        Activity servers = fromHome(R.id.tv_open_service);
        assertTrue(page(servers, 0).toString(), page(servers, 0).contains("三国群英传说") && !page(servers, 0).contains("仙境奇缘"));
        assertTrue(page(servers, 1).toString(), page(servers, 1).contains("仙境奇缘"));
    }

    @Test
    public void discountAndBtGames() {
        Activity discount = fromHome(R.id.tv_discount);
        assertTrue(shown(discount).toString(), shown(discount).contains("星海战纪") && !shown(discount).contains("三国群英传说"));
        Activity bt = fromHome(R.id.tv_bt);
        assertTrue(shown(bt).toString(), shown(bt).contains("三国群英传说") && !shown(bt).contains("星海战纪"));
    }

    @Test
    public void fullPriceGames() throws Exception {
        Activity list = viaWebPush(MoreNoDiscountActivity.class);
        assertTrue(shown(list).toString(), shown(list).contains("萌宠大作战") && !shown(list).contains("星海战纪"));
    }
}
