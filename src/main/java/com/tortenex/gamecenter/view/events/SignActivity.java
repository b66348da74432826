/*
 * Runs a daily sign-in event screen. It loads the user's sign info, shows a scrolling winners
 * line, the coin sum, make-up chances and a five-column grid of days, and lets the user sign
 * today, make up a missed day or claim a red-packet day. initData builds the views and one shared
 * Dialog whose content is swapped among pop views inflated once up front. loadSignInfo and signIn
 * each guard against parallel runs with their own flag. After a successful sign, the status of
 * selectedSign picks the dialog, a coin-changed event is posted and the info is reloaded. A share
 * finished from those dialogs is reported to the server in onActivityResult.
 */
package com.tortenex.gamecenter.view.events;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.SignInfoBean;
import com.tortenex.gamecenter.bean.SignResponseBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.events.adapter.SignAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SignActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.tv_show_arr)
    TextView tvShowArr;
    @Bind(R.id.tv_coin_sum)
    TextView tvCoinSum;
    @Bind(R.id.tv_replenish_count)
    TextView tvReplenishCount;
    @Bind(R.id.tv_online_time)
    TextView tvOnlineTime;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.rv_sign_table)
    RecyclerView rvSignTable;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;

    private SignInfoBean signInfo;
    /**
     * Reused for the winners line. It is filled on an io thread in the mapping step and read on
     * the main thread when the views refresh.
     */
    private StringBuffer showArrBuffer = new StringBuffer();
    private SignAdapter signAdapter;
    private LoadPageHelper loadingHelper;

    @Bind(R.id.tv_replenish_rule)
    TextView tvReplenishRule;

    // flags
    private boolean infoRequesting = false;
    /**
     * Like infoRequesting, this is set before a request starts and cleared in both callbacks, so
     * repeated taps cannot start a second sign request.
     */
    private boolean signRequesting = false;

    // dialogs
    private int selectedPosition = 0;
    /**
     * Set by onClick before signing or before the make-up dialog opens. Its status later decides
     * which reward dialog appears.
     */
    private SignInfoBean.SignArrBean selectedSign;
    /**
     * One dialog serves every pop-up. Each show method swaps its content view first, so at most
     * one pop-up is visible at a time.
     */
    private Dialog dialog;
    /**
     * The pop views are inflated once in initDialogs and reused on every show.
     */
    private View signPopView;
    private View replenishPopView;
    private View awardPopView;
    private View replenishRulePopView;
    private View replenishWarningPopView;
    private View awardNeedReplenishPopView;
    private View awardInvalidPopView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        loadingHelper = new LoadPageHelper(scrollView);
        // Five columns, so the sign days wrap into rows of five.
        rvSignTable.setLayoutManager(new GridLayoutManager(this, 5));
        signAdapter = new SignAdapter(this, this);
        rvSignTable.setAdapter(signAdapter);
        // Selecting the TextView is what lets a marquee-ellipsized line scroll; the layout decides
        // the ellipsize mode.
        tvShowArr.setSelected(true);
        tvReplenishRule.setText(Html.fromHtml("<u>如何获得补签机会</u>"));

        // bind listener
        tvSign.setOnClickListener(this);
        // The sign button's listener is set again or removed after each info load, depending on
        // whether today can still be signed.
        tvReplenishRule.setOnClickListener(this);

        loadingHelper.showLoading();
        loadSignInfo();
        initDialogs();
    }

    private void initDialogs() {
        // listeners
        final View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the shared dialog whichever pop view it currently shows.
                dialog.dismiss();
            }
        };
        final View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the share screen starts, so it is gone when the
                // user returns.
                dialog.dismiss();
                // share
                startActivityForResult(ShareActivity.newIntent(SignActivity.this, "恭喜您获得一个红包",
                        "示例游戏福利模式开启，红包开到尽兴开到手软！",
                        "http://img.example/img/vipimg/201702/20170224162513_1487932533.jpg",
                        "http://share.example/first/share_sign/"), 3329);
            }
        };
        // The dialog is created once here and only reused afterwards; onDestroy dismisses it if it
        // is still showing.
        dialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background lets the pop layouts' own shapes show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));

        // sign success dialog
        signPopView = LayoutInflater.from(this).inflate(R.layout.layout_sign_pop, null, false);
        // The sign-success and red-packet pop views share the same cancel and share listeners.
        signPopView.findViewById(R.id.tv_cancel).setOnClickListener(cancelListener);
        signPopView.findViewById(R.id.tv_share).setOnClickListener(shareListener);

        // red packet sign dialog
        awardPopView = LayoutInflater.from(this).inflate(R.layout.layout_sign_award_pop, null, false);
        awardPopView.findViewById(R.id.tv_cancel).setOnClickListener(cancelListener);
        awardPopView.findViewById(R.id.tv_share).setOnClickListener(shareListener);

        // replenish dialog
        replenishPopView = LayoutInflater.from(this).inflate(R.layout.layout_sign_replenish_pop, null, false);
        replenishPopView.findViewById(R.id.tv_cancel).setOnClickListener(cancelListener);
        // Confirming a make-up sign dismisses the dialog and signs the day that onClick stored in
        // selectedSign before showing this pop.
        replenishPopView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                signIn(selectedSign.getSignid());
            }
        });

        // replenish rule dialog
        replenishRulePopView = LayoutInflater.from(this).inflate(R.layout.layout_sign_replenish_rule_pop, null, false);
        // The rule, warning, need-make-up and invalid pops only close; their buttons trigger no
        // request.
        replenishRulePopView.findViewById(R.id.tv_close).setOnClickListener(cancelListener);

        // replenish warning dialog
        replenishWarningPopView = LayoutInflater.from(this).inflate(R.layout.layout_sign_replenish_wraning_pop, null,
                false);
        replenishWarningPopView.findViewById(R.id.tv_close).setOnClickListener(cancelListener);

        // award need replenish dialog
        awardNeedReplenishPopView = LayoutInflater.from(this).inflate(R.layout.layout_sign_award_need_replenish_pop,
                null, false);
        awardNeedReplenishPopView.findViewById(R.id.tv_ok).setOnClickListener(cancelListener);

        // award invalid pop view
        awardInvalidPopView = LayoutInflater.from(this).inflate(R.layout.layout_sign_award_invalid_pop, null, false);
        awardInvalidPopView.findViewById(R.id.tv_ok).setOnClickListener(cancelListener);
    }

    private void showSignAwardDialog(int coin) {
        // set sign coin
        TextView coinTextView = (TextView) signPopView.findViewById(R.id.tv_coin);
        // The coin count is inserted into HTML with a colour tag. For example, coin 50 renders the
        // line break and then a coloured "50" before the K-point unit.
        coinTextView.setText(Html.fromHtml("恭喜您！" + "<br/>获得了<font color='#FFBE3E'>" + coin + "</font>K点"));
        // Swapping the content view on the shared dialog replaces whatever pop was shown last.
        dialog.setContentView(signPopView);
        dialog.show();
    }

    private void showRedPacketAwardDialog(int coin) {
        // set sign coin
        TextView coinTextView = (TextView) awardPopView.findViewById(R.id.tv_coin);
        // Same as the sign-success pop, but uses the red colour and the red-packet layout.
        coinTextView.setText(Html.fromHtml("恭喜您！" + "<br/>获得了<font color='#DD3F39'>" + coin + "</font>K点"));
        dialog.setContentView(awardPopView);
        dialog.show();
    }

    private void showReplenishDialog() {
        dialog.setContentView(replenishPopView);
        dialog.show();
    }

    private void showReplenishRuleDialog() {
        dialog.setContentView(replenishRulePopView);
        dialog.show();
    }

    private void showReplenishWarningDialog() {
        dialog.setContentView(replenishWarningPopView);
        dialog.show();
    }

    private void showAwardNeedReplenishDialog() {
        dialog.setContentView(awardNeedReplenishPopView);
        dialog.show();
    }

    private void showAwardInvalidDialog() {
        dialog.setContentView(awardInvalidPopView);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initDialogs has created the dialog.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    private void loadSignInfo() {
        // A second call while a load is running returns at once; the running request's result
        // serves both.
        if (infoRequesting) return;
        infoRequesting = true;
        // The current user's uid and cellphone from App identify the account for the sign info.
        NetService.getInstance(this).getSignInfo(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(),
                new ResponseCallBack<SignInfoBean>() {

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int code, SignInfoBean bean) {
                        // Stored before the mapping starts, because the mapping step and the view
                        // refresh both read signInfo.
                        signInfo = bean;
                        // wrap the labels
                        Observable.just(signInfo.getShow_arr())
                                .subscribeOn(Schedulers.io())
                                .map(new Func1<List<SignInfoBean.ShowArrBean>, String>() {
                                    @Override
                                    public String call(List<SignInfoBean.ShowArrBean> showArrBeen) {
                                        // Resetting the length drops the text of a previous load
                                        // before entries are joined with four spaces. For example,
                                        // two entries A with 10 and B with 20 give "[A]从红包获得10K点
                                        // [B]从红包获得20K点".
                                        showArrBuffer.setLength(0);
                                        for (int i = 0; i < signInfo.getShow_arr().size(); i++) {
                                            if (showArrBuffer.length() != 0) showArrBuffer.append("    ");
                                            SignInfoBean.ShowArrBean showArrBean = signInfo.getShow_arr().get(i);
                                            showArrBuffer.append("[").append(showArrBean.getUsernick()).append("]");
                                            showArrBuffer.append("从红包获得").append(showArrBean.getCoin()).append("K点");
                                        }
                                        return showArrBuffer.toString();
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        // The flag is cleared only once the mapped text is back on
                                        // the main thread, so onClick keeps ignoring taps until
                                        // the views show the new data.
                                        infoRequesting = false;
                                        loadingHelper.hide();
                                        // refresh views
                                        tvShowArr.setText(showArrBuffer.toString());

                                        // The remaining fields are copied straight from the
                                        // response into their views.
                                        tvOnlineTime.setText("活动时间：" + signInfo.getOnline_time());
                                        tvCoinSum.setText(signInfo.getCoin_sum());
                                        tvReplenishCount.setText("补签机会：" + signInfo.getReplenish_count());
                                        // When today can be signed, the button gets the active
                                        // style and this activity as listener. Otherwise it gets
                                        // the done style and its listener is removed, so taps do
                                        // nothing.
                                        if (signInfo.isToday_can_sign()) {
                                            tvSign.setText("立即签到抽红包");
                                            tvSign.setTextColor(0xFFFFFFFF);
                                            tvSign.setBackgroundResource(R.drawable.btn_sign_nol);
                                            tvSign.setOnClickListener(SignActivity.this);
                                        } else {
                                            tvSign.setText("今天已签到");
                                            tvSign.setTextColor(0xFF8D8543);
                                            tvSign.setBackgroundResource(R.drawable.btn_sign_done);
                                            tvSign.setOnClickListener(null);
                                        }
                                        // The grid is refilled from sign_arr. The positions used
                                        // as view tags in onClick index into this same list.
                                        signAdapter.setData(signInfo.getSign_arr());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable throwable) {
                        // On failure the flag is cleared, the message is toasted, and the error
                        // view's retry shows the loading view and calls loadSignInfo again.
                        infoRequesting = false;
                        ToastUtils.showToast(SignActivity.this, message);
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                loadSignInfo();
                            }
                        });
                    }
                });
    }

    private void signIn(String signId) {
        // Extra taps while a sign request is running are dropped without feedback.
        if (signRequesting) return;
        signRequesting = true;
        NetService.getInstance(this).sign(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), signId,
                new ResponseCallBack<SignResponseBean>() {

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int code, SignResponseBean bean) {
                        signRequesting = false;
                        // Without a selected day, a successful sign shows no dialog, posts no
                        // event and does not reload.
                        if (selectedSign == null) return;
                        // Status 4 shows the red-packet pop; status 0 and every other status show
                        // the ordinary sign pop, each with the coins from the response.
                        if (selectedSign.getStatus() == 0) {
                            // general sign success
                            showSignAwardDialog(bean.getCoin());
                        } else if (selectedSign.getStatus() == 4) {
                            // get red packet
                            showRedPacketAwardDialog(bean.getCoin());
                        } else {
                            showSignAwardDialog(bean.getCoin());
                        }
                        // Other parts of the app can refresh their coin display from this event;
                        // the reload that follows updates this screen's counts and grid.
                        EventBus.getDefault().post(new QxzCoinChangedEvent());
                        loadSignInfo();
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable throwable) {
                        signRequesting = false;
                        ToastUtils.showToast(SignActivity.this, message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // An event that is not open blocks every click with a toast. While signInfo is still null,
        // this check is passed over.
        if (signInfo != null && !signInfo.isIsShow()) {
            ToastUtils.showToast(SignActivity.this, "活动未开启！");
            return;
        }
        // While sign info is loading, taps are ignored, so no choice is made on stale data.
        if (infoRequesting) return;
        switch (v.getId()) {
            case R.id.tv_sign:
                // Finds today's sign id in sign_arr so that selectedSign and selectedPosition
                // point at today's cell before signing.
                for (int i = 0; i < signInfo.getSign_arr().size(); i++) {
                    SignInfoBean.SignArrBean bean = signInfo.getSign_arr().get(i);
                    if (TextUtils.equals(signInfo.getToday_signid(), bean.getSignid())) {
                        selectedPosition = i;
                        selectedSign = bean;
                        break;
                    }
                }
                signIn(signInfo.getToday_signid());
                break;
            case R.id.tv_replenish_rule:
                showReplenishRuleDialog();
                break;
            case R.id.iv_sign_replenish:
                // With make-up chances left, the icon's tag selects the day and the confirm pop
                // opens; with none left, the warning pop opens instead.
                if (signInfo != null && signInfo.getReplenish_count() > 0) {
                    selectedPosition = (int) v.getTag();
                    selectedSign = signInfo.getSign_arr().get(selectedPosition);
                    showReplenishDialog();
                } else {
                    showReplenishWarningDialog();
                }
                break;
            case R.id.iv_sign_red_packet:
                // Status 7 asks for a make-up first, 4 or 0 signs that day at once, and 6 shows
                // the invalid pop. Any other status does nothing.
                SignInfoBean.SignArrBean bean = signInfo.getSign_arr().get((int) v.getTag());
                if (bean.getStatus() == 7) {
                    // show need replenish dialog
                    showAwardNeedReplenishDialog();
                } else if (bean.getStatus() == 4 || bean.getStatus() == 0) {
                    // show award today
                    selectedPosition = (int) v.getTag();
                    selectedSign = bean;
                    signIn(bean.getSignid());
                } else if (bean.getStatus() == 6) {
                    // show award not valid
                    showAwardInvalidDialog();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3329 is the request code used by the share listener, and only a RESULT_OK share is
        // reported. The callback does nothing with the reply either way.
        if (3329 == requestCode && resultCode == RESULT_OK) {
            NetService.getInstance(this).signShareSuccess(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(),
                    new ResponseCallBack() {

                        @Override
                        public boolean isAlive() {
                            return isActive;
                        }

                        @Override
                        public void onSuccess(int code, Object data) {

                        }

                        @Override
                        public void onFailure(int code, String message, Throwable throwable) {

                        }
                    });
        }
    }
}
