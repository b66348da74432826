/*
 * Runs the login screen: onClick dispatches each button, login() and requestSmsCode() send
 * requests through RemoteService, and thirdLogin() sends an open ID from the WeChat, QQ or Weibo
 * helper through NetService. The form and third-party success paths both meet in onLoginSuccess,
 * which writes the user to the stores and the App flags. In-flight calls are held in fields that
 * also block duplicate taps, and onDestroy cancels them along with the SMS countdown.
 * initThirdLogin must run before any helper is used, and activity results and new intents are
 * handed on to the helpers.
 */
package com.tortenex.gamecenter.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.tauth.UiError;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.bean.login.QQUserInfo;
import com.tortenex.gamecenter.bean.login.SinaUserInfo;
import com.tortenex.gamecenter.bean.login.WeChatUserInfo;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.QqLoginHelper;
import com.tortenex.gamecenter.share.WeChatLogin;
import com.tortenex.gamecenter.share.WeiboLogin;
import com.tortenex.gamecenter.share.WeiboTokenStore;
import com.tortenex.gamecenter.utils.LoginInfoManager;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.UserInfoStore;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.security.ForgetActivity;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import org.greenrobot.eventbus.EventBus;

/**
 * Login screen: account plus password, or phone plus SMS code (the starting mode, as in
 * RegisterActivity), or WeChat / QQ / Weibo through the share helpers. On success the user is
 * stored as RegisterActivity stores it, a LoginEvent is posted and the screen finishes with
 * RESULT_OK (LoginManager.redirectToLoginForResult waits for it under request code 2345).
 */
public class LoginActivity extends CommonToolbarActivity implements View.OnClickListener {
    /**
     * Request code for RegisterActivity. onActivityResult matches it first, so a registration
     * result never reaches the QQ and Weibo helpers.
     */
    private static final int REQUEST_REGISTER = 1;
    /** Login types saved in LoginInfo.state and sent to thirdLoginOrReg; 1 is the own account, as RegisterActivity saves it. */
    private static final int STATE_ACCOUNT = 1;
    private static final int STATE_WECHAT = 2;
    private static final int STATE_QQ = 3;
    private static final int STATE_WEIBO = 4;

    private EditText etAccount;
    private EditText etPwd;
    private EditText etPhone;
    private EditText etSms;
    private ImageView ivPwdSwitch;
    private TextView tvGetSms;
    private TextView tvSwitch;

    /**
     * False shows the phone and SMS inputs, true the account and password inputs. login() reads
     * the pair this selects, and the tv_switch case flips it along with the two layouts.
     */
    private boolean isAccountMode = false;
    /**
     * Cleared when a code is sent and set again only by the countdown's onFinish. So after each
     * successful send, no new code can be requested for 60 seconds.
     */
    private boolean canSendSms = true;
    /**
     * Guards thirdLogin against a second request while one is pending; both of its callbacks clear
     * it.
     */
    private boolean thirdRequesting = false;
    private CountDownTimer smsTimer;
    /**
     * Each call field is non-null only while its request is in flight. It blocks repeat taps, is
     * cleared in every callback and is cancelled in onDestroy.
     */
    private KCall smsRequest;
    private KCall loginRequest;
    private WeChatLogin weChatLogin;
    private QqLoginHelper qqLoginHelper;
    private WeiboLogin weiboLogin;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Returns the same plain intent as newIntent; neither adds extras.
     */
    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initData() {
        titleTextView.setText(R.string.screens_login_title);
        etAccount = (EditText) findViewById(R.id.et_account);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etSms = (EditText) findViewById(R.id.et_sms);
        ivPwdSwitch = (ImageView) findViewById(R.id.iv_pwd_switch);
        tvGetSms = (TextView) findViewById(R.id.tv_get_sms);
        tvSwitch = (TextView) findViewById(R.id.tv_switch);
        // Every ID in this array must exist in activity_login, since a null result from
        // findViewById makes the setOnClickListener call throw.
        int[] clickable = {R.id.iv_pwd_switch, R.id.tv_get_sms, R.id.tv_switch, R.id.login_button,
                R.id.tv_register, R.id.tv_forget, R.id.iv_wechat_login, R.id.iv_qq_login, R.id.iv_weibo_login};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        // Counts down 60 seconds in 1-second ticks and shows whole seconds left: with 42700 ms
        // remaining, dividing by 1000 shows 42. When it ends, onFinish re-enables sending and
        // restores the button text.
        smsTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetSms.setText(getString(R.string.screens_sms_countdown, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                canSendSms = true;
                tvGetSms.setText(R.string.text_get_sms);
            }
        };
        // initThirdLogin creates weChatLogin, so it has to run before handleResult. The launch
        // intent is passed to handleResult just as onNewIntent passes each later intent.
        initThirdLogin();
        weChatLogin.handleResult(getIntent());
    }

