/*
 * Gives the width, in pixels, of the display that the context's resources describe.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;

public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
