/*
 * Form for listing a game account for sale: it collects server area, price, title, description, up
 * to five screenshots and an optional consignment commission, then submits them. initVariables
 * reads the ids passed by createIntent, and initData binds views, builds the commission picker and
 * info dialog, and loads any existing listing when the sale id is set. Screenshots go through a
 * storage permission request, an image picker, compression and into imageUrls, which the
 * horizontal adapter displays. validateAndSubmit checks the fields in order before submitTrading
 * sends them. On success it opens the status screen, posts a TradingChangeEvent and finishes. The
 * requesting and submitting flags stop overlapping network calls.
 */
package com.tortenex.gamecenter.view.trading;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.TradingStatusBean;
import com.tortenex.gamecenter.bean.TradingSubmitBean;
import com.tortenex.gamecenter.bean.event.TradingChangeEvent;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.common.ImageSelectActivity;
import com.tortenex.gamecenter.view.trading.adapter.TradingImgAdapter;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

public class TradingActivity extends CommonToolbarActivity implements View.OnClickListener {

    /**
     * Index i stands for a commission of i times 5 percent, so the 21 entries cover 0 to 100.
     * Index 0 is the option without consignment. The picker, the pick handler and the loaded share
     * ratio all rely on this mapping.
     */
    private static final String[] commissionLabels = new String[]{"不找人代售", "5%佣金", "10%佣金", "15%佣金", "20%佣金",
            "25%佣金", "30%佣金", "35%佣金", "40%佣金", "45%佣金", "50%佣金", "55%佣金", "60%佣金", "65%佣金", "70%佣金",
            "75%佣金", "80%佣金", "85%佣金", "90%佣金", "95%佣金", "100%佣金"};
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.et_service_name)
    EditText etServiceName;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_page_title)
    EditText etPageTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.rv_trading)
    RecyclerView rvTrading;
    @Bind(R.id.cb_register)
    CheckBox cbRegister;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.layout_content)
    NestedScrollView layoutContent;
    @Bind(R.id.tv_proxy)
    TextView tvProxy;
    @Bind(R.id.et_proxy)
    TextView etProxy;
    private String saleId;
    private String appId;
    private String gameId;
    private String pkgName;
    private String gameName;
    private String amount;
    private boolean submitting = false;

    private String serviceArea;
    private String price;
    private String pageTitle;
    private String content;
    /**
     * Holds the local file paths or server URLs of the screenshots. The adapter shares this same
     * list, so every change here must be followed by notifyDataSetChanged.
     */
    private final Vector<String> imageUrls = new Vector<>();

    private TradingImgAdapter imageAdapter;
    private LoadPageHelper statusHelper;
    private boolean requesting = false;
    private SinglePicker<String> proxyPicker;
    private Dialog proxyDialog;
    /**
     * Commission percentage sent on submit: 0 means no consignment, otherwise a multiple of 5 up
     * to 100 when set by the picker.
     */
    private int shareRatio = 0;

    /**
     * The extra keys here must match the ones read in initVariables.
     */
    public static Intent createIntent(Context context, String saleId, String appId, String gameId, String pkgName, String gameName, String amount) {
        Intent intent = new Intent(context, TradingActivity.class);
        intent.putExtra("sale_id", saleId);
        intent.putExtra("app_id", appId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("pkg_name", pkgName);
        intent.putExtra("game_name", gameName);
        intent.putExtra("amount", amount);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        saleId = getIntent().getStringExtra("sale_id");
        appId = getIntent().getStringExtra("app_id");
        gameId = getIntent().getStringExtra("game_id");
        pkgName = getIntent().getStringExtra("pkg_name");
        gameName = getIntent().getStringExtra("game_name");
        amount = getIntent().getStringExtra("amount");
    }

    /**
     * ButterKnife.bind must come first because every later step uses the bound views. The picker
     * is built before requestTradingInfo so its success handler can preselect the loaded
     * commission.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initProxyPicker();
        initProxyDialog();
        statusHelper = new LoadPageHelper(layoutContent);
        imageAdapter = new TradingImgAdapter(this, imageUrls, this);
        rvTrading.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTrading.setAdapter(imageAdapter);
        tvGameName.setText(gameName);
        // Shows the amount with a yuan suffix, for example "30" becomes "30元".
        tvAmount.setText(String.format("%1$s元", amount));
        statusHelper.showLoading();
        requestTradingInfo();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed avoids a
        // leaked window.
        if (proxyDialog != null && proxyDialog.isShowing())
            proxyDialog.dismiss();
        super.onDestroy();
    }

    private void initProxyDialog() {
        proxyDialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background lets the inflated layout draw its own shape.
        proxyDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        View view = LayoutInflater.from(this).inflate(R.layout.layout_trading_proxy_dialog, null, false);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proxyDialog.dismiss();
            }
        });
        proxyDialog.setContentView(view);
    }

    private void initProxyPicker() {
        proxyPicker = new SinglePicker<>(this, commissionLabels);
        proxyPicker.setOffset(2);
        proxyPicker.setCycleDisable(false);
        proxyPicker.setLineVisible(false);
        proxyPicker.setTextColor(Color.parseColor("#999999"));
        proxyPicker.setCanceledOnTouchOutside(false);
        proxyPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int i, String o) {
                // Converts the picked index to a percentage, for example index 3 gives 15, which
                // submitTrading then sends.
                shareRatio = i * 5;
                etProxy.setText(commissionLabels[i]);
            }
        });
    }

    /**
     * 请求交易信息页面
     */
    private void requestTradingInfo() {
        // A sale id that is empty or "0" means a new listing, so there is nothing to load and the
        // loading view is simply hidden.
        if (!TextUtils.isEmpty(saleId) && !TextUtils.equals("0", saleId)) {
            // Skips the call while a request is in flight. Both callbacks reset the flag so the
            // retry button can request again.
            if (requesting)
                return;
            requesting = true;
            NetService.getInstance(this).queryTradingStatus(App.getUserInfo().getUid(), saleId, new ResponseCallBack<TradingStatusBean>() {
                @Override
                public void onSuccess(int state, TradingStatusBean data) {
                    requesting = false;
                    statusHelper.hide();
                    etServiceName.setText(data.getService_area());
                    etPrice.setText(data.getSale_price());
                    etPageTitle.setText(data.getTitle());
                    etContent.setText(data.getContent());
                    // Keeps the current screenshots when the server returns none, and replaces
                    // them all otherwise.
                    if (data.getImg_url_list() != null && data.getImg_url_list().size() > 0) {
                        imageUrls.clear();
                        imageUrls.addAll(data.getImg_url_list());
                        imageAdapter.notifyDataSetChanged();
                    }
                    // Turns the fractional ratio into a percentage, for example 0.25 gives 25,
                    // picker index 5 and the label "25%佣金". Values outside 0 to 100 fall back to
                    // 0.
                    shareRatio = (int) (data.getShare_ratio() * 100);
                    if (shareRatio > 100 || shareRatio < 0)
                        shareRatio = 0;
                    // After the clamp above, shareRatio / 5 is at most 20, which is the last valid
                    // index.
                    if (proxyPicker != null && shareRatio / 5 < commissionLabels.length) {
                        proxyPicker.setSelectedIndex(shareRatio / 5);
                        etProxy.setText(commissionLabels[shareRatio / 5]);
                    }
                }

                @Override
                public void onFailure(int state, String errMsg, Throwable throwable) {
                    requesting = false;
                    ToastUtils.showToast(TradingActivity.this, errMsg);
                    // The error view's retry shows loading again and repeats the same request.
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            requestTradingInfo();
                        }
                    });
                }

                @Override
                public boolean isAlive() {
                    // Ties the callback to the base activity's isActive flag.
                    return isActive;
                }
            });
        } else
            statusHelper.hide();
    }

    /**
     * Handles the five views wired in the binder. Clicks from the screenshot list arrive in
     * onClick instead.
     */
    @OnClick({R.id.rl_screenshots, R.id.tv_agreement, R.id.tv_submit, R.id.tv_proxy, R.id.et_proxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // Opens the agreement without extras, so that screen hides its confirm button.
                startActivity(TradingAgreementActivity.createIntent(this));
                break;
            case R.id.tv_submit:
                validateAndSubmit();
                break;
            case R.id.et_proxy:
                proxyPicker.show();
                break;
            case R.id.rl_screenshots:
                // 3841 表示游戏已安装
                if (3841 == GameDownloadManager.getInstance(this).getInstallState(gameId, pkgName)) {
                    GameDownloadManager.getInstance(this).launchApp(pkgName);
                } else
                    ToastUtils.showToast(this, "游戏未安装");
                break;
            case R.id.tv_proxy:
                proxyDialog.show();
                break;
        }
    }

    /**
     * Receives clicks from the screenshot adapter, which was given this activity as its listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                // Caps the list at five screenshots before asking for permission.
                if (imageUrls.size() >= 5) {
                    ToastUtils.showToast(this, String.format("最多上传%1$s张截图", 5));
                    return;
                }
                AndPermission.with(this).requestCode(103).permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                if (AndPermission.hasPermission(TradingActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE))
                                    startActivityForResult(ImageSelectActivity.createIntent(TradingActivity.this, 5 - imageUrls.size()), 2);
                                else
                                    ToastUtils.showToast(TradingActivity.this, "没有访问权限");
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                ToastUtils.showToast(TradingActivity.this, "申请权限失败,无法获取照片信息");
                            }
                        }).start();
                break;
            case R.id.iv_img_del:
                // The adapter stores the item position in the tag. The int argument picks
                // Vector.remove(int), which removes by index, not by value.
                removeImage((int) v.getTag());
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure: agreement checkbox, server
     * area, price, then title length (5 to 20, only when a title is given), then description
     * length (at most 120, only when given).
     */
    private void validateAndSubmit() {
        serviceArea = etServiceName.getText().toString();
        price = etPrice.getText().toString();
        pageTitle = etPageTitle.getText().toString();
        content = etContent.getText().toString();
        if (!cbRegister.isChecked()) {
            ToastUtils.showToast(this, "请先确认售卖协议");
            return;
        }
        if (TextUtils.isEmpty(serviceArea)) {
            ToastUtils.showToast(this, "请填写区服信息");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast(this, "请填写账号售价");
            return;
        }
        if (!TextUtils.isEmpty(pageTitle) && (pageTitle.length() < 5 || pageTitle.length() > 20)) {
            ToastUtils.showToast(this, "标题字数应为5-20字");
            return;
        }
        if (!TextUtils.isEmpty(content) && content.length() > 120) {
            ToastUtils.showToast(this, "描述信息应少于120字");
            return;
        }
        try {
            // The price is parsed only when a commission is chosen. It must be at least 10, so
            // "9.5" is rejected and "10" passes, while text that cannot be parsed shows a price
            // error.
            if (shareRatio != 0 && Float.parseFloat(price) < 10) {
                ToastUtils.showToast(this, "售价必须高于10元才能使用代售");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "售价异常");
            return;
        }
        submitTrading();
    }

    private void submitTrading() {
        // Blocks repeat submits until a callback clears the flag. The loading dialog covers the
        // wait.
        if (submitting)
            return;
        submitting = true;
        showLoadingDialog(false);
        NetService.getInstance(this).submitTradingInfo(App.getUserInfo().getUid(), saleId, appId, serviceArea, price, pageTitle,
                content, imageUrls, shareRatio, new ResponseCallBack<TradingSubmitBean>() {
                    @Override
                    public void onSuccess(int state, TradingSubmitBean data) {
                        submitting = false;
                        hideLoading();
                        ToastUtils.showToast(TradingActivity.this, "售卖信息提交成功");
                        // Opens the status screen for the sale id returned by the server and
                        // notifies other screens through EventBus before closing this form.
                        startActivity(TradingStatusActivity.newIntent(TradingActivity.this, data.getSale_id()));
                        EventBus.getDefault().post(new TradingChangeEvent());
                        finish();
                    }

                    @Override
                    public void onFailure(int state, String errMsg, Throwable throwable) {
                        submitting = false;
                        ToastUtils.showToast(TradingActivity.this, errMsg);
                        hideLoading();
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (2 == requestCode) {
            if (resultCode == RESULT_OK) {
                // Only a successful result from the image picker started in onClick is handled.
                // Its selected paths are read from the "picture_list.result" extra.
                compressImages(data.getStringArrayListExtra("picture_list.result"));
            }
        }
    }

    /**
     * 图片压缩
     */
    private synchronized void compressImages(List<String> images) {
        if (images == null || images.size() < 1) {
            return;
        }
        // Luban compresses each image, with 100 passed as its ignoreBy threshold. Each finished
        // file is added to imageUrls as it arrives, so several may appear one by one. A failed
        // image only shows a toast.
        Luban.with(this)
                .load(images)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        imageUrls.add(file.getAbsolutePath());
                        imageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast(TradingActivity.this, "图片压缩失败，请重新选择图片！");
                    }
                }).launch();
    }

    private void removeImage(int pos) {
        imageUrls.remove(pos);
        imageAdapter.notifyDataSetChanged();
    }

}
