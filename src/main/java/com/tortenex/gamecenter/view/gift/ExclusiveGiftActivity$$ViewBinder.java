/*
 * Generated ButterKnife binder for ExclusiveGiftActivity. bind fills the activity's three @Bind
 * view fields from the given source, and unbind sets them back to null.
 */
package com.tortenex.gamecenter.view.gift;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ExclusiveGiftActivity$$ViewBinder<T extends ExclusiveGiftActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id with findRequiredView, which fails and names the quoted field if the
   * layout lacks it. The view is then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mExclusiveGiftList = finder.castView(finder.findRequiredView(source, R.id.exclusive_gift_list, "field 'mExclusiveGiftList'"), R.id.exclusive_gift_list, "field 'mExclusiveGiftList'");
    target.rightPicture = finder.castView(finder.findRequiredView(source, R.id.right_picture, "field 'rightPicture'"), R.id.right_picture, "field 'rightPicture'");
    target.rightIcon = finder.castView(finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'"), R.id.right_icon, "field 'rightIcon'");
  }

  @Override public void unbind(T target) {
    target.mExclusiveGiftList = null;
    target.rightPicture = null;
    target.rightIcon = null;
  }
}
