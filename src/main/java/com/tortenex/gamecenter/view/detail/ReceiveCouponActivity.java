/*
 * Shows the outcome of a voucher claim that arrives as three intent extras. createIntent packs a
 * success flag, a game name and a voucher text, and initVariables reads them back under the same
 * keys. initData then picks the image and texts for either the success case or the already-claimed
 * case. The single tv_check button either opens the coupon list and closes this screen, or only
 * closes it, depending on the same flag.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.CouponListActivity;

/**
 * Result of a first-recharge voucher claim (reservation or finished tasks). On success it names
 * the game and the voucher and leads to the user's coupons; otherwise it says the voucher of this
 * game was already taken.
 */
public class ReceiveCouponActivity extends CommonToolbarActivity implements View.OnClickListener {

    private boolean success;
    private String gameName;
    private String coupon;

    /**
     * The keys here must match those read in initVariables. A null gameName or coupon is stored as
     * is and later shows up as "null" through string concatenation.
     */
    public static Intent createIntent(Context context, boolean success, String gameName, String coupon) {
        Intent intent = new Intent(context, ReceiveCouponActivity.class);
        intent.putExtra("success", success);
        intent.putExtra("game_name", gameName);
        intent.putExtra("coupon", coupon);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_coupon;
    }

    @Override
    protected void initVariables() {
        // A missing flag defaults to false, so an intent without extras shows the already-claimed
        // layout.
        success = getIntent().getBooleanExtra("success", false);
        gameName = getIntent().getStringExtra("game_name");
        coupon = getIntent().getStringExtra("coupon");
    }

    @Override
    protected void initData() {
        titleTextView.setText("领取代金券");
        ImageView ivResult = (ImageView) findViewById(R.id.iv_result);
        TextView tvResult = (TextView) findViewById(R.id.tv_result);
        TextView tvDesc = (TextView) findViewById(R.id.tv_desc);
        TextView tvCheck = (TextView) findViewById(R.id.tv_check);
        if (success) {
            ivResult.setImageResource(R.drawable.receive_coupon_success);
            tvResult.setText("领取成功");
            // The voucher text is appended right after the bracketed game name, with no separator
            // in between.
            tvDesc.setText("恭喜您获得《" + gameName + "》" + coupon);
            tvCheck.setText("查看我的代金券");
        } else {
            ivResult.setImageResource(R.drawable.receive_coupon_fail);
            tvResult.setText("已领取");
            tvDesc.setText("您已领取过《" + gameName + "》的代金券");
            tvCheck.setText("返回");
        }
        tvCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the success case opens the coupon list. Both cases then finish, so the list takes
        // this screen's place in the back stack.
        if (success) {
            startActivity(new Intent(this, CouponListActivity.class));
        }
        finish();
    }
}
