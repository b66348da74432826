/*
 * Holds a list of withdrawal records, each with its gold amount, account and time as strings and
 * an int state code.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class WithdrawalRecordBean {
    private List<WithdrawalsBean> withdrawals;

    public List<WithdrawalsBean> getWithdrawals() {
        return withdrawals;
    }

    /**
     * The state field is an int, so a record missing it reads 0.
     */
    public static class WithdrawalsBean {
        private String gold;
        private String account;
        private String time;
        private int state;

        public String getGold() {
            return gold;
        }

        public String getAccount() {
            return account;
        }

        public String getTime() {
            return time;
        }

        public int getState() {
            return state;
        }
    }
}
