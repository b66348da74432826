// Stand-in for the statusbar util library's StatusBarHelper: the same status bar colouring as StatusBarUtil.
package com.statusbar.util;

import android.app.Activity;

public class StatusBarHelper {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        StatusBarUtil.setColor(activity, color, statusBarAlpha);
    }
}
