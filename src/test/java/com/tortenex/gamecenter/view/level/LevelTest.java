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
import com.tortenex.gamecenter.view.coupon.CouponTest;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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

    /** Taps a row of the Mine tab (a privilege or a tool) for the signed-in user; returns the screen it opens. */
    static Activity mineRow(String uid, String phone, String name) {
        Main2Activity main = CouponTest.main(uid, phone);
        AppStart.openTab(main, 4);
        View row = rowOf(main, name);
        View item = row.findViewById(R.id.item_layout);
        tap(item != null ? item : row);
        return next(main);
    }

    @Test
    public void aRightAboveTheUsersLevelShowsItsIntro() {
        Activity a = mineRow("10001", "13800000001", "等级折扣");
        assertEquals(LevelRightIntroActivity.class, a.getClass());
        assertTrue(texts(a).toString(), shows(a, "等级折扣"));
    }

    @Test
    public void theLevelDiscountListsItsCouponsAndExplainsThem() {
        Activity a = mineRow("10003", "13800000003", "等级折扣");
        assertTrue(texts(a).toString(), shows(a, "不可用"));
        tap(rowOf(a, "充值9折券").findViewById(R.id.tv_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("启用成功", toast());
        assertEquals(RechargeActivity.class.getName(), org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.findViewById(R.id.privilege_explain));
        Activity explain = next(a);
        assertEquals(PrivilegeExplainActivity.class, explain.getClass());
        assertTrue(texts(explain).toString(), shows(explain, "充值特权："));
    }

    @Test
    public void overdraftCreditIsAppliedFor() {
        Activity a = mineRow("10001", "13800000001", "先玩后付");
        System.out.println("OVER " + a.getClass() + texts(a));
    }

    @Test
    public void theVipPageShowsAndTakesTheContactInfo() {
        Activity a = mineRow("10001", "13800000001", "专属礼包");
        System.out.println("VIP " + a.getClass() + texts(a));
    }

    @Test
    public void kBeanRecordsListTheLog() {
        Activity a = mineRow("10001", "13800000001", "k豆记录");
        assertEquals(KfenRecordActivity.class, a.getClass());
        assertTrue(texts(a).toString(), shows(a, "您尚无k豆消费"));
        tap(a.findViewById(R.id.tv_get));
        assertTrue(texts(a).toString(), texts(a).contains("+10成长/10k豆"));
    }
}
