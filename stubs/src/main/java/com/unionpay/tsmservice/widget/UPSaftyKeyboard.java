// Stand-in for UnionPay's safety keyboard (com.unionpay.tsmservice.widget.UPSaftyKeyboard, outside SDK): only what UPSaftyKeyboardCallback reads.
package com.unionpay.tsmservice.widget;

public class UPSaftyKeyboard {

    public interface OnShowListener { void onShow(); }

    public interface OnHideListener { void onHide(); }

    public interface OnEditorChangedListener { void onEditorChanged(int editor); }

    OnShowListener showListener;
    OnHideListener hideListener;
    OnEditorChangedListener editorChangedListener;
    int currentEditor;

    void onKeyboardHidden() {
    }
}
