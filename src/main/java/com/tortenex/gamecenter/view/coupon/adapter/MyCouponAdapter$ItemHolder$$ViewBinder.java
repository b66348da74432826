/*
 * Assigns the eight views of a MyCouponAdapter row holder, from the balance text to the clickable
 * row layout, and sets each back to null in unbind. ButterKnife.bind looks this class up from the
 * holder's binary name with $$ViewBinder added.
 */
package com.tortenex.gamecenter.view.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MyCouponAdapter$ItemHolder$$ViewBinder<T extends MyCouponAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the quoted field if the id is not in source, so the
    // row layout must contain every id listed here. castView then casts to the field's declared
    // type, ImageView, LinearLayout or TextView.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_dead_time, "field 'tvDeadTime'");
    target.tvDeadTime = finder.castView(view, R.id.tv_dead_time, "field 'tvDeadTime'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvBalance = null;
    target.tvIntro = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvDeadTime = null;
    target.ivArrow = null;
    target.llLeft = null;
    target.itemLayout = null;
  }
}
