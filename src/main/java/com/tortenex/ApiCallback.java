package com.tortenex;

import retrofit2.Callback;

/**
 * The callback of the payment requests: onResponse gets every HTTP reply, onFailure network and
 * parse failures.
 */
public interface ApiCallback<T> extends Callback<T> {
}
