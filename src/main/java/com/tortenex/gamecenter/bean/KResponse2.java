/*
 * Callback contract with success, failure and error hooks; SimpleKResponse implements all three as
 * no-ops, so subclasses override only the hooks they need.
 */
package com.tortenex.gamecenter.bean;

public interface KResponse2<T> {
    void onSuccess(T bean, int code);

    void onFailure(String msg);

    void onError(Throwable e);

    abstract class SimpleKResponse<T> implements KResponse2<T> {

        @Override
        public void onSuccess(T bean, int code) {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onFailure(String msg) {
        }
    }
}
