// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the four views of one coupon item into an ItemHolder, resolving the ids against whatever
 * source the caller passes, and attaches no listeners. Each bind call sets the holder's own
 * fields, so separate holders keep separate views. A missing or mistyped view stops bind with the
 * quoted description, and unbind nulls the same four fields.
 */
public class SubscribeDialogAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.subscribe.adapter.SubscribeDialogAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_num, "field 'mCouponNum'");
    target.mCouponNum = finder.castView(view, R.id.coupon_num, "field 'mCouponNum'");
    view = finder.findRequiredView(source, R.id.coupon_info, "field 'mCouponInfo'");
    target.mCouponInfo = finder.castView(view, R.id.coupon_info, "field 'mCouponInfo'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'");
    target.mTvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'mTvCouponPrice'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  @Override public void unbind(T target) {
    target.mCouponNum = null;
    target.mCouponInfo = null;
    target.mTvCouponPrice = null;
    target.rlContent = null;
  }
}
