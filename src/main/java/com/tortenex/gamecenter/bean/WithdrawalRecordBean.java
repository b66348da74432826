package com.tortenex.gamecenter.bean;

import java.util.List;

public class WithdrawalRecordBean {
    private List<WithdrawalsBean> withdrawals;

    public List<WithdrawalsBean> getWithdrawals() {
        return withdrawals;
    }

    public static class WithdrawalsBean {
    }
}
