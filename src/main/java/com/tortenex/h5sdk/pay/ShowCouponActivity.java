/*
 * Shows the coupon name passed in the launching intent's "coupon_name" extra and closes when the
 * confirm view is tapped; initData does nothing.
 */
package com.tortenex.h5sdk.pay;

import android.view.View;
import android.widget.TextView;

import com.tortenex.h5sdk.base.BaseActivity;
import com.tortenex.res.R;

public class ShowCouponActivity extends BaseActivity {

    private String couponName;

    @Override
    public int getLayoutId() {
        return R.layout.qxz_dialog_activity_show_coupon;
    }

    @Override
    public void initView() {
        // When the extra is absent this is null, and TextView.setText then shows empty text.
        couponName = getIntent().getStringExtra("coupon_name");
        TextView tip = (TextView) findViewById(R.id.qxz_coupon_tip);
        tip.setText(couponName);
        findViewById(R.id.qxz_coupon_confirm_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {

    }


}
