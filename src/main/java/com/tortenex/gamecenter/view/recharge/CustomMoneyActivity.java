/*
 * Screen where the user types a custom recharge amount and sees the coins it buys, raised by a
 * promotional rate when one is passed in the launching Intent. newIntent packs the event name and
 * rate, and initVariables reads them before initContentView uses them to show the promotion or
 * hide its row. A text watcher recomputes the coin label on every change, and the pay button
 * returns both the coin text and the raw amount to the caller through setResult. finish hides the
 * soft keyboard before closing.
 */
package com.tortenex.gamecenter.view.recharge;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.view.base.CommonActivity;

import java.math.BigDecimal;

public class CustomMoneyActivity extends CommonActivity {

    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.activity_name)
    TextView activityName;
    @Bind(R.id.item_layout)
    FrameLayout itemLayout;

    private String eventName;
    private String rate;
    /**
     * Rate as a fraction, e.g. 0.1 for a 10% bonus; null when no promotion was passed, in which
     * case the coins equal the amount.
     */
    private BigDecimal discountRate;

    public static Intent newIntent(Context context, String eventName, String rate) {
        Intent intent = new Intent(context, CustomMoneyActivity.class);
        intent.putExtra("event_name.extra", eventName);
        intent.putExtra("rate.extra", rate);
        return intent;
    }

    @Override
    protected void initVariables() {
        // initContentView reads eventName and rate, so these fields must be set before it
        // runs.
        eventName = getIntent().getStringExtra("event_name.extra");
        rate = getIntent().getStringExtra("rate.extra");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_custom_money);
        ButterKnife.bind(this);

        etMoney.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // The first input into an empty field passes through
                        // TextFormatter.stripLeadingZeros; later input is accepted while the field
                        // holds fewer than 5 characters, so typing one digit at a time stops at 5,
                        // e.g. 12345 takes no sixth digit, while deletions still pass.
                        if (TextUtils.isEmpty(dest)) {
                            return TextFormatter.stripLeadingZeros(source.toString());
                        }
                        if (dest.length() < 5) {
                            return source;
                        }
                        return "";
                    }
                }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example with rate 0.1 and amount 100: (0.1 + 1) × 100 = 110.0, rounded down to
                // one decimal, so 105 gives 115.5.
                String money = etMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    tvCoin.setText("0.0");
                } else {
                    if (discountRate != null)
                        tvCoin.setText(discountRate.add(new BigDecimal(1)).multiply(new BigDecimal(money)).setScale(1, BigDecimal.ROUND_DOWN).toString());
                    else
                        tvCoin.setText(money);
                }
            }
        });
        // Without both an event name and a rate the promotion row is hidden and discountRate stays
        // null.
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(rate)) {
            itemLayout.setVisibility(View.GONE);
        } else {
            discountRate = new BigDecimal(rate);
            // Example: rate 0.15 shows the event name followed by 送15%; the percentage is
            // truncated, so 0.155 also shows 15%.
            activityName.setText(eventName + "送" + discountRate.multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_DOWN) + "%");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_pay:
                Intent intent = new Intent();
                // The coin value is the label's current text, 0.0 for an empty amount;
                // custom_money is the raw field text and may be empty.
                intent.putExtra("coin", tvCoin.getText().toString());
                intent.putExtra("custom_money", etMoney.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        hideSoftKeyboard();
        super.finish();
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only while an input method is active, using the window token of the
        // activity's decor view.
        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
