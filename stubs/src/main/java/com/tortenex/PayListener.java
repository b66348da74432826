// Stand-in for the maker's payment module listener (com.tortenex.PayListener, not available).
package com.tortenex;

public interface PayListener {
    void onSuccess();

    void onFailure(String message);
}
