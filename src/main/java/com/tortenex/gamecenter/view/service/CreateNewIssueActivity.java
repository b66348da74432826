/*
 * Shows a form for submitting a support issue: a type spinner, a description of at most 250
 * characters, up to three screenshots and, for one spinner entry, extra game, server, role and
 * amount fields. Callers build the launch intent with createIntent. initData reads the id and type
 * from it and then calls initViews, which binds and wires the views. Clicks on the submit button
 * and on the image adapter's views go to onClick, which removes a screenshot, asks for storage
 * permission and opens the picker, or checks the login flag and calls submitIssue. Picked paths
 * are appended in onActivityResult, and submitIssue posts everything through NetService.
 */
package com.tortenex.gamecenter.view.service;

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
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.IssueCreateSuccessEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.common.ImageSelectActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.trading.adapter.TradingImgAdapter;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建新的问题
 */
public class CreateNewIssueActivity extends CommonToolbarActivity implements View.OnClickListener {
    //提交问题类型
    @Bind(R.id.sp_type)
    Spinner spType;
    //问题内容
    @Bind(R.id.et_content)
    EditText etContent;
    //提交
    @Bind(R.id.btn_submit)
    TextView btnSubmit;
    //内容layout
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    //截图
    @Bind(R.id.rv_img)
    RecyclerView rvImg;
    /**
     * The trade detail inputs inside layoutMore are visible only at spinner position 6 with no
     * preset type. In that case submitIssue requires all four of them.
     */
    @Bind(R.id.et_game_name)
    EditText etGameName;
    @Bind(R.id.et_service)
    EditText etService;
    @Bind(R.id.et_role)
    EditText etRole;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.layout_more)
    LinearLayout layoutMore;
    /**
     * Built from imagePaths with this activity as its click listener. Every change to imagePaths
     * below is followed by notifyDataSetChanged.
     */
    private TradingImgAdapter imageAdapter;

    /**
     * @param qId 帖子ID
     */
    public static Intent createIntent(Context ctx, String qId, int qType) {
        // The extra keys "qid" and "q_type" must match the ones initData reads.
        Intent intent = new Intent(ctx, CreateNewIssueActivity.class);
        intent.putExtra("qid", qId);
        intent.putExtra("q_type", qType);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_new_issue;
    }

    //帖子ID
    private String issueId = "";
    //问题类型，-1 表示未指定
    private int questionType=-1;
    //是否正在发布
    private boolean submitting = false;
    //截图列表
    private final List<String> imagePaths = new LinkedList<>();

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        issueId = getIntent().getStringExtra("qid");
        // If the intent has no type extra, the value stays -1. That leaves the spinner free and
        // lets the trade fields appear.
        questionType=getIntent().getIntExtra("q_type",-1);
        initViews();
    }


    private void initViews() {
        ButterKnife.bind(this);
        // The length filter cuts the stored text at 250 characters; the watcher below only warns.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter
                (MAX_TEXT_LENGTH)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int lengthBefore, int lengthAfter) {
                // The fourth TextWatcher argument is the length of the text about to be inserted.
                // The toast therefore fires only when a single edit brings in 250 or more
                // characters, such as a long paste; typing one character at a time never triggers
                // it.
                if (lengthAfter < MAX_TEXT_LENGTH) {
                    return;
                }
                String hint = String.format(
                        "问题描述最多支持%1$s个字符，请尽量用简短的文字来描述您问题！",
                        MAX_TEXT_LENGTH);
                ToastUtils.showToast(CreateNewIssueActivity.this, hint);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
            }
        });
        String[] items = getResources().getStringArray(R.array.issue_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.issue_spinner_nomal_item, R.id.spinner_textview, items);
        adapter.setDropDownViewResource(
                R.layout.issue_spinner_dropdown_item);
        spType.setAdapter(adapter);
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The trade fields and their hint appear only for position 6 and only when no type
                // was preset. Any other selection hides them and restores the plain hint.
                if (position == 6&&questionType==-1) {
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
        // A preset type selects spinner position type + 1 and locks the spinner; for example, type
        // 2 selects position 3. The bound check ignores a preset that would fall past the last
        // item.
        if (questionType>-1&&questionType+1<items.length){
            spType.setSelection(questionType+1);
            spType.setEnabled(false);
        }
        //提交按钮
        btnSubmit.setOnClickListener(this);
        //初始化截图的适配器

        imageAdapter = new TradingImgAdapter(this, imagePaths, this);
        rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImg.setAdapter(imageAdapter);
    }


    /**
     * 发布问题
     */
    public void submitIssue() {
        // Ignores a second tap while a post is in flight. Both callbacks below clear the flag.
        if (submitting) {
            return;

        }
        String content = etContent.getText().toString();
        // Uses the same condition as the spinner listener, so the trade fields are validated only
        // when visible. They are checked in order, and the first empty one stops the submit with a
        // toast.
        if (questionType == -1&&spType.getSelectedItemPosition() == 6) {
            String gameName = etGameName.getText().toString();
            String service = etService.getText().toString();
            String role = etRole.getText().toString();
            String money = etMoney.getText().toString();
            if (TextUtils.isEmpty(gameName)) {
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
            // The description is replaced by TextFormatter.buildServerInfo's result, built from
            // the four trade fields and the typed text.
            content = TextFormatter.buildServerInfo(gameName, service, role, money, content);
        }
        showLoading();
        submitting = true;
        String img1 = "";
        String img2 = "";
        String img3 = "";
        // Copies the first three paths into img1 to img3; unused slots stay empty strings. For
        // example, one screenshot sends img1 plus two empty values.
        for (int i = 0; i < imagePaths.size(); i++) {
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
        // The type sent is position - 1, which undoes the +1 offset from initViews. A preset type
        // 2 goes out as "2", and position 0 would send "-1".
        NetService.getInstance(this).postIssue(App.getUserInfo().getUid(), issueId, content, "" + (spType.getSelectedItemPosition() - 1), img1, img2, img3, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                // Reports the base activity's isActive flag as this request's liveness.
                return isActive;
            }

            @Override
            public void onSuccess(int code, Object t) {
                // On success, the event lets other screens react before this one closes.
                submitting = false;
                hideLoading();
                EventBus.getDefault().post(new IssueCreateSuccessEvent());
                ToastUtils.showToast(CreateNewIssueActivity.this, "提交成功");
                finish();

            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                // Clearing the flag and hiding the loading view lets the user retry after a
                // failure.
                submitting = false;
                hideLoading();
                ToastUtils.showToast(CreateNewIssueActivity.this, msg);
            }
        });
    }

    /**
     * The index comes from the delete icon's tag.
     */
    private void removeImage(int index) {
        imagePaths.remove(index);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img_del:
                // The tag must hold an Integer index into imagePaths, or the cast fails.
                removeImage((int) view.getTag());
                break;
            case R.id.iv_img:
                // With three images already held, the picker is not opened.
                if (imagePaths.size() >= MAX_IMAGE_NUM) {
                    ToastUtils.showToast(this, String.format("最多上传%1$s张截图", MAX_IMAGE_NUM));
                    return;
                }
                AndPermission.with(CreateNewIssueActivity.this).requestCode(103).permission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}).callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int i, List<String> list) {
                        // Re-checks the permission before opening the picker. The picker is told
                        // how many slots remain; for example, one held image leaves 2.
                        if (AndPermission.hasPermission(CreateNewIssueActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                            startActivityForResult(ImageSelectActivity.createIntent(CreateNewIssueActivity.this, MAX_IMAGE_NUM - imagePaths.size()), REQUEST_CHOOSE_PIC);
                        } else {
                            ToastUtils.showToast(CreateNewIssueActivity.this, "没有访问权限");
                        }
                    }

                    @Override
                    public void onFailed(int i, List<String> list) {
                        ToastUtils.showToast(CreateNewIssueActivity.this, "申请权限失败,无法获取照片信息");
                    }
                }).start();

                break;
            case R.id.btn_submit:
                // A false first flag is treated as not logged in, so the login screen opens
                // instead of submitting.
                if (!App.getFirstFlag()) {
                    ToastUtils.showToast(this, "您还未登陆");
                    startActivity(LoginActivity.newIntent(this));
                    break;
                }
                submitIssue();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择图片
        if (REQUEST_CHOOSE_PIC == requestCode && resultCode == RESULT_OK) {
            // Picked paths are appended after the existing ones; a null list leaves the form
            // unchanged.
            ArrayList<String> images = data.getStringArrayListExtra("picture_list.result");
            if (images != null) {
                imagePaths.addAll(images);
                imageAdapter.notifyDataSetChanged();
            }
        }

    }


    //最大字符数
    private static final int MAX_TEXT_LENGTH = 250;
    //图片选择
    private static final int REQUEST_CHOOSE_PIC = 2;
    //最大图片数
    private static final int MAX_IMAGE_NUM = 3;
}
