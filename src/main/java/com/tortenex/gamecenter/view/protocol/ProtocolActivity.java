/*
 * Opens a screen whose toolbar shows a title chosen by the caller and whose body is a fixed text
 * resource. newIntent stores the title under the "title.extra" key, initVariables reads it back
 * under the same key, and initContentView puts it on the toolbar when it is present.
 */
package com.tortenex.gamecenter.view.protocol;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

/**
 * Shows a user agreement or privacy policy under the title the caller passes.
 */
public class ProtocolActivity extends CommonToolbarActivity {
    /**
     * Null when the activity was started without the extra.
     */
    private String title;

    public static Intent newIntent(Context context, String title) {
        return new Intent(context, ProtocolActivity.class).putExtra("title.extra", title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initVariables() {
        // Must use the same key as newIntent, or title stays null.
        title = getIntent().getStringExtra("title.extra");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // A null title leaves the toolbar text as the base setup left it.
        if (title != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * The body is always the same string resource, whatever title was passed.
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.screens_protocol_text);
    }
}
