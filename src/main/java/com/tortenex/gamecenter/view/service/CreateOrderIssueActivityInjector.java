/*
 * Copies the order details carried by the launching intent's extras into the fields of a
 * CreateOrderIssueActivity passed in as a plain object, which must be of that type or the cast
 * fails.
 */
package com.tortenex.gamecenter.view.service;

import com.alibaba.android.arouter.facade.service.SerializationService;

public class CreateOrderIssueActivityInjector {
  private SerializationService serializationService;

  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);

    CreateOrderIssueActivity substitute = (CreateOrderIssueActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("order_id");
    substitute.account = substitute.getIntent().getStringExtra("account");
    substitute.money = substitute.getIntent().getStringExtra("money");
    substitute.gameName = substitute.getIntent().getStringExtra("game_name");
    substitute.time = substitute.getIntent().getStringExtra("time");
    substitute.kPoint = substitute.getIntent().getStringExtra("k_point");
    // Unlike the string extras, which become null when absent, a missing "type" extra keeps the
    // field's current value.
    substitute.orderType = substitute.getIntent().getIntExtra("type", substitute.orderType);
  }
}