    private void initThirdLogin() {
        WeChatLogin.init(LoginActivity.class, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // Each callback either turns a successful sign-in into a backend login with the matching
        // STATE_ value or shows a toast; only the success callbacks reach thirdLogin.
        weChatLogin = new WeChatLogin(new WeChatLogin.LoginCallback() {
            @Override
            public void onNotInstalled() {
                ToastUtils.showToast(LoginActivity.this, R.string.screens_third_not_installed);
            }

            @Override
            public void onSuccess(WeChatUserInfo userInfo) {
                thirdLogin(userInfo.getOpenid(), STATE_WECHAT);
            }

            @Override
            public void onFailure(Exception exception) {
                ToastUtils.showToast(LoginActivity.this, R.string.screens_third_fail);
            }

            @Override
            public void onNotSupported() {
                ToastUtils.showToast(LoginActivity.this, R.string.screens_third_version_low);
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(LoginActivity.this, R.string.screens_third_cancel);
            }
        });
        weChatLogin.register(this);
        qqLoginHelper = new QqLoginHelper(this, new QqLoginHelper.QqLoginListener() {
            @Override
            public void onLoginCancel() {
                ToastUtils.showToast(LoginActivity.this, R.string.screens_third_cancel);
            }

            @Override
            public void onUserInfo(QQUserInfo userInfo) {
                // The open ID comes from the helper itself, not from the QQUserInfo passed in.
                thirdLogin(qqLoginHelper.getOpenId(), STATE_QQ);
            }

            @Override
            public void onLoginError(UiError error) {
                ToastUtils.showToast(LoginActivity.this, R.string.screens_third_fail);
            }
        }, "YOUR_QQ_APP_ID");
        qqLoginHelper.init();
        weiboLogin = new WeiboLogin(this, new WeiboLogin.LoginCallback() {
            @Override
            public void onNotInstalled() {
                ToastUtils.showToast(LoginActivity.this, R.string.screens_third_not_installed);
            }

            @Override
            public void onSuccess(SinaUserInfo userInfo) {
                // The Weibo UID is read from the stored token rather than from SinaUserInfo. If no
                // token is stored, the null ID makes thirdLogin show the failure toast.
                Oauth2AccessToken token = WeiboTokenStore.loadToken(LoginActivity.this);
                thirdLogin(token == null ? null : token.getUid(), STATE_WEIBO);
            }

            @Override
            public void onFailure2(Exception exception) {
                ToastUtils.showToast(LoginActivity.this, R.string.screens_third_fail);
            }

            @Override
            public void onCancel2() {
                ToastUtils.showToast(LoginActivity.this, R.string.screens_third_cancel);
            }
        }, RemoteService.getInstance(this).getClient());
        weiboLogin.init("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_REDIRECT_URL", "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent before the WeChat helper
        // inspects it.
        setIntent(intent);
        weChatLogin.handleResult(intent);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps onTick and onFinish from writing to tvGetSms after destroy, and
        // cancelling the two pending calls stops their requests. The QQ helper is released before
        // the superclass teardown.
        smsTimer.cancel();
        cancel(smsRequest);
        cancel(loginRequest);
        smsRequest = null;
        loginRequest = null;
        qqLoginHelper.release();
        super.onDestroy();
    }

    /**
     * Null-safe and skips calls already cancelled, so it can be used on either field whatever
     * state it is in.
     */
    private static void cancel(KCall call) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pwd_switch:
                // Reads only the variation bits of the input type. If the password is currently
                // shown, it becomes masked with the pwd_switch_close icon; otherwise it becomes
                // visible. The class bits are always rebuilt as TYPE_CLASS_TEXT.
                boolean visible = (etPwd.getInputType() & InputType.TYPE_MASK_VARIATION)
                        == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                        ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                ivPwdSwitch.setImageResource(visible ? R.drawable.pwd_switch_close : R.drawable.pwd_switch);
                // Moves the cursor back to the end of the text after the input type change.
                etPwd.setSelection(etPwd.getText().length());
                break;
            case R.id.tv_switch:
                // The label names the mode the user can switch to: in account mode it offers SMS
                // login, and the reverse in SMS mode.
                isAccountMode = !isAccountMode;
                tvSwitch.setText(isAccountMode ? R.string.screens_login_by_sms : R.string.screens_login_by_account);
                findViewById(R.id.layout_account).setVisibility(isAccountMode ? View.VISIBLE : View.GONE);
                findViewById(R.id.layout_sms).setVisibility(isAccountMode ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_get_sms:
                requestSmsCode();
                break;
            case R.id.login_button:
                login();
                break;
            case R.id.tv_register:
                // Registration is started for a result so that a successful sign-up can finish
                // this screen too; see onActivityResult.
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
                break;
            case R.id.tv_forget:
                startActivity(ForgetActivity.createIntent(this));
                break;
            case R.id.iv_wechat_login:
                weChatLogin.login(this);
                break;
            case R.id.iv_qq_login:
                qqLoginHelper.login();
                break;
            case R.id.iv_weibo_login:
                weiboLogin.login();
                break;
        }
    }

    private void requestSmsCode() {
        // Does nothing while a code request is pending or the 60-second countdown is still
        // running.
        if (smsRequest != null || !canSendSms) {
            return;
        }
        String phone = etPhone.getText().toString();
        // Only emptiness is checked here. Any other format problem is left to the server, whose
        // message is shown by onFailure.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, R.string.toast_pn_format_error);
            return;
        }
        // The countdown starts only on success, so a failed or errored request lets the user try
        // again at once.
        smsRequest = RemoteService.getInstance(this).sendVerifyCodeType0(new KResponse.SimpleKResponse<CodeEntity>() {
            @Override
            public void onSuccess(CodeEntity result) {
                smsRequest = null;
                canSendSms = false;
                smsTimer.start();
                ToastUtils.showToast(LoginActivity.this, R.string.toast_sms_success);
            }

            @Override
            public void onFailure(String message) {
                smsRequest = null;
                ToastUtils.showToast(LoginActivity.this, message);
            }

            @Override
            public void onError(Throwable t) {
                smsRequest = null;
                ToastUtils.showToast(LoginActivity.this, R.string.toast_net_error);
            }
        }, phone);
    }

