/*
 * Converts between dp, px and sp using the display metrics of the context; dpToPx, dip2px and dp
 * all delegate to dp2px.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;

/**
 * dp/px/sp conversions with the display density of the given context.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float px2sp(Context context, float px) {
        // No rounding is applied, so the result stays a float.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
