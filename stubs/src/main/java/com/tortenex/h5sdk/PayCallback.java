// Stand-in for the maker's H5 game SDK pay callback (com.tortenex.h5sdk.PayCallback, not available).
package com.tortenex.h5sdk;

public interface PayCallback {
    void onSuccess();

    void onFailure(String message);
}
