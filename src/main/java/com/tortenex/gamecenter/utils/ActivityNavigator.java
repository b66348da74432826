package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.content.Intent;

import com.tortenex.gamecenter.view.web.WebActivity;

/**
 * Opens a web page in WebActivity with the given title; non-zero flags are added to the intent.
 */
public class ActivityNavigator {

    public static void open(Context context, String title, String url, int flags) {
        Intent intent = WebActivity.newIntent(context, url, title);
        if (flags != 0) {
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }
}
