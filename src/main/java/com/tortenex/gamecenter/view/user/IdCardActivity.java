/*
 * Real-name verification screen. initData shows a regulation notice and loads the user's stored ID
 * record. When there is none (a null response or an empty idcard) or the load fails, the ok button
 * turns pink and submits through onClick. When a record exists, its masked name and number fill
 * the disabled fields and the button turns grey with no listener. onClick validates the name and
 * ID number, sends them once and closes on success, and finish is overridden to hide the soft
 * keyboard first.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.IdCardBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.Validators;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class IdCardActivity extends CommonToolbarActivity implements View.OnClickListener {
	
	@Bind(R.id.layout_content) LinearLayout layoutContent;
	@Bind(R.id.tv_top) TextView tvTop;
    @Bind(R.id.et_name) EditText etName;
    @Bind(R.id.et_id_card) EditText etIdCard;
	@Bind(R.id.ok_btn) TextView okBtn;

    private LoadPageHelper statusHelper;
    /**
     * isLoading and isSubmitting each block a second request of their kind while one is pending.
     */
    private boolean isLoading = false;
    private boolean isSubmitting = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, IdCardActivity.class);
    }

    @Override protected void initVariables() {
        elevationEnabled = false;
    }

    @Override protected void initData() {
        ButterKnife.bind(this);
        statusHelper = new LoadPageHelper(layoutContent);
        showNotice();
		loadIdCard();
	}

    private void showNotice() {
        String notice = "根据国家<font color='#f24334'>《网络游戏管理暂行办法》</font>规定, 手机游戏用户需使用有效身份证进行实名认证。";
        // Html.fromHtml turns the font tag into a coloured span around the regulation's title.
        tvTop.setText(Html.fromHtml(notice));
    }

    private void loadIdCard() {
        if (isLoading) return;
        isLoading = true;
        statusHelper.showLoading();
        NetService.getInstance(this).getIdCard(App.getUserInfo().getUid(), new ResponseCallBack<IdCardBean>() {
            @Override public boolean isAlive() {
                return IdCardActivity.this.isActive;
            }

            @Override public void onSuccess(int code, IdCardBean data) {
                isLoading = false;
                statusHelper.hide();

                // Only an empty idcard counts as unverified; the name on its own does not decide
                // the branch.
                if (data == null || TextUtils.isEmpty(data.getIdcard())) {
                    okBtn.setBackgroundResource(R.drawable.btn_pink);
                    okBtn.setOnClickListener(IdCardActivity.this);
                } else {
                    // The masked values are never sent: the fields are disabled and the button's
                    // listener is cleared just below.
                    etName.setText(TextFormatter.maskAccountNumber(data.getName()));
                    etIdCard.setText(TextFormatter.maskAccountNumber(data.getIdcard()));
                    etName.setEnabled(false);
                    etIdCard.setEnabled(false);
                    okBtn.setBackgroundResource(R.drawable.rectangle_button_grey_solid);
                    okBtn.setOnClickListener(null);
                }
            }

            @Override public void onFailure(int code, String msg, Throwable error) {
                isLoading = false;
                statusHelper.hide();
                ToastUtils.showToast(IdCardActivity.this, msg);
                // A failed lookup is handled like a missing record. The status view is hidden
                // instead of showing an error, and the form stays open for input.
                okBtn.setBackgroundResource(R.drawable.btn_pink);
                okBtn.setOnClickListener(IdCardActivity.this);
            }
        });
    }

    @Override public void onClick(View v) {
        String name = etName.getText().toString();
        String idCard = etIdCard.getText().toString();

        // These checks run before the isSubmitting guard, so invalid input only shows a toast and
        // never sets the flag.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "真实姓名不能为空");
            return;
        }

        // 验证身份证
        if (!Validators.isIdCard(idCard)) {
            ToastUtils.showToast(this, "身份证号有误请检查");
            return;
        }

        if (isSubmitting) return;
        isSubmitting = true;
        // On failure the flag is cleared so the user can correct the input and tap again; on
        // success the screen closes.
        NetService.getInstance(this).submitIdCard(App.getUserInfo().getUid(), name, idCard, new ResponseCallBack() {
            @Override public boolean isAlive() {
                return IdCardActivity.this.isActive;
            }

            @Override public void onSuccess(int code, Object data) {
                isSubmitting = false;
                ToastUtils.showToast(IdCardActivity.this, "修改成功");
                finish();
            }

            @Override public void onFailure(int code, String msg, Throwable error) {
                isSubmitting = false;
                ToastUtils.showToast(IdCardActivity.this, msg);
            }
        });
    }

    @Override public void finish() {
        // The keyboard is hidden through the decor view's window token, so it closes whichever
        // field has focus.
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0); //隐藏键盘
        }
        super.finish();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_idcard;
    }
}
