/*
 * Screen for writing a post made of text plus either several images or one video, tagged with
 * exactly one circle label. initData binds the views and adapters; the album and label screens
 * report back through onActivityResult, which fills selectedImages, selectedVideos, coverPath,
 * circleLabel and circleId. The publish click checks content and label, disables the button, and
 * then either calls publishDynamic directly or starts PublishRunnable, whose uploadAndPublish
 * chains storage uploads into publishDynamic. Every upload or submit failure shows the message and
 * re-enables the button, and a successful submit posts a PublishDynamicEvent and closes the
 * screen.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.base.QGBaseDialog;
import com.tortenex.gamecenter.bean.event.PublishDynamicEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.OssUploader;
import com.tortenex.gamecenter.utils.TextLengthFilter;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicLabelAdapter;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicSubmitAdapter;
import com.tortenex.gamecenter.view.user.AlbumActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态
 */

public class SubmitDynamicActivity extends CommonToolbarActivity
        implements DynamicLabelAdapter.LabelDeleteListener, DynamicSubmitAdapter.ImageDeleteListener, DynamicSubmitAdapter.UploadClickListener {
    @Bind(R.id.back_image_view)
    ImageView backImageView;
    @Bind(R.id.title_text_view)
    TextView titleTextView;
    @Bind(R.id.tv_dynamic_publish)
    TextView tvDynamicPublish;
    @Bind(R.id.rl_dynamic_parent)
    RelativeLayout rlDynamicParent;
    @Bind(R.id.et_dynamic_content)
    EditText etDynamicContent;
    @Bind(R.id.rv_upload_img)
    RecyclerView rvUploadImg;
    @Bind(R.id.rv_label)
    RecyclerView rvLabel;
    @Bind(R.id.tv_add_label)
    TextView tvAddLabel;
    /**
     * Grid adapter that shows either the image list or the single video; setData is called again
     * each time the selection changes.
     */
    private DynamicSubmitAdapter submitAdapter;
    /**
     * Request codes that let onActivityResult tell the album result from the label result; the
     * values only need to differ.
     */
    private int albumRequestCode = 5555;
    private int labelRequestCode = 6666;
    /**
     * Replaced, not refilled, by the list returned from the album, so the adapter is handed the
     * new list each time.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Holds at most one path: the video branch of onActivityResult clears it before adding.
     */
    private List<String> selectedVideos = new ArrayList<>();
    /**
     * Counts image uploads that succeeded; reset at the start of the image path and compared with
     * selectedImages.size() to know when all have finished.
     */
    private int uploadedCount = 0;
    /**
     * Comma-joined URLs of the uploaded images, built only once every image has uploaded.
     */
    private String uploadedImageUrls;
    /**
     * Cover picked at random when a video is published without a coverPath.
     */
    private String[] defaultImageUrls = {"http://files.example/img/other/cover1.jpg",
            "http://files.example/img/other/cover2.jpg"};
    /**
     * Path from the album's "uri" extra for a chosen video; when null the video is published with
     * a random default cover.
     */
    private String coverPath;
    private QGBaseDialog exitDialog;//退出弹框
    private DynamicLabelAdapter labelAdapter;
    /**
     * circleLabel stays null until the label screen returns one; publishing requires it to be
     * non-null and non-empty, and the add-label button refuses while it is set.
     */
    private String circleLabel, circleId;

    public static Intent newIntent(Context context) {
        // Plain explicit intent; the screen reads no extras from it.
        return new Intent(context, SubmitDynamicActivity.class);
    }

    @Override
    protected int getLayoutId() {//设置布局
        return R.layout.activity_submit_dynamic;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        // Must run before any bound field is used; until then every view field is null.
        ButterKnife.bind(this);
        // The right button dismisses and closes the screen, discarding the draft; the left one
        // only dismisses.
        exitDialog = new QGBaseDialog(this);
        exitDialog.setTitle("");
        exitDialog.setContent("您有未发布内容，是否取消？");
        exitDialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        submitAdapter = new DynamicSubmitAdapter(this, this, this);
        // Starts the grid from the empty image list.
        submitAdapter.setData(selectedImages, 5, 0);
        rvUploadImg.setAdapter(submitAdapter);
        rvUploadImg.setLayoutManager(new GridLayoutManager(this, 3));

        labelAdapter = new DynamicLabelAdapter(true, this);
        labelAdapter.setDeleteListener(this);
        // Starts with no label shown.
        labelAdapter.setLabel(null);
        rvLabel.setAdapter(labelAdapter);
        rvLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // setFilters replaces any input filters declared in the layout with this single length
        // filter.
        etDynamicContent.setFilters(new InputFilter[]{new TextLengthFilter(400, this)});
    }

    @OnClick({R.id.back_image_view, R.id.tv_dynamic_publish, R.id.tv_add_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image_view://返回
                // A draft counts as empty only if the text with spaces removed is "" and nothing
                // is selected; "   " is empty, but a lone newline is not, since only spaces are
                // stripped.
                if (TextUtils.equals(etDynamicContent.getText().toString().replace(" ", ""), "") && selectedImages.size() == 0 && selectedVideos.size() == 0) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before finishing so it does not linger over the previous
                    // screen.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    finish();
                } else {
                    exitDialog.show();
                }
                break;
            case R.id.tv_dynamic_publish://发布
                if (TextUtils.equals(etDynamicContent.getText().toString().replace(" ", ""), "") && selectedImages.size() == 0 && selectedVideos.size() == 0) {
                    ToastUtils.showToast(this, "内容不能为空");
                } else if (TextUtils.equals(circleLabel, "") || circleLabel == null) {
                    ToastUtils.showToast(this, "请添加本动态相关的圈子标签");
                } else {
                    ToastUtils.showToast(this, "正在发表，请等待...");
                    // Disabled so repeated taps cannot start a second upload; each failure
                    // callback turns it back on, and success finishes the screen.
                    tvDynamicPublish.setEnabled(false);
                    if (selectedImages.size() == 0 && selectedVideos.size() == 0) {//无图无视频
                        publishDynamic("", "", circleId);
                    } else {//有图或者有视频
                        // Uploads run on a new background thread; the upload callbacks then drive
                        // publishDynamic.
                        new Thread(new PublishRunnable()).start();
                    }
                }
                break;
            case R.id.tv_add_label://添加标签
                // Only one label per post; the user must delete the current one through onDelete
                // before picking another.
                if (circleLabel != null) {
                    ToastUtils.showToast(this, "每条动态只能添加一个圈子标签");
                } else {
                    startActivityForResult(CircleSearchActivity.newIntent(this, false), labelRequestCode);
                }
                break;
        }
    }

    @Override
    public void onUploadClick(int position) {//点击后跳转到相册
        // Passes the tapped grid position on to the album screen.
        startActivityForResult(AlbumActivity.newIntent(this, true, position), albumRequestCode);
    }

    @Override
    public void goBack() {
        // Same empty-draft test as the back button, but finishes without hiding the keyboard.
        if (TextUtils.equals(etDynamicContent.getText().toString().replace(" ", ""), "") && selectedImages.size() == 0 && selectedVideos.size() == 0) {
            finish();
        } else {
            exitDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == albumRequestCode) {
            if (resultCode == AlbumActivity.RESULT_IMAGES) {//图片
                selectedVideos.clear();
                selectedImages.clear();
                // Picking images empties the video list; the list object is swapped for the one
                // from the intent.
                selectedImages = data.getStringArrayListExtra("uri");
                submitAdapter.setData(selectedImages, 0, 0);
            }
            if (resultCode == AlbumActivity.RESULT_VIDEO) {//视频
                selectedVideos.clear();
                String video = data.getStringExtra("uri");
                String videoFilePath = data.getStringExtra("video");
                // The "uri" extra is kept as the cover, while the "video" extra is the file that
                // gets uploaded and the "time" extra goes only to the adapter.
                coverPath = video;
                int videoTime = data.getIntExtra("time", 0);
                selectedVideos.add(videoFilePath);
                submitAdapter.setData(selectedVideos, 1, videoTime);
            }
        }
        // Only a RESULT_OK label result is applied; cancelling leaves the current label unchanged.
        if (requestCode == labelRequestCode && resultCode == RESULT_OK) {//圈子标签返回
            circleLabel = data.getStringExtra("label");
            circleId = data.getStringExtra("id");
            labelAdapter.setLabel(circleLabel);
        }
    }

    /**
     * Wraps uploadAndPublish so it runs on the thread started by the publish click.
     */
    public class PublishRunnable implements Runnable {
        @Override
        public void run() {
            uploadAndPublish(SubmitDynamicActivity.this);
        }
    }

    /**
     * Uploads the media, then publishes. Video path: upload the file at coverPath as the cover,
     * then the video, then publish both URLs. Image path: upload every image, then publish the
     * joined URLs. Any failure shows the message and turns the publish button back on.
     */
    private void uploadAndPublish(final Activity activity) {
        if (selectedVideos.size() != 0) {//有视频
            if (coverPath != null) {
                // Last path segment becomes the storage name, e.g. "/sdcard/a/c.jpg" gives "c.jpg"
                // and the key "img/video/c.jpg".
                final String coverName = coverPath.substring(coverPath.lastIndexOf("/") + 1);
                File file = new File(coverPath);
                // If the cover file is missing on disk, only the video is uploaded and the post
                // goes out with an empty picture string instead of a cover.
                if (!file.exists()) {//视频封面校验
                    String videoName = selectedVideos.get(0).substring(selectedVideos.get(0).lastIndexOf("/") + 1);
                    final OssUploader videoUploader = new OssUploader("img/video/" + videoName, selectedVideos.get(0), this);
                    videoUploader.upload(activity, 4, new OssUploader.UploadCallback() {
                        @Override
                        public void onSuccess() {//视频上传成功
                            publishDynamic(videoUploader.getUrl(), "", circleId);
                        }

                        @Override
                        public void onFailure(String e) {
                            ToastUtils.showToast(SubmitDynamicActivity.this, e);
                            tvDynamicPublish.setEnabled(true);
                        }
                    });
                    return;
                }
                // The cover is uploaded first and the video only after the cover succeeds, so both
                // URLs are known when publishDynamic runs.
                final OssUploader uploader = new OssUploader("img/video/" + coverName, coverPath, this);
                uploader.upload(activity, 2, new OssUploader.UploadCallback() {
                    @Override
                    public void onSuccess() {
                        String videoName = selectedVideos.get(0).substring(selectedVideos.get(0).lastIndexOf("/") + 1);
                        final OssUploader videoUploader = new OssUploader("img/video/" + videoName, selectedVideos.get(0), SubmitDynamicActivity.this);
                        videoUploader.upload(activity, 4, new OssUploader.UploadCallback() {
                            @Override
                            public void onSuccess() {
                                publishDynamic(videoUploader.getUrl(), uploader.getUrl(), circleId);
                            }

                            @Override
                            public void onFailure(String e) {
                                ToastUtils.showToast(SubmitDynamicActivity.this, e);
                                tvDynamicPublish.setEnabled(true);
                            }
                        });
                    }

                    @Override
                    public void onFailure(String e) {
                        ToastUtils.showToast(SubmitDynamicActivity.this, e);
                        tvDynamicPublish.setEnabled(true);
                    }
                });
            } else {
                // With no coverPath, only the video is uploaded and a default cover is used.
                String videoName = selectedVideos.get(0).substring(selectedVideos.get(0).lastIndexOf("/") + 1);
                final OssUploader videoUploader = new OssUploader("img/video/" + videoName, selectedVideos.get(0), this);
                videoUploader.upload(activity, 4, new OssUploader.UploadCallback() {
                    @Override
                    public void onSuccess() {//无封面时随机使用默认封面
                        // Math.random() is in [0,1), so with two defaults the index becomes 0 or 1
                        // after the cast and always stays in range.
                        publishDynamic(videoUploader.getUrl(), defaultImageUrls[(int) (Math.random() * defaultImageUrls.length)], circleId);
                    }

                    @Override
                    public void onFailure(String e) {
                        ToastUtils.showToast(SubmitDynamicActivity.this, e);
                        tvDynamicPublish.setEnabled(true);
                    }
                });
            }
        } else {//有图片

            // URLs are appended as each upload finishes, so their order follows completion, not
            // selection.
            final List<String> uploadedUrls = new ArrayList<>();
            uploadedCount = 0;
            for (int i = 0; i < selectedImages.size(); i++) {
                String url;
                // Compares the last three characters, case-sensitively: "a.gif" keeps a .gif name,
                // but "A.GIF" is stored as .jpg.
                if (TextUtils.equals(selectedImages.get(i).substring(selectedImages.get(i).length() - 3), "gif")) {//选择的是gif图
                    // Names are "<millis>_<index>", e.g. index 2 gives "<millis>_2.gif"; the index
                    // keeps names from one loop distinct even within the same millisecond.
                    url = System.currentTimeMillis() + "_" + i + ".gif";
                } else {//其他图片
                    url = System.currentTimeMillis() + "_" + i + ".jpg";
                }
                final OssUploader imageUploader = new OssUploader("img/avatar/" + url, selectedImages.get(i), this);
                imageUploader.upload(this, 3, new OssUploader.UploadCallback() {
                    @Override
                    public void onSuccess() {
                        uploadedUrls.add(imageUploader.getUrl());
                        uploadedCount++;
                        // Publishes only when the success count reaches the number of images;
                        // three URLs a, b, c join to "a,b,c".
                        if (uploadedCount == selectedImages.size()) {//所有图片上传成功，发布动态
                            for (int i = 0; i < uploadedUrls.size(); i++) {
                                if (i == 0) {
                                    uploadedImageUrls = uploadedUrls.get(i);
                                } else {
                                    uploadedImageUrls = uploadedImageUrls + "," + uploadedUrls.get(i);
                                }
                            }
                            publishDynamic("", uploadedImageUrls, circleId);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // Every failed image shows its own message and re-enables the button, and
                        // the post is never submitted because the count can no longer reach the
                        // total.
                        Log.d("666666", "onFail: " + e);
                        ToastUtils.showToast(SubmitDynamicActivity.this, e);
                        tvDynamicPublish.setEnabled(true);
                    }
                });
            }
        }
    }

    @Override
    public void onImageDeleted(int position) {
        // Removes the image and redraws the grid from the shortened list.
        selectedImages.remove(position);
        submitAdapter.setData(selectedImages, 0, 0);
    }

    private void publishDynamic(String videoUrl, String pictureUrls, String circleId) {
        // The text is sent as typed, with spaces kept; only the emptiness check strips them.
        String dynamicContent = etDynamicContent.getText().toString();
        NetService.getInstance(this).submitDynamic(dynamicContent, videoUrl, pictureUrls, circleId, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                // Posts a PublishDynamicEvent so subscribers elsewhere learn a post was added
                // before this screen closes.
                EventBus.getDefault().post(new PublishDynamicEvent());
                ToastUtils.showToast(SubmitDynamicActivity.this, "发表成功");
                finish();
            }

            @Override
            public boolean isAlive() {
                // Reports the base class's isActive flag to the network callback.
                return isActive;
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastUtils.showToast(SubmitDynamicActivity.this, msg);
                tvDynamicPublish.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the decor view's window token because no clicked view is available here; the
            // null check covers a missing input service.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken()
                    , 0);
        }
        super.onDestroy();
    }

    @Override
    public void onDelete(int position) {
        // The position is ignored since only one label can exist; clearing circleLabel lets the
        // add-label button work again.
        circleLabel = null;
        labelAdapter.setLabel(null);
    }
}
