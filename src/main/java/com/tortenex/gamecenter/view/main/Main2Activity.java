/*
 * Hosts the app's five bottom tabs as fragments and coordinates the work around them, including
 * intent routing, startup network calls, the ad, update and agreement dialogs, and download
 * follow-ups. The bottom bar's tab listener swaps fragments through switchFragment and records the
 * index in currentTab and selectedTab, which is saved and restored with instance state. Intents
 * carry JUMP_TYPE, type and data extras that select a tab or are routed as a URI through ARouter.
 * EventBus events are handled only while registered, from initVariables until onDestroy. A
 * download in state 61449 sets pendingDownload, and grabPendingGame then a handler message decide
 * whether a coupon toast is shown.
 */
package com.tortenex.gamecenter.view.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.pay.PayRequester;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.AdBean;
import com.tortenex.gamecenter.bean.GrabBean;
import com.tortenex.gamecenter.bean.NeedUpdateGamesBean;
import com.tortenex.gamecenter.bean.VersionBean;
import com.tortenex.gamecenter.bean.event.AppExitEvent;
import com.tortenex.gamecenter.bean.event.CustomDialogShowEvent;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.bean.event.MsgStatusChangeEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.component.ComponentCallback;
import com.tortenex.gamecenter.component.GuideBuilder;
import com.tortenex.gamecenter.component.GuideOverlay;
import com.tortenex.gamecenter.component.MyGamesComponent;
import com.tortenex.gamecenter.custom_view.UpdateDialog;
import com.tortenex.gamecenter.custom_view.bottombar.CustomBottomBar;
import com.tortenex.gamecenter.custom_view.bottombar.CustomTab;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.service.PostMiscService;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.PopupToastManager;
import com.tortenex.gamecenter.utils.PackageUtils;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.gamecenter.view.main.fragment.FindGameFragment;
import com.tortenex.gamecenter.view.main.fragment.HomePageFragment;
import com.tortenex.gamecenter.view.main.fragment.MineFragment;
import com.tortenex.gamecenter.view.main.fragment.ForumFragment;
import com.tortenex.gamecenter.view.main.fragment.WelfareFragment;
import com.tortenex.gamecenter.view.protocol.ProtocolActivity;
import com.tortenex.gamecenter.view.recharge.fragment.RechargeFragment;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.userinfolibrary.net.KCall;
import com.statusbar.util.StatusBarHelper;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Main2Activity extends CommonActivity implements ComponentCallback {

    private Activity activity;
    /**
     * One fragment per bottom tab, indexed by the same number the bottom bar reports, so tab index
     * i always shows fragments[i].
     */
    private SupportFragment[] fragments = new SupportFragment[5];
    /**
     * Built while the field initialiser runs, so it receives this activity instance before
     * onCreate; used here only to install finished APKs.
     */
    private GameDownloadManager downloadManager = GameDownloadManager.getInstance(this);
    private CustomBottomBar bottomBar;
    private CustomTab homeTab;
    private CustomTab rechargeTab;
    private CustomTab mineGameTab;
    private CustomTab topicTab;
    private CustomTab mineTab;
    /**
     * 红点
     */
    private ImageView newIcon;

    private UpdateDialog updateDialog;
    private Dialog adDialog;
    private Dialog secondDialog;
    private Dialog extraDialog;
    private ImageView adImage;
    private KCall userCall;
    private CustomServiceDialog customDialogHelper;
    private AdBean adBean;
    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always fall
     * outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;
    private Dialog agreementDialog;
    private boolean isInitialized = false;
    /**
     * Index of the fragment currently visible; switchFragment hides fragments[currentTab], so it
     * must be updated after every switch.
     */
    private int currentTab = 0;
    /**
     * Only one download awaits a coupon check at a time; while this is non-null, further 61449
     * events are ignored until the grab result or the toast clears it.
     */
    private DownloadItem pendingDownload;
    /**
     * Prevents a second grab request for the same pending download while one is still in flight.
     */
    private boolean grabInProgress = false;
    /**
     * Runs on the thread that created the activity, so the coupon toast is shown there; the
     * message content is ignored and only the pending download matters.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The activity may have become inactive between the grab reply and this message, in
            // which case the download is kept and no toast is shown.
            if (pendingDownload != null && isActive) {
                PopupToastManager.showCouponToast(App.getCurrentActivity(),
                        pendingDownload.getGamename(),
                        pendingDownload.getGameid(),
                        pendingDownload.getPicurl());
                pendingDownload = null;
            }
            return true;
        }
    });
    private GuideOverlay guideView;
    /**
     * Set once the mine tab has a non-zero width, so the layout listener stops doing work on later
     * layout passes.
     */
    private boolean tabLaidOut = false;
    /**
     * Tab index written to and read from saved instance state under "tab_index".
     */
    private int selectedTab = 0;
    /**
     * 5 means no tab jump: onNewIntent and initContentView only change the selected tab when the
     * JUMP_TYPE extra differs from 5.
     */
    public int jumpType = 5;
    /**
     * Counts postUniqueId attempts across retries; it is never reset, so the limit applies per
     * activity instance.
     */
    private int retryCount = 0;
    /**
     * Holds delayed retries of fetchWithRetry; onDestroy clears it so no retry outlives the
     * activity.
     */
    private Handler retryHandler = new Handler();

    /**
     * Starts this activity with a tab index in JUMP_TYPE; for example jumpType 4 selects the mine
     * tab and records a mine click.
     */
    public static void launchWithJumpType(Context context, int jumpType) {
        Intent intent = new Intent(context, Main2Activity.class);
        intent.putExtra("JUMP_TYPE", jumpType);
        context.startActivity(intent);
    }

    /**
     * Builds an intent whose type decides how data is read: type 1 routes data as a URI after a
     * delay in initVariables, type 2 treats data as a tab number in onNewIntent.
     */
    public static Intent buildIntent(Context context, int type, String extras) {
        Intent intent = new Intent(context, Main2Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", extras);

        return intent;
    }

    /**
     * Handles download state changes on the main thread: 61441 leads to an install or an install
     * toast, and 61449 starts the coupon check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadItem item) {
        // Both branches need a foreground activity to show a toast; the auto-install preference
        // decides between installing the file at path plus name or only offering it.
        if (61441 == item.getDownloadState()) {
            if (App.getCurrentActivity() != null) {
                if (UserPrefs.getInstance(this).isAutoInstall()) {
                    downloadManager.installApk(item.getFilePath() + item.getFileName());
                } else {
                    PopupToastManager.showDownloadToast(App.getCurrentActivity(), item.getGamename(), item.getFilePath() + item.getFileName());
                }
            }
        } else if (61449 == item.getDownloadState()) {
            // An item arriving while another is pending is dropped rather than queued.
            if (pendingDownload == null) {
                pendingDownload = item;
                grabPendingGame();
            }
        }
    }

    /**
     * Asks the server whether the pending game's download grants a coupon; success with a coupon
     * posts to messageHandler, while a non-coupon reply or a failure clears the pending item.
     */
    private void grabPendingGame() {
        if (pendingDownload != null && !grabInProgress) {
            grabInProgress = true;
            String uid = "";
            // The uid is sent only when App.getFirstFlag() is true; otherwise an empty uid is
            // passed.
            if (App.getFirstFlag()) {
                uid = App.getUserInfo().getUid();
            }

            NetService.getInstance(this)
                    .getGrabInfo(pendingDownload.getGameid(), uid,
                            new ResponseCallBack<GrabBean>() {
                                @Override
                                public boolean isAlive() {
                                    return Main2Activity.this.isActive;
                                }

                                @Override
                                public void onSuccess(int code, GrabBean grabBean) {
                                    grabInProgress = false;
                                    // Clearing here lets the next 61449 event start a new check;
                                    // with a coupon the item stays set so the handler can read its
                                    // name, id and picture.
                                    if (!grabBean.isCoupon()) {
                                        pendingDownload = null;
                                    } else {
                                        messageHandler.sendEmptyMessage(0);
                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg,
                                        Throwable error) {
                                    grabInProgress = false;
                                    pendingDownload = null;
                                }
                            });
        }
    }

    /**
     * Passes the intent's URI straight to ARouter, which opens whatever route the URI names.
     */
    private void handleSchemeIntent(Intent intent) {
        Uri uri = intent.getData();
        ARouter.getInstance().build(uri).navigation();
    }

    /**
     * Handles a new intent delivered to this existing instance, applying the same tab jump and
     * scheme routing as the first launch plus the type 2 tab selection.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to 0 here, unlike the field's 5, so an intent without JUMP_TYPE still selects
        // the home tab.
        jumpType = intent.getIntExtra("JUMP_TYPE", 0);
        if (jumpType != 5) {
            if (jumpType == 4) {
                AnalyticsTracker.trackMineClick(this);
            }
            bottomBar.setSelectedTab(jumpType);
        }

        String scheme = intent.getScheme();
        Uri uri = intent.getData();
        if (TextUtils.equals("qiguoapp", scheme) && uri != null) {
            handleSchemeIntent(intent);
        }

        // Type 2 maps a digit string to a tab, skipping tab 2: data "0" selects 0, "1" selects 1,
        // "2" selects 3, "3" selects 4, and "4" or more is ignored because it is not below
        // fragments.length - 1.
        int type = intent.getIntExtra("type", 0);
        String data = intent.getStringExtra("data");
        if (type == 2 && TextUtils.isDigitsOnly(data)) {
            int index = Integer.parseInt(data);
            if (index < fragments.length - 1) {
                if (index > 1) {
                    index += 1;
                }

                bottomBar.setSelectedTab(index);
            }
        }
    }

    /**
     * Posts the unique id and retries on failure every 30 s; since retryCount is incremented
     * before each attempt and retries only while below 6, at most six attempts are made.
     */
    private void fetchWithRetry() {
        retryCount++;

        NetService.getInstance(this).postUniqueId(new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object o) {
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                // Trace: attempt 1 fails with retryCount 1 and schedules attempt 2; attempt 6
                // fails with retryCount 6 and schedules nothing.
                if (retryCount < 6) {
                    retryHandler.postDelayed(new Runnable() {
                        public void run() {
                            fetchWithRetry();
                        }
                    }, 30000);

                }
            }

            @Override
            public boolean isAlive() {
                return Main2Activity.this.isActive;
            }
        });
    }

    /**
     * Saves the visible tab so the same tab can be reselected after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab_index", selectedTab);
    }

    /**
     * Reselects the saved tab before the base class restores view state; the null check covers the
     * case where the bottom bar has not been found yet.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        selectedTab = savedInstanceState.getInt("tab_index", 0);
        if (bottomBar != null) {
            bottomBar.setSelectedTab(selectedTab);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Performs first-launch setup: routes a scheme URI, initialises payments, starts the unique-id
     * upload, requests permissions, registers for EventBus and schedules routing of a type 1 URI.
     */
    @Override
    protected void initVariables() {
        // Handle intent here as well
        String scheme = getIntent().getScheme();
        Uri uri = getIntent().getData();
        if (TextUtils.equals("qiguoapp", scheme) && uri != null) {
            handleSchemeIntent(getIntent());
        }

        activity = this;
        PayRequester.init(this);

        fetchWithRetry();

        // PostMiscService starts only after both permissions are granted; on denial nothing
        // happens and the request is not repeated here.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                startService(new Intent(activity, PostMiscService.class));
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
            }
        };
        AndPermission.with(activity)
                .requestCode(102)
                .permission(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(permissionListener)
                .start();

        EventBus.getDefault().register(this);

        // A type 1 data extra is parsed as a URI and routed one second later; an empty extra skips
        // routing whatever the type.
        int type = getIntent().getIntExtra("type", 0);
        final String dataExtra = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(dataExtra)) {
            if (type == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Uri uri = Uri.parse(dataExtra);
                        ARouter.getInstance().build(uri).navigation();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Inflates the layout, wires the tab listener, creates or recovers the five fragments, applies
     * the initial tab and jump, and shows the agreement dialog until it is accepted.
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main);

        bottomBar = (CustomBottomBar) findViewById(R.id.bottom_layout);
        homeTab = (CustomTab) findViewById(R.id.home_page);
        rechargeTab = (CustomTab) findViewById(R.id.recharge_page);
        mineGameTab = (CustomTab) findViewById(R.id.mine_game_page);
        topicTab = (CustomTab) findViewById(R.id.topic_page);
        mineTab = (CustomTab) findViewById(R.id.mine_page);
        newIcon = (ImageView) findViewById(R.id.iv_new);

        // On each tab change, sets status bar colours on API 23 and above, logs analytics for tabs
        // 2, 3 and 4, hides the red dot for tab 3, and switches fragments before recording the new
        // index.
        bottomBar.setOnTabChangeListner(new CustomBottomBar.OnTabChangeListener() {
            @Override
            public void onTabChanged(int index) {
                // Tab 4 gets a coloured status bar with default icons; every other tab gets a
                // white bar with light-mode icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (index == 4) {
                        AnalyticsTracker.trackMineClick(Main2Activity.this);
                        StatusBarHelper.setColor(Main2Activity.this,
                                getResources().getColor(R.color.conmment_tv_bg_submit_stroke), 0);
                        setDefaultStatusBar();
                    } else {
                        StatusBarHelper.setColor(Main2Activity.this, getResources().getColor(R.color.white), 0);
                        setLightStatusBar();
                    }
                }

                if (index == 3) {
                    newIcon.setVisibility(View.GONE);
                    AnalyticsTracker.trackFindClick(Main2Activity.this);
                }
                if (index == 2) {
                    AnalyticsTracker.trackWelfareClick(Main2Activity.this);
                }

                // Uses currentTab as the previous tab, so currentTab must still hold the old index
                // at this point.
                switchFragment(fragments[index], fragments[currentTab]);

                currentTab = index;
                selectedTab = index;
            }
        });

        // 如果app全局被回收掉后，getSupportFragmentManager()中已经是有fragment的实例的，所以我们需要从中去取出对应的实例，而不是重新创建.
        if (savedState == null) {
            // Fresh start: creates all five tab fragments in tab order.
            fragments[0] = HomePageFragment.newInstance();
            fragments[1] = FindGameFragment.newInstance();
            fragments[2] = WelfareFragment.newInstance();
            fragments[3] = new ForumFragment();
            fragments[4] = MineFragment.newInstance();
            // Adds all five fragments to the content container and shows position 0, leaving the
            // others hidden until a tab switch shows them.
            loadMultipleRootFragment(R.id.content_layout, 0, fragments);
        } else {
            fragments[0] = findFragment(HomePageFragment.class);
            fragments[1] = findFragment(FindGameFragment.class);
            fragments[2] = findFragment(WelfareFragment.class);
            fragments[3] = findFragment(ForumFragment.class);
            fragments[4] = findFragment(MineFragment.class);
        }

        // Starts on the home tab; a JUMP_TYPE below may move the selection again.
        bottomBar.setSelectedTab(0);

        // The listener only records that the mine tab has been laid out with a width; it is added
        // only when the guide preference says the guide should show.
        if (UserPrefs.getInstance(this).shouldShowGuide()) {
            mineTab.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (tabLaidOut) {
                                return;
                            }
                            if (mineTab.getWidth() > 0) {
                                tabLaidOut = true;
                            }
                        }
                    });
        }

        // Stores the version string in preferences on every creation of the activity.
        UserPrefs.getInstance(this).saveVersion("v3.0.6");

        // Missing JUMP_TYPE gives 0, so the home tab is selected again; passing 5 leaves the
        // selection unchanged.
        jumpType = getIntent().getIntExtra("JUMP_TYPE", 0);
        if (jumpType != 5) {
            if (jumpType == 4) {
                AnalyticsTracker.trackMineClick(this);
            }
            bottomBar.setSelectedTab(jumpType);
        }

        // The dialog is always built but shown only until the user has accepted; acceptance is
        // stored by the OK button.
        initAgreementDialog();
        if (!UserPrefs.getInstance(this).isAgreementAccepted()) {
            agreementDialog.show();
        }
    }

    /**
     * Builds the non-cancelable agreement dialog with two styled spans in its text, an OK button
     * that saves acceptance, and a size derived from the screen.
     */
    private void initAgreementDialog() {
        agreementDialog = new Dialog(this, R.style.subscribe_dialog);
        agreementDialog.getWindow()
                .setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        // Not cancelable, so back presses and outside touches cannot dismiss it; only the OK
        // button does.
        agreementDialog.setCancelable(false);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null, false);
        TextView okView = (TextView)v.findViewById(R.id.tv_ok);
        TextView textView = (TextView)v.findViewById(R.id.tv_text);

        String string = "亲爱的用户你好，欢迎使用星河乐园，我们将通过《星河乐园隐私政策》帮助你了解我们收集，使用，存储和共享个人信息的情况，了解您的相关权利。为了帮您保存下载的应用及识别设备，安全风险，我们需要申请设备权限和设备信息，如您同意，请点击下方按钮接受我们的服务。";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        String first = "亲爱的用户你好，欢迎使用星河乐园，我们将通过";
        // Span positions come from indexOf on the full text, so each span covers exactly its
        // substring; if a substring were missing, indexOf would return -1 and setSpan would reject
        // the range.
        int firstIndex = string.indexOf(first);
        int firstLength = first.length();
        String second = "《星河乐园隐私政策》";
        int secondIndex = string.indexOf(second);
        int secondLength = second.length();

        // Styles the opening sentence dark grey without underline; its click handler does nothing.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF333333"));
                ds.setUnderlineText(false);
            }
        }, firstIndex, firstIndex + firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Marks the policy title in an accent colour with underline and opens the protocol page
        // when tapped.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(ProtocolActivity.newIntent(Main2Activity.this, "星河乐园用户隐私政策"));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFFF8565"));
                ds.setUnderlineText(true);
            }
        }, secondIndex, secondIndex + secondLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Dismisses the dialog and records acceptance, so the next launch skips the dialog.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                UserPrefs.getInstance(Main2Activity.this).setAgreementAccepted(true);
            }
        });

        agreementDialog.setContentView(v);
        // Sizes the dialog from the display: on a 1080 by 1920 screen the width is 929 px (1080
        // times 0.861, truncated) and the height 883 px (1920 times 0.46).
        WindowManager windowManager =(WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Window win = agreementDialog.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = (int)(size.x * 0.861);
        layoutParams.height = (int)(size.y * 0.46);
        win.setAttributes(layoutParams);
    }

    /**
     * Hides the current fragment and shows the target in one transaction; when both are the same
     * fragment it stays shown because show is applied after hide.
     */
    private void switchFragment(Fragment targetFragment, Fragment currentFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(currentFragment);
        transaction.show(targetFragment);
        transaction.commit();
    }

    /**
     * Logs in automatically only when the auto-login preference is set and App.getFirstFlag() is
     * false.
     */
    private void autoLoginIfNeeded() {
        if (UserPrefs.getInstance(this).isAutoLogin()) {
            if (!App.getFirstFlag()) {
                LoginManager.autoLogin(this);
            }
        }
    }

    /**
     * Starts the data phase: auto-login, then the updatable-games, ad and version requests, each
     * reporting back through its own callback.
     */
    @Override
    protected void initData() {
        autoLoginIfNeeded();

        checkNeedUpdateGames();
        loadAd();
        checkVersion();
    }

    /**
     * Logs out and closes the activity, the same steps as a confirmed double back press.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppExitEvent(AppExitEvent event) {
        LoginManager.logout();
        finish();
    }

    /**
     * Receives plain String events; only the exact text ENOSPC triggers the storage-full toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSDFull(String action) {
        if (TextUtils.equals(action, "ENOSPC")) {
            ToastUtils.showToast(this, "手机存储空间可能已满，请检查");
        }
    }

    /**
     * Turns on auto-login for later launches; when the event asks for a dialog, builds a reward
     * text from the growth and bean values, skipping any that are empty or "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enableAutoLogin(LoginEvent event) {
        UserPrefs.getInstance(this).setAutoLogin(true);

        if (event != null && event.isDialogShow()) {
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(event.getValue()) && !TextUtils.equals("0", event.getValue())) {
                buffer.append(String.format("+%1$s成长", event.getValue()));
            }
            if (!TextUtils.isEmpty(event.getFans()) && !TextUtils.equals("0", event.getFans())) {
                buffer.append(String.format("+%1$sk豆", event.getFans()));
            }
        }
    }

    /**
     * Shows the mine tab's red dot when the unread-notice count parses to a positive number and
     * hides it when the count is null, empty or not above 0.
     */
    @Subscribe
    public void msgStatusChange(MsgStatusChangeEvent event) {
        if (App.getUserInfo().getNotice_no_read() != null &&
                !App.getUserInfo().getNotice_no_read().equals("") &&
                Integer.valueOf(App.getUserInfo().getNotice_no_read()) > 0) {
            if (Integer.valueOf(App.getUserInfo().getNotice_no_read()) <= 99) {
                mineTab.setPointShow(true);
            } else {
                mineTab.setPointShow(true);
            }
        } else {
            mineTab.setPointShow(false);
        }
    }

    /**
     * Refreshes the mine tab's dot from the unread-notice count, then sets or unsets the push
     * alias for the user's uid depending on App.getFirstFlag().
     */
    @Subscribe
    public void updateBottomBar(UserInfoChangedEvent userInfoChangedEvent) {
        if (App.getUserInfo().getNotice_no_read() != null &&
                !App.getUserInfo().getNotice_no_read().equals("") &&
                Integer.valueOf(App.getUserInfo().getNotice_no_read()) > 0) {
            if (Integer.valueOf(App.getUserInfo().getNotice_no_read()) <= 99) {
                mineTab.setPointShow(true);
            } else {
                mineTab.setPointShow(true);
            }
        } else {
            mineTab.setPointShow(false);
        }

        // 设置别名
        if (App.getFirstFlag()) {
            MiPushClient.setAlias(this, App.getUserInfo().getUid(), null);
        } else {
            MiPushClient.unsetAlias(this, App.getUserInfo().getUid(), null);
        }
    }

    /**
     * Creates the customer-service dialog on the first event and reuses it for later events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomDialogShow(CustomDialogShowEvent event) {
        if (customDialogHelper == null) {
            customDialogHelper = new CustomServiceDialog(this);
            customDialogHelper.createDialog();
        }
        customDialogHelper.show();
    }

    /**
     * Requests the ad; when it has an image and no guide is pending, builds the ad dialog once,
     * loads the image into it while the activity is active, and shows it.
     */
    private void loadAd() {
        NetService.getInstance(this).getAd(new ResponseCallBack<AdBean>() {
            @Override
            public void onSuccess(int code, AdBean adBean) {
                Main2Activity.this.adBean = adBean;
                if (!TextUtils.isEmpty(adBean.getImg())) {
                    // The ad is withheld while the guide is pending, so the two overlays are not
                    // shown together.
                    if (!UserPrefs.getInstance(Main2Activity.this).isGuidePending()) {
                        if (adDialog == null) {
                            initAdDialog();
                        }

                        if (Main2Activity.this.isActive) {
                            GlideImageLoader.loadRoundedImage(Main2Activity.this, adImage,
                                    Main2Activity.this.adBean.getImg());
                        }
                        // Shown whether or not the image load above ran.
                        adDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {

            }

            @Override
            public boolean isAlive() {
                return Main2Activity.this.isActive;
            }
        });
    }

    /**
     * Runs the updatable-games request from a new background thread and stores the returned list
     * in App for other screens to read.
     */
    private void checkNeedUpdateGames() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetService.getInstance(Main2Activity.this).getNeedUpdateGames(
                        new ResponseCallBack<NeedUpdateGamesBean>() {
                            @Override
                            public void onSuccess(int code, NeedUpdateGamesBean needUpdateGamesBean) {
                                App.setUpdatableGames(needUpdateGamesBean.getUpdate_games());
                            }

                            @Override
                            public void onFailure(int code, String msg,
                                    Throwable error) {

                            }

                            @Override
                            public boolean isAlive() {
                                return Main2Activity.this.isActive;
                            }
                        });
            }
        }).start();
    }

    /**
     * Fetches the latest version and shows the update dialog when the server code is higher; a
     * request failure shows a network warning toast.
     */
    private void checkVersion() {
        NetService.getInstance(this)
                .getVersion(new ResponseCallBack<VersionBean>() {

                    @Override
                    public void onSuccess(int code, VersionBean versionBean) {
                        // Compares as integers: server code 31 against installed 30 shows the
                        // dialog, while an equal code does not.
                        if (Integer.parseInt(versionBean.getCode()) > PackageUtils.getVersionCode(
                                Main2Activity.this)) {
                            showUpdateDialog(versionBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable error) {
                        ToastUtils.showToast(Main2Activity.this, R.string.update_net_warning);
                    }

                    @Override
                    public boolean isAlive() {
                        return Main2Activity.this.isActive;
                    }
                });
    }

    /**
     * Builds the full-size, non-cancelable ad dialog; the image opens the ad's target route and
     * the close button is the only way to dismiss it.
     */
    private void initAdDialog() {
        adDialog = new Dialog(this, R.style.GiftDialogStyle);
        adDialog.getWindow()
                .setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        // With cancel disabled, the close view's listener below is the only path that dismisses
        // the dialog.
        adDialog.setCancelable(false);

        View v =
                LayoutInflater.from(this).inflate(R.layout.layout_ad_dialog, null, false);
        adImage = (ImageView) v.findViewById(R.id.iv_ad);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads adBean at click time, so the route always matches the most recent ad
                // response.
                Uri uri = Uri.parse(adBean.getSrc());
                ARouter.getInstance().build(uri).navigation();
            }
        });
        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        adDialog.setContentView(v, layoutParams);
    }

    /**
     * The update dialog cannot be cancelled by back or outside touches.
     */
    private void initUpdateDialog() {
        updateDialog = new UpdateDialog(this);
        updateDialog.setCancelable(false);
    }

    /**
     * Builds the dialog on first use and refreshes its version data on every call before showing
     * it.
     */
    private void showUpdateDialog(VersionBean versionBean) {
        if (updateDialog == null) {
            initUpdateDialog();
        }
        updateDialog.setVersion(versionBean);
        updateDialog.show();
    }

    /**
     * Requires two presses within 2000 ms to exit: a press at t shows a toast, a press at t + 1500
     * logs out and finishes, and a press at t + 2500 only shows the toast again and restarts the
     * window.
     */
    @Override
    public void onBackPressed() {
        long cur = System.currentTimeMillis();
        if (cur - lastBackPressTime > 2000) {
            lastBackPressTime = cur;
            ToastUtils.showToast(Main2Activity.this, R.string.toast_double_quit);
        } else {
            LoginManager.logout();
            finish();
        }

    }

    /**
     * Stops every video player whenever the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Clears pending handler work, cancels the user call, dismisses any showing dialog and
     * unregisters from EventBus, so no callback reaches the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued coupon message and any scheduled unique-id retry.
        messageHandler.removeCallbacksAndMessages(null);
        retryHandler.removeCallbacksAndMessages(null);

        // Cancels the user call only if it is still running, then drops the reference.
        if (userCall != null) {
            if (!userCall.isCanceled()) {
                userCall.cancel();
            }
            userCall = null;
        }

        // Each dialog is dismissed only if it exists and is showing, since most are created
        // lazily.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }

        if (extraDialog != null && extraDialog.isShowing()) {
            extraDialog.dismiss();
        }

        if (secondDialog != null && secondDialog.isShowing()) {
            secondDialog.dismiss();
        }

        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }

        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
        }
        // Matches the registration in initVariables; after this, subscriber methods stop receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a guide overlay that highlights the given tab with alpha 150 and a 16 px corner,
     * attaching a MyGamesComponent that reports back through this activity's ComponentCallback.
     */
    public void showGuideView2(View tab) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tab).setAlpha(150).setHighTargetCorner(16).setHighTargetPadding(0)
                .setOverlayTarget(false).setOutsideTouchable(false);
        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                // On dismissal the preference is written with false, so this run of the guide
                // counts as finished.
                UserPrefs.getInstance(Main2Activity.this).setGuideShown(false);
            }
        });
        MyGamesComponent myGamesComponent = new MyGamesComponent();
        myGamesComponent.setCallback(this);
        builder.addComponent(myGamesComponent);

        guideView = builder.createGuide();
        guideView.setCheckLocation(false);
        guideView.show(this);
    }

    /**
     * Result 2345 with RESULT_OK opens the store; result 3585 with RESULT_OK passes the coin and
     * custom_money extras to the fragment in slot 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2345 && resultCode == RESULT_OK) {
            startActivity(KStoreActivity.newIntent(this));
        }

        // The cast runs only when slot 1 holds a RechargeFragment; otherwise the result is
        // ignored.
        if (requestCode == 3585 && resultCode == RESULT_OK) {
            if (fragments[1] instanceof RechargeFragment) {
                ((RechargeFragment) fragments[1]).showDetailDialog(data.getStringExtra("coin"),
                        data.getStringExtra("custom_money"));
            }
        }
    }
}
