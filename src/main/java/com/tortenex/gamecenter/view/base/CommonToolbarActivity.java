package com.tortenex.gamecenter.view.base;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.DensityUtils;

/**
 * @Desc: 带有标题栏的通用Activity, 默认没有Elevation, 需要时将 elevationEnabled 设为 true
 */
public abstract class CommonToolbarActivity extends CommonActivity {
    protected ViewGroup titleBar;
    protected ImageView backButton;
    protected TextView titleTextView;
    public boolean elevationEnabled = false;

    /**
     * CommonActivity calls this after super.onCreate, so the content view and the view lookups are
     * set up here.
     */
    @Override
    protected void initContentView() {
        // 设置布局文件
        setContentView(getLayoutId());

        titleBar = (ViewGroup) findViewById(R.id.title_bar);
        backButton = (ImageView) findViewById(R.id.back_image_view);
        titleTextView = (TextView) findViewById(R.id.title_text_view);

        // elevationEnabled must be true before this runs, for example from a field initializer or
        // initVariables, because later changes have no effect.
        if(elevationEnabled) {
            // 设置标题栏阴影
            ViewCompat.setElevation(titleBar, DensityUtils.dpToPx(this, 4.0F));
        }
        // This uses the Activity title as it is at this point.
        titleTextView.setText(getTitle());// 标题
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();// 点击返回
            }
        });
    }

    /**
     * 返回布局文件id
     * @return
     */
    protected abstract int getLayoutId();

}
