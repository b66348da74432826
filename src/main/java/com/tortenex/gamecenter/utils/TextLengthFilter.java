/*
 * An InputFilter that caps a text field at maxLength chars, cutting inserted text to fit and
 * showing a toast when nothing more fits.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

public class TextLengthFilter implements InputFilter {

    private final int maxLength;
    private Context context;

    /**
     * The context is kept only for showing toasts.
     */
    public TextLengthFilter(int maxLength, Context context) {
        this.maxLength = maxLength;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
        // 拷贝旧内容, 整理出剩余的可用字数, 并做切割
        int rem = maxLength - (dst.length() - (dend - dstart));

        if (rem <= 0) {
            ToastUtils.showToast(context, "字数超过上限");
            return "";
        } // 如果不需要切割, 复述旧内容
        if (rem >= (end - start))
            return null;

        // Example: maxLength 10, with 8 chars present and 2 of them being replaced, gives rem = 10
        // - 6 = 4, so pasting 6 chars keeps the first 4.
        int keepEnd = start + rem;
        char endChar = src.charAt(keepEnd - 1);
        // 检测最后一位字符是否选取到emoji表情的一半, 如果是则退回到emoji左边
        if (Character.isHighSurrogate(endChar)) {
            keepEnd--;
            if (keepEnd == start)
                return "";
        }
        if (end > 400) {
            ToastUtils.showToast(context, "字数超过上限");
        }
        return src.subSequence(start, keepEnd);
    }
}
