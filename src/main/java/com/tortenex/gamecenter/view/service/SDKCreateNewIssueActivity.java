/*
 * Lets a user file a new support question, or add to an existing one, for an SDK account, with a
 * type picked from a spinner, text of at most 250 characters and up to three screenshots.
 * newIntent packs the account id, question id and type into extras that initData reads before
 * initView builds the views. When the spinner sits at position 6 and no fixed type was passed in,
 * extra game, server, role and amount fields are shown, required and folded into the text. submit
 * sends one request at a time through NetService and, on success, posts an IssueCreateSuccessEvent
 * and closes the screen.
 */
package com.tortenex.gamecenter.view.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.event.IssueCreateSuccessEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.common.ImageSelectActivity;
import com.tortenex.gamecenter.view.trading.adapter.TradingImgAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SDKCreateNewIssueActivity extends CommonToolbarActivity implements View
        .OnClickListener {

    @Bind(R.id.sp_type)
    Spinner spType;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.btn_submit)
    TextView btnSubmit;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.layout_more)
    LinearLayout layoutMore;
    @Bind(R.id.rv_img)
    RecyclerView rvImg;

    @Bind(R.id.et_game_name)
    EditText etGameName;
    @Bind(R.id.et_service)
    EditText etService;
    @Bind(R.id.et_role)
    EditText etRole;
    @Bind(R.id.et_money)
    EditText etMoney;

    /**
     * Passed unchanged to postIssue; initData overwrites this default with the "qid" extra, which
     * may be null.
     */
    private String qid = "";//若不为空则是在原有提问的基础上补充问题

    private String sdkUid;

    /**
     * -1 keeps the spinner editable and lets position 6 show the extra fields; any other value
     * locks the spinner on position qType + 1.
     */
    private int qType = -1;//问题类型，若不为空则说明是在原有问题上的补充,即不允许修改问题类型

    private TradingImgAdapter imgAdapter;

    /**
     * Set just before the request and cleared in both callbacks, so taps on submit while a request
     * is pending do nothing.
     */
    private boolean submitting = false;//保证不重复提交问题

    /**
     * Local paths of the chosen screenshots, shared with imgAdapter for display; the picker is
     * asked for no more than the slots left out of three, and submit sends only the first three.
     */
    private final List<String> imagePaths = new LinkedList<>();

    /**
     * Passing -1 as qType leaves the question type selectable on the new screen.
     */
    public static Intent newIntent(Context context, String sdkUid, String qid, int qType) {
        Intent intent = new Intent(context, SDKCreateNewIssueActivity.class);
        intent.putExtra("sdk_uid", sdkUid);
        intent.putExtra("qid", qid);
        intent.putExtra("q_type", qType);
        return intent;
    }

    @Override
    protected void initData() {
        sdkUid = getIntent().getStringExtra("sdk_uid");
        qid = getIntent().getStringExtra("qid");
        qType = getIntent().getIntExtra("q_type", -1);

        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // after is the number of characters about to replace the changed span, so the
                // toast shows only when one edit brings in 250 or more at once, as with a long
                // paste; the length filter does the actual cutting.
                if (after < 250) {
                    return;
                }
                String note = String.format("问题描述最多支持%1$s个字符，请尽量用简短的文字来描述您问题！", 250);
                ToastUtils.showToast(SDKCreateNewIssueActivity.this, note);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        String[] issueTypes = getResources().getStringArray(R.array.issue_type);
        //下拉单项布局,显示在下拉框中的textview,填充与数组中的数据
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout
                .issue_spinner_nomal_item, R.id
                .spinner_textview, issueTypes);
        //下拉单项条目布局
        adapter.setDropDownViewResource(R.layout
                .issue_spinner_dropdown_item);
        spType.setAdapter(adapter);
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 6 with no locked type reveals the game, server, role and amount fields
                // and makes the text optional detail; every other case hides them.
                if (position == 6 && qType == -1) {
                    layoutMore.setVisibility(View.VISIBLE);
                    etContent.setHint("选填交易时间、购买内容等信息（250字以内）");
                } else {
                    layoutMore.setVisibility(View.GONE);
                    etContent.setHint("请输入问题详情（250字以内）");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The spinner position is the stored type plus one, e.g. qType 2 selects item 3; when that
        // position is past the array the spinner stays unlocked.
        if (qType > -1 && qType + 1 < issueTypes.length) {
            spType.setSelection(qType + 1);
            spType.setEnabled(false);
        }
        btnSubmit.setOnClickListener(this);
        //图片
        imgAdapter = new TradingImgAdapter(this, imagePaths, this);
        rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        rvImg.setAdapter(imgAdapter);
    }

    public void submit() {
        if (submitting) {
            return;
        }
        String content = etContent.getText().toString();
        // The extra fields are checked only in the case initView shows them; each empty one stops
        // submission with its own toast, and all four are then merged with the text by
        // TextFormatter.buildServerInfo.
        if (qType == -1 && spType.getSelectedItemPosition() == 6) {
            String game_name = etGameName.getText().toString();
            String service = etService.getText().toString();
            String role = etRole.getText().toString();
            String money = etMoney.getText().toString();

            if (TextUtils.isEmpty(game_name)) {
                ToastUtils.showToast(this, "请填写游戏名称");
                return;
            }
            if (TextUtils.isEmpty(service)) {
                ToastUtils.showToast(this, "请填写服务器名称");
                return;
            }
            if (TextUtils.isEmpty(role)) {
                ToastUtils.showToast(this, "请填写角色名称");
                return;
            }
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showToast(this, "请填写交易金额");
                return;
            }
            content = TextFormatter.buildServerInfo(game_name, service, role, money, content);
        }
        //发起提问或追加提问
        showLoading();
        submitting = true;
        String img1 = "";
        String img2 = "";
        String img3 = "";
        // Copies up to three paths into img1 to img3 in list order; slots without an image stay
        // empty strings and paths past the third are dropped.
        int mImgLength = imagePaths.size();
        for (int i = 0; i < mImgLength; i++) {
            if (i == 0) {
                img1 = imagePaths.get(i);
            }
            if (i == 1) {
                img2 = imagePaths.get(i);
            }
            if (i == 2) {
                img3 = imagePaths.get(i);
            }
        }
        // The type sent is the spinner position minus one as a string, so position 6 goes out as
        // "5" and position 0 as "-1".
        NetService.getInstance(this).postIssue(sdkUid, qid, content, (spType
                .getSelectedItemPosition() - 1) + "", img1, img2, img3, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, Object data) {
                submitting = false;
                hideLoading();
                // SDKIssueDetailActivity subscribes to this event and reloads its thread before
                // this screen closes.
                EventBus.getDefault().post(new IssueCreateSuccessEvent());
                ToastUtils.showToast(SDKCreateNewIssueActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                // Only the flag and the loading view are reset, so the typed text and chosen
                // images stay for another try.
                submitting = false;
                hideLoading();
                ToastUtils.showToast(SDKCreateNewIssueActivity.this, message);
            }
        });
    }

    /**
     * 删除即将上传的图片
     *
     * @param position
     */
    private void removeImage(int position) {
        // position comes from the delete view's tag, cast to int in onClick, and indexes
        // imagePaths directly.
        imagePaths.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_img_del:
                removeImage((int) v.getTag());
                break;
            case R.id.iv_img: {
                if (imagePaths.size() >= 3) {
                    ToastUtils.showToast(this, String.format
                            ("最多上传%1$s张截图", 3));
                    return;
                }
                // Reading external storage is requested first with request code 103; only once it
                // is held is the picker opened for result code 2, asking for 3 minus the current
                // count, e.g. one image when two are already chosen.
                com.yanzhenjie.permission.AndPermission.with(this).requestCode(103)
                        //请求图库,受限在读写存储卡权限,需要先获取读写存储卡的权限
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .callback(new com.yanzhenjie.permission.PermissionListener() {
                            @Override
                            public void onSucceed(
                                    int requestCode,
                                    List<String> permissions) {
                                if (com.yanzhenjie.permission.AndPermission.hasPermission(SDKCreateNewIssueActivity
                                        .this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    //拥有读写存储卡的权限
                                    //打开新的activity,选择照片
                                    startActivityForResult(ImageSelectActivity.createIntent(
                                            SDKCreateNewIssueActivity.this, 3 - imagePaths
                                                    .size()), 2);
                                } else {
                                    ToastUtils.showToast(SDKCreateNewIssueActivity.this,
                                            "没有访问权限");
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> permissions) {
                                ToastUtils.showToast(SDKCreateNewIssueActivity.this, "申请权限失败," +
                                        "无法获取照片信息");
                            }
                        })
                        .start();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code 2 is handled; a missing "picture_list.result" list is
        // ignored, otherwise all returned paths are appended and the list redrawn.
        if (2 == requestCode && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra
                    ("picture_list.result");
            if (result == null) {
                return;
            }
            imagePaths.addAll(result);
            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_new_issue;
    }

}
