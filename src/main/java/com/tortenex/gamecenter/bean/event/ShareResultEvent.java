/*
 * Carries a single success flag, fixed by the constructor and read through isSuccess.
 */
package com.tortenex.gamecenter.bean.event;

public class ShareResultEvent {
    private boolean success;

    public ShareResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
