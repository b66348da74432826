/*
 * Shows the super-member recharge screen: a two-column grid of four price tiers, the user's
 * current membership state, and views that lead to purchase, rules, details and customer service.
 * The "type" extra picks the starting tier; initData binds views, builds the tier list, preselects
 * that tier and fetches membership info through NetService. Tier changes reach selectedMoney and
 * selectedCoin through onItemSelected. Tapping the submit view opens RechargeDetailDialog, whose
 * onConfirm calls submitOrder; submitOrder sends the payment through PayRequester and reloads
 * membership info on success.
 */
package com.tortenex.gamecenter.view.super_member;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.PayCallback;
import com.tortenex.pay.PayRequester;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.MemberRechargeBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.gamecenter.view.recharge.dailog.RechargeDetailDialog;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberRechargeActivity extends CommonToolbarActivity implements RechargeDetailDialog.PayConfirmListener,
        MemberRechargeAdapter.OnItemSelectedListener {
    /**
     * Price of each tier, in the same order as coinOptions and the adapter rows; the "type" extra
     * indexes this array, so it must lie between 0 and 3.
     */
    private static final String[] priceOptions = new String[]{"68", "198", "348", "598"};

    private static final String[] coinOptions = new String[]{"", "", "", ""};
    /**
     * Tier index read from the "type" extra, 0 when the extra is absent.
     */
    private int rechargeType;
    private MemberRechargeAdapter adapter;
    private List<MemberRechargeAdapter.RechargeItem> items = new ArrayList<>();//创建list列表
    /**
     * selectedMoney and selectedCoin hold the current tier's strings and are overwritten by each
     * onItemSelected call.
     */
    private String selectedMoney = "";
    private String selectedCoin = "";
    /**
     * Expiry from the latest membership response; null until loadMemberInfo first succeeds, and
     * passed as is to MemberDetailActivity.
     */
    private String expiredAt;
    private LoadPageHelper loadingHelper;
    private CustomServiceDialog servicePresenter;
    @Bind(R.id.right_picture)
    ImageView rightPicture;
    @Bind(R.id.tv_record)
    TextView tvRecord;//记录
    @Bind(R.id.right_icon)
    FrameLayout rightIcon;//最右侧的图标
    @Bind(R.id.tv_open)
    TextView tvOpen;
    @Bind(R.id.tv_user)
    TextView tvUser;//用户名
    @Bind(R.id.user_coin_left)
    TextView userCoinLeft;
    @Bind(R.id.user_coin)
    TextView userCoin;
    @Bind(R.id.rl_open)
    RelativeLayout rlOpen;//我开通的内容的区域
    @Bind(R.id.rv_money)
    RecyclerView rvMoney;
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.tv_open_member)
    TextView tvOpenMember;//提交订单
    @Bind(R.id.pay_scroll)
    NestedScrollView payScroll;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Builds the Intent that starts this screen; type picks the preselected tier, e.g. 2 selects
     * the "348" tier.
     */
    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, MemberRechargeActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void initVariables() {
        // Example: type 1 gives selectedMoney "198" and the coin string at index 1.
        rechargeType = getIntent().getIntExtra("type", 0);
        selectedMoney = priceOptions[rechargeType];
        selectedCoin = coinOptions[rechargeType];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_recharge;
    }

    private RechargeDetailDialog detailDialog;

    @Override
    protected void initData() {
        // Binding comes first because every following line uses the bound views.
        ButterKnife.bind(this);
        // The loading state covers llParent until loadMemberInfo either hides it or replaces it
        // with a retry view.
        loadingHelper = new LoadPageHelper(llParent);
        loadingHelper.showLoading();
        servicePresenter = new CustomServiceDialog(this);
        servicePresenter.createDialog();
        rightIcon.setVisibility(View.VISIBLE);
        rightPicture.setVisibility(View.GONE);
        tvRecord.setVisibility(View.VISIBLE);
        tvRecord.setText("");
        // This activity is the dialog's PayConfirmListener, so the chosen pay type comes back
        // through onConfirm.
        detailDialog = new RechargeDetailDialog(this, this, false);
        //初始化数据
        initItems();
        // selectItem runs before the adapter is attached: it replaces initItems' default check and
        // calls onItemSelected, which sets selectedMoney and selectedCoin again from the list
        // item.
        adapter = new MemberRechargeAdapter(this);
        adapter.setItems(items);
        adapter.selectItem(rechargeType);
        rvMoney.setAdapter(adapter);
        // A span count of 2 lays the four tiers out in two rows of two.
        rvMoney.setLayoutManager(new GridLayoutManager(this, 2));
        tvService.setText(Html.fromHtml("有问题？可以<font color=#FF8565>联系客服</font>"));
        loadMemberInfo();
    }

    /**
     * Builds one RechargeItem per price, in the order of priceOptions, with the first one checked;
     * initData's selectItem call then moves the check to rechargeType.
     */
    private void initItems() {
        for (int i = 0; i < priceOptions.length; i++) {
            MemberRechargeAdapter.RechargeItem item = new MemberRechargeAdapter.RechargeItem();
            if (i == 0) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
            item.setCoinText(coinOptions[i]);
            item.setMoneyText(priceOptions[i]);
            items.add(item);
        }
    }

    /**
     * Stores the expiry for the detail screen; for SVIP members shows the account name and the
     * expiry row, otherwise hides both, so rl_open cannot be tapped.
     */
    private void showMemberInfo(MemberRechargeBean bean) {
        expiredAt = bean.getExpired_at();
        if (bean.isIs_SVIP()) {
            tvOpen.setText("");
            tvUser.setVisibility(View.VISIBLE);
            tvUser.setText(bean.getAccount());
            rlOpen.setVisibility(View.VISIBLE);
            userCoin.setText(bean.getExpired_at());
        } else {
            tvOpen.setText("");
            tvUser.setVisibility(View.GONE);
            rlOpen.setVisibility(View.GONE);
        }
    }

    /**
     * On failure the error view's retry shows loading again and calls this method anew, so it
     * repeats once per tap; isAlive passes the base activity's isActive flag to the callback.
     */
    private void loadMemberInfo() {
        NetService.getInstance(this).getMemberRecharge(new ResponseCallBack<MemberRechargeBean>() {
            @Override
            public void onSuccess(int code, MemberRechargeBean memberRechargeBean) {
                loadingHelper.hide();
                showMemberInfo(memberRechargeBean);
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadMemberInfo();
                    }
                });
                ToastUtils.showToast(MemberRechargeActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    //创建订单
    private void submitOrder(int payType) {
        // An empty or "0" amount shows a toast and sends no order.
        if (TextUtils.equals("0", selectedMoney) || TextUtils.isEmpty(selectedMoney)) {
            ToastUtils.showToast(this, "");
            return;
        }
        //网络创建订单请求
        PayRequester.requestPay(this, App.getUserInfo().getUid(), ChannelUtil.getChannel(this),
                "", String.valueOf(selectedMoney), payType, 6, new PayCallback() {
                    @Override
                    public void onSuccess() {
                        // Sets RESULT_OK for the caller, closes the dialog and reloads membership
                        // so the screen shows the new state.
                        ToastUtils.showToast(MemberRechargeActivity.this, "");
                        setResult(RESULT_OK);
                        detailDialog.dismiss();
                        loadMemberInfo();
                    }

                    @Override
                    public void onFailure(String error) {
                        // This callback and onCancel only show a toast and do not dismiss the
                        // dialog.
                        ToastUtils.showToast(MemberRechargeActivity.this, error);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast(MemberRechargeActivity.this, "");
                    }
                });
    }

    /**
     * A single handler serves all four views and switches on the clicked view's id.
     */
    @OnClick({R.id.rl_open, R.id.tv_open_member, R.id.tv_record, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_open:
                startActivity(MemberDetailActivity.createIntent(this, expiredAt));
                break;
            // Only opens the order dialog with the selected amount; no order is sent until the
            // dialog calls onConfirm.
            case R.id.tv_open_member:
                String title = String.format("",
                        tvUser.getText().toString(), selectedCoin);
                detailDialog.showOrderInfo(title, null, selectedMoney);
                break;
            case R.id.tv_service:
                servicePresenter.show();
                break;
            case R.id.tv_record:
                startActivity(MemberRuleActivity.createIntent(this));
                break;
        }
    }

    /**
     * Called by the adapter from selectItem and from each row tap.
     */
    @Override
    public void onItemSelected(String money, String coin) {
        selectedMoney = money;
        selectedCoin = coin;
    }

    /**
     * The pay type chosen in the dialog is passed unchanged to submitOrder.
     */
    @Override
    public void onConfirm(int payType) {
        submitOrder(payType);
    }
}
