/*
 * Runs the feedback screen, where the user types a complaint, attaches up to three screenshots and
 * submits them with the issue id and type taken from the launching intent. initVariables reads the
 * extras, and initData binds the views and sets up a horizontal image strip. The strip's adapter
 * receives imagePaths and this activity as its click listener, so image and delete taps come back
 * to onClick. Adding an image asks for storage permission and then opens the picker, whose results
 * are appended in onActivityResult. Submitting validates the text, blocks duplicate sends with the
 * submitting flag, and on success posts a FeedbackChangeEvent, opens the issue list and closes
 * this screen.
 */
package com.tortenex.gamecenter.view.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.event.FeedbackChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.common.ImageSelectActivity;
import com.tortenex.gamecenter.view.trading.adapter.TradingImgAdapter;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:  反馈中心
 */
public class NewUIFeedbackActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.rv_feedback)
    RecyclerView rvFeedback;
    @Bind(R.id.history_issue)
    TextView mHistoryIssue;

    private TradingImgAdapter imgAdapter;

    public static final String TYPE_EXTRA = "TYPE_EXTRA";
    private static final String ID_EXTRA = "ID_EXTRA";
    private int feedbackType;
    private String issueId;
    /**
     * True while a request is in flight; both callbacks reset it, so a failed send can be retried.
     */
    private boolean submitting = false;

    /**
     * Holds the chosen screenshot paths in display order; the same list goes to the adapter and to
     * the upload call, and every change is followed by notifyDataSetChanged.
     */
    private final Vector<String> imagePaths = new Vector<>();

    public static Intent createIntent(Context context, String id, int type) {
        Intent intent = new Intent(context, NewUIFeedbackActivity.class);
        intent.putExtra(TYPE_EXTRA, type);
        intent.putExtra(ID_EXTRA, id);
        return intent;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        // A missing type extra gives 0, and a missing id extra leaves issueId null, which is
        // passed on to feedBack unchanged.
        feedbackType = getIntent().getIntExtra(TYPE_EXTRA, 0);
        issueId = getIntent().getStringExtra(ID_EXTRA);
    }

    @Override
    protected void initData() {
        // Must run before the lines below, which use rvFeedback and mHistoryIssue.
        ButterKnife.bind(this);
        // Passing this as the listener sends clicks on each item's iv_img and iv_img_del views to
        // onClick below.
        imgAdapter = new TradingImgAdapter(this, imagePaths, this);
        rvFeedback.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false));
        rvFeedback.setAdapter(imgAdapter);
        mHistoryIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the issue list with the same argument used after a successful submit.
                Intent intent = IssueListActivity.createIntent(v.getContext(), 2);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        submitFeedback();
    }

    /**
     * Checks run in this order: empty text, then length, then the in-flight flag. A 200-character
     * message passes; 201 is rejected with a toast even while a request is running. Length counts
     * UTF-16 units.
     */
    private void submitFeedback() {
        String content = etFeedback.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "吐槽内容不能为空");
            return;
        }
        if (content.length() > 200) {
            ToastUtils.showToast(this, "吐槽请保持在200个字以内");
            return;
        }
        if (submitting) {
            return;
        }
        // The flag is set before the dialog and the request, so a second tap while waiting returns
        // at the check above.
        submitting = true;
        showLoadingDialog(false);
        NetService.getInstance(this).feedBack(issueId, content, feedbackType, imagePaths, new
                ResponseCallBack() {
                    @Override
                    public void onSuccess(int code, Object obj) {
                        submitting = false;
                        hideLoading();
                        ToastUtils.showToast(NewUIFeedbackActivity.this, "感谢您的反馈！");
                        // Tells other subscribers that the feedback list has changed before this
                        // screen is replaced.
                        EventBus.getDefault().post(new FeedbackChangeEvent());
                        startActivity(IssueListActivity.createIntent(NewUIFeedbackActivity.this, 2));
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable t) {
                        submitting = false;
                        hideLoading();
                        ToastUtils.showToast(NewUIFeedbackActivity.this, msg);
                    }

                    @Override
                    public boolean isAlive() {
                        // Reports the base class's isActive flag to the network callback.
                        return isActive;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call in onClick; the picker returns
        // its paths under "picture_list.result".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> rs = data.getStringArrayListExtra("picture_list.result");
            // A missing or empty result leaves the list and the strip unchanged.
            if (rs != null && rs.size() > 0) {
                imagePaths.addAll(rs);
                imgAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removing by index shifts later paths one place left, so the adapter is refreshed at once to
     * keep the item positions used as tags in step.
     */
    private void removeImage(int index) {
        imagePaths.remove(index);
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                // The limit is 3; with one image attached, the picker is asked for at most 3 - 1 =
                // 2 more.
                if (imagePaths.size() >= 3) {
                    ToastUtils.showToast(this, String.format("最多上传%1$s张截图", 3));
                    return;
                }
                AndPermission.with(this)
                        .requestCode(103)
                        .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // Permission is checked again even on success, and the picker
                                // opens only if it is actually held.
                                if (AndPermission.hasPermission(NewUIFeedbackActivity.this, Manifest
                                        .permission.READ_EXTERNAL_STORAGE)) {
                                    startActivityForResult(ImageSelectActivity.createIntent
                                            (NewUIFeedbackActivity.this, 3 - imagePaths.size()),
                                            1);
                                } else {
                                    ToastUtils.showToast(NewUIFeedbackActivity.this, "没有访问权限");
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                ToastUtils.showToast(NewUIFeedbackActivity.this,
                                        "申请权限失败,无法获取照片信息");
                            }
                        }).start();
                break;
            case R.id.iv_img_del:
                // The tag must hold an Integer position; the cast unboxes it for removeImage.
                removeImage((int) v.getTag());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_ui_feedback;
    }
}
