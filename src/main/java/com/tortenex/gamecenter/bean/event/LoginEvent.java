package com.tortenex.gamecenter.bean.event;

/**
 * Posted after a login. When the login completed a task it carries the growth value and k-bean
 * reward, and dialogShow asks for the reward to be shown.
 */
public class LoginEvent {
    private String value;
    private String fans;
    private boolean dialogShow;

    public LoginEvent() {
    }

    public LoginEvent(String value, String fans, boolean dialogShow) {
        this.value = value;
        this.fans = fans;
        this.dialogShow = dialogShow;
    }

    public String getValue() {
        return value;
    }

    public String getFans() {
        return fans;
    }

    public boolean isDialogShow() {
        return dialogShow;
    }
}
