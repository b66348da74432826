/*
 * Reads and writes the user's flags, small settings, search history and per-user contact info in
 * the private "user_prefs" file, through one instance built from the application context. Private
 * get/put helpers wrap boolean and string access. Every write uses apply, so it is saved in the
 * background while later reads in the process already see the new value.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortenex.gamecenter.bean.RedEnvelopeLocalInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's flags and small settings, kept in one SharedPreferences file. Getters and setters
 * that share a key are one setting under the names its callers use.
 */
public class UserPrefs {
    /**
     * GUIDE backs six methods and reads true by default, so the guide stays pending until a setter
     * stores false.
     */
    private static final String GUIDE = "show_guide";
    private static final String AGREEMENT = "agreement_accepted";
    private static final String TRADING_AGREEMENT = "show_trading_agreement";
    /**
     * Both setAutoLogin and setLoggedIn write AUTO_LOGIN, so logging in or out also changes what
     * canAutoLogin returns.
     */
    private static final String AUTO_LOGIN = "auto_login";

    private static UserPrefs instance;
    private final SharedPreferences sp;

    private UserPrefs(Context context) {
        sp = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) instance = new UserPrefs(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Returns def when the key has never been written.
     */
    private boolean get(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    private void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean shouldShowGuide() { return get(GUIDE, true); }
    public boolean isGuidePending() { return get(GUIDE, true); }
    public boolean isGuideShown() { return get(GUIDE, true); }
    public void setShowGuide(boolean show) { put(GUIDE, show); }
    public void setGuideShown(boolean show) { put(GUIDE, show); }
    public void setNewUserGuideShown(boolean show) { put(GUIDE, show); }

    public boolean isAgreementAccepted() { return get(AGREEMENT, false); }
    public void setAgreementAccepted(boolean accepted) { put(AGREEMENT, accepted); }
    public void setPermissionsGranted(boolean granted) { put("permissions_granted", granted); }
    public void setPrivacyAccepted(boolean accepted) { put("privacy_accepted", accepted); }

    /**
     * isAgreed reads the same key as shouldShowTradingAgreement and is true while nothing is
     * stored.
     */
    public boolean isAgreed() { return get(TRADING_AGREEMENT, true); }
    public boolean shouldShowTradingAgreement() { return get(TRADING_AGREEMENT, true); }
    public void setShowTradingAgreement(boolean show) { put(TRADING_AGREEMENT, show); }

    public boolean canAutoLogin() { return get(AUTO_LOGIN, false); }
    public boolean isAutoLogin() { return get(AUTO_LOGIN, false); }
    public void setAutoLogin(boolean auto) { put(AUTO_LOGIN, auto); }
    public void setLoggedIn(boolean loggedIn) { put(AUTO_LOGIN, loggedIn); }

    /**
     * These three settings default to true, so each stays on until it is turned off.
     */
    public boolean isPushEnabled() { return get("push_enabled", true); }
    public void setPushEnabled(boolean enabled) { put("push_enabled", enabled); }
    public boolean isAutoInstall() { return get("auto_install", true); }
    public void setAutoInstall(boolean auto) { put("auto_install", auto); }
    public boolean isAutoRemove() { return get("auto_remove", true); }
    public void setAutoRemove(boolean auto) { put("auto_remove", auto); }

    public boolean isShowDetailGuide() { return get("show_detail_guide", true); }
    public void setShowDetailGuide(boolean show) { put("show_detail_guide", show); }
    public boolean isShowTradingShareGuide() { return get("show_trading_share_guide", true); }
    public void setShowTradingShareGuide(boolean show) { put("show_trading_share_guide", show); }
    public boolean shouldShowDiscountAccountIntro() { return get("show_discount_account_intro", true); }
    public void setShowDiscountAccountIntro(boolean show) { put("show_discount_account_intro", show); }
    public boolean isShowCashCoupon() { return get("show_cash_coupon", true); }
    public void setShowCashCoupon(boolean show) { put("show_cash_coupon", show); }
    public void setShowStatementHint(boolean show) { put("show_statement_hint", show); }

    /**
     * Returns 0 until a type has been saved.
     */
    public int getUserType() { return sp.getInt("user_type", 0); }
    public void setUserType(int type) { sp.edit().putInt("user_type", type).apply(); }

    /**
     * getSearchHint reads the key that setSearchRecommend writes, and returns an empty string
     * until one is stored.
     */
    public String getSearchHint() { return sp.getString("search_recommend", ""); }
    public void setSearchRecommend(String text) { put("search_recommend", text); }

    public void saveVersion(String version) { put("version", version); }

    public List<String> getSearchHistory() {
        // A missing or empty string, or JSON that Gson parses to null, gives a new empty list, so
        // callers never receive null.
        String json = sp.getString("search_history", null);
        List<String> list = TextUtils.isEmpty(json) ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    public void setSearchHistory(List<String> history) {
        // The whole list is stored as one JSON string such as ["a","b"]. A null list is stored as
        // "null", which getSearchHistory reads back as an empty list.
        put("search_history", new Gson().toJson(history));
    }

    public RedEnvelopeLocalInfo getLocalInfo(String uid) {
        // Keys are suffixed with the uid, so each user's values are kept apart: uid 42 uses
        // "red_envelope_name_42".
        String name = sp.getString("red_envelope_name_" + uid, null);
        String phone = sp.getString("red_envelope_phone_" + uid, null);
        // The result is null only if neither value was saved; if just one was, the other field is
        // null.
        return name == null && phone == null ? null : new RedEnvelopeLocalInfo(name, phone);
    }

    public void saveLocalInfo(String uid, String name, String phone) {
        // Both strings go in one edit, so they are applied together.
        sp.edit().putString("red_envelope_name_" + uid, name)
                .putString("red_envelope_phone_" + uid, phone).apply();
    }
}
