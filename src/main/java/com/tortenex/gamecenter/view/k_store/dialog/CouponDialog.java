/*
 * Cancelable dialog that displays an image loaded from a URL. setIconUrl stores the address, and
 * onShow has Glide load it as a bitmap into ivIcon, showing a default icon until the load
 * finishes. The dialog has no buttons and no listener.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;

public class CouponDialog extends Dialog implements DialogInterface.OnShowListener {
    @Bind(R.id.iv_icon)
    ImageView ivIcon;

    String iconUrl;

    public CouponDialog(Context context) {
        super(context);
        setCancelable(true);
        setOnShowListener(this);
    }

    public void setIconUrl(String iconUrl) {
        // Stored as given, including null or empty values; onShow does the check.
        this.iconUrl = iconUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_store_coupon_dialog_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Loading starts only when the view has been bound and a non-empty URL was set; otherwise
        // the layout's image stays as it is.
        if (ivIcon != null)
        if (!TextUtils.isEmpty(iconUrl)) {
            // asBitmap decodes the result as a still bitmap, and placeholder shows default_icon
            // while the load is pending.
            Glide.with(getContext())
                    .load(iconUrl)
                    .asBitmap()
                    .placeholder(R.drawable.default_icon)
                    .into(ivIcon);
        }
    }
}
