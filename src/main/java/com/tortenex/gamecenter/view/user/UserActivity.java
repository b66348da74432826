/*
 * Shows the signed-in user's profile and account-security screen and lets the user edit it.
 * initData loads the user record once into userInfo and fills the rows; updateUserInfoViews then
 * derives a 0 to 4 security level and the hint icons from that record and from App's second flag.
 * Nickname, gender and account edits change only the text views until saveChanges, or the prompt
 * raised by goBack, compares them with userInfo and sends updateProfile. Avatar changes pass
 * through an album, crop and upload chain of activity results, some security rows open other
 * screens only after checkOverdraft succeeds, and a SecurityStatusChangeEvent on EventBus triggers
 * refreshUserInfo.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.base.QGBaseDialog;
import com.tortenex.gamecenter.bean.OverdraftBean;
import com.tortenex.gamecenter.bean.event.SecurityStatusChangeEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.SecurityLevelView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.qq.QqActions;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.OssUploader;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.common.dialog.OverdraftDialog;
import com.tortenex.gamecenter.view.security.BindEmailActivity;
import com.tortenex.gamecenter.view.security.BindQuestionActivity;
import com.tortenex.gamecenter.view.security.UnbindEmailActivity;
import com.tortenex.gamecenter.view.security.UnbindPhoneActivity;
import com.tortenex.gamecenter.view.security.UnbindQuestionByAnswerActivity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.UserInfoBean;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserActivity extends CommonToolbarActivity {

    @Bind(R.id.iv_pwd_sub)
    ImageView ivPwdSub;
    @Bind(R.id.iv_cellphone_sub)
    ImageView ivCellphoneSub;
    @Bind(R.id.iv_id_card_sub)
    ImageView ivIdCardSub;
    @Bind(R.id.layout_content)
    NestedScrollView layoutContent;
    @Bind(R.id.save_text_view)
    TextView saveTextView;
    @Bind(R.id.head_sculpture_image_view)
    ImageView mHeadSculptureImageView;
    @Bind(R.id.head_sculpture_layout)
    RelativeLayout mHeadSculptureLayout;
    @Bind(R.id.security_level_view)
    SecurityLevelView securityLevelView;
    @Bind(R.id.nickname_text_view)
    TextView mNicknameTextView;
    @Bind(R.id.nickname_layout)
    RelativeLayout mNicknameLayout;
    @Bind(R.id.gender_text_view)
    TextView mGenderTextView;
    @Bind(R.id.gender_layout)
    RelativeLayout mGenderLayout;
    @Bind(R.id.qiguoid_text_view)
    TextView qiguoidTextView;
    @Bind(R.id.qiguoid_layout)
    RelativeLayout qiguoidLayout;
    @Bind(R.id.account_text_view)
    TextView accountTextView;
    @Bind(R.id.account_layout)
    RelativeLayout accountLayout;
    @Bind(R.id.motifyPw_text_view)
    TextView motifyPwTextView;
    @Bind(R.id.motifyPw_layout)
    RelativeLayout motifyPwLayout;
    @Bind(R.id.cellPhone_text_view)
    TextView cellPhoneTextView;
    @Bind(R.id.cellPhone_layout)
    RelativeLayout cellPhoneLayout;
    @Bind(R.id.about_cellphone_tv)
    TextView aboutCellphoneTv;
    @Bind(R.id.security_question_text_view)
    TextView securityQuestionTextView;
    @Bind(R.id.iv_security_question_sub)
    ImageView ivSecurityQuestionSub;
    @Bind(R.id.security_question_layout)
    RelativeLayout securityQuestionLayout;
    @Bind(R.id.bind_email_text_view)
    TextView bindEmailTextView;
    @Bind(R.id.iv_bind_email_sub)
    ImageView ivBindEmailSub;
    @Bind(R.id.bind_email_layout)
    RelativeLayout bindEmailLayout;
    @Bind(R.id.cancellation_account)
    RelativeLayout cancellationAccount;

    /**
     * Wraps layoutContent to switch between a loading view, an error view with retry, and the
     * content itself. It is created in initContentView and must be set before initData uses it.
     */
    private LoadPageHelper stateManager;

    /**
     * maleLabel decides which item showGenderDialog pre-checks.
     */
    private String maleLabel;
    private String femaleLabel;

    /**
     * One reusable dialog for the account-cancellation prompt. Its text and buttons are set again
     * on each tap of that row.
     */
    private QGBaseDialog dialog;

    /**
     * True once the server reports the account name as set, or once MotifyAccountActivity returns
     * one. While it is true the account row is inert, and the password and phone-change paths can
     * proceed.
     */
    private boolean usernameInitialized = false;
    /**
     * Makes checkStatusAndNavigate send only one checkOverdraft request at a time. Both the
     * success and failure callbacks clear it.
     */
    private boolean statusCheckPending = false;

    private OverdraftDialog overdraftDialog;


    /**
     * The last user record from the server, null until a load succeeds. goBack and saveChanges
     * treat null as nothing to compare or save.
     */
    private UserInfoBean userInfo;
    /**
     * Non-null only while the first load is in flight, which makes initData ignore re-entry. Each
     * callback clears it so the error view's retry can start a new load.
     */
    private KCall userInfoCall;

    public static Intent createIntent(Context context) {
        return new Intent(context, UserActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }


    @Override
    protected void initVariables() {
        super.elevationEnabled = false;
        maleLabel = getString(R.string.male);
        femaleLabel = getString(R.string.female);
        // Registered here and unregistered in onDestroy, so onSecurityStatusChange receives events
        // for the activity's whole life.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initContentView() {
        super.initContentView();
        // ButterKnife.bind runs the generated binder. The @Bind fields, including aboutCellphoneTv
        // just below and layoutContent for stateManager, are null before this line.
        ButterKnife.bind(this);
        dialog = new QGBaseDialog(this);
        // The same App flag also chooses where a tap on the phone row leads and counts toward the
        // security level.
        if (App.getSecondFlag()) {
            aboutCellphoneTv.setText("换绑手机号");
        } else {
            aboutCellphoneTv.setText("绑定手机号");
        }
        stateManager = new LoadPageHelper(layoutContent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        if (userInfoCall != null) return;

        stateManager.showLoading();
        userInfoCall = RemoteService.getInstance(this).getUserInfo(new KResponse<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                userInfoCall = null;
                userInfo = userInfoBean;
                // Glide is called only while isActive is true. This first load bypasses the image
                // cache, unlike the load in refreshUserInfo.
                if (isActive)
                    GlideImageLoader.loadImageNoCache(UserActivity.this, mHeadSculptureImageView, userInfoBean.getAvatar());
                mNicknameTextView.setText(userInfoBean.getUsernick());
                mGenderTextView.setText(userInfoBean.getGender());
                String phone = userInfoBean.getCellphone();
                // Masks the middle four of eleven digits, so "13812345678" becomes "138****5678".
                // A number without eleven consecutive digits is shown unchanged.
                phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                cellPhoneTextView.setText(phone);
                qiguoidTextView.setText(userInfoBean.getQiguoid());
                accountTextView.setText(userInfoBean.getUsername());
                // Boolean.parseBoolean returns true only for "true" in any letter case. Any other
                // value, null included, leaves the account row editable.
                usernameInitialized = Boolean.parseBoolean(userInfoBean.getIs_username_init());
                if (usernameInitialized) {
                    accountTextView.setCompoundDrawables(null, null, null, null);
                    accountLayout.setClickable(false);
                }
                stateManager.hide();
                updateUserInfoViews(userInfoBean);
            }

            @Override
            public void onFailure(String s) {
                userInfoCall = null;
                ToastUtils.showToast(UserActivity.this, s);
                // The retry listener calls initData again, which passes the re-entry guard because
                // userInfoCall was cleared above.
                stateManager.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                userInfoCall = null;
                ToastUtils.showToast(UserActivity.this, R.string.toast_user_info_error);
                stateManager.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        }, App.getUserInfo().getUid());
    }

    @Override
    public void goBack() {

        // Compares what the rows show now with the last loaded userInfo. If nothing was loaded, or
        // all three values match, the screen closes normally; otherwise the user is asked whether
        // to save.
        String usernameEntered = accountTextView.getText().toString();
        String nicknameEntered = mNicknameTextView.getText().toString();
        String genderEntered = mGenderTextView.getText().toString();

        if (userInfo == null || (TextUtils.equals(usernameEntered, userInfo.getUsername()) && TextUtils.equals(nicknameEntered, userInfo.getUsernick()) && TextUtils.equals(genderEntered, userInfo.getGender()))) {
            super.goBack();
        } else {
            showSaveConfirmDialog();
        }
    }

    /**
     * 显示保存确认Dialog
     */
    private void showSaveConfirmDialog() {
        // Cancel only closes the dialog and keeps the user on this screen. OK goes through
        // saveChanges, which can still stop on an empty nickname.
        new AlertDialog.Builder(this)
                .setMessage("是否要保存修改？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveChanges();
                    }
                }).setNegativeButton(android.R.string.cancel, null).create().show();
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Unlike initData, this load has no re-entry guard and no loading view, and its failures
        // are ignored. It updates the security rows, avatar and phone, but not the nickname,
        // gender or account text, so unsaved edits there survive. On success it also stores the
        // avatar in App's user info and posts UserInfoChangedEvent.
        RemoteService.getInstance(this).getUserInfo(new KResponse<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                userInfo = userInfoBean;
                if (isActive)
                    GlideImageLoader.loadImage(UserActivity.this, mHeadSculptureImageView, userInfoBean.getAvatar());
                updateUserInfoViews(userInfoBean);
                String phone = userInfoBean.getCellphone();
                phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                cellPhoneTextView.setText(phone);
                App.getUserInfo().setAvatar(userInfoBean.getAvatar());
                EventBus.getDefault().post(new UserInfoChangedEvent());
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, App.getUserInfo().getUid());
    }

    /**
     * 更新个人中心界面视图。
     */
    private void updateUserInfoViews(UserInfoBean userInfo) {

        // Adds one point for each of these: App's second flag, a non-empty email, a non-empty
        // security value, and a certificated identity, giving 0 to 4. For example, the flag set
        // and an email bound but neither of the others gives 2. A modified password only hides its
        // hint icon and does not count.
        int securityLevel = 0;
        if (App.getSecondFlag()) {
            ivCellphoneSub.setVisibility(View.GONE);
            securityLevel++;
        } else {
            ivCellphoneSub.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(userInfo.getEmail())) {
            securityLevel++;
            bindEmailTextView.setText("已认证");
        } else {
            bindEmailTextView.setText("未绑定");
        }

        if (!TextUtils.isEmpty(userInfo.getSecurity()))
            securityLevel++;

        if (userInfo.isHas_certificated()) {
            securityLevel++;
            ivIdCardSub.setVisibility(View.GONE);
        } else {
            ivIdCardSub.setVisibility(View.VISIBLE);
        }

        if (userInfo.isHas_pwd_modified()) {
            ivPwdSub.setVisibility(View.GONE);
        } else {
            ivPwdSub.setVisibility(View.VISIBLE);
        }

        securityLevelView.setSecurityLevel(securityLevel);
    }

    /**
     * 保存对信息的修改
     */
    public void saveChanges() {
        String username = accountTextView.getText().toString();
        String nickname = mNicknameTextView.getText().toString();
        String gender = mGenderTextView.getText().toString();

        // An empty nickname stops here with a toast and the screen stays open. No other field is
        // checked for emptiness before finishing.
        if (nickname.equals("")) {
            ToastUtils.showToast(this, "还没填写昵称喔");
            return;
        }

        // The update is sent only when userInfo is loaded, the account text is non-empty and at
        // least one of the three values differs. updateProfile is given no callback, and the
        // screen finishes right after without waiting for its result.
        if (userInfo != null && !TextUtils.isEmpty(username)) {
            if (!username.equals(userInfo.getUsername()) || !nickname.equals(userInfo.getUsernick()) || !gender.equals(userInfo.getGender())) {
                NetService.getInstance(getApplicationContext()).updateProfile(username, nickname, gender);
            }
        }
        //保存后退出个人中心
        super.finish();
    }

    @OnClick({R.id.Id_card_layout, R.id.account_layout, R.id.bind_email_layout, R.id.cancellation_account,
            R.id.cellPhone_layout, R.id.gender_layout, R.id.head_sculpture_layout, R.id.motifyPw_layout,
            R.id.nickname_layout, R.id.save_text_view, R.id.security_question_layout})
    public void onClick(View view) {
        // Results of the activities started here come back to onActivityResult under these request
        // codes: 0 album, 2 nickname, 3 account, 5 phone binding. Codes 1 and 4 are started from
        // onActivityResult and checkStatusAndNavigate.
        switch (view.getId()) {
            case R.id.save_text_view:
                saveChanges();
                break;
            case R.id.nickname_layout:
                startActivityForResult(MotifyNickNameActivity.newIntent(this, mNicknameTextView.getText().toString()), 2);
                break;
            case R.id.head_sculpture_layout:
                startActivityForResult(AlbumActivity.newIntent(this, false, 0), 0);
                break;
            case R.id.gender_layout:
                showGenderDialog();
                break;
            // Opens the account editor only while usernameInitialized is false. The row is also
            // made unclickable once that flag becomes true.
            case R.id.account_layout:
                //允许修改账号的情况
                if (!usernameInitialized)
                    startActivityForResult(MotifyAccountActivity.newIntent(this), 3);
                break;
            case R.id.motifyPw_layout:
                // Password and phone-change taps pass through checkOverdraft first. Type 0 selects
                // the password path and 1 the phone path.
                checkStatusAndNavigate(0);
                break;
            case R.id.Id_card_layout:
                startActivity(IdCardActivity.newIntent(UserActivity.this));
                break;
            case R.id.cellPhone_layout:

                // Without App's second flag, the phone row opens BindActivity as request 5. With
                // the flag set, the overdraft check leads on to UnbindPhoneActivity.
                if (!App.getSecondFlag()) {
                    startActivityForResult(BindActivity.createIntent(this, App.getUserInfo().getUid()), 5);
                } else {
                    checkStatusAndNavigate(1);
                }
                break;
            case R.id.security_question_layout:
                // The security-question and email rows read userInfo directly, so they need a
                // successful load first. An empty value opens the bind screen and a present one
                // opens the unbind screen.
                if (TextUtils.isEmpty(userInfo.getSecurity()))
                    startActivity(BindQuestionActivity.createIntent(this));
                else
                    startActivity(UnbindQuestionByAnswerActivity.newIntent(this, userInfo.getSecurity()));
                break;
            case R.id.bind_email_layout:
                if (TextUtils.isEmpty(userInfo.getEmail())) {
                    //未绑定
                    startActivity(BindEmailActivity.createIntent(this));
                } else {
                    startActivity(UnbindEmailActivity.getStartIntent(this));
                }
                break;
            case R.id.cancellation_account:
                // The shared QGBaseDialog is refilled on each tap. The left button opens a QQ chat
                // through QqActions, and both buttons dismiss the dialog.
                dialog.setTitle("");
                dialog.setContent("为保护账号安全，您需要通过客服验证才能完成注销，是否呼叫客服开始验证？");
                dialog.setLeftButton("开始验证", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QqActions.INSTANCE.openQqChat(UserActivity.this, "1234567890");
                        dialog.dismiss();
                    }
                });
                dialog.setRightButton("再想想", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Each branch that reads data relies on the started
        // activity having set the named extra.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Closes this screen after a successful phone unbind started from checkStatusAndNavigate.
        if (requestCode == 4) {
            //手机号解绑请求回调
            finish();
        } else if (requestCode == 3) {  // 修改账号
            // Shows the new account name and locks the row the same way initData does. Unless
            // userInfo already holds that name, goBack and saveChanges then treat it as an edit.
            accountTextView.setText(data.getStringExtra("RESULT_ACCOUNT"));
            usernameInitialized = true;
            if (usernameInitialized) {
                accountTextView.setCompoundDrawables(null, null, null, null);
                accountLayout.setClickable(false);
            }

        } else if (requestCode == 2) { // 修改昵称
            // Only the text view changes here. The nickname reaches the server through
            // saveChanges.
            mNicknameTextView.setText(data.getStringExtra("RESULT_NICK_NAME"));
        } else if (requestCode == 0) { // 修改头像
            // The album result is passed to ImageCropActivity, whose result returns as request 1.
            startActivityForResult(ImageCropActivity.newIntent(this, data.getStringExtra("picture.result")), 1);
        } else if (requestCode == 1) { // 头像
            final String imagePath = data.getStringExtra("image_path.result");
            // The upload name keeps only the part after the last slash, so "/cache/a.jpg" gives
            // "img/avatar/a.jpg". A path with no slash is used whole, because lastIndexOf returns
            // -1 and the substring starts at 0.
            final String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            String ossName = "img/avatar/" + imageName;

            OssUploader ossUploader = new OssUploader(ossName, imagePath, this);

            ossUploader.upload(this, 1, new OssUploader.UploadCallback() {

                @Override
                public void onSuccess() {
                    ToastUtils.showToast(UserActivity.this, "上传头像成功");
                    // On success the cropped local file is deleted and the profile is reloaded so
                    // the new avatar shows. updateAvatar is then sent, and its callbacks do
                    // nothing.
                    File file = new File(imagePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    refreshUserInfo();
                    NetService.getInstance(UserActivity.this).updateAvatar(App.getUserInfo().getUid(), new ResponseCallBack() {
                        @Override
                        public void onSuccess(int i, Object o) {

                        }

                        @Override
                        public void onFailure(int i, String s, Throwable throwable) {

                        }

                        @Override
                        public boolean isAlive() {
                            return false;
                        }
                    });
                }

                @Override
                public void onFailure(String msg) {
                    // On failure the local file is kept and only the message is shown.
                    ToastUtils.showToast(UserActivity.this, msg);
                }
            });

        } else if (requestCode == 5) {

            // Recomputes the security rows from the existing userInfo and the current App flag
            // without reloading from the server. It also sets the caption that initContentView
            // shows when the second flag is set.
            updateUserInfoViews(userInfo);
            aboutCellphoneTv.setText("换绑手机号");
        }
    }

    //性别选择的弹出菜单
    private void showGenderDialog() {
        final ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each row's text size is set to 16sp. The two items are fixed literals, separate from the
        // localized labels.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice, android.R.id.text1, new String[]{"男", "女"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (view instanceof TextView) {
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
                return view;
            }
        });

        // Pre-checks the first item only when the stored gender equals maleLabel; any other value,
        // empty included, pre-checks the second. getGender is read here, so userInfo must already
        // be loaded.
        if (userInfo.getGender().equals(maleLabel)) {
            listView.setItemChecked(0, true);
        } else {
            listView.setItemChecked(1, true);
        }

        new AlertDialog.Builder(this)
                .setView(listView)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The choice is read when the dialog is dismissed, so closing it in any
                        // way applies whichever item is checked, including the unchanged
                        // pre-selection. The text view gets the localized label, not the list
                        // literal.
                        int checkedPosition = listView.getCheckedItemPosition();
                        if (checkedPosition == 0) {
                            mGenderTextView.setText(R.string.male);
                        } else if (checkedPosition == 1) {
                            mGenderTextView.setText(R.string.female);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 验证是否欠费
     */
    private void checkStatusAndNavigate(final int type) {

        // A second call while a check is pending returns at once, and that tap is dropped.
        if (statusCheckPending) return;
        statusCheckPending = true;

        NetService.getInstance(this).checkOverdraft(App.getUserInfo().getUid(), new ResponseCallBack<OverdraftBean>() {
            @Override
            public void onSuccess(int i, OverdraftBean overdraftBean) {
                statusCheckPending = false;
                // Status 4 shows the overdraft dialog and blocks both paths. Otherwise, if no
                // account name is set yet, the user is sent to MotifyAccountActivity as request 3
                // first.
                if (overdraftBean.getStatus() == 4) {
                    showOverdraftDialog();
                } else if (type == 0) {
                    if (usernameInitialized) {
                        startActivity(MotifyPwActivity.newIntent(UserActivity.this, accountTextView.getText().toString()));
                    } else {
                        ToastUtils.showToast(UserActivity.this, "设置密码需要先设置账号和密码");
                        startActivityForResult(MotifyAccountActivity.newIntent(UserActivity.this), 3);
                    }

                } else {
                    if (usernameInitialized) {
                        startActivityForResult(UnbindPhoneActivity.newIntent(UserActivity.this), 4);
                    } else {
                        ToastUtils.showToast(UserActivity.this, "换绑手机号需要先设置账号和密码");
                        startActivityForResult(MotifyAccountActivity.newIntent(UserActivity.this), 3);
                    }
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                statusCheckPending = false;
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    /**
     * 显示欠费对话框
     */
    private void showOverdraftDialog() {
        // Created the first time it is needed and reused for later overdraft results.
        if (overdraftDialog == null)
            overdraftDialog = new OverdraftDialog(this);
        overdraftDialog.show();
    }

    /**
     * Delivered through the registration made in initVariables. It reloads the profile so that
     * email, security-question and certification changes update the security rows.
     */
    @Subscribe
    public void onSecurityStatusChange(SecurityStatusChangeEvent event) {
        refreshUserInfo();
    }
}
