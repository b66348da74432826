/*
 * Fills a CouponListActivity's gameId, privilegeExplain and privilegeTitle fields from the intent
 * string extras game_id, privilege_explain and privilege_title, after fetching ARouter's
 * SerializationService into a field. Missing extras leave the fields null, and any other target
 * type makes the cast throw ClassCastException.
 */
package com.tortenex.gamecenter.view.coupon_store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponListExtrasInjector {

  private SerializationService serializationService;

  public void injectExtras(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.tortenex.gamecenter.view.coupon_store.CouponListActivity substitute =
        (com.tortenex.gamecenter.view.coupon_store.CouponListActivity) target;
    substitute.gameId = substitute.getIntent().getStringExtra("game_id");
    substitute.privilegeExplain = substitute.getIntent().getStringExtra("privilege_explain");
    substitute.privilegeTitle = substitute.getIntent().getStringExtra("privilege_title");
  }
}
