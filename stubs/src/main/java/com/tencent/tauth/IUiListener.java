// Stand-in for the QQ open SDK (com.tencent.tauth) callback; the SDK itself is not rebuilt.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
