/*
 * Holds a login reply: the user in arr, several binding and login flags, and task data in
 * TaskBean. There are no setters, so values come only from field-level mapping such as Gson, and
 * flags absent from the reply stay false while objects stay null.
 */
package com.tortenex.userinfolibrary.entity;

import java.io.Serializable;

public class LoginEntity {
    private UserEntity arr;
    private boolean binded;
    private boolean emailBind;
    private boolean securityBind;
    private boolean thirdLogin;
    private TaskBean isTask;
    private boolean show_send_coupon;

    public UserEntity getArr() {
        return arr;
    }

    public boolean isBinded() {
        return binded;
    }

    public boolean isEmailBind() {
        return emailBind;
    }

    public boolean isSecurityBind() {
        return securityBind;
    }

    public boolean isThirdLogin() {
        return thirdLogin;
    }

    public TaskBean getIsTask() {
        return isTask;
    }

    public boolean isShow_send_coupon() {
        return show_send_coupon;
    }

    /**
     * Is Serializable on its own, so it can go into a Serializable extra without LoginEntity,
     * which is not.
     */
    public static class TaskBean implements Serializable {
        private boolean have;
        private String g_value;
        private String k_fans;

        public boolean isHave() {
            return have;
        }

        public String getG_value() {
            return g_value;
        }

        public String getK_fans() {
            return k_fans;
        }
    }
}
