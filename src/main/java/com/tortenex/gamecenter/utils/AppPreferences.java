/*
 * Stores payment-related choices in the private "app_prefs" SharedPreferences file, behind one
 * instance built from the application context. Setters write with apply, which saves in the
 * background; getters read the in-memory values at once.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembered payment choices: the last pay way (1 Alipay, 2 WeChat, 3 UnionPay), the pay way
 * hint dot and the first-visit flag of the BT game statement.
 */
public class AppPreferences {
    private static AppPreferences instance;
    private final SharedPreferences sp;

    private AppPreferences(Context context) {
        sp = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The lock is taken only while instance is still null, and the second check stops a waiting
     * thread from building another instance.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) instance = new AppPreferences(context.getApplicationContext());
            }
        }
        return instance;
    }

    public int getPayWay() {
        // Returns 0 when no pay way has been saved yet.
        return sp.getInt("pay_way", 0);
    }

    public void setPayWay(int payWay) {
        sp.edit().putInt("pay_way", payWay).apply();
    }

    public boolean isPayWayPointShown() {
        // Defaults to true, so the hint dot shows until setPayWayPointShown(false) is called.
        return sp.getBoolean("pay_way_point", true);
    }

    public void setPayWayPointShown(boolean shown) {
        sp.edit().putBoolean("pay_way_point", shown).apply();
    }

    /**
     * isBtFirstVisit and setBtStatementUnread share the key "bt_statement_unread". Its true
     * default means a first visit.
     */
    public boolean isBtFirstVisit() {
        return sp.getBoolean("bt_statement_unread", true);
    }

    public void setBtStatementUnread(boolean unread) {
        sp.edit().putBoolean("bt_statement_unread", unread).apply();
    }
}
