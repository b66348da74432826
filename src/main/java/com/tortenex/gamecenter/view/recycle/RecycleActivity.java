/*
 * Shows the account recycle offer for one game and collects the user's payout details before
 * handing them to ConfirmActivity. newIntent packs the launch extras that initVariables reads
 * back; initData binds the views, builds the loading overlay and service dialog, then fetches the
 * offer, and on success refreshView fills the text fields from the stored bean. payMode, switched
 * by the two option rows in onViewClicked, decides which inputs submitRecycle validates and which
 * amount it forwards. A RESULT_OK coming back from the confirmation screen closes this one.
 */
package com.tortenex.gamecenter.view.recycle;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleInfoBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 帐号回收页面.
 */
public class RecycleActivity extends CommonToolbarActivity {
    @Bind(R.id.tv_gamename)
    TextView tvGamename;
    @Bind(R.id.tv_valid_cost)
    TextView tvValidCost;
    @Bind(R.id.tv_coin_percentage_sum_left)
    TextView tvCoinPercentageSumLeft;
    @Bind(R.id.tv_coin_percentage_sum)
    TextView tvCoinPercentageSum;
    @Bind(R.id.tv_coin_percentage)
    TextView tvCoinPercentage;
    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.tv_rmb_percentage_sum_left)
    TextView tvRmbPercentageSumLeft;
    @Bind(R.id.tv_rmb_percentage_sum)
    TextView tvRmbPercentageSum;
    @Bind(R.id.tv_rmb_percentage)
    TextView tvRmbPercentage;
    @Bind(R.id.tv_rmb)
    TextView tvRmb;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.et_game_area)
    EditText etGameArea;
    @Bind(R.id.et_role_level)
    EditText etRoleLevel;
    @Bind(R.id.et_card_number)
    EditText etCardNumber;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.iv_customer)
    ImageView ivCustomer;
    @Bind(R.id.iv_coin)
    ImageView ivCoin;
    @Bind(R.id.iv_rmb)
    ImageView ivRmb;
    @Bind(R.id.layout_coin)
    LinearLayout layoutCoin;
    @Bind(R.id.layout_rmb)
    LinearLayout layoutRmb;
    @Bind(R.id.layout_bank)
    LinearLayout layoutBank;
    @Bind(R.id.et_bank_name)
    EditText etBankName;

    private String appId;
    private String gameId;
    private String plainLabel;
    private String phone;
    private String regameStyle;
    private RecycleInfoBean recycleInfo;

    /**
     * Starts at 0 to match initLayout, which activates the coin icon first; submitRecycle reads it
     * to pick the validation path and the forwarded amount.
     */
    private int payMode = 0;    // 0Q点,1人民币
    /**
     * Blocks overlapping fetches; both callbacks clear it, so the retry button on the error page
     * can pass the guard again.
     */
    private boolean requesting = false;
    private LoadPageHelper statusLayout;
    private CustomServiceDialog customerService;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle;
    }

    /**
     * The extra keys must match the ones read back in initVariables.
     */
    public static Intent newIntent(Context con, String appId, String gameid,String plain_label,String phone,String regame_style) {

        Intent intent = new Intent(con, RecycleActivity.class);
        intent.putExtra("appid",appId);
        intent.putExtra("gameid",gameid);
        intent.putExtra("plain_label",plain_label);
        intent.putExtra("phone",phone);
        intent.putExtra("regame_style",regame_style);
        return intent;
    }

    @Override
    protected void initVariables() {
        appId = getIntent().getStringExtra("appid");
        gameId = getIntent().getStringExtra("gameid");
        plainLabel = getIntent().getStringExtra("plain_label");
        phone = getIntent().getStringExtra("phone");
        regameStyle = getIntent().getStringExtra("regame_style");
    }

    @Override
    protected void initData() {
        // Binding has to run first, because initLayout uses layoutContent and the option icons.
        ButterKnife.bind(this);

        initLayout();
        requestRecycleInfo();
    }

    private void initLayout() {
        // The helper wraps the form container, so the loading, error and hidden states cover the
        // whole form.
        statusLayout = new LoadPageHelper(layoutContent);
        ivCoin.setActivated(true);
        ivRmb.setActivated(false);

        customerService = new CustomServiceDialog(this);
        customerService.createDialog();
    }


    private void refreshView() {
        // Nothing is drawn until a successful response has stored the bean.
        if (recycleInfo == null)
            return;

        tvGamename.setText(recycleInfo.getGamename());
        // The real-pay value is shown with the yuan unit appended.
        tvValidCost.setText(recycleInfo.getRealpay()+"元");

        try {
            // recycle_info arrives URL-encoded HTML, so it is decoded as UTF-8 first and then
            // rendered; if decoding throws, the trace is printed and the view keeps its layout
            // text.
            tvCoinPercentageSumLeft.setText(Html.fromHtml(URLDecoder.decode(recycleInfo.getRecycle_info(),"UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The positional placeholder %1$s takes return_coin inside a font tag, so only the amount
        // is coloured.
        tvCoinPercentageSum.setText(Html.fromHtml(String.format("回收后可返还<font color='#FF81AD'>%1$s</font>", recycleInfo.getReturn_coin())));
        tvCoinPercentage.setText(recycleInfo.getCoin_ratio());
        tvCoin.setText(recycleInfo.getCoin_back());
        // rmb_info is placed in front of a percent sign, so a value of "80" reads as 80% followed
        // by the seven-working-day note.
        tvRmbPercentageSum.setText(Html.fromHtml("返<font color='#F24334'>" + recycleInfo.getRmb_info() + "%</font>，7个工作日到账"));
        tvRmbPercentage.setText(recycleInfo.getRmb_ratio());
        tvRmb.setText(recycleInfo.getRmb_back());
    }

    private void requestRecycleInfo() {
        if (requesting)
            return;

        requesting = true;
        statusLayout.showLoading();
        // The offer is requested with the user's uid, appId and regameStyle; gameId and plainLabel
        // are only passed on later to the confirmation screen.
        NetService.getInstance(this).getRecycleInfo(App.getUserInfo().getUid(), appId,regameStyle, new ResponseCallBack<RecycleInfoBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, RecycleInfoBean res) {
                requesting = false;
                statusLayout.hide();
                recycleInfo = res;
                refreshView();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                requesting = false;
                ToastUtils.showToast(RecycleActivity.this, msg);
                // The error page's retry listener calls this same method again, which works
                // because requesting was reset on the line above.
                statusLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestRecycleInfo();
                    }
                });
            }
        });
    }


    /**
     * Checks run in a fixed order and the first failure shows a toast and returns. Area and level
     * are always required; bank name, card number and payee are checked only when payMode is 1,
     * and the card format is checked last, once the number is known to be non-empty.
     */
    private void submitRecycle() {
        String gameArea = etGameArea.getText().toString();
        String roleLevel = etRoleLevel.getText().toString();
        String bankName = etBankName.getText().toString();
        String cardNumber = etCardNumber.getText().toString();
        String name = etName.getText().toString();

        if (TextUtils.isEmpty(gameArea)) {
            ToastUtils.showToast(this, "角色区服不能为空");
            return;
        }
        if (TextUtils.isEmpty(roleLevel)) {
            ToastUtils.showToast(this, "角色等级不能为空");
            return;
        }
        if (1 == payMode) {
            if (TextUtils.isEmpty(bankName)) {
                ToastUtils.showToast(this, "开户银行不能为空");
                return;
            }
            if (TextUtils.isEmpty(cardNumber)) {
                ToastUtils.showToast(this, "收款卡号不能为空");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(this, "收款人不能为空");
                return;
            }
            if (!TextFormatter.isBankCardNumber(cardNumber)) {
                ToastUtils.showToast(this, "请检查银行卡号");
                return;
            }
        }

        // Coin mode forwards return_coin and RMB mode forwards rmb_back; for example, payMode 1
        // sends rmb_back together with the bank fields.
        String amount = 0 == payMode ? recycleInfo.getReturn_coin() : recycleInfo.getRmb_back();
        // Request code 0; onActivityResult looks only at the result code.
        startActivityForResult(ConfirmActivity.newIntent(this, phone, amount, appId, gameId, plainLabel, recycleInfo.getGamename(), gameArea, roleLevel, payMode, bankName, cardNumber, name,regameStyle),0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result leaves the form open with its inputs kept, so the user can edit them.
        if(resultCode == RESULT_OK){
            finish();
        }
    }

    @OnClick({R.id.rv_coin, R.id.rv_rmb, R.id.tv_submit, R.id.iv_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Coin mode needs no bank details, so all three detail blocks are hidden.
            case R.id.rv_coin:
                payMode = 0;
                ivCoin.setActivated(true);
                ivRmb.setActivated(false);
                layoutCoin.setVisibility(View.GONE);
                layoutRmb.setVisibility(View.GONE);
                layoutBank.setVisibility(View.GONE);
                break;
            // RMB mode shows the RMB and bank blocks; layoutCoin stays hidden in both modes.
            case R.id.rv_rmb:
                payMode = 1;
                ivCoin.setActivated(false);
                ivRmb.setActivated(true);
                layoutCoin.setVisibility(View.GONE);
                layoutRmb.setVisibility(View.VISIBLE);
                layoutBank.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                submitRecycle();
                break;
            case R.id.iv_customer:
                customerService.show();
                break;
        }
    }
}
