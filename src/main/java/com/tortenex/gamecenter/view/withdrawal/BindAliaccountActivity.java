/*
 * Collects a bank name, account number and payee name, validates them, and sends them with
 * NetService.bindAliPayAccount for the logged-in user. initData binds the views with ButterKnife,
 * prepares a sized error icon and attaches watchers that clear each field's error as soon as it is
 * edited. The bind button runs onClick, which trims and stores the three values in fields, stops
 * at the first invalid one, and otherwise calls submitBinding. On success the stored values go
 * back to the caller as result extras and the screen closes. On failure a toast is shown and the
 * form stays editable.
 */
package com.tortenex.gamecenter.view.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class BindAliaccountActivity extends CommonToolbarActivity {
    @Bind(R.id.et_bank_name)
    EditText etBankName;
    @Bind(R.id.et_card_number)
    EditText etCardNumber;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.bind_btn)
    TextView bindBtn;

    /**
     * Trimmed values captured by onClick. submitBinding and its success callback read these fields
     * rather than the views, so the result extras match what was sent.
     */
    private String bankName;
    private String cardNumber;
    private String accountName;
    /**
     * Icon shown beside a field's error message. It is created once in initData and shared by all
     * three fields.
     */
    private Drawable errorDrawable;
    /**
     * True while a bind request is pending. Both callbacks reset it so that a later tap can
     * resubmit.
     */
    private boolean submitting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_aliaccount;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        errorDrawable = getResources().getDrawable(R.drawable.edit_text_error);
        // Converts 18dp to pixels for this screen. The bounds must be set because
        // TextView.setError draws the icon with the bounds it already has.
        int size = DensityUtils.dpToPx(this, 18.0F);
        errorDrawable.setBounds(0, 0, size, size);
        etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears any error left by onClick before the text changes, so the message
                // disappears on the first keystroke. The other two watchers do the same for their
                // own fields.
                etBankName.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                etCardNumber.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                etName.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initVariables() {
    }


    @OnClick(R.id.bind_btn)
    public void onClick() {
        // Values are trimmed, so input made only of spaces counts as empty.
        bankName = etBankName.getText().toString().trim();
        cardNumber = etCardNumber.getText().toString().trim();
        accountName = etName.getText().toString().trim();
        // Checks run in field order and return at the first failure, so only one field shows an
        // error at a time. The card-format check runs only after all three fields are non-empty.
        if (TextUtils.isEmpty(bankName)) {
            etBankName.setError("开户行不能为空", errorDrawable);
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            etCardNumber.setError("银行帐号不能为空", errorDrawable);
            return;
        }
        if (TextUtils.isEmpty(accountName)) {
            etName.setError("收款人不能为空", errorDrawable);
            return;
        }
        if (!TextFormatter.isBankCardNumber(cardNumber)) {
            etCardNumber.setError("请检查银行卡号", errorDrawable);
            return;
        }
        submitBinding();
    }

    private void submitBinding() {
        // Ignores repeat taps while a request is in flight.
        if (submitting)
            return;
        submitting = true;
        // User id and phone number come from the app-wide user entity. The three form values come
        // from the fields set by onClick.
        NetService.getInstance(this).bindAliPayAccount(App.getUserEntity().getUid(), App.getUserEntity().getCellphone(), bankName, cardNumber, accountName, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int status, Object data) {
                submitting = false;
                ToastUtils.showToast(BindAliaccountActivity.this, "银行账号设置成功");
                // Reuses the intent that started this activity as the result intent and adds the
                // bound values under the result_ keys for the caller.
                Intent i = getIntent();
                i.putExtra("result_bank_name", bankName);
                i.putExtra("result_card_number", cardNumber);
                i.putExtra("result_name", accountName);
                setResult(Activity.RESULT_OK, i);
                finish();
            }

            @Override
            public void onFailure(int status, String message, Throwable emsg) {
                submitting = false;
                ToastUtils.showToast(BindAliaccountActivity.this, "银行账号设置失败");
            }
        });
    }
}
