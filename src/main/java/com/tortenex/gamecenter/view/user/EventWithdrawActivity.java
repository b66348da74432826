/*
 * Runs a three-step withdrawal form for an event balance: a payment account and holder name, then
 * phone and SMS code, then a confirmation that applies for the withdrawal. initData sets up a
 * 60-second resend timer and loads withdrawal info, whose status and amount decide whether this
 * screen stays or hands off to the apply or result screen. currentStep holds the step, onNextStep
 * advances it, and updateTabView redraws tabs and panels from it. The flags isLoadingInfo,
 * isSubmitting and isApplying, plus the smsCall reference, stop each request from being sent again
 * while one is pending.
 */
package com.tortenex.gamecenter.view.user;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.EventWithdrawBean;
import com.tortenex.gamecenter.bean.EventWithdrawResultBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EventWithdrawActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_alipay)
    TextView tvAlipay;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.tv_pag)
    TextView tvPag;
    @Bind(R.id.tv_alipay_left)
    TextView tvAlipayLeft;
    @Bind(R.id.et_alipay)
    EditText etAlipay;
    @Bind(R.id.tv_alipay_name_left)
    TextView tvAlipayNameLeft;
    @Bind(R.id.et_alipay_name)
    EditText etAlipayName;
    @Bind(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @Bind(R.id.tv_card_name_left)
    TextView tvCardNameLeft;
    /**
     * Typed as TextView. At step 0 it shows the logged-in user's username, and submitAccountInfo
     * does not read it.
     */
    @Bind(R.id.et_card_name)
    TextView etCardName;
    @Bind(R.id.tv_phone_left)
    TextView tvPhoneLeft;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_sms_left)
    TextView tvSmsLeft;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_get_sms)
    TextView tvGetSms;
    @Bind(R.id.layout_card)
    LinearLayout layoutCard;
    @Bind(R.id.tv_withdraw_alipay_left)
    TextView tvWithdrawAlipayLeft;
    @Bind(R.id.et_withdraw_alipay)
    TextView etWithdrawAlipay;
    @Bind(R.id.tv_amount_left)
    TextView tvAmountLeft;
    @Bind(R.id.et_amount)
    TextView etAmount;
    @Bind(R.id.tv_withdraw_time)
    TextView tvWithdrawTime;
    @Bind(R.id.layout_withdraw)
    LinearLayout layoutWithdraw;
    @Bind(R.id.tv_warning)
    TextView tvWarning;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.layout_content)
    NestedScrollView layoutContent;
    /**
     * Each flag is set before its request starts and cleared in both callbacks, so a repeat tap
     * while a call is in flight returns early.
     */
    private boolean isSubmitting = false;
    private boolean isApplying = false;
    private boolean isLoadingInfo = false;
    private LoadPageHelper pageState;
    private EventWithdrawBean withdrawInfo;
    private CountDownTimer smsCountDown;
    /**
     * 0 is the account form, 1 the phone and SMS form, 2 the confirm page. updateTabView draws the
     * confirm page for any value other than 0 and 1.
     */
    private int currentStep = 0;
    /**
     * Set to false only after a successful send and back to true when the countdown finishes, so
     * at most one code can be requested per 60-second window.
     */
    private boolean canRequestSms = true;
    /**
     * Non-null only while a send-code request is pending. Each of its callbacks clears it, and
     * onDestroy cancels it if it is still set.
     */
    private KCall smsCall;

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_withdraw;
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps onTick and onFinish from writing to tvGetSms after destruction.
        // A pending SMS request is cancelled for the same reason.
        smsCountDown.cancel();
        if (smsCall != null) {
            smsCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Binding has to come first because the timer callbacks and LoadPageHelper use tvGetSms
        // and layoutContent.
        ButterKnife.bind(this);
        // Counts 60000 ms in 1000 ms ticks. onTick shows whole seconds left by integer division,
        // e.g. l = 42300 shows 42.
        smsCountDown = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetSms.setText(String.format("%1$ss后重新发送", l / 1000));
            }

            @Override
            public void onFinish() {
                canRequestSms = true;
                tvGetSms.setText(R.string.text_get_sms);
            }
        };

        // The loading state covers layoutContent until loadWithdrawInfo's callback calls hide or
        // showError.
        pageState = new LoadPageHelper(layoutContent);
        pageState.showLoading();
        loadWithdrawInfo();
    }

    private void loadWithdrawInfo() {
        if (isLoadingInfo) {
            return;
        }
        isLoadingInfo = true;

        NetService.getInstance(this).getEventWithdraw(new ResponseCallBack<EventWithdrawBean>() {
            @Override
            public void onSuccess(int code, EventWithdrawBean bean) {
                // Cleared first so that a later retry is allowed, whichever branch follows.
                isLoadingInfo = false;
                pageState.hide();
                withdrawInfo = bean;
                // not yet applied and either finished or below the minimum amount: go to the apply page
                if (withdrawInfo.getStatus() < 1 && (withdrawInfo.getIs_over() == 1 || withdrawInfo.getMoney() < 30)) {
                    startActivity(ApplyEventWithdrawActivity.createIntent(EventWithdrawActivity.this, withdrawInfo.getAlipay(), withdrawInfo.getMoney()));
                    finish();
                    return;
                }

                // Status 6 goes back to the apply page, and every status other than 0 and 6 opens
                // the result page. For status 0, the form opens at step 0 when no account is
                // stored yet and at confirm step 2 otherwise.
                switch (withdrawInfo.getStatus()) {
                    case 0:
                        if (TextUtils.isEmpty(withdrawInfo.getAlipay()) && withdrawInfo.getMoney() >= 30) {
                            currentStep = 0;
                            etCardName.setText(App.getUserInfo().getUsername());
                            // When App.getSecondFlag() is set, the stored cellphone is shown
                            // masked and the field is locked by a null key listener.
                            // submitAccountInfo and requestSmsCode then read the real number from
                            // App instead of this masked text.
                            if (App.getSecondFlag()) {
                                // show the bound phone number with its middle four digits masked
                                etPhone.setText(App.getUserInfo().getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                                etPhone.setKeyListener(null);
                            }
                        } else {
                            currentStep = 2;
                        }
                        break;
                    case 6:
                        startActivity(ApplyEventWithdrawActivity.createIntent(EventWithdrawActivity.this, bean.getAlipay(), bean.getMoney()));
                        finish();
                        break;
                    default:
                        startActivity(EventWithdrawResultActivity.newIntent(EventWithdrawActivity.this));
                        finish();
                        break;
                }

                // start_time and end_time hold seconds, and the 1000L factor converts them to
                // milliseconds in long arithmetic. For example, 1500000000 s becomes 1500000000000
                // ms, which is beyond int range. The dates are formatted in the device's default
                // time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                String startDate = format.format(new Date(bean.getStart_time() * 1000L));
                String endDate = format.format(new Date(bean.getEnd_time() * 1000L));
                tvWithdrawTime.setText(String.format("提现时间：%1$s-%2$s", startDate, endDate));

                // Fills the confirm panel only when the server already has an account. Otherwise
                // submitAccountInfo fills it after step 1.
                if (!TextUtils.isEmpty(bean.getAlipay())) {
                    etWithdrawAlipay.setText(bean.getAlipay());
                    etAmount.setText(String.format("%1$s元", withdrawInfo.getMoney()));
                }
                // Called after currentStep is chosen so that the tabs match it.
                updateTabView();
            }

            @Override
            public void onFailure(int code, String s, Throwable throwable) {
                isLoadingInfo = false;
                ToastUtils.showToast(EventWithdrawActivity.this, s);
                // Tapping the error view retries: it shows loading again and calls
                // loadWithdrawInfo, which goes through because isLoadingInfo was cleared above.
                pageState.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageState.showLoading();
                        loadWithdrawInfo();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    /**
     * Redraws entirely from currentStep. Tabs up to and including the current step turn blue
     * (#50C2F8) with blue icons, later tabs stay grey (#999999), exactly one of the three panels
     * is visible, and tvWarning gets that step's hint as HTML.
     */
    private void updateTabView() {
        switch (currentStep) {
            case 0:
                tvAlipay.setTextColor(Color.parseColor("#50C2F8"));
                tvAlipay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.withdraw_alipay_blue, 0, 0);
                tvCard.setTextColor(Color.parseColor("#999999"));
                tvCard.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.withdraw_card_grey, 0, 0);
                tvPag.setTextColor(Color.parseColor("#999999"));
                tvPag.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.withdraw_pag_grey, 0, 0);

                layoutAlipay.setVisibility(View.VISIBLE);
                layoutCard.setVisibility(View.GONE);
                layoutWithdraw.setVisibility(View.GONE);
                tvWarning.setText(Html.fromHtml("请绑定实名认证的支付宝账号<br/><font color='#FF81AD'>（目前暂不支持解绑功能）</font>"));
                break;
            case 1:
                tvAlipay.setTextColor(Color.parseColor("#50C2F8"));
                tvAlipay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.withdraw_alipay_blue, 0, 0);
                tvCard.setTextColor(Color.parseColor("#50C2F8"));
                tvCard.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.withdraw_card_blue, 0, 0);
                tvPag.setTextColor(Color.parseColor("#999999"));
                tvPag.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.withdraw_pag_grey, 0, 0);

                layoutAlipay.setVisibility(View.GONE);
                layoutCard.setVisibility(View.VISIBLE);
                layoutWithdraw.setVisibility(View.GONE);
                tvWarning.setText(Html.fromHtml("请填写其他真实信息<br/><font color='#FF81AD'>（支付宝有误将电话联系）</font>"));

                break;
            default:
                tvAlipay.setTextColor(Color.parseColor("#50C2F8"));
                tvAlipay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.withdraw_alipay_blue, 0, 0);
                tvCard.setTextColor(Color.parseColor("#50C2F8"));
                tvCard.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.withdraw_card_blue, 0, 0);
                tvPag.setTextColor(Color.parseColor("#50C2F8"));
                tvPag.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.withdraw_pag_blue, 0, 0);

                layoutAlipay.setVisibility(View.GONE);
                layoutCard.setVisibility(View.GONE);
                layoutWithdraw.setVisibility(View.VISIBLE);
                tvWarning.setText(Html.fromHtml("<font color='#CCCCCC'>申请提现后，我们将会把您的钱袋余额全部进行提现，达到您的支付宝账户中</font>"));

                break;
        }
    }

    /**
     * Sends account, name, phone and SMS code in one request. The account and name were already
     * checked as non-empty at step 0, so only phone and code are checked here. On success it
     * stores the account on withdrawInfo, fills the confirm panel and moves to step 2.
     */
    private void submitAccountInfo() {
        final String alipayAccount = etAlipay.getText().toString().trim();
        final String alipayName = etAlipayName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        final String code = etSms.getText().toString().trim();

        // The field may hold the masked number, so the real number from App is sent instead.
        if (App.getSecondFlag()) {
            phone = App.getUserInfo().getCellphone();
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "手机号未填写");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "验证码未填写");
            return;
        }

        // Validation runs before the in-flight check, so empty fields still show a toast while a
        // request is pending.
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;

        NetService.getInstance(this).submitEventWithdrawInfo(alipayAccount, alipayName, phone, code, new ResponseCallBack() {
            @Override
            public void onSuccess(int resultCode, Object o) {
                isSubmitting = false;
                withdrawInfo.setAlipay(alipayAccount);
                etWithdrawAlipay.setText(alipayAccount);
                etAmount.setText(String.format("%1$s元", withdrawInfo.getMoney()));
                currentStep = 2;
                updateTabView();
            }

            @Override
            public void onFailure(int resultCode, String s, Throwable throwable) {
                isSubmitting = false;
                ToastUtils.showToast(EventWithdrawActivity.this, s);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    /**
     * Step 2 action. On success it opens the result screen and closes this one. On failure it
     * stays on step 2, so Next can retry once isApplying is cleared.
     */
    private void applyWithdraw() {
        if (isApplying) {
            return;
        }
        isApplying = true;

        NetService.getInstance(this).applyEventWithdraw("1", new ResponseCallBack<EventWithdrawResultBean>() {
            @Override
            public void onSuccess(int code, EventWithdrawResultBean bean) {
                hideLoading();
                isApplying = false;
                ToastUtils.showToast(EventWithdrawActivity.this, "申请提现成功");
                startActivity(EventWithdrawResultActivity.newIntent(EventWithdrawActivity.this));
                finish();
            }

            @Override
            public void onFailure(int code, String s, Throwable throwable) {
                hideLoading();
                isApplying = false;
                ToastUtils.showToast(EventWithdrawActivity.this, s);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    /**
     * Returns early while a send is pending (smsCall set) or the countdown is running
     * (canRequestSms false). The countdown starts only after a successful send, so a failed send
     * can be retried at once.
     */
    private void requestSmsCode() {
        if (smsCall != null || !canRequestSms) {
            return;
        }

        // Without the flag, only emptiness is checked, not the number's format. With the flag, the
        // field is ignored.
        String phone = etPhone.getText().toString();
        if (App.getSecondFlag()) {
            phone = App.getUserInfo().getCellphone();
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, R.string.toast_pn_format_error);
            return;
        }
        // The returned KCall is kept so that onDestroy can cancel it and the guard above can see
        // that a send is pending.
        smsCall = RemoteService.getInstance(this).sendVerifyCodeType7(new KResponse<CodeEntity>() {
            @Override
            public void onSuccess(CodeEntity result) {
                smsCall = null;
                ToastUtils.showToast(EventWithdrawActivity.this, R.string.toast_sms_success);
                smsCountDown.start();
                canRequestSms = false;
            }

            @Override
            public void onFailure(String message) {
                smsCall = null;
                ToastUtils.showToast(EventWithdrawActivity.this, message);
            }

            @Override
            public void onError(Throwable t) {
                smsCall = null;
                ToastUtils.showToast(EventWithdrawActivity.this, t.getMessage());
            }
        }, phone);
    }

    /**
     * Step 0 only validates and moves locally to step 1, without any request. Step 1 submits and
     * reaches step 2 only in that submit's success callback. Step 2 applies. Any other step value
     * does nothing here.
     */
    private void onNextStep() {
        switch (currentStep) {
            case 0:
                String alipayAccount = etAlipay.getText().toString().trim();
                String alipayName = etAlipayName.getText().toString().trim();
                if (TextUtils.isEmpty(alipayAccount) || TextUtils.isEmpty(alipayName)) {
                    ToastUtils.showToast(this, "支付宝或者姓名未填写");
                    return;
                }
                currentStep = 1;
                updateTabView();
                break;
            case 1:
                submitAccountInfo();
                break;
            case 2:
                applyWithdraw();
                break;
        }
    }

    /**
     * One handler for the three clickable views, told apart by id. Clicks from any other view fall
     * through the switch without effect.
     */
    @OnClick({R.id.tv_exit, R.id.tv_get_sms, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                finish();
                break;
            case R.id.tv_get_sms:
                requestSmsCode();
                break;
            case R.id.tv_next:
                onNextStep();
                break;
        }
    }
}
