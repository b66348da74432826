/*
 * Runs a three-step flow for spending a wallet balance as game-platform credit. Step 0 confirms
 * name, phone and an SMS code, step 1 picks a platform, game, amount, account and nickname, and
 * step 2 shows the remaining balance and boost progress. initData binds views, wires the text
 * watcher and the shared drop-down popup, then fetches the balance and platform list; a saved name
 * and phone for the user then jump straight to step 1. The step field drives updateStepView, which
 * toggles the panels, and updateNextButton, which decides whether tvNext submits. Each network
 * call is held in a field that blocks duplicate requests while set and is cleared in all of its
 * callbacks.
 */
package com.tortenex.gamecenter.view.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RedEnvelopeInfoBean;
import com.tortenex.gamecenter.bean.RedEnvelopeLocalInfo;
import com.tortenex.gamecenter.bean.RedEnvelopeResultBean;
import com.tortenex.gamecenter.bean.event.UserBindPhoneEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.events.adapter.AmountAdapter;
import com.tortenex.gamecenter.view.events.adapter.GameAdapter;
import com.tortenex.gamecenter.view.events.adapter.ItemActionListener;
import com.tortenex.gamecenter.view.events.adapter.PlatformAdapter;
import com.tortenex.gamecenter.view.events.dialog.WaringDialog;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class RedEnvelopeActivity extends CommonToolbarActivity {

    /**
     * The layout must contain every id the view binder looks up, or binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelope;
    }

    /**
     * Builds a plain explicit Intent with no extras; all screen state comes from the network,
     * UserPrefs and App.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, RedEnvelopeActivity.class);
    }

    /**
     * Registering here lets onUserBindPhone receive events. onDestroy unregisters, and the two
     * must stay paired or the activity would stay registered after it is destroyed.
     */
    @Override
    protected void initVariables() {
        EventBus.getDefault().register(this);
    }

    /**
     * These fields are filled by ButterKnife.bind in initData through
     * RedEnvelopeActivity$$ViewBinder, which assigns them directly, so they cannot be private and
     * are null until binding.
     */
    @Bind(R.id.iv_state)
    ImageView ivState;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_top_msg)
    TextView tvTopMsg;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.layout_confirm)
    LinearLayout layoutConfirm;
    @Bind(R.id.tv_platform)
    TextView tvPlatform;
    @Bind(R.id.iv_arrow_platform)
    ImageView ivArrowPlatform;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.iv_arrow_amount)
    ImageView ivArrowAmount;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.layout_info)
    LinearLayout layoutInfo;
    @Bind(R.id.tv_balance_remaining)
    TextView tvBalanceRemaining;
    @Bind(R.id.layout_balance)
    LinearLayout layoutBalance;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_warning)
    TextView tvWarning;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_feedback)
    TextView tvFeedback;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.right_icon)
    FrameLayout rightIcon;
    @Bind(R.id.right_picture)
    ImageView rightPicture;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.tv_platform_left)
    TextView tvPlatformLeft;
    @Bind(R.id.tv_game)
    TextView tvGame;
    @Bind(R.id.iv_arrow_game)
    ImageView ivArrowGame;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.tv_share)
    TextView tvShare;

    /**
     * One popup and one RecyclerView are shared by the platform, game and amount pickers;
     * onViewClicked swaps in the matching adapter before showing the popup.
     */
    private PopupWindow dropDownWindow;
    private RecyclerView recyclerView;
    /**
     * The same listener is handed to all three adapters, and actionId (0 platform, 1 game, 2
     * amount) tells which list the tap came from.
     */
    private ItemActionListener itemSelectListener;
    private AmountAdapter amountAdapter;
    private PlatformAdapter platformAdapter;
    private GameAdapter gameAdapter;
    /**
     * Current flow step, 0 confirm, 1 choose and recharge, 2 result; read by updateNextButton,
     * updateStepView and the tv_next click.
     */
    private int step = 0;
    private WaringDialog warningDialog;

    /**
     * Order matters: views must be bound before initListeners and initDropDown touch them, and
     * initListeners creates scrollHelper, which loadRedEnvelopeInfo uses immediately.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initListeners();
        initDropDown();
        loadRedEnvelopeInfo();
        showBindPhoneWarning();
    }

    /**
     * Dismisses the dialog, stops the countdown and cancels the SMS request so none of them act on
     * views after teardown. The info, confirm and recharge calls are not cancelled here; their
     * callbacks report isActive through isAlive.
     */
    @Override
    protected void onDestroy() {
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (smsCall != null) {
            smsCall.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only logged-in users without a bound phone are prompted. The dialog is created once and
     * reused, and onUserBindPhone dismisses it once a binding arrives.
     */
    private void showBindPhoneWarning() {
        if (App.isLogin() && !App.isBindPhone()) {
            if (null == warningDialog) {
                warningDialog = new WaringDialog(this);
            }
            warningDialog.show();
        }
    }

    /**
     * nextEnabled is recomputed by updateNextButton and gates the tv_next click; canSendCode stays
     * false for the 60-second SMS cooldown and returns to true in the timer's onFinish.
     */
    private boolean nextEnabled = false;
    private boolean canSendCode = true;
    /**
     * Filled from the info response; PlatformAdapter receives this list instance at construction,
     * so it is filled in place, and final keeps it from being replaced.
     */
    private final List<RedEnvelopeInfoBean.PlatformListBean> platformList = new ArrayList<>();
    /**
     * A value of 0 means no amount is chosen; step 1 requires it above 0 before tvNext enables.
     */
    private float selectedAmount;
    private String selectedGame;
    private RedEnvelopeInfoBean.PlatformListBean selectedPlatform;
    private CountDownTimer countDownTimer;
    /**
     * Wallet balance parsed from the info response; it is compared with selectedAmount both to
     * show tvWarning and to refuse submitRecharge.
     */
    private float balance;
    /**
     * Builds the shared popup 236 dp wide. Its dismiss handler resets all three arrows because any
     * of the pickers may have opened it.
     */
    private void initDropDown() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_red_envelope_pop, null, false);
        dropDownWindow = new PopupWindow(popView, DensityUtils.dpToPx(this, 236), ViewGroup.LayoutParams.WRAP_CONTENT);
        dropDownWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bottom_bg));
        dropDownWindow.setOutsideTouchable(true);
        dropDownWindow.setAnimationStyle(R.style.CustomSpinnerAnimation);
        // Dismissal can come from an outside touch, a selection or a second tap. Resetting every
        // arrow here keeps each arrow's isActivated flag, which onViewClicked uses as the open or
        // closed toggle, in step with the popup.
        dropDownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArrowPlatform.setBackgroundResource(R.drawable.arrow_down_new_ff7e78);
                ivArrowAmount.setBackgroundResource(R.drawable.arrow_down_new_ff7e78);
                ivArrowGame.setBackgroundResource(R.drawable.arrow_down_new_ff7e78);
                ivArrowPlatform.setActivated(false);
                ivArrowAmount.setActivated(false);
                ivArrowGame.setActivated(false);
            }
        });
        // setElevation exists only from API 21, hence the check for versions above KITKAT_WATCH
        // (API 20).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            dropDownWindow.setElevation(20);
        }
        recyclerView = (RecyclerView) popView.findViewById(R.id.rv_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectListener = new ItemActionListener() {
            @Override
            public void onItemAction(int actionId, int position) {
                switch (actionId) {
                    case 0: // 选择platform
                        // Picking a platform clears the game and amount because both lists come
                        // from that platform, and an earlier choice may not belong to the new one.
                        selectedPlatform = platformList.get(position);
                        etAccount.setHint(selectedPlatform.getHit());
                        tvPlatform.setText(selectedPlatform.getPlatform_name());
                        selectedGame = null;
                        tvGame.setText("");
                        tvAmount.setText("");
                        selectedAmount = 0;
                        amountAdapter.setAmounts(selectedPlatform.getAmount_list());
                        gameAdapter.setItems(selectedPlatform.getGame_list());
                        // Tag 1 platforms take the account and nickname from the app user's own
                        // info and lock both fields; other tags clear and unlock them for typing.
                        if(1 == selectedPlatform.getTag()){
                            etAccount.setText(App.getUserInfo().getUsername());
                            etNickname.setText(App.getUserInfo().getUsernick());
                            etAccount.setEnabled(false);
                            etNickname.setEnabled(false);
                        }else{
                            etAccount.setText("");
                            etNickname.setText("");
                            etAccount.setEnabled(true);
                            etNickname.setEnabled(true);
                        }
                        break;
                    case 1: // 选择game
                        // Assumes a platform is already chosen. tvGame and tvAmount start disabled
                        // and are only enabled at the end of this handler, so a game or amount
                        // pick follows a platform pick.
                        selectedGame = selectedPlatform.getGame_list().get(position);
                        tvGame.setText(selectedGame);
                        break;
                    case 2: // 选择amount
                        selectedAmount = selectedPlatform.getAmount_list().get(position);
                        // Example: 50f formats as "50.0元". An amount above the balance, say 50
                        // against 30, shows tvWarning, while submitRecharge refuses the same case
                        // independently.
                        tvAmount.setText(String.format("%1$s元", selectedAmount));
                        if (selectedAmount > balance) {
                            tvWarning.setVisibility(View.VISIBLE);
                        } else {
                            tvWarning.setVisibility(View.GONE);
                        }
                        break;
                }
                // Every branch closes the popup, enables the dependent pickers and re-evaluates
                // tvNext, since each selection feeds nextEnabled.
                dropDownWindow.dismiss();
                tvAmount.setEnabled(true);
                tvGame.setEnabled(true);
                updateNextButton();
            }
        };
        platformAdapter = new PlatformAdapter(platformList, itemSelectListener);
        amountAdapter = new AmountAdapter(itemSelectListener);
        gameAdapter = new GameAdapter(itemSelectListener);
    }

    /**
     * Recomputes nextEnabled for the current step and tints the button to match. Step 0 needs
     * name, phone and code non-empty. Step 1 needs account, nickname, a game and an amount. At
     * step 2 the flag is left unchanged and the button is hidden.
     */
    private void updateNextButton() {
        switch (step) {
            case 0:
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();

                // A masked, disabled phone field still counts as filled, so a user with a bound
                // phone only needs to type a name and code.
                nextEnabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code);
                break;
            case 1:
                String account = etAccount.getText().toString();
                String platformNickname =etNickname.getText().toString();
                // After a platform change selectedGame is null and selectedAmount is 0, so
                // switching platforms always disables tvNext until both are picked again.
                nextEnabled = !TextUtils.isEmpty(account) && selectedGame != null && !TextUtils.isEmpty(platformNickname)
                        && selectedAmount > 0;
                break;
        }
        tvNext.setBackgroundResource(nextEnabled ? R.drawable.rectangle_button_gradient_color_ffab75_ff6c6b_solid_bg :
                        R.drawable.rectangle_button_gradient_color_d6d6d6_b3b3b3_solid_bg);
    }

    /**
     * Sets the initial widget state and builds the SMS countdown. It also creates scrollHelper,
     * which must exist before loadRedEnvelopeInfo runs.
     */
    private void initListeners() {
        scrollHelper = new LoadPageHelper(scrollView);

        // One watcher is shared by all five inputs. Any edit re-runs updateNextButton, which only
        // reads the fields that belong to the current step.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        };
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etAccount.addTextChangedListener(textWatcher);
        etNickname.addTextChangedListener(textWatcher);

        rightIcon.setVisibility(View.VISIBLE);
        rightPicture.setVisibility(View.GONE);
        tvRecord.setVisibility(View.VISIBLE);

        // The game and amount pickers stay disabled until the first popup selection enables them.
        tvGame.setEnabled(false);
        tvAmount.setEnabled(false);
        ivArrowPlatform.setActivated(false);
        ivArrowGame.setActivated(false);
        ivArrowAmount.setActivated(false);

        // A 60-second countdown that ticks every second. The one timer is restarted on each
        // successful send in onCodeSent and cancelled in onDestroy. Example: with 42300 ms left,
        // integer division gives 42 and the button reads "42s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setBackgroundResource(R.drawable.rectangle_button_color_b3b3b3_stroke);
                tvSendCode.setTextColor(Color.LTGRAY);
                tvSendCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                canSendCode = true;
                tvSendCode.setBackgroundResource(R.drawable.rectangle_button_color_ff886e_stroke);
                tvSendCode.setTextColor(0xffff886e);
                tvSendCode.setText(R.string.text_get_sms);
            }
        };
    }

    /**
     * submitInfo saves this record after a successful confirm, so finding one for the uid refills
     * name and phone and jumps to step 1 without a new SMS code.
     */
    private void restoreLocalInfo() {
        RedEnvelopeLocalInfo localInfo = UserPrefs.getInstance(this).getLocalInfo(App.getUserInfo().getUid());
        if (localInfo != null) {
            etName.setText(localInfo.getName());
            etPhone.setText(localInfo.getPhone());
            step = 1;
            updateStepView();
        }
    }

    private LoadPageHelper scrollHelper;
    private Call infoCall;

    /**
     * A non-null infoCall means a request is pending, so a repeated call such as a fast retry tap
     * is ignored.
     */
    private void loadRedEnvelopeInfo() {
        if (infoCall != null) {
            return;
        }
        scrollHelper.showLoading();
        infoCall = NetService.getInstance(this).getRedEnvelopeInfo(new ResponseCallBack<RedEnvelopeInfoBean>() {
            @Override
            public void onSuccess(int code, RedEnvelopeInfoBean data) {
                // Float.parseFloat throws on a null or non-numeric balance string. Because the
                // value is kept as a float, "30" is shown as 30.0 in bold.
                balance = Float.parseFloat(data.getBalance());
                tvBalance.setText(Html.fromHtml(String.format("余额：<b>%1$s</b>元", balance)));
                if(data.gettitle()!= null) {
                    etNickname.setHint(data.gettitle());
                }
                // Appends to the list the platform adapter holds. A reload only comes from the
                // retry action after a failure, so a successful load does not run twice.
                platformList.addAll(data.getPlatform_list());

                if (App.isBindPhone() && !TextUtils.isEmpty(App.getUserInfo().getCellphone())) {
                    // Masks the middle four digits of an 11-digit run, for example "12345678901"
                    // becomes "123****8901". The field is then disabled, and the submit methods
                    // read the real number from the user info instead of this text.
                    etPhone.setText(App.getUserInfo().getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    etPhone.setEnabled(false);
                } else {
                    etPhone.setEnabled(true);
                }

                // Runs last, so any jump to step 1 happens with the balance and platform list
                // already in place.
                restoreLocalInfo();

                // Cleared before hiding the loader so a later load is allowed; on failure the
                // retry click re-enters loadRedEnvelopeInfo.
                infoCall = null;
                scrollHelper.hide();
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                infoCall = null;
                ToastUtils.showToast(RedEnvelopeActivity.this, message);
                scrollHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadRedEnvelopeInfo();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    private Call verifyCall;
    /**
     * With a bound phone this sends the stored cellphone, because etPhone then holds only the
     * masked form. A second tap while verifyCall is pending is dropped.
     */
    private void submitInfo() {
        String name = etName.getText().toString();
        String phoneUse;
        if(App.isBindPhone()){
            phoneUse = App.getUserInfo().getCellphone();
        }else {
            phoneUse = etPhone.getText().toString();
        }
        String phone = phoneUse;
        String code = etCode.getText().toString();

        if (verifyCall != null) {
            return;
        }
        showLoading();
        verifyCall = NetService.getInstance(this).redEnvelopeConfirm(name, phone, code, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                verifyCall = null;
                hideLoading();
                // Advancing resets nextEnabled and greys tvNext directly, because updateStepView
                // does not recompute either one and step 1's inputs start incomplete.
                step = 1;
                nextEnabled = false;
                tvNext.setBackgroundResource(R.drawable.rectangle_button_gradient_color_d6d6d6_b3b3b3_solid_bg);
                updateStepView();

                // Saved only after the server accepts the confirm, so restoreLocalInfo can skip
                // step 0 on the next visit for the same uid.
                UserPrefs.getInstance(RedEnvelopeActivity.this).saveLocalInfo(App.getUserInfo().getUid(), name, phone);
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                verifyCall = null;
                ToastUtils.showToast(RedEnvelopeActivity.this, message);
                hideLoading();
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    private Call rechargeCall;
    private void submitRecharge() {
        // Example: a balance of 30 with selectedAmount 50 stops here with a toast; an unchosen
        // game is caught next, before any request.
        if (balance < selectedAmount) {
            ToastUtils.showToast(this, "当前钱包金额不足，无法充值");
            return;
        }
        if (selectedGame == null) {
            ToastUtils.showToast(this, "请选择游戏");
            return;
        }

        String name = etName.getText().toString();
        String platformNickname =etNickname.getText().toString();
        String phone;
        if(App.isBindPhone()){
            phone = App.getUserInfo().getCellphone();
        }else {
            phone = etPhone.getText().toString();
        }

        String useAccount = etAccount.getText().toString();

        if (rechargeCall != null) {
            return;
        }
        showLoading();
        // selectedAmount + "" sends the float's text, so an amount of 50 goes out as "50.0".
        rechargeCall = NetService.getInstance(this).redEnvelopeExchange(name, phone,
                selectedPlatform.getPlatform_id(), selectedAmount + "", useAccount,
                selectedGame,platformNickname, new ResponseCallBack<RedEnvelopeResultBean>() {
                    @Override
                    public void onSuccess(int code, RedEnvelopeResultBean data) {
                        rechargeCall = null;
                        hideLoading();
                        // result is kept for the share button; the remaining balance, progress
                        // value and boost text are shown straight from the response.
                        result = data;
                        tvBalanceRemaining.setText(Html.fromHtml(String.format("%1$s元", result.getBalance())));
                        progressBar.setProgress(result.getBoost_progress());
                        tvProgress.setText(result.getBoost());
                        // Step 2 has no further submit: updateStepView hides tvNext, and
                        // onViewClicked ignores tv_next for any step other than 0 or 1.
                        step = 2;
                        updateStepView();
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        rechargeCall = null;
                        hideLoading();
                        ToastUtils.showToast(RedEnvelopeActivity.this, message);
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    private KCall smsCall;
    private void sendSmsCode() {
        // Skips while a request is pending or the cooldown runs. An empty number, which can only
        // come from an unbound user's empty field or a blank stored cellphone, stops with a format
        // toast.
        if (smsCall != null || !canSendCode) {
            return;
        }
        String phone;
        if(App.isBindPhone()){
            phone = App.getUserInfo().getCellphone();
        }else {
            phone = etPhone.getText().toString();
        }
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showToast(this,R.string.toast_pn_format_error);
            return;
        }
        smsCall = RemoteService.getInstance(this).sendVerifyCodeType8(new KResponse.SimpleKResponse() {
            @Override
            public void onSuccess(Object data) {
                onCodeSent((CodeEntity) data);
            }

            @Override
            public void onFailure(String message) {
                smsCall = null;
                ToastUtils.showToast(RedEnvelopeActivity.this, message);
            }

            @Override
            public void onError(Throwable throwable) {
                smsCall = null;
                ToastUtils.showToast(RedEnvelopeActivity.this, R.string.toast_net_error);
            }

            // Called from onSuccess with the response cast to CodeEntity. Only a successful send
            // starts the countdown and blocks resending; the failure paths clear smsCall and leave
            // canSendCode true so the user can retry at once.
            public void onCodeSent(CodeEntity entity) {
                smsCall = null;
                countDownTimer.start();
                canSendCode = false;
                ToastUtils.showToast(RedEnvelopeActivity.this, R.string.toast_sms_success);
            }
        }, phone);
    }

    @OnClick({R.id.tv_send_code, R.id.tv_platform, R.id.tv_record, R.id.tv_amount, R.id.tv_next,
              R.id.tv_back, R.id.tv_feedback, R.id.tv_game, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                sendSmsCode();
                break;
            case R.id.tv_platform:
                // The arrow's activated state records whether this picker's popup is open, so a
                // second tap closes it; the popup's dismiss listener also resets it.
                if (!ivArrowPlatform.isActivated()) {
                    recyclerView.setAdapter(platformAdapter);
                    // The popup opens 60 dp to the right of the tapped field's left edge, directly
                    // below it.
                    dropDownWindow.showAsDropDown(tvPlatform, DensityUtils.dpToPx(this, 60), 0);
                    ivArrowPlatform.setBackgroundResource(R.drawable.arrow_up_new_ff7e78);
                    ivArrowPlatform.setActivated(true);
                } else {
                    dropDownWindow.dismiss();
                    ivArrowPlatform.setBackgroundResource(R.drawable.arrow_down_new_ff7e78);
                    ivArrowPlatform.setActivated(false);
                }
                break;
            case R.id.tv_amount:
                if (!ivArrowAmount.isActivated()) {
                    recyclerView.setAdapter(amountAdapter);
                    dropDownWindow.showAsDropDown(tvAmount, DensityUtils.dpToPx(this, 60), 0);
                    ivArrowAmount.setBackgroundResource(R.drawable.arrow_up_new_ff7e78);
                    ivArrowAmount.setActivated(true);
                } else {
                    dropDownWindow.dismiss();
                    ivArrowAmount.setBackgroundResource(R.drawable.arrow_down_new_ff7e78);
                    ivArrowAmount.setActivated(false);
                }
                break;
            case R.id.tv_next:
                // tvNext is never disabled, only tinted, so this check is what actually blocks a
                // submission with incomplete input.
                if (!nextEnabled) {
                    return;
                }
                if (step == 0) {
                    submitInfo();
                } else if (step == 1) {
                    submitRecharge();
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_feedback:
                startActivity(RedEnvelopeFeedbackActivity.createIntent(this));
                break;
            case R.id.tv_record:
                startActivity(RedEnvelopeRecordActivity.createIntent(this));
                break;
            case R.id.tv_game:
                if (!ivArrowGame.isActivated()) {
                    recyclerView.setAdapter(gameAdapter);
                    dropDownWindow.showAsDropDown(tvGame, DensityUtils.dpToPx(this, 60), 0);
                    ivArrowGame.setBackgroundResource(R.drawable.arrow_up_new_ff7e78);
                    ivArrowGame.setActivated(true);
                } else {
                    dropDownWindow.dismiss();
                    ivArrowGame.setBackgroundResource(R.drawable.arrow_down_new_ff7e78);
                    ivArrowGame.setActivated(false);
                }
                break;
            case R.id.tv_share:
                // Share needs the result from a successful recharge; before that the tap does
                // nothing.
                if (result != null) {
                    startActivity(Share2Activity.createIntent(this, result.getShare_title(), result.getShare_content(), result.getShare_icon(), result.getShare_url()));
                }
                break;
        }

    }

    private RedEnvelopeResultBean result;
    /**
     * Shows only the panels for the current step, so callers must set step first. It does not
     * touch nextEnabled or tvNext's tint.
     */
    private void updateStepView() {
        switch (step) {
            case 0:
                tvTopMsg.setText("钱包金额目前只能兑换等值游戏平台的代金券，之后会扩展提现等功能，请耐心等待！");
                ivState.setImageResource(R.drawable.red_envelope_step_1);
                layoutConfirm.setVisibility(View.VISIBLE);
                layoutInfo.setVisibility(View.GONE);
                layoutBalance.setVisibility(View.GONE);

                tvDes.setVisibility(View.GONE);
                tvBack.setVisibility(View.GONE);
                tvBalance.setVisibility(View.GONE);
                tvWarning.setVisibility(View.GONE);

                tvNext.setVisibility(View.VISIBLE);
                tvFeedback.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                break;
            case 1:
                tvTopMsg.setText("目前只支持部分游戏平台充值，之后会陆续增加平台，请耐心等待！");
                ivState.setImageResource(R.drawable.red_envelope_step_2);

                layoutConfirm.setVisibility(View.GONE);
                layoutInfo.setVisibility(View.VISIBLE);
                layoutBalance.setVisibility(View.GONE);

                tvDes.setVisibility(View.GONE);
                tvBack.setVisibility(View.GONE);
                tvBalance.setVisibility(View.VISIBLE);
                tvWarning.setVisibility(View.GONE);

                tvNext.setVisibility(View.VISIBLE);
                tvFeedback.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                break;
            case 2:
                // Tag 1 platforms, the ones filled from the app user's own account in the picker,
                // hide the description, progress and share; other platforms show them.
                if (selectedPlatform != null && selectedPlatform.getTag() == 1) {
                    tvDes.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    tvShare.setVisibility(View.GONE);
                } else {
                    tvDes.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.VISIBLE);
                    tvShare.setVisibility(View.VISIBLE);
                }

                tvTopMsg.setText("目前只支持部分游戏平台充值，之后会陆续增加平台，请耐心等待！");
                ivState.setImageResource(R.drawable.red_envelope_step_3);
                layoutConfirm.setVisibility(View.GONE);
                layoutInfo.setVisibility(View.GONE);
                layoutBalance.setVisibility(View.VISIBLE);

                tvBack.setVisibility(View.VISIBLE);
                tvBalance.setVisibility(View.GONE);
                tvWarning.setVisibility(View.GONE);

                tvNext.setVisibility(View.GONE);
                tvFeedback.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Delivered on the main thread. If the binding has taken effect, the warning is closed and
     * etPhone shows the masked number and is locked, as after a successful load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBindPhone(UserBindPhoneEvent event) {
        if (App.isBindPhone()) {
            if (warningDialog != null) {
                warningDialog.dismiss();
            }
            etPhone.setText(App.getUserInfo().getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            etPhone.setEnabled(false);
        }
    }
}
