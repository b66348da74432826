package com.tortenex.gamecenter.view.level;

import static com.tortenex.gamecenter.view.coupon.CouponTest.fromMine;
import static com.tortenex.gamecenter.view.coupon.CouponTest.next;
import static com.tortenex.gamecenter.view.coupon.CouponTest.rowOf;
import static com.tortenex.gamecenter.view.coupon.CouponTest.shows;
import static com.tortenex.gamecenter.view.coupon.CouponTest.texts;
import static com.tortenex.gamecenter.view.coupon.CouponTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Level, privileges, VIP and credit; the task centre; for seed user 10001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LevelTest {

    static void tap(View v) {
        v.performClick();
        AppStart.settle();
    }

    @Test
    public void dailyTasksClaimARewardOnceOnly() {
        Activity a = fromMine(R.id.mine_task);
        assertTrue(texts(a).toString(), shows(a, "当前活跃值："));
        View claim = rowOf(a, "设置头像").findViewById(R.id.active_btn);
        // A quick second tap, before the list reloads and shows the task as done.
        claim.performClick();
        Backend.await(() -> "奖励领取成功".equals(toast()));
        tap(claim);
        assertEquals("奖励已领取", toast());
        assertEquals("已完成", ((TextView) claim).getText().toString());
    }
}
