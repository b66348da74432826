package com.tortenex.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tortenex.gamecenter.view.main.Main2Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the first-run guide leads to the main screen, whose tabs show the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theGuideLeadsToTheMainScreenAndEachTabShowsTheBackendsData() {
        Intent next = AppStart.splashToNext();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        Main2Activity main = AppStart.main(next);
        String[] expected = {"星海战纪新服今日10点开启", "RPG", "新手礼包", "今天终于打通了星云副本！", "登录"};
        for (int i = 0; i < expected.length; i++) {
            List<String> shown = AppStart.openTab(main, i);
            assertTrue("tab " + i + " " + shown, shown.contains(expected[i]));
        }
    }
}
