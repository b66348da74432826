/*
 * Lets a user file an issue against one order once the server confirms the order can still be
 * applied for. Order details arrive as intent extras built by createIntent and read in
 * initVariables. initData binds the views and then calls loadOrderStatus, whose success callback
 * configures the screen for the order type, builds the confirmation dialog and wires the submit
 * button. The dialog's OK button calls submitApplication. A successful submission, like a status
 * that does not allow applying, moves to the order progress screen and closes this one.
 */
package com.tortenex.gamecenter.view.service;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.OrderStatusBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class CreateOrderIssueActivity extends CommonToolbarActivity {


    /**
     * Filled by the generated ViewBinder in initData and null before ButterKnife.bind runs, so
     * only code reached after that call may touch these views.
     */
    @Bind(R.id.account_tv)
    TextView mAccountTv;
    @Bind(R.id.money_tv)
    TextView mMoneyTv;
    @Bind(R.id.game_name_tv)
    TextView mGameNameTv;
    @Bind(R.id.time_tv)
    TextView mTimeTv;
    /**
     * The server and nickname inputs each have a container and a divider; all four are shown
     * together for type 1 and hidden together for type 2.
     */
    @Bind(R.id.game_service_layout_line)
    View mGameServiceLayoutLine;
    @Bind(R.id.game_service_tv)
    EditText mGameServiceTv;
    @Bind(R.id.game_service_layout)
    LinearLayout mGameServiceLayout;
    @Bind(R.id.game_nick_layout_line)
    View mGameNickLayoutLine;
    @Bind(R.id.game_nick_tv)
    EditText mGameNickTv;
    @Bind(R.id.game_nick_layout)
    LinearLayout mGameNickLayout;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.tips)
    TextView mTips;

    /**
     * Copied from the intent extras in initVariables; a string extra the caller omitted comes back
     * as null.
     */
    String orderId;
    String account;
    String money;
    String gameName;
    String time;
    String kPoint;
    /**
     * Selects the issue flow; getIntExtra defaults it to 0 when absent, a value that matches
     * neither switch case.
     */
    int orderType;
    /**
     * Created only in showConfirmDialog, which runs only when the order status allows applying, so
     * it stays null after a failed or redirected status check.
     */
    private Dialog dialog;

    /**
     * Stores each order field under the key that initVariables reads back, so the key strings must
     * match on both sides.
     */
    public static Intent createIntent(Context context, String orderId, String account, String money, String gameName, String time, String kPoint, int type) {
        Intent intent = new Intent(context, CreateOrderIssueActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("account", account);
        intent.putExtra("money", money);
        intent.putExtra("game_name", gameName);
        intent.putExtra("time", time);
        intent.putExtra("k_point", kPoint);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void initVariables() {
        orderId = getIntent().getStringExtra("order_id");
        account = getIntent().getStringExtra("account");
        money = getIntent().getStringExtra("money");
        gameName = getIntent().getStringExtra("game_name");
        time = getIntent().getStringExtra("time");
        kPoint = getIntent().getStringExtra("k_point");
        orderType = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initData() {
        // Views are bound before the status request starts because its success callback writes to
        // them.
        ButterKnife.bind(this);
        loadOrderStatus();
    }


    /**
     * Asks the server about this order. If bean.isApply() is true, the screen is set up for
     * orderType; otherwise the user is forwarded to OrderLossProgressActivity for the same order
     * and this activity finishes.
     */
    private void loadOrderStatus() {
        NetService.getInstance(this).getOrderStatus(orderId, new ResponseCallBack<OrderStatusBean>() {
            @Override
            public void onSuccess(int code, OrderStatusBean bean) {
                if (bean.isApply()) {
                    // type 1: refund K points, type 2: supplement the order
                    switch (orderType) {
                        // Type 1 needs the game server and the character name, so those inputs and
                        // their dividers are shown and the tips text is hidden. The button label
                        // embeds kPoint as received, so a null extra would appear as the text
                        // "null".
                        case 1:
                            titleTextView.setText("申请退K点");
                            mGameServiceLayout.setVisibility(View.VISIBLE);
                            mGameServiceLayoutLine.setVisibility(View.VISIBLE);
                            mGameNickLayout.setVisibility(View.VISIBLE);
                            mGameNickLayoutLine.setVisibility(View.VISIBLE);
                            mTips.setVisibility(View.GONE);
                            mSubmitBtn.setText("申请退K点（返还" + kPoint + "K点）");
                            break;
                        // Type 2 needs no extra input, so both inputs are hidden and the tips text
                        // is shown instead.
                        case 2:
                            titleTextView.setText("申请补单");
                            mGameServiceLayout.setVisibility(View.GONE);
                            mGameServiceLayoutLine.setVisibility(View.GONE);
                            mGameNickLayout.setVisibility(View.GONE);
                            mGameNickLayoutLine.setVisibility(View.GONE);
                            mTips.setVisibility(View.VISIBLE);
                            mSubmitBtn.setText("确定补单");
                            break;
                    }
                    // The dialog is built for any orderType; for values other than 1 and 2 the
                    // switch changes nothing and the dialog uses the supplement wording.
                    showConfirmDialog(orderType);

                    mAccountTv.setText(account);
                    mMoneyTv.setText(money);
                    mGameNameTv.setText(gameName);
                    mTimeTv.setText(time);

                    mSubmitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For type 1, an empty server or nickname field shows a toast and
                            // stops. Otherwise the tap opens the confirmation dialog unless it is
                            // already showing, so repeated taps do not stack it. Other types skip
                            // the input check.
                            if (orderType == 1 && (TextUtils.isEmpty(mGameServiceTv.getText().toString()) ||
                                    TextUtils.isEmpty(mGameNickTv.getText().toString()))) {
                                ToastUtils.showToast(v.getContext(), "游戏区服和角色不可为空");
                            } else if (dialog != null && !dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                    });
                } else {
                    // finish removes this screen from the back stack, so pressing Back on the
                    // progress screen does not return here.
                    startActivity(OrderLossProgressActivity.createIntent(CreateOrderIssueActivity.this, orderId));
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                // On failure only the server message is shown; the screen keeps its layout
                // defaults and the submit button gets no listener.
                ToastUtils.showToast(CreateOrderIssueActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                // isActive comes from the base activity and is reported as this callback's
                // liveness.
                return isActive;
            }
        });
    }


    /**
     * Sends the user's uid, the order id, the type and both input texts, whatever those hidden or
     * visible fields contain. On success it toasts, dismisses the dialog, opens the progress
     * screen and finishes. On failure it only toasts, leaving the dialog open so the user can
     * retry or cancel.
     */
    private void submitApplication() {
        NetService.getInstance(this).pushOrderIssue(App.getUserInfo().getUid(),
                orderId, orderType, mGameServiceTv.getText().toString(),
                mGameNickTv.getText().toString(), new ResponseCallBack() {
                    @Override
                    public void onSuccess(int code, Object response) {
                        ToastUtils.showToast(CreateOrderIssueActivity.this, "申请成功");
                        if (dialog != null)
                            dialog.dismiss();
                        startActivity(OrderLossProgressActivity.createIntent(CreateOrderIssueActivity.this, orderId));
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        ToastUtils.showToast(CreateOrderIssueActivity.this, msg);
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });

    }

    private void showConfirmDialog(int orderType) {
        // Non-cancelable, so neither Back nor an outside tap closes it; only the cancel button or
        // a successful submit dismisses it.
        dialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background lets only the inflated layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(this, android.R.color.transparent));
        dialog.setCancelable(false);
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null, false);
        TextView text = (TextView) content.findViewById(R.id.content_text);

        // Both messages embed money; the orderType parameter, which shadows the field, selects the
        // refund wording only for the value 1.
        String textK = "是否确定对该笔" + money + "的订单进行退K点操作，退K点申请完成之后，请在APP中查看K点余额";
        String textSupplement = "是否确定对该笔" + money + "的订单进行补单操作，补单完成之后，请在游戏内查看奖励是否已发放";

        text.setText(orderType == 1 ? textK : textSupplement);
        TextView cancel = (TextView) content.findViewById(R.id.cancel_btn);
        TextView submit = (TextView) content.findViewById(R.id.ok_btn);

        dialog.setContentView(content);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each OK tap sends a new request, and the dialog stays open until one of them
                // succeeds.
                submitApplication();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_issue;
    }
}
