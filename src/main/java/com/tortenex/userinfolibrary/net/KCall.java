package com.tortenex.userinfolibrary.net;

import retrofit2.Call;

/**
 * A handle on a pending account request, so a screen can cancel it.
 */
public interface KCall {

    boolean isCanceled();

    void cancel();

    final class KCallImpl implements KCall {
        private final Call<?> call;

        public KCallImpl(Call<?> call) {
            this.call = call;
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public void cancel() {
            call.cancel();
        }
    }
}
