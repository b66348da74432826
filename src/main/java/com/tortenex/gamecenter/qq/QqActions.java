/*
 * Single-instance enum with two ways to hand off to the QQ app through an Intent. Each method
 * appends its argument to a fixed URI and starts it. If no activity can handle the Intent, it
 * shows a toast instead.
 */
package com.tortenex.gamecenter.qq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tortenex.gamecenter.utils.ToastUtils;

public enum QqActions {

    INSTANCE;


    /**
     * 打开QQ临时会话页面
     */
    public void openQqChat(Context ctx, String qq) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtils.showToast(ctx, "未安装手机QQ或安装的版本不支持");
        }
    }

    /**
     * 加入QQ群
     */
    public boolean openQqQrCode(Context ctx, String key) {
        // Returns true once startActivity returns without throwing, and false after the toast, so
        // callers can tell whether the handoff started.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtils.showToast(ctx, "未安装手机QQ或安装的版本不支持");
            return false;
        }
    }

}
