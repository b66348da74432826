/*
 * Keeps one stored LoginInfo row per uid in the LitePal database, upserting it on each login and
 * listing the most recent rows. Each save also appends an entry holding only account, uid and time
 * to LoginRecordManager's history.
 */
package com.tortenex.gamecenter.utils;

import com.tortenex.gamecenter.bean.LoginInfo;

import java.util.List;

import org.litepal.crud.DataSupport;

public enum LoginInfoManager {
    /**
     * The single enum constant serves as the process-wide instance.
     */
    INSTANCE;

    private LoginInfoManager() {

    }

    public boolean saveLoginInfo(String uid, String phone, String account, String pwd,
                                 String sms, String fbCode, String token, int state) {
        // The history entry is written first, so it is stored even if the LoginInfo save below
        // fails.
        LoginRecordManager.saveLoginRecord(account, uid);
        // Only the first row with this uid is updated; if none exists, a new row is inserted.
        // Either way the result is what save returns.
        List<LoginInfo> loginInfoList = DataSupport.where("uid = ?", uid).find(LoginInfo.class);
        if (loginInfoList.size() > 0) {
            LoginInfo loginInfo = loginInfoList.get(0);
            updateLoginInfo(uid, phone, account, pwd, sms, fbCode, token, state, loginInfo);
            return loginInfo.save();
        } else {
            LoginInfo loginInfo = new LoginInfo();
            updateLoginInfo(uid, phone, account, pwd, sms, fbCode, token, state, loginInfo);
            return loginInfo.save();
        }
    }

    private void updateLoginInfo(String uid, String phone, String account, String pwd, String sms, String fbCode, String token, int state, LoginInfo loginInfo) {
        loginInfo.setUid(uid);
        loginInfo.setPhone(phone);
        loginInfo.setAccount(account);
        loginInfo.setPwd(pwd);
        loginInfo.setSms(sms);
        // fbCode is stored in the openid column, and the time stamp is set to the current time on
        // every save.
        loginInfo.setOpenid(fbCode);
        loginInfo.setToken(token);
        loginInfo.setState(state);
        loginInfo.setTime(System.currentTimeMillis());
    }

    public void deleteLoginInfo(String uid) {
        DataSupport.deleteAll(LoginInfo.class, "uid = ?", uid);
    }

    public List<LoginInfo> getRecentLoginInfos() {
        // Returns at most five rows, newest time first.
        return DataSupport.order("time desc").limit(5).find(LoginInfo.class);
    }

}
