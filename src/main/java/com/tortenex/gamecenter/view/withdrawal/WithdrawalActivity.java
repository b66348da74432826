/*
 * Shows the user's current gold total, lets them type an amount to exchange, and submits the
 * exchange through NetService.withdraw. initData binds the views, wraps the scroll view in a
 * LoadPageHelper and starts loadWithdrawalInfo. Its callback either stores a WithdrawalBean and
 * shows its gold sum, or shows an error page where a tap retries. A watcher keeps the cost label
 * at minus five times the typed amount, and submitWithdrawal sends that same product as the gold
 * value. The loading and submitting flags keep at most one request of each kind outstanding. A
 * successful exchange posts a GoldChangeEvent and closes the screen.
 */
package com.tortenex.gamecenter.view.withdrawal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.WithdrawalBean;
import com.tortenex.gamecenter.bean.event.GoldChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.tv_withdrawal_sum)
    TextView tvWithdrawalSum;
    @Bind(R.id.tv_gold_custom)
    EditText tvGoldCustom;
    @Bind(R.id.layout_sroll)
    NestedScrollView layoutSroll;
    @Bind(R.id.record_text_view)
    TextView recordTextView;
    @Bind(R.id.tv_withdrawal_cost)
    TextView tvWithdrawalCost;

    /**
     * Last loaded withdrawal info. It is null until the first load succeeds and is read only by
     * showWithdrawalSum, after it has been set.
     */
    private WithdrawalBean withdrawalBean;
    /**
     * Guard for loadWithdrawalInfo. Both callbacks clear it so the retry on the error page can run
     * again.
     */
    private boolean loading = false;
    private boolean submitting = false;
    private LoadPageHelper pageState;

    /**
     * Builds the plain explicit intent used to open this screen. No extras are needed.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, WithdrawalActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        pageState = new LoadPageHelper(layoutSroll);
        loadWithdrawalInfo();

        tvGoldCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field again rather than the Editable. An empty field resets the label
                // to 0. Example: typing 12 shows -60.
                if (!TextUtils.isEmpty(tvGoldCustom.getText().toString())) {
                    tvWithdrawalCost.setText("-" + Integer.valueOf(tvGoldCustom.getText().toString()) * 5);
                } else {
                    tvWithdrawalCost.setText("0");
                }
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    private void loadWithdrawalInfo() {
        if (loading)
            return;
        loading = true;
        // Covers the scroll content with the loading view until a callback either hides it or
        // swaps in the error view.
        pageState.showLoading();
        NetService.getInstance(this).getWithdrawal(App.getUserEntity().getUid(), App.getUserEntity().getCellphone(),
                new ResponseCallBack<WithdrawalBean>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int status, WithdrawalBean data) {
                        loading = false;
                        pageState.hide();
                        withdrawalBean = data;
                        showWithdrawalSum();
                    }

                    @Override
                    public void onFailure(int status, String message, Throwable emsg) {
                        loading = false;
                        pageState.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadWithdrawalInfo();
                            }
                        });
                    }
                }
        );
    }

    private void showWithdrawalSum() {
        // Concatenating with an empty string turns the gold sum into text, so setText receives a
        // CharSequence rather than an int resource id.
        tvWithdrawalSum.setText("" + withdrawalBean.getGold_sum());
    }


    @OnClick({R.id.record_text_view, R.id.tv_withdraw})
    public void onClick(View view) {
        // One handler serves both bound views. The view id decides between opening the record list
        // and submitting.
        switch (view.getId()) {
            case R.id.record_text_view:
                startActivity(WithdrawalRecordActivity.getStartIntent(this));
                break;
            case R.id.tv_withdraw:
                submitWithdrawal();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored. Only request code 2160 triggers a fresh load
        // of the gold total.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 2160) {
            loadWithdrawalInfo();
        }
    }

    private void submitWithdrawal() {
        if (TextUtils.isEmpty(tvGoldCustom.getText().toString())) {
            ToastUtils.showToast(this, "请先输入兑换金额");
            return;
        }
        // The typed amount is multiplied by 5 to get the gold sent, which matches the cost label.
        // Example: 5 gives 25 and is rejected below, while 6 gives 30 and passes.
        int gold = Integer.valueOf(tvGoldCustom.getText().toString()) * 5;
        if (gold < 30) {
            ToastUtils.showToast(this, "兑换代金券30邀金起");
            return;
        }
        // This guard is checked after validation, so invalid input still shows its toast while a
        // request is pending.
        if (submitting)
            return;
        submitting = true;
        NetService.getInstance(this).withdraw(
                App.getUserEntity().getUid(),
                App.getUserEntity().getCellphone(),
                gold,
                new ResponseCallBack() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int status, Object data) {
                        submitting = false;
                        ToastUtils.showToast(WithdrawalActivity.this, "申请兑换成功");
                        // Notifies subscribers on the default EventBus that the gold total
                        // changed, before this screen finishes.
                        EventBus.getDefault().post(new GoldChangeEvent());
                        finish();
                    }

                    @Override
                    public void onFailure(int status, String message, Throwable emsg) {
                        submitting = false;
                        // Shows the server-supplied message rather than a fixed text.
                        ToastUtils.showToast(WithdrawalActivity.this, message);
                    }
                }
        );

    }

}