    private void login() {
        if (loginRequest != null) {
            return;
        }
        // Account mode reads the account and password inputs; SMS mode reads the phone and code
        // inputs. Only the name is trimmed, so spaces in the password or code are sent as typed.
        final String name = (isAccountMode ? etAccount : etPhone).getText().toString().trim();
        final String secret = (isAccountMode ? etPwd : etSms).getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, isAccountMode ? R.string.screens_account_empty : R.string.toast_pn_format_error);
            return;
        }
        if (TextUtils.isEmpty(secret)) {
            ToastUtils.showToast(this, isAccountMode ? R.string.screens_pwd_empty : R.string.screens_sms_empty);
            return;
        }
        // Captures the mode now, so the callback stores the secret under the field that was
        // submitted even if the user toggles the mode while the request runs.
        final boolean accountMode = isAccountMode;
        showLoadingDialog(false);
        // Same call as RegisterActivity: mode "0" account-password, "1" phone-SMS; state "0" logs in.
        loginRequest = RemoteService.getInstance(this).login(new KResponse.SimpleKResponse<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity result) {
                loginRequest = null;
                hideLoading();
                // Account logins keep the password and pass no SMS code, and SMS logins do the
                // reverse. openId is empty and the type is STATE_ACCOUNT.
                onLoginSuccess(result, accountMode ? secret : null, accountMode ? null : secret, "", STATE_ACCOUNT);
            }

            @Override
            public void onFailure(String message) {
                loginRequest = null;
                hideLoading();
                ToastUtils.showToast(LoginActivity.this, message);
            }

            @Override
            public void onError(Throwable t) {
                loginRequest = null;
                hideLoading();
                ToastUtils.showToast(LoginActivity.this, R.string.toast_net_error);
            }
        }, name, accountMode ? secret : "", accountMode ? "" : secret, accountMode ? "0" : "1", "0", "");
    }

    private void thirdLogin(final String openId, final int state) {
        // Only one third-party request may be pending; further helper callbacks are ignored until
        // it ends.
        if (thirdRequesting) {
            return;
        }
        if (TextUtils.isEmpty(openId)) {
            ToastUtils.showToast(this, R.string.screens_third_fail);
            return;
        }
        thirdRequesting = true;
        showLoadingDialog(false);
        NetService.getInstance(this).thirdLoginOrReg(openId, state, new ResponseCallBack<LoginEntity>() {
            // Both checks answer with the inherited isActive flag.
            public boolean isAlive() {
                return LoginActivity.this.isActive;
            }

            public boolean isActive() {
                return LoginActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, LoginEntity result) {
                thirdRequesting = false;
                hideLoading();
                // Third-party logins store no password or SMS code, only the open ID and its
                // STATE_ type.
                onLoginSuccess(result, null, null, openId, state);
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                thirdRequesting = false;
                hideLoading();
                ToastUtils.showToast(LoginActivity.this, msg);
            }
        });
    }

    private void onLoginSuccess(LoginEntity result, String pwd, String sms, String openId, int state) {
        // saveUserInfo records the login kind as "sms" only when an SMS code was passed. An SMS
        // login gives "sms", while account and third-party logins, whose sms argument is null,
        // give "pwd".
        UserEntity user = result.getArr();
        UserInfoStore.getInstance(this).saveUserInfo(user.getToken(), user.getUsername(),
                user.getCellphone(), TextUtils.isEmpty(sms) ? "pwd" : "sms");
        LoginInfoManager.INSTANCE.saveLoginInfo(user.getUid(), user.getCellphone(), user.getUsername(),
                pwd, sms, openId, user.getToken(), state);
        LoginManager.syncSession();
        // The first flag is always set; the other four copy the binding and third-login flags from
        // the response.
        App.setFirstFlag(true);
        App.setSecondFlag(result.isBinded());
        App.setThirdFlag(result.isEmailBind());
        App.setFourthFlag(result.isSecurityBind());
        App.setFifthFlag(result.isThirdLogin());
        App.setUserInfo(user);
        // The event carries the task values only when a task is present and its have flag is true;
        // otherwise a plain LoginEvent is posted.
        LoginEntity.TaskBean task = result.getIsTask();
        EventBus.getDefault().post(task != null && task.isHave()
                ? new LoginEvent(task.getG_value(), task.getK_fans(), task.isHave()) : new LoginEvent());
        UserPrefs.getInstance(this).setLoggedIn(true);
        ToastUtils.showToast(this, R.string.screens_login_success);
        // The coupon screen is started before finish, so it stays open after this screen closes.
        if (result.isShow_send_coupon()) {
            startActivity(new Intent(this, NoviceCouponActivity.class));
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A registration that returns RESULT_OK forwards its data and finishes this screen with
        // the same result. Any other registration result just returns to the form.
        if (requestCode == REQUEST_REGISTER) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            return;
        }
        // All other request codes are offered to both the QQ and Weibo helpers, each of which
        // receives every such result.
        qqLoginHelper.onActivityResult(requestCode, resultCode, data);
        weiboLogin.onActivityResult(requestCode, resultCode, data);
    }
}
