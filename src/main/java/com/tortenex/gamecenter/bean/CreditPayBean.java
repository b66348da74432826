/*
 * Both credit values are Strings, so callers must parse them before any arithmetic. Each is null
 * until set.
 */
package com.tortenex.gamecenter.bean;

/**
 * 充值后的金币数量
 */
public class CreditPayBean {

    String credit_amount;
    String credit_total;

    public String getCredit_amount() {
        return credit_amount;
    }

    public void setCredit_amount(String credit_amount) {
        this.credit_amount = credit_amount;
    }

    public String getCredit_total() {
        return credit_total;
    }

    public void setCredit_total(String credit_total) {
        this.credit_total = credit_total;
    }
}
