/*
 * Lets the user submit QQ, WeChat and phone contact details for VIP service, or view them once
 * submitted. initData shows a loading state and fetches the saved info. If no phone number is
 * stored, the fields stay editable and the submit button shows. Otherwise the fields are filled,
 * the phone is masked, editing is disabled and the button is hidden. Submitting requires non-empty
 * WeChat and phone, sends all three values and closes the screen on success.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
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
import com.tortenex.gamecenter.bean.VipInfoBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class SubmitVipInfoActivity extends CommonToolbarActivity {

    @Bind(R.id.et_qq)
    EditText etQq;
    @Bind(R.id.et_wechat)
    EditText etWechat;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * Snapshots of the field texts, taken when submit is pressed.
     */
    private String qq;
    private String wechat;
    private String phone;

    private LoadPageHelper pageState;

    /**
     * Each flag blocks a second request of its kind until the first request's callback resets it.
     */
    private boolean submitting = false;
    private boolean loading = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SubmitVipInfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_vip_info;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        pageState = new LoadPageHelper(layoutContent);
        pageState.showLoading();
        loadVipInfo();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        submitInfo();

    }

    /**
     * Returns at once while a fetch is running. The error view's retry button calls this method
     * again.
     */
    private void loadVipInfo() {
        if (loading) {
            return;
        }
        loading = true;
        NetService.getInstance(this)
                .getVipInfo(App.getUserInfo().getUid(),
                        new ResponseCallBack<VipInfoBean>() {
                            @Override
                            public void onSuccess(int code, VipInfoBean data) {
                                loading = false;
                                pageState.hide();
                                // A stored phone number is what marks the info as submitted. A
                                // null body or an empty phone counts as not yet submitted.
                                if (data == null || TextUtils.isEmpty(data.getCellphone())) {
                                    tvSubmit.setVisibility(View.VISIBLE);
                                    etQq.setEnabled(true);
                                    etWechat.setEnabled(true);
                                    etPhone.setEnabled(true);
                                } else {
                                    tvSubmit.setVisibility(View.INVISIBLE);
                                    // QQ is optional, so it is filled only when present; WeChat is
                                    // always set.
                                    if(!TextUtils.isEmpty(data.getQq())){
                                        etQq.setText(data.getQq());
                                    }
                                    etWechat.setText(data.getWechat());
                                    // Masks the middle four digits of each eleven-digit run, so
                                    // 12345678901 becomes 123****8901. A number without such a run
                                    // is shown as stored.
                                    etPhone.setText(data.getCellphone()
                                            .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                                    etQq.setEnabled(false);
                                    etWechat.setEnabled(false);
                                    etPhone.setEnabled(false);
                                }
                            }

                            @Override
                            public void onFailure(int code, String error, Throwable t) {
                                loading = false;
                                ToastUtils.showToast(SubmitVipInfoActivity.this, error);
                                pageState.showError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pageState.showLoading();
                                        loadVipInfo();
                                    }
                                });
                            }

                            @Override
                            public boolean isAlive() {
                                return SubmitVipInfoActivity.this.isActive;
                            }
                        });
    }

    /**
     * QQ may be empty, but WeChat and phone may not. The checks test only for emptiness, not the
     * phone number's format.
     */
    private void submitInfo() {
        qq = etQq.getText().toString();
        wechat = etWechat.getText().toString();
        phone = etPhone.getText().toString();

        if (TextUtils.isEmpty(wechat)) {
            ToastUtils.showToast(this, "微信号不能为空");
            return;
        }
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showToast(this,"请输入正确的手机号");
            return;
        }

        // The duplicate check comes after validation, so the empty-field toasts still appear while
        // a submit is running.
        if (submitting) {
            return;}
        submitting = true;
        NetService.getInstance(this)
                .submitVipInfo(App.getUserInfo().getUid(), qq, wechat, phone,
                        new ResponseCallBack() {
                            @Override
                            public void onSuccess(int code, Object data) {
                                submitting=false;
                                ToastUtils.showToast(SubmitVipInfoActivity.this,"提交成功");
                                // Because the screen finishes on success, the read-only view
                                // appears only when the screen is opened again.
                                finish();
                            }

                            @Override
                            public void onFailure(int code, String error, Throwable t) {
                                submitting=false;
                                ToastUtils.showToast(SubmitVipInfoActivity.this,error);
                            }

                            @Override
                            public boolean isAlive() {
                                return SubmitVipInfoActivity.this.isActive;
                            }
                        });
    }
}
