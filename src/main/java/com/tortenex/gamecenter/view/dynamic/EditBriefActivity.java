/*
 * Lets the user edit a profile brief: the current text arrives as the "brief" extra and prefills
 * the field, and the submit button sends the cleaned text through NetService.setBrief. Empty input
 * is refused locally with a toast, a failed request shows the server message, and success notifies
 * EventBus subscribers before leaving the page.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.event.ModifyDynamicIntroduceBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class EditBriefActivity extends CommonToolbarActivity {
    private String briefText;
    @Bind(R.id.nickname_edit_text)
    EditText nicknameEditText;
    @Bind(R.id.motify_btn)
    Button motifyBtn;

    public static Intent newIntent(Context context, String briefText) {
        Intent intent = new Intent(context, EditBriefActivity.class);
        intent.putExtra("brief", briefText);
        return intent;
    }

    @Override
    protected void initVariables() {
        briefText = getIntent().getStringExtra("brief");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        // Skipped for null or empty text; otherwise the cursor is placed after the last character.
        if (!TextUtils.isEmpty(briefText)) {
            nicknameEditText.setText(briefText);
            nicknameEditText.setSelection(briefText.length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_brief;
    }

    /**
     * 提交新的个人简介
     */
    private void submitBrief() {
        // The cleaned string, not the raw field text, is both checked and sent, so input that
        // cleans down to nothing never reaches the network.
        String brief = TextFormatter.removeInvalidChars(nicknameEditText.getText().toString());
        if (TextUtils.isEmpty(brief)) {
            ToastUtils.showToast(this, "还没填写简介喔");
            return;
        }
        NetService.getInstance(this).setBrief(brief, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                // On success a ModifyDynamicIntroduceBean is handed to EventBus.getDefault().post,
                // then the page closes. On failure it stays open with the entered text, so the user
                // can resubmit.
                EventBus.getDefault().post(new ModifyDynamicIntroduceBean());
                ToastUtils.showToast(EditBriefActivity.this, "修改成功");
                EditBriefActivity.this.goBack();
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                ToastUtils.showToast(EditBriefActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                // Answers with the base activity's isActive flag.
                return EditBriefActivity.this.isActive;
            }
        });
    }

    @OnClick(R.id.motify_btn)
    public void onViewClicked() {
        submitBrief();
    }
}
