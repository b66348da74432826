/*
 * Lets the user edit a nickname and returns it to the caller as an activity result. newIntent
 * stores the current name under "NICK_NAME", initData pre-fills the field from it, and the button
 * handler returns the edited text under "RESULT_NICK_NAME" with RESULT_OK.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class MotifyNickNameActivity extends CommonToolbarActivity {
    @Bind(R.id.nickname_edit_text)
    EditText nicknameEditText;
    @Bind(R.id.motify_btn)
    Button motifyBtn;

    public static Intent newIntent(Context context, String NickName) {
        Intent i = new Intent(context, MotifyNickNameActivity.class);
        i.putExtra("NICK_NAME", NickName);
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motify_nick_name;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        String NickName = getIntent().getStringExtra("NICK_NAME");
        if (!TextUtils.isEmpty(NickName)) {
            nicknameEditText.setText(NickName);
            // Puts the cursor after the last character, for example at position 5 for a
            // five-character name, so that typing adds to the end.
            nicknameEditText.setSelection(NickName.length());
        }
    }

    @OnClick(R.id.motify_btn)
    public void onClick() {
        String nickname = nicknameEditText.getText().toString();
        // An empty field shows a toast and keeps the screen open, with no result set.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(this, "还没填写昵称喔");
            return;
        }
        // Reuses the launch intent, so the result also still carries the "NICK_NAME" extra.
        Intent data = getIntent();
        data.putExtra("RESULT_NICK_NAME", nickname);
        setResult(RESULT_OK, data);
        finish();
    }

}
