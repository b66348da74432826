// Stand-in for the maker's payment module callback (com.tortenex.PayCallback, not available).
package com.tortenex;

public interface PayCallback {
    void onSuccess();

    void onFailure(String message);

    void onCancel();
}
