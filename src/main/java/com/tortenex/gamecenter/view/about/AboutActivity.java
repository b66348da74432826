/*
 * Shows the app's version name and two links, each opening ProtocolActivity with a different title
 * string. The layout and title bar come from CommonToolbarActivity.initContentView, which must run
 * before ButterKnife binds the views.
 */
package com.tortenex.gamecenter.view.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.PackageUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.protocol.ProtocolActivity;

/**
 * @Desc: 关于页面
 * <p>拥有的功能: </p><br>
 * 1.阅读用户服务协议<br>
 * 2.阅读用户隐私政策
 */
public class AboutActivity extends CommonToolbarActivity {

    @Bind(R.id.icon_image_view)
    ImageView mIconImageView;
    @Bind(R.id.version_text_view)
    TextView mVersionTextView;
    @Bind(R.id.protocol_text_view)
    TextView mProtocolTextView;
    @Bind(R.id.private_text_view)
    TextView privateTextView;

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding must follow super.initContentView, because setContentView happens there and an
        // earlier bind would find no views.
        ButterKnife.bind(this);
        // getVersionName returns null on failure, which TextView shows as empty text.
        mVersionTextView.setText(PackageUtils.getVersionName(this));
        privateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ProtocolActivity.newIntent(AboutActivity.this, "蓝鲸用户隐私政策"));
            }
        });
    }

    /**
     * Required by CommonActivity; nothing needs to run here before super.onCreate.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.protocol_text_view)
    public void onClick() {// 协议文本视图的点击事件
        // 跳到协议 Activity
        startActivity(ProtocolActivity.newIntent(this, "蓝鲸用户服务协议"));
    }
}
