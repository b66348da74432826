/*
 * Shows short toasts while reusing one static Toast per style, so a new message replaces the
 * previous text rather than stacking another toast. useCustomToast is never changed in this class,
 * so every call goes to showCustomToast. On first use that method inflates layout_custom_toast and
 * places it bottom-centred 280px up. Later calls only swap the tv_toast text. The application
 * context is used so the cached Toast does not keep an Activity alive.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tortenex.gamecenter.R;

public class ToastUtils {

    /**
     * Each field lives for the whole process and is created lazily on the first show of its style.
     */
    private static Toast shortToast;
    private static Toast customToast;
    private static boolean useCustomToast = true;

    public static void showToast(Context context, String text) {
        if (useCustomToast) {
            showCustomToast(context.getApplicationContext(), text);
        } else {
            if (shortToast == null) {
                // The first call creates the toast, and later calls reuse it through setText.
                shortToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            } else {
                shortToast.setText(text);
            }
            shortToast.show();
        }
    }

    public static void show(Context context, String text) {
        // Alias for showToast with a string message.
        showToast(context, text);
    }

    public static void showToast(Context context, int resId) {
        if (useCustomToast) {
            showCustomToast(context.getApplicationContext(), resId);
        } else {
            if (shortToast == null) {
                shortToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
            } else {
                shortToast.setText(resId);
            }
            shortToast.show();
        }
    }

    private static void showCustomToast(Context context, String msg) {
        // The view and position are set only once. Later calls reuse the inflated layout.
        if (customToast == null) {
            customToast = new Toast(context.getApplicationContext());

            LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
            View view = inflater.inflate(R.layout.layout_custom_toast, null);

            customToast.setView(view);
            customToast.setDuration(Toast.LENGTH_SHORT);
            customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 280);
        }
        // Looks up the text view on every call rather than caching it.
        TextView tv = (TextView) customToast.getView().findViewById(R.id.tv_toast);
        tv.setText(msg);
        customToast.show();
    }

    /**
     * Same as the string version, but the message comes from a resource id.
     */
    private static void showCustomToast(Context context, int resId) {
        if (customToast == null) {
            customToast = new Toast(context.getApplicationContext());

            LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
            View view = inflater.inflate(R.layout.layout_custom_toast, null);

            customToast.setView(view);
            customToast.setDuration(Toast.LENGTH_SHORT);
            customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 280);
        }
        TextView tv = (TextView) customToast.getView().findViewById(R.id.tv_toast);
        tv.setText(resId);
        customToast.show();
    }
}
