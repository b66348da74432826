/*
 * Result screen shown after a recycle request: it states the payout according to type, lists
 * recommended games and offers links onward. newIntent packs the extras that initVariables reads;
 * initData binds the views, runs initContent and then posts RecycleSuccessEvent so the games list
 * closes. initContent builds the balance dialog and service dialog, adjusts the views by type and
 * requests recommendations. The account link fetches a fresh balance and only then shows the
 * dialog.
 */
package com.tortenex.gamecenter.view.recycle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameDetailRecommendBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.event.RecycleSuccessEvent;
import com.tortenex.gamecenter.bean.event.ShowFindGameEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.gamecenter.view.recycle.adapter.RecycleResultRecommendAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 回收结果页.
 */
public class RecycleResultActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_recycle)
    TextView tvRecycle;
    @Bind(R.id.rv_result)
    RecyclerView rvResult;
    @Bind(R.id.iv_customer)
    ImageView ivCustomer;

    private RecycleResultRecommendAdapter recommendAdapter;

    /**
     * Kept as a field so requestQiguoCoin can rewrite the dialog text after the dialog is built.
     */
    private TextView qiguoCoinView;
    private Dialog couponDialog;

    /**
     * A value of 1 hides the account link and divider; any other value shows the price message.
     */
    private int type;
    private String price;
    private String gameId;
    private String plainLabel;
    private boolean requesting = false;
    private CustomServiceDialog customerService;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_result;
    }

    public static Intent newIntent(Context con, int type, String price, String gameid, String plain_label) {

        Intent intent = new Intent(con, RecycleResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("price", price);
        intent.putExtra("gameid", gameid);
        intent.putExtra("plain_label", plain_label);
        return intent;
    }

    @Override
    protected void initVariables() {
        // A missing extra reads as 0, which takes the price-message branch.
        type = getIntent().getIntExtra("type", 0);
        price = getIntent().getStringExtra("price");
        gameId = getIntent().getStringExtra("gameid");
        plainLabel = getIntent().getStringExtra("plain_label");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        initContent();
        // 通知回收游戏列表页面关闭
        EventBus.getDefault().post(new RecycleSuccessEvent());
    }


    private void initCouponDialog() {
        couponDialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background means only the inflated layout's own drawing is seen.
        couponDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        View view = LayoutInflater.from(this).inflate(R.layout.layout_coupon_store_pop, null, false);
        qiguoCoinView = (TextView) view.findViewById(R.id.tv_message);
        // The starting text uses the cached user balance; requestQiguoCoin replaces it with the
        // fetched value.
        qiguoCoinView.setText("K点余额：" + App.getUserInfo().getQiguo_coin());
        ((TextView) view.findViewById(R.id.tv_title)).setText("K点余额");
        couponDialog.setContentView(view);

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before destruction keeps its window from outliving the
        // activity.
        if (couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initContent() {
        initCouponDialog();

        customerService = new CustomServiceDialog(this);
        customerService.createDialog();

        // In this branch tvPrice keeps whatever text the layout gives it.
        if (type == 1) {
            tvAccount.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            // The price is coloured through a font tag and rendered as HTML.
            tvPrice.setText(Html.fromHtml("<font color='#FF7E99'>" + price + "</font>已发放到您的账户，请注意查收此款项"));
        }

        rvResult.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new RecycleResultRecommendAdapter(this, this);
        rvResult.setAdapter(recommendAdapter);


        requestRecommend();
    }


    private void requestRecommend() {
        if (requesting)
            return;

        requesting = true;
        // Recommendations are requested for the launching game's gameId and plainLabel; a failure
        // just clears the flag and leaves the list empty.
        NetService.getInstance(this).getGameDetailRecommend(0, gameId, plainLabel, new ResponseCallBack<GameDetailRecommendBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, GameDetailRecommendBean res) {
                requesting = false;
                recommendAdapter.setData(res.getList());
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                requesting = false;
            }
        });
    }


    private void requestQiguoCoin() {
        NetService.getInstance(this).getQiGuoCoin(App.getUserInfo().getUid(), new ResponseCallBack<QiGuoCoinBean>() {
            @Override
            public boolean isAlive() {
                return RecycleResultActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, QiGuoCoinBean res) {
                // The dialog opens only after the fetch succeeds; on failure nothing is shown.
                qiguoCoinView.setText("K点余额：" + res.getQiguo_coin());
                couponDialog.show();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
            }
        });
    }

    @Override
    public void onClick(View view) {
    }


    @OnClick({R.id.iv_customer, R.id.tv_record, R.id.tv_recycle, R.id.tv_show_more, R.id.tv_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer:
                customerService.show();
                break;
            case R.id.tv_record:
                // Each navigation choice starts the next screen and then finishes this one, so
                // back does not return here.
                startActivity(GameRecycleActivity.createGameRecycleIntent(this, 1));
                finish();
                break;
            case R.id.tv_recycle:
                startActivity(GameRecycleActivity.createGameRecycleIntent(this, 0));
                finish();
                break;
            case R.id.tv_show_more:
                // The event is posted before Main2Activity starts, with arguments 2 and "0".
                EventBus.getDefault().post(new ShowFindGameEvent());
                startActivity(Main2Activity.buildIntent(this, 2,"0"));
                finish();
                break;
            case R.id.tv_account:
                requestQiguoCoin();
                break;
        }
    }
}
