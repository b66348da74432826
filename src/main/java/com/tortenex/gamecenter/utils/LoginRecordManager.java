/*
 * Keeps a capped history of logins (account, uid and time only) and tells whether the last two
 * logins used the same account.
 */
package com.tortenex.gamecenter.utils;

import android.text.TextUtils;

import com.tortenex.gamecenter.bean.LoginRecordBean;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 去掉敏感信息的登录历史
 */

public class LoginRecordManager {

    public static boolean isRepeatedLogin() {
        List<LoginRecordBean> loginRecordBeanList = DataSupport.order("id desc").limit(2).find(LoginRecordBean.class);
        // Fewer than two records gives false. With two, TextUtils.equals compares their accounts,
        // so two null accounts count as the same.
        if (loginRecordBeanList == null || loginRecordBeanList.size() < 2) {
            return false;
        } else {
            return TextUtils.equals(loginRecordBeanList.get(0).getAccount(), loginRecordBeanList.get(1).getAccount());
        }
    }

    static boolean saveLoginRecord(String account, String uid) {
        List<LoginRecordBean> loginRecordList = DataSupport.findAll(LoginRecordBean.class);
        // At 10 or more rows, one row (the first returned by findAll) is deleted before the
        // insert, so a history of 10 rows stays at 10.
        if (loginRecordList != null && loginRecordList.size() >= 10) {
            DataSupport.delete(LoginRecordBean.class, loginRecordList.get(0).getId());
        }
        LoginRecordBean loginRecordBean = new LoginRecordBean();
        loginRecordBean.setAccount(account);
        loginRecordBean.setUid(uid);
        loginRecordBean.setTime(System.currentTimeMillis());
        return loginRecordBean.save();
    }
}
