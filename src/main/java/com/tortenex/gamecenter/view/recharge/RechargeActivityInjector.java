/*
 * Copies the PAY_MONEY intent extra into the target's payMoney field and also looks up ARouter's
 * SerializationService. The target must be a RechargeActivity, or the cast throws
 * ClassCastException.
 */
package com.tortenex.gamecenter.view.recharge;

import com.alibaba.android.arouter.facade.service.SerializationService;

public class RechargeActivityInjector {
    private SerializationService serializationService;

    public void inject(Object target) {
        serializationService= com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
        RechargeActivity rechargeActivity = (RechargeActivity) target;
        rechargeActivity.payMoney = rechargeActivity.getIntent().getStringExtra("PAY_MONEY");
    }
}
