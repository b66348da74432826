/*
 * Callback contract for a request outcome: a typed result on success, a message on failure, or a
 * throwable on error.
 */
package com.tortenex.userinfolibrary.entity;

/**
 * 网络请求 回调方法
 *
 * @param <T>
 */
public interface KResponse<T> {

    void onSuccess(T response);

    void onFailure(String msg);

    void onError(Throwable e);

    /**
     * Adapter with empty bodies, so callers override only the callbacks they need.
     */
    abstract class SimpleKResponse<T> implements KResponse<T> {
        @Override
        public void onSuccess(T response) {
        }

        @Override
        public void onFailure(String msg) {
        }

        @Override
        public void onError(Throwable e) {
        }
    }
}
