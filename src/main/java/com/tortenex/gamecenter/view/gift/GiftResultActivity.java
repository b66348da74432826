/*
 * Receives a claimed gift's code, the game's note text and any coupons through intent extras and
 * lays them out on one screen. newIntent packs the extras under fixed keys and initVariables reads
 * them back under the same keys, so the two must change together. initData then fills the title,
 * code, copy button, note and coupon list from those fields, so it relies on initVariables having
 * run first.
 */
package com.tortenex.gamecenter.view.gift;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.utils.ClipboardUtils;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.gift.adapter.GiftResultAdapter;

import java.util.ArrayList;

/**
 * Shows the code of a claimed gift with a copy button, the game's note and the coupons that came
 * with the gift. grabType 4 is a K-bean exchange, the others are plain claims.
 */
public class GiftResultActivity extends CommonToolbarActivity {

    private String gameId;
    private String grabCode;
    private String appAd;
    private ArrayList<GiftResultBean.CouponsBean> coupons;
    private int grabType;

    public static Intent newIntent(Context context, String gameId, String grabCode, String appAd,
                                   ArrayList<GiftResultBean.CouponsBean> coupons, int grabType) {
        Intent intent = new Intent(context, GiftResultActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("grab_code", grabCode);
        intent.putExtra("app_ad", appAd);
        // Coupons travel as a parcelable list, so CouponsBean must be Parcelable; a null list is
        // passed through as null.
        intent.putParcelableArrayListExtra("coupons", coupons);
        intent.putExtra("grab_type", grabType);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_result;
    }

    @Override
    protected void initVariables() {
        gameId = getIntent().getStringExtra("game_id");
        grabCode = getIntent().getStringExtra("grab_code");
        appAd = getIntent().getStringExtra("app_ad");
        coupons = getIntent().getParcelableArrayListExtra("coupons");
        // A missing grab_type reads as 0, which gives the non-4 title.
        grabType = getIntent().getIntExtra("grab_type", 0);
    }

    @Override
    protected void initData() {
        titleTextView.setText(grabType == 4 ? "兑换成功" : "领取成功");
        ((TextView) findViewById(R.id.tv_code)).setText(grabCode);
        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(grabCode, GiftResultActivity.this);
                ToastUtils.showToast(GiftResultActivity.this, "复制成功");
            }
        });
        TextView adView = (TextView) findViewById(R.id.tv_app_ad);
        adView.setText(appAd);
        // The note is hidden when appAd is null or empty, for example when the intent carried no
        // app_ad extra.
        adView.setVisibility(TextUtils.isEmpty(appAd) ? View.GONE : View.VISIBLE);

        RecyclerView rvCoupons = (RecyclerView) findViewById(R.id.rv_coupons);
        // The list is hidden for a null or empty coupon list, but the adapter is still attached
        // and given the same value, so setCoupons receives null when no coupons came.
        rvCoupons.setVisibility(coupons == null || coupons.isEmpty() ? View.GONE : View.VISIBLE);
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        GiftResultAdapter adapter = new GiftResultAdapter(this, gameId);
        rvCoupons.setAdapter(adapter);
        adapter.setCoupons(coupons);
    }
}
