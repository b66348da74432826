/*
 * Fills the order id of an OrderLossProgressActivity from its launching intent's "order_id" extra;
 * the target must be that activity type, and an absent extra leaves the field null.
 */
package com.tortenex.gamecenter.view.service;

import com.alibaba.android.arouter.facade.service.SerializationService;

public class OrderLossProgressActivityInjector {
  private SerializationService serializationService;

  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);

    OrderLossProgressActivity substitute = (OrderLossProgressActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("order_id");
  }
}
