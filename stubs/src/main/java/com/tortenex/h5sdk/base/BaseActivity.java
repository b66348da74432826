// Stand-in for the maker's H5 game SDK base screen (com.tortenex.h5sdk.base.BaseActivity, not available): sets the layout, then initView and initData.
package com.tortenex.h5sdk.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }
}
