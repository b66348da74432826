/*
 * Verifies the signed-in user's phone with an SMS code before a game sale goes ahead. The sale
 * details arrive as intent extras written by createIntent and are passed on unchanged. The user
 * requests a code, which starts a 60-second countdown that blocks resends, and then submits the
 * code. Once the server accepts it, the screen returns the code as its result, opens either the
 * agreement screen or the trading screen, and finishes. The flags smsCall, canSendSms and
 * isSubmitting keep each kind of request to one at a time.
 */
package com.tortenex.gamecenter.view.trading;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

public class TradingCheckActivity extends CommonToolbarActivity{

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        // Keys match those written by createIntent; a missing extra leaves its field null, and
        // that null is passed on to the next screen.
        saleId = this.getIntent().getStringExtra("sale_id");
        appId = this.getIntent().getStringExtra("app_id");
        gameId = this.getIntent().getStringExtra("game_id");
        pkgName = this.getIntent().getStringExtra("pkg_name");
        gameName = this.getIntent().getStringExtra("game_name");
        amount = this.getIntent().getStringExtra("amount");
    }

    @Bind(R.id.et_phone)
    TextView etPhone;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_get_sms)
    TextView tvGetSms;
    @Bind(R.id.iv_customer)
    ImageView ivCustomer;
    @Bind(R.id.tv_check)
    TextView tvCheck;

    private CustomServiceDialog customerHelper;
    /**
     * Non-null while a send request is in flight; every send callback and onDestroy reset it to
     * null.
     */
    private KCall smsCall;
    private CountDownTimer smsTimer;
    /**
     * Cleared only after a code is sent successfully and set again when the countdown finishes, so
     * at most one code goes out per 60-second window.
     */
    private boolean canSendSms = true;
    /**
     * Set before the check request and cleared in both of its callbacks, so taps made while a
     * check is pending are ignored.
     */
    private boolean isSubmitting = false;
    private String saleId;
    private String appId;
    private String gameId;
    private String pkgName;
    private String gameName;
    private String amount;

    public static Intent createIntent(Context context, String saleId, String appId, String gameId, String pkgName, String gameName, String amount) {
        Intent intent = new Intent(context, TradingCheckActivity.class);
        intent.putExtra("sale_id", saleId);
        intent.putExtra("app_id", appId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("pkg_name", pkgName);
        intent.putExtra("game_name", gameName);
        intent.putExtra("amount", amount);
        return intent;
    }

    @Override
    protected void initData() {
        // Views are bound before setupViews because setupViews writes to etPhone and tvGetSms.
        ButterKnife.bind(this);
        setupViews();
    }

    @OnClick({R.id.iv_customer, R.id.tv_get_sms, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer:
                customerHelper.show();
                break;
            case R.id.tv_get_sms:
                requestSmsCode();
                break;
            case R.id.tv_check:
                submitVerifyCode();
                break;
        }
    }

    private void setupViews() {

        customerHelper = new CustomServiceDialog(this);
        customerHelper.createDialog();

        // Runs for 60 seconds with one-second ticks; onTick shows whole seconds left by integer
        // division, so 42800 ms remaining shows 42.
        smsTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetSms.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // Reopens the send gate and restores the original label.
                canSendSms = true;
                tvGetSms.setText(R.string.text_get_sms);
            }
        };

        // Mask the middle four digits of the phone number
        etPhone.setText(App.getUserInfo().getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no tick writes to tvGetSms after the screen is destroyed.
        smsTimer.cancel();
        // Drops a pending send so its answer does not restart the countdown on a gone screen.
        if (smsCall != null) {
            smsCall.cancel();
            smsCall = null;
        }
        super.onDestroy();
    }

    private void requestSmsCode() {
        // Refuses a second send while one is pending and for as long as the countdown runs.
        if (smsCall != null || !canSendSms) {
            return;
        }
        smsCall = RemoteService.getInstance(this)
                .sendVerifyCodeType6(new KResponse.SimpleKResponse<CodeEntity>() {

                    @Override
                    public void onSuccess(CodeEntity codeEntity) {
                        // Clears the in-flight marker, then starts the countdown and closes the
                        // gate, so further taps are refused until onFinish.
                        smsCall = null;
                        smsTimer.start();
                        canSendSms = false;
                        ToastUtils.showToast(TradingCheckActivity.this, R.string.toast_sms_success);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Failure and error clear only smsCall and leave canSendSms true, so the
                        // user can retry at once.
                        smsCall = null;
                        ToastUtils.showToast(TradingCheckActivity.this, errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        smsCall = null;
                        ToastUtils.showToast(TradingCheckActivity.this, R.string.toast_net_error);
                    }
                }, App.getUserInfo().getCellphone());
    }

    private void submitVerifyCode() {
        if (isSubmitting) {
            return;
        }
        // Whitespace-only input is not empty to TextUtils.isEmpty and is sent as typed.
        final String code = etSms.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "验证码不能为空");
            return;
        }
        // Set before the call so that a second tap during the request returns at the top.
        isSubmitting = true;
        NetService.getInstance(this).checkUserBySms(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), code, "6", new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                // Gives the callback this activity's inherited isActive flag.
                return isActive;
            }

            @Override
            public void onSuccess(int statusCode, Object object) {
                isSubmitting = false;
                // Adds the entered code as "vcode" to this activity's own launch intent, which
                // already holds the sale extras, and sets that intent as the RESULT_OK result for
                // a caller that started this screen for a result.
                Intent data = getIntent();
                data.putExtra("vcode", code);
                setResult(RESULT_OK,data);

                // Show the trading agreement first when required, otherwise go straight to trading
                if (UserPrefs.getInstance(TradingCheckActivity.this).shouldShowTradingAgreement()){
                    startActivity(TradingAgreementActivity.createIntentWithDetails(TradingCheckActivity.this, saleId, appId, gameId, pkgName, gameName, amount,true));
                }else {
                    startActivity(TradingActivity.createIntent(TradingCheckActivity.this, saleId, appId, gameId, pkgName, gameName, amount));
                }
                // Finishing takes this screen off the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                // The typed code stays in etSms, so the user can correct it and submit again.
                isSubmitting = false;
                ToastUtils.showToast(TradingCheckActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_check;
    }
}
