/*
 * Shows a coming-soon notice whose text embeds a timestamp string passed to the constructor.
 * onCreate inflates and binds the layout, then builds the message, and the close view dismisses
 * the dialog through onBackPressed.
 */
package com.tortenex.gamecenter.view.detail.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;

public class CommingSoonDialog extends Dialog {
    @Bind(R.id.tv_content)
    TextView contentTv;
    private String timestamp;

    public CommingSoonDialog(AppCompatActivity context, String timestamp) {
        super(context, R.style.subscribe_dialog);
        this.timestamp = timestamp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_coming_soon);
        ButterKnife.bind(this);
        // An empty or null timestamp keeps the layout's default text.
        if (TextUtils.isEmpty(timestamp)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("该游戏即将上架，目前正在测试中，暂时无法下载，预计将在");
        // The timestamp is inserted exactly as given, with no parsing or formatting, so the caller
        // must pass a string ready for display.
        builder.append(timestamp);
        builder.append("上传游戏安装包。");
        contentTv.setText(builder);
    }

    @OnClick(R.id.tv_close)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_close) {
            this.onBackPressed();
        }
    }
}
