/*
 * Builds a settings screen that shows the size of the image disk cache, the version name and three
 * toggles, and lets the user clear the cache, check for a newer version, open the about page or
 * log out. initContentView binds the views, sums the cache, loads the toggles from UserPrefs and
 * creates the one UpdateDialog that later update checks reuse. Toggle changes are written straight
 * to UserPrefs, and the push toggle also pauses or resumes the push client. Clicks go through
 * onClick to private helpers, and the requesting flag makes checkUpdate ignore taps while a
 * version request is pending.
 */
package com.tortenex.gamecenter.view.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.VersionBean;
import com.tortenex.gamecenter.custom_view.UpdateDialog;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.PackageUtils;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.UserInfoStore;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.about.AboutActivity;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.userinfolibrary.net.RemoteService;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.Locale;

public class SettingActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.push_switch)
    SwitchCompat mPushSwitch;
    @Bind(R.id.auto_install_switch)
    SwitchCompat autoInstallSwitch;
    @Bind(R.id.about_text_view)
    TextView mAboutTextView;
    @Bind(R.id.cache_text_view)
    TextView mCacheTextView;
    @Bind(R.id.version_text_view)
    TextView mVersionTextView;
    @Bind(R.id.cache_layout)
    RelativeLayout mCacheLayout;
    @Bind(R.id.check_update_layout)
    RelativeLayout mCheckUpdateLayout;
    @Bind(R.id.logout_text_view)
    TextView mLogoutTextView;
    @Bind(R.id.auto_remove_switch)
    SwitchCompat autoRemoveSwitch;
    /**
     * Created once in initContentView and reused by every successful update check, so it must
     * exist before checkUpdate can reach onSuccess.
     */
    private UpdateDialog updateDialog;


    // 解决对接口疯狂点击
    private boolean requesting = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding must come first: until it runs, every @Bind field is null, and it is also what
        // attaches the click and checked-change listeners.
        ButterKnife.bind(this);
        // 检查缓存
        File cacheDir = Glide.getPhotoCacheDir(this);
        // When the directory is missing, the cache text keeps whatever the layout gave it.
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            long cacheBytes = 0;
            File[] files = cacheDir.listFiles();
            for (File file : files) {
                // Only regular files directly inside the cache directory are counted;
                // subdirectories are skipped, not walked.
                if (file.isFile()) {
                    cacheBytes = cacheBytes + file.length();
                }
            }
            // cacheBytes >> 10 drops to whole KiB, then / 1024f gives MiB. For example, 5,242,880
            // bytes becomes 5120, which becomes 5.0.
            mCacheTextView.setText(String.format(Locale.getDefault(), getString(R.string.format_cache), (cacheBytes >> 10) / 1024f));
        }
        // 版本信息
        mVersionTextView.setText(PackageUtils.getVersionName(this));
        // The listeners are already attached, so a switch whose stored value differs from its
        // layout state fires onCheckedChanged here, which writes the same value back and, for
        // push, calls resumePush or pausePush.
        mPushSwitch.setChecked(UserPrefs.getInstance(this).isPushEnabled());
        autoInstallSwitch.setChecked(UserPrefs.getInstance(this).isAutoInstall());
        autoRemoveSwitch.setChecked(UserPrefs.getInstance(this).isAutoRemove());
        initUpdateDialog();

        if (App.getFirstFlag()) {
            mLogoutTextView.setVisibility(View.VISIBLE);
        } else {
            mLogoutTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @OnCheckedChanged({R.id.push_switch, R.id.auto_install_switch, R.id.auto_remove_switch})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Each switch maps one to one to a UserPrefs flag that follows the checked state; only the
        // push switch also tells the push client before saving.
        switch (button.getId()) {
            case R.id.push_switch:
                if (checked) {
                    MiPushClient.resumePush(this, null);
                    UserPrefs.getInstance(this).setPushEnabled(true);
                } else {
                    MiPushClient.pausePush(this, null);
                    UserPrefs.getInstance(this).setPushEnabled(false);
                }
                break;

            case R.id.auto_install_switch:
                if (checked) {
                    UserPrefs.getInstance(this).setAutoInstall(true);

                } else {
                    UserPrefs.getInstance(this).setAutoInstall(false);
                }
                break;

            case R.id.auto_remove_switch:
                if (checked) {
                    UserPrefs.getInstance(this).setAutoRemove(true);
                } else {
                    UserPrefs.getInstance(this).setAutoRemove(false);
                }
                break;
        }
    }

    /**
     * Reached through the OnClick binding for the four ids; any other id falls through the switch
     * and does nothing.
     */
    @Override
    @OnClick({R.id.about_text_view, R.id.cache_layout, R.id.check_update_layout, R.id.logout_text_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_text_view:
                startActivity(AboutActivity.newIntent(this));
                break;

            case R.id.cache_layout:
                clearCache();
                break;
            case R.id.check_update_layout:
                checkUpdate();
                break;
            case R.id.logout_text_view:
                logout();
                break;
        }
    }

    private void logout() {
        showLogoutDialog();
    }

    private void checkUpdate() {
        // The flag is cleared in both onSuccess and onFailure, so once a reply arrives the next
        // tap can request again.
        if (requesting) return;
        requesting = true;
        NetService.getInstance(this).getVersion(new ResponseCallBack<VersionBean>() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int i, VersionBean versionBean) {
                requesting = false;
                // The server code is a string parsed as a decimal int and compared with the
                // installed version code; for example "12" against 11 fills and shows the dialog,
                // while "11" against 11 only shows the up-to-date toast. A non-numeric code makes
                // parseInt throw NumberFormatException.
                if (Integer.parseInt(versionBean.getCode()) > PackageUtils.getVersionCode(SettingActivity.this)) {
                    updateDialog.setVersion(versionBean);
                    showUpdateDialog();
                } else {
                    ToastUtils.showToast(SettingActivity.this, R.string.update_warning);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                requesting = false;
                ToastUtils.showToast(SettingActivity.this, R.string.update_net_warning);
            }
        });
    }

    private void clearCache() {
        // Glide's clearDiskCache has to run off the main thread, so the work goes to the executor
        // of the OkHttp client dispatcher held by RemoteService.
        RemoteService.getInstance(this).getClient().dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                Glide.get(SettingActivity.this).clearDiskCache();
                // The toast and the text change touch views, so they are posted back to the main
                // thread after the cache is gone.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(SettingActivity.this, R.string.toast_cache_clear);
                        mCacheTextView.setText("0.00MB");
                    }
                });
            }
        });
    }

    private void showLogoutDialog() {
        // Only the positive button logs out; the negative button has a null listener, so it just
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("退出登录")
                .setMessage("您将退出当前登录账号，是否退出？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The session is ended, stored user info cleared and the logged-in flag
                        // reset, all before finish closes the screen.
                        LoginManager.logout();
                        UserInfoStore.getInstance(SettingActivity.this).clearUserInfo();
                        UserPrefs.getInstance(SettingActivity.this).setLoggedIn(false);
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    @Override
    protected void startDownload(DownloadItem downloadItem) {
        // Hands the item to GameDownloadManager.updateDownloadItem and does nothing else.
        GameDownloadManager.getInstance(this).updateDownloadItem(downloadItem);
    }

    private void initUpdateDialog() {
        updateDialog = new UpdateDialog(this);
    }


    private void showUpdateDialog() {
        updateDialog.show();
    }

}
