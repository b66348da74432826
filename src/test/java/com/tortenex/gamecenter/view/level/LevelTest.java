/*
 * Robolectric tests of level, privilege, VIP, credit and task-centre screens, run on a 2000dp-tall
 * screen so long lists are laid out. Most helpers come from CouponTest; the local tap clicks and
 * settles, and mineRow opens a Mine-tab row for a chosen user. Each test picks the seed user whose
 * server data gives the state it checks: 10001 for ordinary tasks, 10003 for the discount coupons,
 * credit and returning-player tasks, 10002 for the task detail.
 */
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.share.ShareManager;
import com.tortenex.gamecenter.share.SharePlatform;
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

    /**
     * Clicks and settles but, unlike CouponTest's helpers, does not follow a started screen.
     */
    static void tap(View v) {
        v.performClick();
        AppStart.settle();
    }

    @Test
    public void dailyTasksClaimARewardOnceOnly() {
        Activity a = fromMine(R.id.mine_task);
        // A new day starts at 0 active points, and the first reward needs 20.
        assertTrue(texts(a).toString(), shows(a, "当前活跃值：0 距离下一级奖励还需20活跃值"));
        View claim = rowOf(a, "每日分享").findViewById(R.id.active_btn);
        // A quick second tap, before the list reloads and shows the task as done.
        claim.performClick();
        // Waits for the first claim's toast; the second tap then goes through settle, and the
        // server answers that the reward was already claimed.
        Backend.await(() -> "奖励领取成功".equals(toast()));
        tap(claim);
        assertEquals("奖励已领取", toast());
        assertEquals("已完成", ((TextView) claim).getText().toString());
        // The task's 20 active points make the first reward box claimable (no number on its dot); claimed, it shows it again.
        assertTrue(texts(a).toString(), shows(a, "当前活跃值：20 距离下一级奖励还需30活跃值"));
        RecyclerView boxes = a.findViewById(R.id.rv_weekly_activity);
        // Before claiming, the first box's value text is empty; after the claim it reads 20.
        assertEquals("", ((TextView) boxes.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        tap(boxes.getChildAt(0).findViewById(R.id.iv_weekly_activity));
        assertEquals("20", ((TextView) boxes.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
    }

    /** Taps a row of the Mine tab (a privilege or a tool) for the signed-in user; returns the screen it opens. */
    static Activity mineRow(String uid, String phone, String name) {
        Main2Activity main = CouponTest.main(uid, phone);
        AppStart.openTab(main, 4);
        // Privilege rows have an inner item_layout, which is clicked; other rows are clicked as a
        // whole.
        View row = rowOf(main, name);
        View item = row.findViewById(R.id.item_layout);
        tap(item != null ? item : row);
        return next(main);
    }

    @Test
    public void aRightAboveTheUsersLevelShowsItsIntro() {
        // 10001's level is below this right, so its intro screen opens instead of the right
        // itself.
        Activity a = mineRow("10001", "13800000001", "等级折扣");
        assertEquals(LevelRightIntroActivity.class, a.getClass());
        assertTrue(texts(a).toString(), shows(a, "等级折扣"));
    }

    @Test
    public void theLevelDiscountListsItsCouponsAndExplainsThem() {
        // 10003 holds level-discount coupons, some marked unusable.
        Activity a = mineRow("10003", "13800000003", "等级折扣");
        assertTrue(texts(a).toString(), shows(a, "不可用"));
        tap(rowOf(a, "充值9折券").findViewById(R.id.tv_button));
        // The coupon's button opens a confirm dialog; its OK enables the coupon.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("启用成功", toast());
        // Reading the recharge screen removes its intent from the queue, so the next call below
        // finds the explanation screen.
        assertEquals(RechargeActivity.class.getName(), org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.findViewById(R.id.privilege_explain));
        Activity explain = next(a);
        assertEquals(PrivilegeExplainActivity.class, explain.getClass());
        assertTrue(texts(explain).toString(), shows(explain, "充值特权："));
    }

    @Test
    public void overdraftCreditIsAppliedFor() {
        // 10003 has a bound phone and an ID card on file and has not applied yet.
        Activity a = mineRow("10003", "13800000003", "先玩后付");
        // 10003 has not applied, so the page offers a 100 K-point limit and an apply button.
        assertTrue(texts(a).toString(), shows(a, "透支额度100 K点") && shows(a, "立即申请"));
        tap(a.findViewById(R.id.submit_btn));
        Activity agreement = next(a);
        assertEquals(CreditAgreementActivity.class, agreement.getClass());
        ((CheckBox) agreement.findViewById(R.id.agree_check)).setChecked(true);
        tap(agreement.findViewById(R.id.submit_btn));
        Activity credit = next(agreement);
        // An amount too long for an int is refused with a message, not a crash.
        ((TextView) credit.findViewById(R.id.credit_num)).setText("99999999999");
        tap(credit.findViewById(R.id.submit_btn));
        assertEquals("申请金额不能大于当月剩余额度", toast());
        ((TextView) credit.findViewById(R.id.credit_num)).setText("100");
        tap(credit.findViewById(R.id.submit_btn));
        assertEquals("申请成功", toast());
        // The user now owes: the Mine row opens the page again, which offers to repay.
        assertTrue(shows(mineRow("10003", "13800000003", "先玩后付"), "立即还款"));
    }

    @Test
    public void theVipPageShowsAndTakesTheContactInfo() {
        Activity a = mineRow("10001", "13800000001", "专属礼包");
        // For 10001 this row opens the VIP page.
        assertEquals(VipShowActivity.class, a.getClass());
        tap(a.findViewById(R.id.submit_btn));
        Activity info = next(a);
        tap(info.findViewById(R.id.tv_submit));
        // Submitting an empty form is refused on the first empty field.
        assertEquals("微信号不能为空", toast());
        ((TextView) info.findViewById(R.id.et_wechat)).setText("star_wx");
        ((TextView) info.findViewById(R.id.et_phone)).setText("13800000001");
        tap(info.findViewById(R.id.tv_submit));
        assertEquals("提交成功", toast());
    }

    @Test
    public void kBeanRecordsListTheLog() {
        Activity a = mineRow("10001", "13800000001", "k豆记录");
        assertEquals(KfenRecordActivity.class, a.getClass());
        // 10001 has no K-bean spending at first.
        assertTrue(texts(a).toString(), shows(a, "您尚无k豆消费"));
        tap(a.findViewById(R.id.tv_get));
        // The row must match the whole text exactly, not just contain it.
        assertTrue(texts(a).toString(), texts(a).contains("+10成长/10k豆"));
    }

    @Test
    public void aTaskDetailOpensFromItsRouteAndItsRewardIsClaimed() {
        // User 10002: the stand-in is shared by all tests, and 10001 claims this task in another.
        Activity a = CouponTest.route(CouponTest.main("10002", null), "/view/task_details", "task_id", "5");
        assertTrue(texts(a).toString(), shows(a, "设置头像"));
        tap(a.findViewById(R.id.bt_task));
        // Claiming shows a dialog and the screen reports 20 K beans paid out.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(a).toString(), shows(a, "已发放20K豆"));
    }

    @Test
    public void firstRechargeVoucherTasksOfAGame() {
        // The route carries the game's ID, app ID and name as string extras.
        Activity a = CouponTest.route("/view/first_recharge_voucher", "game_id", "104", "app_id", "104", "game_name", "仙境奇缘");
        assertTrue(texts(a).toString(), shows(a, "仙侣系统在哪里开启？") && shows(a, "完成以下任务将获得当前游戏30元代金券"));
        // Unanswered questions leave the claim button grey and without action.
        assertTrue(!a.findViewById(R.id.btn_submit).hasOnClickListeners());
        // Answers questions 1 and 2 with their second option, after which the claim button gets an
        // action.
        tap(rowOf(a, "1.").findViewById(R.id.rl_option2));
        tap(rowOf(a, "2.").findViewById(R.id.rl_option2));
        tap(a.findViewById(R.id.btn_submit));
        // The claim opens a screen naming the game and the 30元 voucher.
        Activity got = next(a);
        assertTrue(texts(got).toString(), shows(got, "恭喜您获得《仙境奇缘》30元代金券"));
        // The announced voucher is among my usable coupons, with its amount.
        tap(got.findViewById(R.id.tv_check));
        Activity mine = next(got);
        // Waits until the first coupon tab holds both the voucher's name and its amount.
        Backend.await(() -> CouponTest.tab(mine, 0).containsAll(java.util.Arrays.asList("仙境奇缘首充券", "30")));
    }

    @Test
    public void theLevelRankListsPlayers() throws Exception {
        // Opens the rank screen through the web page bridge in CouponTest.
        Activity a = CouponTest.startMyActivity(LevelRankActivity.class);
        // The signed-in user is ranked second.
        assertTrue(texts(a).toString(), shows(a, "排行：2"));
        // The top player's card tells their rank, not their ID.
        tap(a.findViewById(R.id.tv_button_1));
        assertEquals("排行：1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_sort)).getText().toString());
    }

    @Test
    public void theLevelPageShowsTheUsersLevelAndOpensARight() throws Exception {
        Activity a = CouponTest.startMyActivity(LevelActivity.class);
        assertTrue(texts(a).toString(), shows(a, "升级至下一等级还需") && shows(a, "享受额外充值折扣"));
        // Tapping the discount row of the level page opens its rights screen, not the intro.
        tap(rowOf(a, "等级折扣").findViewById(R.id.layout_content));
        assertEquals(LevelRightsDiscountActivity.class, next(a).getClass());
    }

    @Test
    public void aReturningPlayersTaskCentreHasTheReturnTab() {
        // 10003 is a returning player, so the task centre has the return tab.
        Activity a = CouponTest.fromMine(CouponTest.main("10003", "13800000003"), R.id.mine_task);
        // The return tasks sit under the newbie-task radio button.
        tap(a.findViewById(R.id.rb_newbie_task));
        assertTrue(texts(a).toString(), shows(a, "回归任务开放时间") && shows(a, "发表一条评论"));
        // 10003 has commented on a game: the row's reward is claimed.
        tap(rowOf(a, "发表一条评论").findViewById(R.id.active_btn));
        assertEquals("已完成", ((TextView) rowOf(a, "发表一条评论").findViewById(R.id.active_btn)).getText().toString());
        // The first day's box pays out.
        tap(rowOf(a, "第1天").findViewById(R.id.iv_weekly_activity));
        assertEquals("奖励领取成功", toast());
    }

    @Test
    public void theInvitationTabPaysForAnInvitedFriend() {
        // Opens the task centre for the default user, 10001.
        Activity a = fromMine(R.id.mine_task);
        tap(a.findViewById(R.id.rb_invitation_gift));
        // The invitation tab shows the user's invite link, ending with 10001.
        assertTrue(texts(a).toString(), shows(a, "share/invite/10001"));
        // The invited friend (10002) has signed in but paid nothing: no first-recharge reward.
        assertTrue(!rowOf(a, "邀请用户首次充值奖励").findViewById(R.id.tv_receive).isEnabled());
        tap(rowOf(a, "邀请用户首次登陆奖励").findViewById(R.id.tv_receive));
        assertEquals("奖励领取成功", toast());
        // The gift button opens the share screen and waits for the share's result.
        tap(a.findViewById(R.id.tv_receive_gift));
        Activity share = next(a);
        // WeChat reports the share as done.
        ShareManager.getInstance().onShareSuccess(SharePlatform.WECHAT);
        AppStart.settle();
        // The reported share finishes the share screen.
        assertTrue(share.isFinishing());
        // After the share, the same button claims the reward.
        tap(a.findViewById(R.id.tv_receive_gift));
        assertEquals("奖励领取成功", toast());
    }
}
