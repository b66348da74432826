package com.tortenex.gamecenter.view.detail;

import android.Manifest;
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
import com.tortenex.gamecenter.app.App;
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

/**
 * Lets the user send a complaint of up to 200 characters with up to 3 screenshots. `imagePaths`
 * holds the chosen image paths and is handed to `TradingImgAdapter`, with this activity as that
 * adapter's click listener. A click on a delete icon removes a path. A click on the add tile asks
 * for storage permission and opens `ImageSelectActivity` for the remaining slots. The picked paths
 * come back through `onActivityResult` under request code 4. `submit` validates the text and sends
 * the user id, the text and the path list in one request, guarded by `submitting`.
 */
public class ComplaintCustomServiceActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.rv_feedback)
    RecyclerView rvFeedback;
    private TradingImgAdapter imageAdapter;
    /**
     * True while a complaint is being sent; both callbacks clear it along with the loading dialog.
     */
    private boolean submitting = false;
    /**
     * Each change to this list is followed by `notifyDataSetChanged` so the thumbnail row redraws.
     */
    private final Vector<String> imagePaths = new Vector<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, ComplaintCustomServiceActivity.class);
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_ui_feedback;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        imageAdapter = new TradingImgAdapter(this, imagePaths, this);
        // Screenshots are shown in one horizontal row.
        rvFeedback.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFeedback.setAdapter(imageAdapter);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        submit();
    }

    private void submit() {
        String feedback = etFeedback.getText().toString();
        if (TextUtils.isEmpty(feedback)) {
            ToastUtils.showToast(this, "投诉内容不能为空");
            return;
        }
        // `length` counts UTF-16 units, so 200 Chinese characters pass but 201 do not.
        if (feedback.length() > 200) {
            ToastUtils.showToast(this, "投诉请保持在200个字以内");
            return;
        }
        if (submitting) return;
        submitting = true;
        showLoadingDialog(false);
        // Reads the user id from `App.getUserInfo()`, which must be non-null by the time the user
        // submits.
        NetService.getInstance(this).feedBackCustomService(App.getUserInfo().getUid(), feedback,
                imagePaths, new ResponseCallBack() {
                    @Override
                    public void onSuccess(int code, Object body) {
                        submitting = false;
                        hideLoading();
                        ToastUtils.showToast(ComplaintCustomServiceActivity.this, "感谢您的反馈！");
                        // The activity closes only on success; on failure the text and images stay
                        // so the user can resubmit.
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable t) {
                        submitting = false;
                        hideLoading();
                        ToastUtils.showToast(ComplaintCustomServiceActivity.this, msg);
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 matches the `startActivityForResult` call below, and
        // `"picture_list.result"` must be the key the picker uses for its result list.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            List<String> selectPics = data.getStringArrayListExtra("picture_list.result");
            // A null or empty selection leaves the list and the adapter untouched.
            if (selectPics != null && selectPics.size() > 0) {
                imagePaths.addAll(selectPics);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void removeImage(int position) {
        // The `(int)` cast at the call site selects `remove(int index)` rather than
        // `remove(Object)`, so the item at that position is dropped.
        imagePaths.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img_del: {
                // The adapter stores each thumbnail's position as the delete icon's tag.
                removeImage((int) v.getTag());
                break;
            }
            case R.id.iv_img: {
                // The add action works only while fewer than 3 images are held; the picker is
                // asked for `3 - size` more. Example: with 1 image held it may return 2.
                if (imagePaths.size() < 3) {
                    AndPermission.with(this)
                            .requestCode(103)
                            .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                            .callback(new PermissionListener() {

                                @Override
                                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                    // Opens the picker only if the permission is actually held;
                                    // otherwise it shows a toast instead.
                                    if (AndPermission.hasPermission(ComplaintCustomServiceActivity.this,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        startActivityForResult(ImageSelectActivity.createIntent(
                                                ComplaintCustomServiceActivity.this, 3 - imagePaths.size()), 4);
                                    } else {
                                        ToastUtils.showToast(ComplaintCustomServiceActivity.this, "没有访问权限");
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    ToastUtils.showToast(ComplaintCustomServiceActivity.this,
                                            "申请权限失败,无法获取照片信息");
                                }
                            }).start();
                } else {
                    // Formats the limit 3 into the message about the maximum number of
                    // screenshots.
                    ToastUtils.showToast(this, String.format("最多上传%1$s张截图", 3));
                }
                break;
            }
        }
    }
}
