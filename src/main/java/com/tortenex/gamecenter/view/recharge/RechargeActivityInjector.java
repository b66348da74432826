package com.tortenex.gamecenter.view.recharge;

import com.alibaba.android.arouter.facade.service.SerializationService;

public class RechargeActivityInjector {
    private SerializationService serializationService;

    public void inject(Object target) {
        serializationService= com.alibaba.android.arouter.c.a_2.a().a(SerializationService.class);
        RechargeActivity rechargeActivity = (RechargeActivity) target;
        rechargeActivity.payMoney = rechargeActivity.getIntent().getStringExtra("PAY_MONEY");
    }
}
