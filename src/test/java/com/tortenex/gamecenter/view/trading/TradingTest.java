/*
 * Robolectric tests of account trading, sale proxies, recycling, rebates, discount accounts and
 * group buys, run on tall screen configurations with the backend connected and seed user 10001
 * signed in before each test. Navigation goes through EventsTest's static helpers. row finds a
 * view by the text shown in its list row, and tapRow clicks it and returns the Activity it
 * started. withTwelveCopies starts a separate backend whose seed table is extended so that paging
 * can be checked. Payment is first tried while PayRequester answers failure, then paid switches it
 * to paid for one click and back. Media serves a single image to the image picker.
 */
package com.tortenex.gamecenter.view.trading;

import static com.tortenex.gamecenter.view.events.EventsTest.click;
import static com.tortenex.gamecenter.view.events.EventsTest.next;
import static com.tortenex.gamecenter.view.events.EventsTest.shows;
import static com.tortenex.gamecenter.view.events.EventsTest.tab;
import static com.tortenex.gamecenter.view.events.EventsTest.tap;
import static com.tortenex.gamecenter.view.events.EventsTest.toast;
import static com.tortenex.gamecenter.view.events.EventsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.discount_account.BuySucActivity;
import com.tortenex.gamecenter.view.discount_account.FightAloneResultActivity;
import com.tortenex.gamecenter.view.discount_account.SearchDiscountAccountActivity;
import com.tortenex.gamecenter.view.events.EventsTest;
import com.tortenex.pay.PayRequester;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Account trading, sale proxy, game recycle, rebate, discount accounts and group buy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TradingTest {

    /**
     * Runs before every test and connects the backend at its default address; the two paging tests
     * later reconnect to a server of their own.
     */
    @Before
    public void signIn() {
        Backend.connect(RuntimeEnvironment.getApplication());
        Backend.signIn("10001", "13800000001");
    }

    /** The view with this id in the list row (or page) that shows the text. */
    private static View row(Activity a, int id, String text) {
        List<View> all = new ArrayList<>();
        // Gathers every view with the id under the window, in depth-first order.
        collect(a.getWindow().getDecorView(), id, all);
        // For card_view the candidates are tried in reverse, so the card last in the tree is tried
        // first.
        if (id == R.id.card_view) java.util.Collections.reverse(all);
        for (View v : all) {
            View item = v;
            // Climbs from the candidate towards the root until an ancestor's texts hold the wanted
            // text. It stops at a direct child of a RecyclerView, so a row never borrows text from
            // a neighbouring row.
            while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView) && !AppStart.texts(item).stream().anyMatch(t -> t.contains(text))) {
                item = (View) item.getParent();
            }
            if (AppStart.texts(item).stream().anyMatch(t -> t.contains(text))) {
                // The candidate itself is returned, not the ancestor that holds the text, so
                // callers click the view with the requested id.
                return v;
            }
        }
        // When no candidate matches, the error lists every text in the window.
        throw new AssertionError("no row with " + text + " in " + AppStart.texts(a.getWindow().getDecorView()));
    }

    private static void collect(View v, int id, List<View> out) {
        // Pre-order walk: the view is added before its children are visited.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** A stand-in of its own whose seed table also holds twelve copies of its row at index, the i-th (1 to 12) changed by change. */
    private static stubs.backend.BackendServer withTwelveCopies(String table, int index, java.util.function.ObjIntConsumer<com.google.gson.JsonObject> change) throws Exception {
        // startOn hands over the seed JSON before serving. The copies are appended, so the table
        // keeps its original rows and gains twelve more at the end.
        return Backend.startOn(seed -> {
            com.google.gson.JsonArray rows = seed.getAsJsonArray(table);
            com.google.gson.JsonObject like = rows.get(index).getAsJsonObject();
            for (int i = 1; i <= 12; i++) {
                // deepCopy keeps each change from reaching the template row or the other copies.
                com.google.gson.JsonObject row = like.deepCopy();
                change.accept(row, i);
                rows.add(row);
            }
        });
    }

    private static Activity tapRow(Activity a, int id, String text) throws Exception {
        // Clicks the row's view, lets posted work run, then returns the Activity the click
        // started.
        row(a, id, text).performClick();
        AppStart.settle();
        return next(a);
    }

    @Test
    public void tradingListsMyGames() throws Exception {
        // Tab index 4 leads to the trading entry, whose list must show the seed recharge amount.
        Activity games = tap(tab(4), R.id.tv_forum_transaction);
        assertTrue(shows(games, "充值金额：98.00元"));
        click(games, R.id.tv_status);
        click(games, R.id.tv_sell);
        click(games, R.id.tv_buy);
        // Each of the three tabs loads its own list; the test waits for all three empty-state
        // texts together.
        Backend.await(() -> shows(games, "您尚无进行中的交易") && shows(games, "您未售卖成功") && shows(games, "您未购买成功"));
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void aTradingListLoadsItsNextPageOnce() throws Exception {
        // Its own stand-in: twelve accounts that user 10001 bought, ten to a page.
        stubs.backend.BackendServer own = withTwelveCopies("sales", 0, (sale, i) -> {
            // Sale ids 901 to 912, every copy with buyer 10001 and status 3.
            sale.addProperty("sale_id", String.valueOf(900 + i));
            sale.addProperty("buyer_uid", "10001");
            sale.addProperty("status", 3);
        });
        try {
            // Reconnects to this test's server; finally stops it even when an assertion fails.
            Backend.connect(RuntimeEnvironment.getApplication(), own.baseUrl());
            Activity games = tap(tab(4), R.id.tv_forum_transaction);
            click(games, R.id.tv_buy);
            // Finds the bought list's fragment by its type argument 5 and calls onLoadMore on it
            // once, as scrolling to the end would.
            android.support.v4.app.Fragment bought = ((android.support.v4.app.FragmentActivity) games).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getArguments() != null && f.getArguments().getInt("type") == 5).findFirst().get();
            ((com.jcodecraeer.xrecyclerview.XRecyclerView.LoadingListener) bought).onLoadMore();
            AppStart.settle();
            // Exactly twelve detail labels: with ten rows to a page, one extra load adds the last
            // two, and loading the same page twice would raise the count.
            assertEquals(12, AppStart.texts(bought.getView()).stream().filter("详情"::equals).count());
        } finally {
            own.stop();
        }
    }

    @Test
    public void sellingAnAccountPutsItUpForSale() throws Exception {
        Activity check = tapRow(tap(tab(4), R.id.tv_forum_transaction), R.id.tv_button, "星海战纪");
        assertTrue(check instanceof TradingCheckActivity);
        click(check, R.id.tv_get_sms);
        // The code typed is the one the server last sent to the signed-in phone number.
        type(check, R.id.et_sms, Backend.server().lastCode("13800000001"));
        Activity sell = tap(check, R.id.tv_check);
        // An agreement page may come between the check and the form; when it does, tv_ok moves
        // past it.
        if (sell instanceof TradingAgreementActivity) sell = tap(sell, R.id.tv_ok);
        click(sell, R.id.tv_submit);
        // Submitting before the agreement box is ticked must raise only the confirm-agreement
        // toast.
        assertEquals("请先确认售卖协议", toast());
        ((CheckBox) sell.findViewById(R.id.cb_register)).setChecked(true);
        type(sell, R.id.et_service_name, "S120 星云");
        type(sell, R.id.et_price, "120");
        type(sell, R.id.et_page_title, "星海战纪满级号出售");
        pickImage(sell);
        Activity status = tap(sell, R.id.tv_submit);
        assertTrue(shows(status, "有1人浏览过您的账号"));
        Activity again = tapRow(tap(tab(4), R.id.tv_forum_transaction), R.id.tv_button, "星海战纪");
        if (again instanceof TradingAgreementActivity) again = tap(again, R.id.tv_ok);
        RecyclerView shots = (RecyclerView) again.findViewById(R.id.rv_trading);
        // Reopening the form must show a count of 2, the same count pickImage reached after adding
        // its one image.
        Backend.await(() -> shots.getAdapter().getItemCount() == 2);
        assertTrue(shows(tapRow(tap(tab(4), R.id.tv_forum_transaction), R.id.tv_record, "星海战纪"), "上架"));
    }

    @Test
    public void proxyingASaleListsItUnderMyProxies() throws Exception {
        Activity list = tap(tab(4), R.id.tv_forum_sale);
        Activity web = tapRow(list, R.id.card_view, "三国群英传说");
        // Gets the object the web page calls under the name JsObjectFromAndroid and invokes its
        // shareHelpJs method by reflection, as the page's script would.
        Object js = shadowOf(AppStart.find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("JsObjectFromAndroid");
        Method m = js.getClass().getMethod("shareHelpJs");
        // setAccessible lets the call through even when the interface's class is not public.
        m.setAccessible(true);
        m.invoke(js);
        AppStart.settle();
        list = tap(tab(4), R.id.tv_forum_sale);
        click(list, R.id.tv_my_proxy);
        // Under my proxies the same game's card now leads to MyProxyStatusActivity, where taking
        // it off sale needs the dialog's confirm.
        Activity mine = tapRow(list, R.id.card_view, "三国群英传说");
        assertTrue(mine instanceof MyProxyStatusActivity);
        click(mine, R.id.tv_off);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppStart.settle();
        assertEquals("下架成功", toast());
    }

    /** The sale form's add-image cell opens the picker over the device's images; the picked one comes back to the form. */
    private static void pickImage(Activity form) throws Exception {
        File img = new File(form.getCacheDir(), "shot.png");
        // The file holds only the first four bytes of the PNG signature; the picker is given its
        // path.
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Media.image = img.getPath();
        // Registering Media under the media store authority makes the picker's query return one
        // row holding this path.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(form, R.id.iv_img);
        Intent request = shadowOf(form).getNextStartedActivity();
        Activity picker = EventsTest.open(request);
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recycler_view);
        Backend.await(() -> grid.getAdapter().getItemCount() == 1);
        AppStart.settle();
        // Measures the grid and lays it out at 600 by 600, so its first child exists to be
        // clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        grid.getChildAt(0).performClick();
        click(picker, R.id.btn_complete);
        // The form gets the picker's result intent as an activity result for the original request.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        RecyclerView shots = (RecyclerView) form.findViewById(R.id.rv_trading);
        Backend.await(() -> shots.getAdapter().getItemCount() == 2);
    }

    /** The device's media store, holding one image. */
    public static class Media extends ContentProvider {
        /**
         * Static, so it must be set before the picker queries; every query returns it.
         */
        static String image;

        @Override public boolean onCreate() { return true; }
        /**
         * All query arguments are ignored, and each call returns a new one-row cursor.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{image});
            return c;
        }
        /**
         * The remaining operations change nothing and report nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void proxyMarketIsSortedByTheChosenFilter() throws Exception {
        Activity list = tap(tab(4), R.id.tv_forum_sale);
        // Under the default order, the first game listed must come before the second.
        assertTrue(before(list, "仙境奇缘", "三国群英传说"));
        click(list, R.id.tv_filter);
        // Choosing highest price in the filter dialog must swap the two games' order and show the
        // chosen filter's label.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_price_high).performClick();
        AppStart.settle();
        assertTrue(shows(list, "售价最高") && before(list, "三国群英传说", "仙境奇缘"));
    }

    private static boolean before(Activity a, String first, String second) {
        List<String> t = EventsTest.texts(a);
        // Needs first present and at a lower index than second. A missing second gives -1, so the
        // check fails.
        return t.indexOf(first) >= 0 && t.indexOf(first) < t.indexOf(second);
    }

    @Test
    public void tradingRulesOpenTheAgreementToRead() throws Exception {
        // The rule screen is started directly. Opened from its linearLayout, the agreement is
        // read-only, with its accept button gone.
        Activity agreement = tap(EventsTest.startMyActivity(TradingRuleActivity.class), R.id.linearLayout);
        assertTrue(agreement instanceof TradingAgreementActivity);
        assertEquals(View.GONE, agreement.findViewById(R.id.tv_ok).getVisibility());
    }

    @Test
    public void recyclingAnAccountForCashPassesTheSmsCheckAndShowsInTheRecords() throws Exception {
        Activity games = tap(tab(4), R.id.tv_forum_recycling);
        assertTrue(shows(tapRow(games, R.id.tv_detail, "三国群英传说"), "三国群英传说 元宝"));
        Activity check = tapRow(games, R.id.tv_apply, "三国群英传说");
        assertTrue(check instanceof com.tortenex.gamecenter.view.recycle.CheckActivity);
        click(check, R.id.tv_get_sms);
        type(check, R.id.et_sms, Backend.server().lastCode("13800000001"));
        Activity recycle = tap(check, R.id.tv_check);
        // The recycle form must show the refund figure and the 10 percent rate for the seed
        // account.
        assertTrue(shows(recycle, "回收后可返还1.80") && shows(recycle, "返10%"));
        click(recycle, R.id.tv_submit);
        // Submitting with the role area empty must raise only the empty-area toast.
        assertEquals("角色区服不能为空", toast());
        type(recycle, R.id.et_game_area, "双线88服");
        type(recycle, R.id.et_role_level, "60");
        // rv_rmb picks cash, which then needs the bank, card number and name fields.
        click(recycle, R.id.rv_rmb);
        type(recycle, R.id.et_bank_name, "星海银行");
        type(recycle, R.id.et_card_number, "6222000011112222");
        type(recycle, R.id.et_name, "星海旅人");
        Activity confirm = tap(recycle, R.id.tv_submit);
        // The confirmation must show cash and the 0.60 amount that later appears in the records.
        assertTrue(shows(confirm, "现金") && shows(confirm, "0.60"));
        tap(confirm, R.id.tv_submit);
        Activity host = tab(0);
        // The records page is reached by its route from the first tab's Activity.
        ARouter.getInstance().build("/view/game_recycle").navigation(host);
        Activity records = next(host);
        click(records, R.id.tv_record);
        assertTrue(shows(records, "0.60现金"));
        assertTrue(shows(com.tortenex.gamecenter.view.events.EventsTest.startMyActivity(com.tortenex.gamecenter.view.recycle.RecycleGamesActivity.class), "星海战纪"));
    }

    @Test
    public void rebateIsAppliedForAndShowsInTheRecords() throws Exception {
        Activity host = tab(0);
        // The rebate form takes app id, game id and game name as route extras.
        ARouter.getInstance().build("/view/rebate").withString("app_id", "5101").withString("game_id", "101").withString("game_name", "星海战纪").navigation(host);
        Activity rebate = next(host);
        type(rebate, R.id.et_service_name, "S120 星云");
        type(rebate, R.id.et_name, "星海旅人");
        type(rebate, R.id.et_id, "880001");
        shadowOf(rebate).setCurrentFocus(rebate.findViewById(R.id.et_id));
        click(rebate, R.id.et_date);
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sets the first three NumberPickers found to the year, month and day of three days ago,
        // in that order; for example, on the 10th of a month the day wheel gets 7.
        LocalDate day = LocalDate.now().minusDays(3);
        List<View> wheels = new ArrayList<>();
        collectType(picker, NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(0)).setValue(day.getYear());
        ((NumberPicker) wheels.get(1)).setValue(day.getMonthValue());
        ((NumberPicker) wheels.get(2)).setValue(day.getDayOfMonth());
        List<View> buttons = new ArrayList<>();
        collectType(picker, Button.class, buttons);
        // Presses the second Button found in the date dialog to confirm the chosen date.
        buttons.get(1).performClick();
        AppStart.settle();
        // The chosen date must bring up the 68.00 rebate amount, which the records later show as
        // 68.00 yuan.
        assertTrue(shows(rebate, "68.00"));
        click(rebate, R.id.tv_submit);
        assertEquals("申请成功", toast());
        ARouter.getInstance().build("/view/apply_record").withString("app_id", "5101").withString("game_name", "星海战纪").navigation(host);
        assertTrue(shows(next(host), "68.00元"));
    }

    private static void collectType(View v, Class<?> type, List<View> out) {
        // Same pre-order walk as collect, matching by class instead of id.
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectType(((ViewGroup) v).getChildAt(i), type, out);
    }

    @Test
    public void discountAccountsAreSearchedAndBoughtOnlyWhenPaid() throws Exception {
        Activity list = tap(tab(2), R.id.tv_discount_btn);
        assertTrue(shows(list, "星海战纪"));
        Activity search = tap(list, R.id.search_btn);
        type(search, R.id.search_et, "仙境");
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.search_et));
        ((android.widget.TextView) search.findViewById(R.id.search_et)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
        assertTrue(shows(search, "仙境奇缘") && !shows(search, "星海战纪"));
        type(search, R.id.search_et, "无此游戏");
        ((android.widget.TextView) search.findViewById(R.id.search_et)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
        // A keyword matching no game must leave the earlier result off the screen.
        assertTrue(!shows(search, "仙境奇缘"));
        // A search made before the first recommendations come back runs once they have.
        org.robolectric.android.controller.ActivityController<SearchDiscountAccountActivity> early = Robolectric.buildActivity(SearchDiscountAccountActivity.class).create();
        type(early.get(), R.id.search_et, "仙境");
        ((android.widget.TextView) early.get().findViewById(R.id.search_et)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        early.start().resume().visible();
        AppStart.settle();
        assertTrue(shows(early.get(), "仙境奇缘") && !shows(early.get(), "星海战纪"));
        Activity detail = tapRow(list, R.id.game_info, "星海战纪");
        // Ticks the option row whose text holds the currency unit.
        row(detail, R.id.check_box, "元").performClick();
        Activity pay = tap(detail, R.id.buy_btn);
        click(pay, R.id.pay_btn);
        // While PayRequester answers failure, the first pay attempt must only raise the
        // unavailable toast.
        assertEquals("支付服务不可用", toast());
        assertTrue(paid(pay) instanceof BuySucActivity);
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void aDiscountSearchLoadsItsSecondPageOnce() throws Exception {
        // Its own stand-in: twelve discount games whose names hold the keyword, ten to a page.
        stubs.backend.BackendServer own = withTwelveCopies("games", 3, (g, i) -> {
            // Game ids 901 to 912, app ids 5901 to 5912 and names with the number, e.g. copy 3
            // gets game id 903 and app id 5903.
            g.addProperty("game_id", String.valueOf(900 + i));
            g.addProperty("app_id", String.valueOf(5900 + i));
            g.addProperty("game_name", "星尘" + i + "号");
        });
        try {
            Backend.connect(RuntimeEnvironment.getApplication(), own.baseUrl());
            Activity search = tap(tap(tab(2), R.id.tv_discount_btn), R.id.search_btn);
            type(search, R.id.search_et, "星尘");
            shadowOf(search).setCurrentFocus(search.findViewById(R.id.search_et));
            ((android.widget.TextView) search.findViewById(R.id.search_et)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            AppStart.settle();
            ((com.jcodecraeer.xrecyclerview.XRecyclerView.LoadingListener) search).onLoadMore();
            AppStart.settle();
            // Counts only texts matching the generated names, so the seed rows do not count.
            assertEquals(12, EventsTest.texts(search).stream().filter(x -> x.matches("星尘\\d+号")).count());
        } finally {
            own.stop();
        }
    }

    @Test
    public void groupBuyIsBoughtOnlyWhenPaidAndListsMyGroups() throws Exception {
        Activity host = tab(0);
        ARouter.getInstance().build("/view/first_recharge").withString("app_id", "5101").navigation(host);
        // The first recharge page, opened by route with app id 5101, leads to the group-buy list.
        Activity group = tap(next(host), R.id.iv_fight_alone);
        Activity pay = tapRow(group, R.id.tv_pay, "星海战纪拼团折扣号");
        click(pay, R.id.pay_btn);
        assertEquals("支付服务不可用", toast());
        Activity result = paid(pay);
        assertTrue(result instanceof FightAloneResultActivity && shows(result, "您已成功购买星海战纪拼团折扣号"));
        Activity records = tap(group, R.id.tv_fight_alone_record);
        // My group records must show the progress 1/3 for the group just bought.
        assertTrue(shows(records, "1/3"));
    }

    /** Pays again with the billing stand-in set to answer paid, and returns the result screen. */
    private static Activity paid(Activity pay) throws Exception {
        // Set back to FAILED in finally, so later tests see failure again even if the click or
        // next throws.
        PayRequester.setResultForTest(PayRequester.PAID);
        try {
            click(pay, R.id.pay_btn);
            return next(pay);
        } finally {
            PayRequester.setResultForTest(PayRequester.FAILED);
        }
    }
}
