/*
 * Robolectric tests for customer service: the FAQ, issue and feedback threads, lost-order reports,
 * SDK feedback, the staff check, the butler service and the support web page, all on a 2000dp-tall
 * screen. signedIn() boots a signed-in main with permissions granted and drops the intents started
 * during startup. tap() re-enables ButterKnife's debounced clicks and idles the looper. next()
 * consumes the next started intent, asserts its class and builds it. shows() and toastIs() poll
 * through Backend.await. js() and startMyActivity() call the app's web bridge by reflection to
 * reach screens that only a page opens.
 */
package com.tortenex.gamecenter.view.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.customer.CustomerActivity;
import com.tortenex.gamecenter.view.detail.ApplyCustomServiceActivity;
import com.tortenex.gamecenter.view.detail.CheckCustomServiceActivity;
import com.tortenex.gamecenter.view.detail.ComplaintCustomServiceActivity;
import com.tortenex.gamecenter.view.detail.CustomServiceActivity;
import com.tortenex.gamecenter.view.detail.CustomServiceInfoActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.web.WebPush;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Customer service: FAQ, issues and feedback, lost orders, SDK feedback, staff check, the butler, the support page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ServiceTest {

    @Test
    public void faqOpensFromTheSupportDialog() {
        Main2Activity main = signedIn();
        AppStart.openTab(main, 4);
        // The iv_custom icon on Mine opens a support dialog, and dialogWith finds the dialog that
        // holds the wanted entry.
        tap(mine(main).findViewById(R.id.iv_custom));
        tap(dialogWith(R.id.tv_faq).findViewById(R.id.tv_faq));
        shows(next(main, IssueListActivity.class), "充值未到账怎么办？");
        // The feedback button opens the feedback tab, not the FAQ one.
        tap(dialogWith(R.id.tv_issue).findViewById(R.id.tv_issue));
        // The feedback entry opens the issue list on page index 1.
        assertEquals(1, ((ViewPager) next(main, IssueListActivity.class).findViewById(R.id.vp_issue_list)).getCurrentItem());
    }

    @Test
    public void faqCategoryListsItsQuestions() {
        IssueListActivity list = issueList();
        // Tapping a category opens a list of that category's questions only, so a question from
        // another category must be absent.
        click(list, "账号问题");
        FAQTypeListActivity type = next(list, FAQTypeListActivity.class);
        shows(type, "如何更换绑定手机？");
        assertTrue(!texts(type).contains("礼包码在哪里使用？"));
    }

    @Test
    public void myIssuesAndMyFeedbackListTheUsersThreads() {
        IssueListActivity list = issueList();
        // Both threads show because issueList() has paged through every tab, which loads each
        // tab's list.
        shows(list, "充值未到账");
        shows(list, "希望增加夜间模式");
    }

    @Test
    public void submittedIssueWithAnImageIsReadBack() throws Exception {
        IssueListActivity list = issueList();
        tap(list.findViewById(R.id.tv_new_issue));
        CreateNewIssueActivity create = next(list, CreateNewIssueActivity.class);
        // The image button starts a picker. Its intent is answered below with receiveResult,
        // returning the file paths under "picture_list.result".
        tap(create.findViewById(R.id.iv_img));
        Intent pick = shadowOf(create).getNextStartedActivity();
        File img = new File(create.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            // Writes the four-byte PNG signature start, so the picked file exists with a PNG-like
            // header.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(img.getPath());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picture_list.result", paths));
        ((EditText) create.findViewById(R.id.et_content)).setText("礼包领不到");
        tap(create.findViewById(R.id.btn_submit));
        // Submission is asynchronous, and the screen finishes only after the backend accepts it.
        Backend.await(create::isFinishing);
        toastIs("提交成功");
        // A fresh list is built to read the new thread back from the backend.
        IssueListActivity again = issueList();
        click(again, "礼包领不到");
        IssueDetailActivity detail = next(again, IssueDetailActivity.class);
        // layout_imgs is shown only when the thread carries an image.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_imgs).getVisibility());
    }

    @Test
    public void issueThreadTakesAFollowUpAndIsMarkedSolved() {
        IssueListActivity list = issueList();
        click(list, "充值未到账");
        IssueDetailActivity detail = next(list, IssueDetailActivity.class);
        shows(detail, "【客服】已为您补发，请查收。");
        tap(detail.findViewById(R.id.tv_new_issue));
        CreateNewIssueActivity more = next(detail, CreateNewIssueActivity.class);
        ((EditText) more.findViewById(R.id.et_content)).setText("还是没到账");
        tap(more.findViewById(R.id.btn_submit));
        Backend.await(more::isFinishing);
        // The follow-up screen does not refresh the detail screen, so onRefresh is called directly
        // before the new text is looked for.
        detail.onRefresh();
        shows(detail, "还是没到账");
        // Tapping tv_state marks the thread solved, which shows the thanks toast.
        tap(detail.findViewById(R.id.tv_state));
        toastIs("谢谢您的反馈");
    }

    @Test
    public void feedbackThreadTakesAFollowUp() {
        IssueListActivity list = issueList();
        click(list, "希望增加夜间模式");
        FeedbackDetailActivity detail = next(list, FeedbackDetailActivity.class);
        tap(detail.findViewById(R.id.tv_new_issue));
        NewUIFeedbackActivity more = next(detail, NewUIFeedbackActivity.class);
        // An empty submit is refused before any text is typed.
        tap(more.findViewById(R.id.tv_submit));
        toastIs("吐槽内容不能为空");
        ((EditText) more.findViewById(R.id.et_feedback)).setText("夜里看着刺眼");
        tap(more.findViewById(R.id.tv_submit));
        toastIs("感谢您的反馈！");
        detail.onRefresh();
        shows(detail, "夜里看着刺眼");
    }

    @Test
    public void lostOrderReportShowsItsProgress() {
        Main2Activity main = signedIn();
        // Starts the report screen by its ARouter path with the order's extras. navigation(main)
        // only records the intent on main's shadow.
        ARouter.getInstance().build("/view/create_order_issue").withString("order_id", "SO1002").withString("account", "player01")
                .withString("money", "68.00").withString("game_name", "星海战纪").withString("time", "").withString("k_point", "6").withInt("type", 1)
                .navigation(main);
        CreateOrderIssueActivity report = next(main, CreateOrderIssueActivity.class);
        tap(report.findViewById(R.id.submit_btn));
        // Server and role are both required before submission.
        toastIs("游戏区服和角色不可为空");
        ((EditText) report.findViewById(R.id.game_service_tv)).setText("一区");
        ((EditText) report.findViewById(R.id.game_nick_tv)).setText("星海旅人");
        tap(report.findViewById(R.id.submit_btn));
        // Submitting asks for confirmation in a dialog, and its OK sends the report.
        tap(dialogWith(R.id.ok_btn).findViewById(R.id.ok_btn));
        toastIs("申请成功");
        shows(next(report, OrderLossProgressActivity.class), "提交申请");
    }

    @Test
    public void sdkFeedbackThreadTakesANewQuestion() {
        Main2Activity main = signedIn();
        // SDK_QID and SDK_UID select the thread and its user on the fake backend.
        SDKIssueDetailActivity detail = startMyActivity(main, SDKIssueDetailActivity.class, "{\"data\":[{\"key\":\"SDK_QID\",\"value\":\"1\"},{\"key\":\"SDK_UID\",\"value\":\"10001\"}]}");
        shows(detail, "充值68元未到账");
        tap(detail.findViewById(R.id.tv_new_issue));
        SDKCreateNewIssueActivity more = next(detail, SDKCreateNewIssueActivity.class);
        ((EditText) more.findViewById(R.id.et_content)).setText("游戏内也没收到");
        tap(more.findViewById(R.id.btn_submit));
        toastIs("提交成功");
    }

    @Test
    public void staffMemberIsVerified() {
        Main2Activity main = signedIn();
        AppStart.openTab(main, 4);
        RecyclerView tools = mine(main).findViewById(R.id.rv_tools);
        // Laying the list out makes the RecyclerView create its rows so the label can be found.
        // The tap goes to the view two levels above that label.
        tools.layout(0, 0, 1000, 1000);
        tap((View) find(tools, "管家验证").getParent().getParent());
        CheckCustomServiceActivity check = next(main, CheckCustomServiceActivity.class);
        tap(check.findViewById(R.id.tv_check));
        toastIs("管家账号不能为空");
        ((EditText) check.findViewById(R.id.et_info)).setText("KF1001");
        tap(check.findViewById(R.id.tv_check));
        shows(check, "KF1001是云帆官方人员微信，请放心沟通");
    }

    @Test
    public void butlerIsAppliedForAndComplainedAbout() throws Exception {
        Main2Activity main = signedIn();
        // The subscribe route opens a web screen whose buttons call into the bridge.
        ARouter.getInstance().build("/view/subscribe").withString("app_id", "101").withString("game_icon", "").navigation(main);
        Activity hub = next(main, com.tortenex.gamecenter.view.subscribe.SubscribeWebActivity.class);
        // Arguments are passed as they are, boxed to Integer, String and Long, to each bridge
        // method named clickBtn.
        js(hub, "clickBtn", 1, 1, "专属客服", "", "[]", 1, 0L, 0L, 0L);
        tap(dialogWith(R.id.tv_button).findViewById(R.id.tv_button));
        CustomServiceActivity butler = next(hub, CustomServiceActivity.class);
        shows(butler, "云朵平台等级达到V2");
        tap(butler.findViewById(R.id.tv_submit));
        // Peeking leaves the intent queued for next() while keeping it to route the apply screen's
        // result back.
        Intent applyIntent = shadowOf(butler).peekNextStartedActivityForResult().intent;
        ApplyCustomServiceActivity apply = next(butler, ApplyCustomServiceActivity.class);
        tap(apply.findViewById(R.id.tv_submit));
        toastIs("微信号不能为空");
        ((EditText) apply.findViewById(R.id.et_wechat)).setText("wx_player01");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800000001");
        tap(apply.findViewById(R.id.tv_submit));
        Backend.await(apply::isFinishing);
        // Separately built activities do not pass results to each other, so the apply screen's
        // result code is delivered to the butler screen by hand, with no data.
        shadowOf(butler).receiveResult(applyIntent, shadowOf(apply).getResultCode(), null);
        // After applying, the same button opens the info screen instead of the apply form.
        tap(butler.findViewById(R.id.tv_submit));
        CustomServiceInfoActivity info = next(butler, CustomServiceInfoActivity.class);
        shows(info, "wx_player01");
        tap(info.findViewById(R.id.tv_complaint));
        ComplaintCustomServiceActivity complaint = next(info, ComplaintCustomServiceActivity.class);
        ((EditText) complaint.findViewById(R.id.et_feedback)).setText("回复太慢");
        tap(complaint.findViewById(R.id.tv_submit));
        toastIs("感谢您的反馈！");
    }

    /** A tap on the butler's submit before its info has loaded does not crash the screen. */
    @Test
    public void butlerSubmitBeforeItsInfoLoads() {
        Main2Activity main = signedIn();
        // The lifecycle is stopped before visible(), so the tap below lands while the butler info
        // may not have loaded yet.
        ActivityController<CustomServiceActivity> butler = Robolectric.buildActivity(CustomServiceActivity.class,
                CustomServiceActivity.newIntent(main, "101")).create().start().postCreate(null).resume();
        tap(butler.get().findViewById(R.id.tv_submit));
        butler.visible();
        AppStart.settle();
        // The screen must stay open and go on to show its info.
        assertTrue(!butler.get().isFinishing());
        shows(butler.get(), "云朵平台等级达到V2");
    }

    @Test
    public void supportWebPageLoads() {
        CustomerActivity page = startMyActivity(signedIn(), CustomerActivity.class, "{\"data\":[]}");
        // The support screen must load its fixed support page into qxz_webview.
        assertEquals("http://m.support.example/kefu.html", shadowOf((WebView) page.findViewById(R.id.qxz_webview)).getLastLoadedUrl());
    }

    private static IssueListActivity issueList() {
        Main2Activity main = signedIn();
        ARouter.getInstance().build("/view/issue_list").navigation(main);
        IssueListActivity list = next(main, IssueListActivity.class);
        // Selecting pages 1 and 2 makes their tab lists load. settle() after each lets the backend
        // answer.
        for (int page = 1; page <= 2; page++) {
            ((ViewPager) list.findViewById(R.id.vp_issue_list)).setCurrentItem(page);
            AppStart.settle();
        }
        return list;
    }

    public static View mine(Main2Activity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The Mine fragment exists only once its tab has been opened. Otherwise this throws.
            if (f instanceof com.tortenex.gamecenter.view.main.fragment.MineFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    public static Main2Activity signedIn() {
        // Permissions are granted up front so no permission screen is queued between the test's
        // own screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE");
        Intent next = AppStart.splashToNext();
        Backend.signIn("10001", "13800000001");
        Main2Activity main = AppStart.main(next);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** A tap; ButterKnife's click debouncing is let through again first (its reset may have gone with an earlier test's looper). */
    public static void tap(View v) {
        try {
            // Sets ButterKnife's static enabled flag by reflection. A missing class or field fails
            // the test through IllegalStateException.
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        // Runs what the click posted on the main looper before the caller checks the result.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    public static void toastIs(String text) {
        // Polls until the latest toast's text equals the wanted one. toast() is null while no
        // toast has been shown.
        Backend.await(() -> text.equals(toast()));
    }

    /** Waits until the screen shows the text. */
    public static void shows(Activity a, String text) {
        try {
            Backend.await(() -> texts(a).contains(text));
        } catch (AssertionError e) {
            // On time-out, the failure names the screen's texts and the latest toast.
            throw new AssertionError(text + " not in " + texts(a) + ", toast " + toast());
        }
    }

    /** The text of the app's own toast (a custom view holding tv_toast). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Reads tv_toast from the toast's custom view, or returns null when no toast exists.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // A share screen that an earlier test's late image load opened is passed over.
        while (i != null && i.getComponent().getClassName().endsWith(".ShareActivity") && !cls.getName().endsWith(".ShareActivity")) {
            i = shadowOf(from).getNextStartedActivity();
        }
        // The latest toast goes in the message. A missing intent compares as null and fails the
        // assertion.
        assertEquals("toast " + toast(), cls.getName(), i == null ? null : i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        AppStart.settle();
        return a;
    }

    public static List<String> texts(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    /** Taps the first shown text, or the first clickable view in the nearest row holding it. */
    public static void click(Activity a, String text) {
        shows(a, text);
        View v = find(a.getWindow().getDecorView(), text);
        View hit = null;
        // Climbs from the found text one parent at a time, searching each level's subtree
        // depth-first for a clickable view. It stops at the first hit or when the parent is not a
        // View.
        for (View row = v; hit == null && row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            hit = clickable(row);
        }
        tap(hit);
    }

    private static View clickable(View v) {
        // Checks isClickable, not a click listener, so a view set clickable with no listener is
        // also picked.
        if (v.isClickable()) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = clickable(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The last shown dialog that holds the view. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Shown dialogs are in show order, so searching backwards returns the newest that holds
        // the id.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        throw new AssertionError("no dialog, toast " + toast());
    }

    private static View find(View v, String text) {
        // Hidden or gone subtrees are skipped, unlike SearchTest.text.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A web page's call into the screen's JsObjectFromAndroid. */
    public static void js(Activity a, String name, Object... args) throws Exception {
        WebView web = AppStart.find(a.getWindow().getDecorView(), WebView.class);
        Object bridge = shadowOf(web).getJavascriptInterface("JsObjectFromAndroid");
        // Every public bridge method with this name is invoked with the same arguments, and
        // settle() then lets the started work finish.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        AppStart.settle();
    }

    /** Opens a screen that nothing else starts, as a web page does through WebPush.startMyActivity. */
    public static <T extends Activity> T startMyActivity(Main2Activity main, Class<T> cls, String extras) {
        // A fresh WebPush supplies the bridge, and the loop after it drops the intents it started
        // on setup so next() gets the screen the bridge call starts.
        WebPush push = Robolectric.buildActivity(WebPush.class, WebPush.newIntent(main, "http://page.example/event/1", "活动", "3")).setup().get();
        while (shadowOf(push).getNextStartedActivity() != null) ;
        try {
            // Reflection's checked exceptions are wrapped so callers need not declare them.
            js(push, "startMyActivity", cls.getName(), extras);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return next(push, cls);
    }
}
