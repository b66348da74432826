/*
 * Shows the appeal progress for one order whose id arrives in the launching intent. initData binds
 * the views and asks the server for the order's status. If the status reports a schedule, the
 * progress panel is shown and set up, and a second request fills the log list, the remark text and
 * the status icon. Otherwise an empty panel is shown whose return button opens the appeal form,
 * prefilled with the order's account, amount, game, time and points, and closes this screen. The
 * customer-service link starts the login flow or opens the issue list, depending on
 * App.getFirstFlag().
 */
package com.tortenex.gamecenter.view.service;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.OrderLossProgressBean;
import com.tortenex.gamecenter.bean.OrderStatusBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.service.adapter.OrderLossProgressAdapter;

/**
 * Description: 订单申诉进程
 * 申诉订单查询进度
 */
public class OrderLossProgressActivity extends CommonToolbarActivity {

    private OrderLossProgressAdapter progressAdapter;
    /**
     * Null if the activity was started without the "order_id" extra.
     */
    public String orderId;
    private LoginManager loginHelper;
    private LoadPageHelper loadingHelper;

    @Bind(R.id.bt_return)
    TextView btReturn;
    @Bind(R.id.ll_no_record)
    LinearLayout llNoRecord;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.iv_progress)
    ImageView ivProgress;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.rv_progress)
    RecyclerView rvProgress;
    @Bind(R.id.tv_customer_service)
    TextView tvCustomerService;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, OrderLossProgressActivity.class);
        intent.putExtra("order_id", id);
        return intent;
    }

    @Override
    protected void initVariables() {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initData() {
        // Views must be bound before loadOrderStatus, whose callbacks change their visibility.
        ButterKnife.bind(this);
        loadOrderStatus();
    }

    private void loadOrderStatus() {
        NetService.getInstance(this).getOrderStatus(orderId, new ResponseCallBack<OrderStatusBean
                >() {
            @Override
            public void onSuccess(int i, final OrderStatusBean data) {
                // The two panels are always toggled in opposite directions, so only one shows at a
                // time.
                if (data.isSchedule()) {
                    llParent.setVisibility(View.VISIBLE);
                    llNoRecord.setVisibility(View.GONE);
                    //初始化
                    loginHelper = new LoginManager();
                    // The loading helper wraps llParent, so its loading and error states apply to
                    // the progress panel.
                    loadingHelper = new LoadPageHelper(llParent);
                    progressAdapter = new OrderLossProgressAdapter();
                    rvProgress.setAdapter(progressAdapter);
                    rvProgress.setLayoutManager(new LinearLayoutManager(OrderLossProgressActivity
                            .this));
                    //设置样式
                    tvCustomerService.setText(Html.fromHtml("还有问题吗？可以 <font color=#FF8565>" +
                            "<u>联系客服</u></font>"));
                    // Loading is shown before the request; loadProgress hides it on success or
                    // swaps in an error view on failure.
                    loadingHelper.showLoading();
                    loadProgress();
                } else {
                    llParent.setVisibility(View.GONE);
                    llNoRecord.setVisibility(View.VISIBLE);

                    // The listener is attached only when no schedule exists, because only then is
                    // the button's panel visible.
                    btReturn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //提交申诉页面
                            startActivity(CreateOrderIssueActivity.createIntent
                                    (OrderLossProgressActivity.this, orderId, data
                                                    .getAccount(), data.getMoney(),
                                            data.getGame_name(), data.getTime(), data.getK_point(),
                                            1));

                            // Finishing means returning from the appeal form does not land back on
                            // this empty screen.
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(int i, String msg, Throwable t) {
                // On failure only a toast appears; neither panel's visibility is changed here.
                ToastUtils.showToast(OrderLossProgressActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return OrderLossProgressActivity.this.isActive;
            }
        });
    }

    /**
     * 加载订单数据
     */
    private void loadProgress() {
        NetService.getInstance(this).getOrderLossProgress(orderId, new ResponseCallBack
                <OrderLossProgressBean>() {
            @Override
            public void onSuccess(int i, OrderLossProgressBean data) {
                //数据
                progressAdapter.setLogs(data.getLog());
                tvProgress.setText(data.getList().getRemark());
                //状态图标
                Glide.with(OrderLossProgressActivity.this)
                        .load(data.getList().getIcon())
                        .into(ivProgress);
                loadingHelper.hide();
            }

            @Override
            public void onFailure(int i, String msg, Throwable t) {
                ToastUtils.showToast(OrderLossProgressActivity.this, msg);
                // Each retry tap shows loading again and repeats the request, so the user can
                // retry as often as it keeps failing.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadProgress();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return OrderLossProgressActivity.this.isActive;
            }
        });
    }

    @OnClick(R.id.tv_customer_service)
    public void onViewClicked() {
        // When App.getFirstFlag() is false, the login flow starts instead of the issue list.
        if (!App.getFirstFlag()) {
            loginHelper.redirectToLogin(this);
        } else {
            startActivity(IssueListActivity.createIntent(this, 0));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderloss_progress;
    }
}
