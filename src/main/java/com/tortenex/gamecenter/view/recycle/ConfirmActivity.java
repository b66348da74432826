/*
 * Shows a summary of a recycle order passed in through the intent and, on submit, sends it to the
 * server. payType chooses the payout. A value of 0 is shown as K点, hides the bank section and is
 * sent as coin. Any other value shows the bank name, card number and account name and is sent as
 * rmb. A successful submit opens RecycleResultActivity, posts QxzCoinChangedEvent for coin
 * payouts, sets RESULT_OK and closes this screen; a failure shows the server message and allows
 * another try.
 */
package com.tortenex.gamecenter.view.recycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleResultBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;

import org.greenrobot.eventbus.EventBus;

public class ConfirmActivity extends CommonToolbarActivity {

	@Bind(R.id.tv_type)
	TextView       tvType;
	@Bind(R.id.tv_price)
	TextView       tvPrice;
	@Bind(R.id.tv_bank_name)
	TextView       tvBankName;
	@Bind(R.id.tv_card_number)
	TextView       tvCardNumber;
	@Bind(R.id.tv_name)
	TextView       tvName;
	@Bind(R.id.tv_submit)
	TextView       tvSubmit;
	@Bind(R.id.iv_customer)
	ImageView      ivCustomer;
	@Bind(R.id.layout_bank)
	LinearLayout   layoutBank;
	@Bind(R.id.tv_gamename)
	TextView       tvGamename;
	private String              phone;
	private String              price;
	private String              appId;
	private String              gameId;
	private String              plainLabel;
	private String              gameName;
	private String              gameArea;
	private String              roleLevel;
	/**
	 * 0 means the coin payout; it is also the value used when the intent has no type extra.
	 */
	private int                 payType;
	private String              bankName;
	private String              cardNumber;
	private String              accountName;
	private String              regameStyle;
	private boolean             submitting = false;
	private CustomServiceDialog customerServiceHelper;

	/**
	 * Packs every order detail as an extra. The key names must stay in step with initVariables;
	 * for example, accountName travels under name.
	 */
	public static Intent newIntent(Context context, String phone, String price, String appId, String gameId,
			String plainLabel, String gameName, String gameArea, String roleLevel, int type, String bankName,
			String cardNumber, String accountName, String regameStyle) {
		Intent intent = new Intent(context, ConfirmActivity.class);
		intent.putExtra("phone", phone);
		intent.putExtra("price", price);
		intent.putExtra("appid", appId);
		intent.putExtra("gameid", gameId);
		intent.putExtra("plain_label", plainLabel);
		intent.putExtra("game_area", gameArea);
		intent.putExtra("gamename", gameName);
		intent.putExtra("role_level", roleLevel);
		intent.putExtra("type", type);
		intent.putExtra("bank_name", bankName);
		intent.putExtra("card_number", cardNumber);
		intent.putExtra("name", accountName);
		intent.putExtra("regame_style", regameStyle);
		return intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_confirm;
	}

	@Override
	protected void initVariables() {
		phone = getIntent().getStringExtra("phone");
		price = getIntent().getStringExtra("price");
		appId = getIntent().getStringExtra("appid");
		gameId = getIntent().getStringExtra("gameid");
		plainLabel = getIntent().getStringExtra("plain_label");
		gameName = getIntent().getStringExtra("gamename");
		gameArea = getIntent().getStringExtra("game_area");
		roleLevel = getIntent().getStringExtra("role_level");
		payType = getIntent().getIntExtra("type", 0);
		bankName = getIntent().getStringExtra("bank_name");
		cardNumber = getIntent().getStringExtra("card_number");
		accountName = getIntent().getStringExtra("name");
		regameStyle = getIntent().getStringExtra("regame_style");
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		setupViews();
	}

	private void setupViews() {
		customerServiceHelper = new CustomServiceDialog(this);
		customerServiceHelper.createDialog();
		// Both branches set the game name and price; only the cash branch fills in and shows the
		// bank details.
		if (payType == 0) {
			tvGamename.setText(gameName);
			tvType.setText("K点");
			tvPrice.setText(price);
			layoutBank.setVisibility(View.GONE);
		} else {
			tvGamename.setText(gameName);
			tvType.setText("现金");
			tvPrice.setText(price);
			tvBankName.setText(bankName);
			tvCardNumber.setText(cardNumber);
			tvName.setText(accountName);
			layoutBank.setVisibility(View.VISIBLE);
		}
	}

	private void submitRecycle() {
		if (submitting) {
			return;
		}
		// Guards against double submission: set before the call and cleared in both callbacks.
		submitting = true;
		// The bank fields and regameStyle are sent with either payout type.
		NetService.getInstance(this)
				.recycleConfirm(App.getUserInfo().getUid(), appId, gameArea, roleLevel, phone, payType == 0 ? "coin" : "rmb",
						bankName, cardNumber, accountName, regameStyle, new ResponseCallBack<RecycleResultBean>() {

							@Override
							public boolean isAlive() {
								// Reports the isActive flag inherited from the base class.
								return isActive;
							}

							@Override
							public void onSuccess(int code, RecycleResultBean o) {
								submitting = false;
								// The result screen gets the response's coin amount with K点
								// appended, so a coin value of 50 becomes 50K点.
								startActivityForResult(RecycleResultActivity.newIntent(ConfirmActivity.this, payType, o
										.getCoin() + "K点", gameId, plainLabel), 0);
								if (payType == 0) {
									// Posted only when payType is 0, the coin case.
									EventBus.getDefault().post(new QxzCoinChangedEvent());
								}
								// RESULT_OK tells the starting activity that the order went
								// through, just before this screen closes.
								setResult(Activity.RESULT_OK);
								finish();
							}

							@Override
							public void onFailure(int code, String message, Throwable e) {
								submitting = false;
								ToastUtils.showToast(ConfirmActivity.this, message);
							}
						});
	}

	@OnClick({R.id.iv_customer, R.id.tv_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_customer:
				customerServiceHelper.show();
				break;
			case R.id.tv_submit:
				submitRecycle();
				break;
		}
	}

}
