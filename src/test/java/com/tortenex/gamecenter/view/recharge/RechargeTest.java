/*
 * Exercises recharge, bills, the K-store, super member and the older pay screens under
 * Robolectric, using CouponTest's static helpers to sign in a seed user, open a screen from the
 * mine tab or a route, and read texts and toasts. Paying never completes: each pay path is
 * followed to its confirm step and ends on the same pay-unavailable toast. Dialog buttons go
 * through click, which re-arms ButterKnife's tap guard after every tap; without it the next tap in
 * the same test would be ignored. One test starts its own backend with a changed seed and stops it
 * in a finally block.
 */
package com.tortenex.gamecenter.view.recharge;

import static com.tortenex.gamecenter.view.coupon.CouponTest.fromMine;
import static com.tortenex.gamecenter.view.coupon.CouponTest.main;
import static com.tortenex.gamecenter.view.coupon.CouponTest.next;
import static com.tortenex.gamecenter.view.coupon.CouponTest.route;
import static com.tortenex.gamecenter.view.coupon.CouponTest.tapRow;
import static com.tortenex.gamecenter.view.coupon.CouponTest.shows;
import static com.tortenex.gamecenter.view.coupon.CouponTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.coupon.CouponTest;
import com.tortenex.gamecenter.view.k_store.ExchangeGiftActivity;
import com.tortenex.gamecenter.view.level.TaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recharge and bills, the K-store, super member, for seed user 10001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RechargeTest {

    /** The recharge screen masks a phone number with a pattern the code hides: user 10002 has none. */
    static Activity recharge(int rowId) {
        // Signs in user 10002 with no phone number, then opens the given row from the mine tab.
        return fromMine(main("10002", null), rowId);
    }

    static String toastText(int id) {
        // The toast carries its own view, so the text is read from a child view by id.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    /**
     * Taps a view of a dialog. ButterKnife re-arms its one-tap guard with a post on the tapped view;
     * under Robolectric that post is dropped when the tap closes the dialog, so it is re-armed here.
     */
    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        AppStart.settle();
        try {
            // The field is static, so setting it on null re-enables taps for every view.
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once instead of leaving taps disabled.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void rechargingShowsTheOffersAndEndsUnpaid() {
        Activity a = recharge(R.id.ll_recharge);
        assertEquals(RechargeActivity.class, a.getClass());
        assertTrue(texts(a).toString(), shows(a, "充100送10送10%"));
        // Takes the first amount item in the money list, whose confirm dialog is tapped next.
        a.findViewById(R.id.rv_money).findViewById(R.id.item_layout).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        assertEquals("支付服务不可用", toastText(R.id.msg_text));
    }

    @Test
    public void aCustomAmountComesBackToTheOrder() {
        Activity a = recharge(R.id.ll_k_coin_num);
        a.findViewById(R.id.tv_custom_money).performClick();
        // The custom-amount screen is started for a result; its intent is taken and the activity
        // is built by hand from it.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity custom = org.robolectric.Robolectric.buildActivity(CustomMoneyActivity.class, request).setup().get();
        ((TextView) custom.findViewById(R.id.et_money)).setText("99");
        custom.findViewById(R.id.tv_pay).performClick();
        // The custom screen's result code and intent are handed back to the recharge screen by
        // hand.
        shadowOf(a).receiveResult(request, shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
        AppStart.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The order dialog must show the typed 99 somewhere among its texts.
        assertTrue(AppStart.texts(d.getWindow().getDecorView()).toString(), AppStart.texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("99")));
    }

    @Test
    public void billsListPaymentsConsumptionAndKCoins() {
        // Opens the bills screen by its router path.
        Activity a = route("/view/recharge_record");
        assertEquals(RechargeRecordActivity.class, a.getClass());
        assertTrue(texts(a).toString(), shows(a, "三国群英传说 元宝"));
    }

    /** User 10003 has the K beans for both: a code item shows its code, an address item takes the address once. */
    @Test
    public void theKStoreExchangesAnItemSeenInTheRecords() {
        Activity store = fromMine(main("10003", "13800000003"), R.id.ll_k_int_num);
        Activity gift = tapRow(store, "星海战纪兑换礼包");
        assertEquals(ExchangeGiftActivity.class, gift.getClass());
        gift.findViewById(R.id.submit_btn).performClick();
        // Confirming the code item shows a dialog holding its code, which starts with KS.
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_code)).getText().toString();
        assertTrue(code, code.startsWith("KS"));

        Activity shirt = tapRow(store, "星游定制T恤");
        shirt.findViewById(R.id.submit_btn).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        // For the shirt, confirming leads to an address form instead of a code.
        Dialog address = ShadowDialog.getLatestDialog();
        ((TextView) address.findViewById(R.id.et_name)).setText("萌宠达人");
        ((TextView) address.findViewById(R.id.et_phone)).setText("13800000003");
        ((TextView) address.findViewById(R.id.et_address)).setText("星海市银河路1号");
        click(address, R.id.tv_submit);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("进入【兑换记录】中查看进度", ((TextView) done.findViewById(R.id.tv_message)).getText().toString());
        done.findViewById(R.id.tv_goto).performClick();
        // The done dialog's button starts the records screen from the shirt page.
        Activity records = next(shirt);
        assertTrue(texts(records).toString(), shows(records, "星海战纪兑换礼包"));
        // The shirt row's button shows the saved address in a dialog.
        CouponTest.rowOf(records, "星游定制T恤").findViewById(R.id.tv_button).performClick();
        AppStart.settle();
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("星海市银河路1号"));
    }

    @Test
    public void exchangingWithTooFewKBeansIsRefused() {
        // The default user 10001 lacks the K beans for the shirt, so the exchange is refused with
        // a toast and the task screen opens.
        Activity gift = tapRow(fromMine(R.id.ll_k_int_num), "星游定制T恤");
        gift.findViewById(R.id.submit_btn).performClick();
        assertEquals("k豆不足", CouponTest.toast());
        assertEquals(TaskActivity.class.getName(), shadowOf(gift).getNextStartedActivity().getComponent().getClassName());
    }

    static void tap(Activity a, int id) {
        // Click then settle, for screen buttons that need no guard reset.
        a.findViewById(id).performClick();
        AppStart.settle();
    }

    @Test
    public void superMemberShowsTheCardClaimsTheDailyRewardOnceAndShares() {
        Activity a = fromMine(R.id.tv_super_member_btn);
        assertTrue(texts(a).toString(), shows(a, "会员有效期至："));
        tap(a, R.id.tv_sign_in_btn);
        assertEquals("领取成功", CouponTest.toast());
        tap(a, R.id.fl_link_btn);
        assertEquals("您的专属邀请链接已复制到剪切板", CouponTest.toast());
    }

    @Test
    public void buyingAMemberCardEndsUnpaid() {
        Activity a = fromMine(R.id.tv_super_member_btn);
        tap(a, R.id.tv_card_btn);
        // The card button opens the purchase screen, which shows the user's name.
        Activity buy = next(a);
        assertTrue(texts(buy).toString(), shows(buy, "player01"));
        tap(buy, R.id.tv_open_member);
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        assertEquals("支付服务不可用", CouponTest.toast());
    }

    @Test
    public void memberDetailListsTheRewardsAndTheRulesShow() {
        Activity a = fromMine(R.id.tv_super_member_btn);
        tap(a, R.id.tv_detail);
        Activity detail = next(a);
        assertTrue(texts(detail).toString(), shows(detail, "超级会员每日奖励"));
        // The rules screen is also started from the member screen, and its daily tab shows the
        // once-a-day rule.
        tap(a, R.id.tv_record);
        Activity rules = next(a);
        tap(rules, R.id.rb_daily);
        assertTrue(texts(rules).toString(), shows(rules, "每天只能领取一次奖励"));
    }

    @Test
    public void platformCoinsAreExchangedForKCoins() throws Exception {
        Activity a = CouponTest.startMyActivity(com.tortenex.gamecenter.view.user.ExchangeActivity.class);
        // 150 platform coins are shown as 7.5 K points, one point for every 20 coins.
        assertTrue(texts(a).toString(), shows(a, "150平台币") && shows(a, "7.5K点"));
        tap(a, R.id.tv_exchange);
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        assertEquals("兑换成功", CouponTest.toast());
    }

    @Test
    public void aGamesSdkOpensTheRechargeForItsUserAndPayingEndsUnpaid() {
        main("10002", null);
        Intent sdk = new Intent("com.tortenex.gamecenter.RECHARGE_FOR_SDK").setClass(org.robolectric.RuntimeEnvironment.getApplication(), SDKRechargeActivity.class)
                .putExtra("SDK_UID", "10002");
        Activity a = org.robolectric.Robolectric.buildActivity(SDKRechargeActivity.class, sdk).setup().get();
        AppStart.settle();
        assertTrue(texts(a).toString(), shows(a, "充100送10"));
        a.findViewById(R.id.rv_money).findViewById(R.id.item_layout).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        assertEquals("支付服务不可用", toastText(R.id.msg_text));
    }

    @Test
    public void theOldRechargeFromAGameShowsThePricesAndPayingEndsUnpaid() throws Exception {
        Activity exchange = CouponTest.startMyActivity(com.tortenex.gamecenter.view.user.ExchangeActivity.class);
        // The platform-coin text is kept so it can be compared below with the old recharge
        // screen's balance plus its suffix.
        String platformCoins = ((TextView) exchange.findViewById(R.id.tv_coin)).getText().toString();
        Activity game = CouponTest.startMyActivity(com.tortenex.gamecenter.view.detail.GameDetail2Activity.class, "gameid", "102");
        tap(game, R.id.tv_btn);
        Activity a = next(game);
        assertEquals(Recharge2Activity.class, a.getClass());
        assertEquals(platformCoins, ((TextView) a.findViewById(R.id.user_coin)).getText().toString() + "平台币");
        // The presets have loaded once money_5 shows 200.
        com.tortenex.gamecenter.Backend.await(() -> "200".equals(((TextView) a.findViewById(R.id.money_5)).getText().toString()));
        // User 10001 has paid before: the renewal discount, 9 tenths of the amount.
        tap(a, R.id.money_2);
        // The wait ends when the pending amount reads 27.0, nine tenths of 30.
        com.tortenex.gamecenter.Backend.await(() -> "待支付：27.0元".equals(((TextView) a.findViewById(R.id.real_pay_money_final_tv)).getText().toString()));
        tap(a, R.id.submit_btn);
        assertEquals("支付服务不可用", toastText(R.id.msg_text));
        // The amount box is tapped before the price of another preset comes back: that price is dropped.
        a.findViewById(R.id.money_3).performClick();
        a.findViewById(R.id.input_rmb).requestFocus();
        AppStart.settle();
        // The amount box took focus, so the pending total reads 0 rather than money_3's price.
        assertEquals("待支付：0元", ((TextView) a.findViewById(R.id.real_pay_money_final_tv)).getText().toString());
    }

    @Test
    public void theOldRechargePricesATypedAmountWhenThePresetsAreNotSix() throws Exception {
        main();
        // Removes the preset at index 5 from the seed, so the screen no longer gets six presets.
        stubs.backend.BackendServer own = com.tortenex.gamecenter.Backend.startOn(seed -> seed.getAsJsonObject("pay").getAsJsonArray("money_list").remove(5));
        try {
            com.tortenex.gamecenter.Backend.connect(org.robolectric.RuntimeEnvironment.getApplication(), own.baseUrl());
            // Built directly with no extras, after main() has signed in.
            Activity a = org.robolectric.Robolectric.buildActivity(Recharge2Activity.class).setup().get();
            AppStart.settle();
            a.findViewById(R.id.input_rmb).requestFocus();
            ((TextView) a.findViewById(R.id.input_rmb)).setText("30");
            // Advancing the clock 600 ms lets work posted with a delay after typing run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            com.tortenex.gamecenter.Backend.await(() -> "待支付：27.0元".equals(((TextView) a.findViewById(R.id.real_pay_money_final_tv)).getText().toString()));
        } finally {
            // Stopped in finally, so a failed wait does not leave the server running.
            own.stop();
        }
    }

    @Test
    /** A page's extras arrive as strings, the amounts are read as floats: the amount is 0. */
    public void thePayWayScreenRefusesAZeroAmount() throws Exception {
        Activity a = CouponTest.startMyActivity(PayWayActivity.class);
        ShadowToast.reset();
        tap(a, R.id.pay_btn);
        // Exactly one toast, and the screen stays open, so a zero amount is refused without
        // leaving the screen.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void theWeChatPayResultIsHandedToThePayScreen() {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        // The test expects errCode -2 to be handed on as the cancel message with code 0.
        resp.errCode = -2;
        android.os.Bundle b = new android.os.Bundle();
        // The response is written into a Bundle, then wrapped with the SDK's message extras so the
        // entry activity accepts it.
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=", pkg = "com.tencent.mm";
        Intent wx = new Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, pkg));
        Activity a = org.robolectric.Robolectric.buildActivity(com.tortenex.wxpay.WXPayEntryActivity.class, wx).setup().get();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(com.tortenex.view.PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("充值取消", pay.getStringExtra("msg"));
        // The default of -9 makes a missing code fail the check.
        assertEquals(0, pay.getIntExtra("code", -9));
        // The entry activity finishes once it has forwarded the result.
        assertTrue(a.isFinishing());
    }

}
