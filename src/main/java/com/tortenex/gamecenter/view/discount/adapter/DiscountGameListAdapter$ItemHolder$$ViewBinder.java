// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the nine views of one discount-game list row into the item holder. unbind sets every one
 * of those fields back to null.
 */
public class DiscountGameListAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.discount.adapter.DiscountGameListAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view by id and then casts it to the field's declared type. The
    // quoted text is used only in the error raised when the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
    target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
    // mLlMarks is cast to the holder's declared container type. If the layout uses an incompatible
    // view class at ll_marks, castView throws instead of assigning it.
    view = finder.findRequiredView(source, R.id.ll_marks, "field 'mLlMarks'");
    target.mLlMarks = finder.castView(view, R.id.ll_marks, "field 'mLlMarks'");
    view = finder.findRequiredView(source, R.id.tv_gamesize, "field 'mTvGamesize'");
    target.mTvGamesize = finder.castView(view, R.id.tv_gamesize, "field 'mTvGamesize'");
    view = finder.findRequiredView(source, R.id.tv_discount1, "field 'mTvDiscount1'");
    target.mTvDiscount1 = finder.castView(view, R.id.tv_discount1, "field 'mTvDiscount1'");
    // The install-or-open button and its surrounding layout_btn are bound as separate fields, so
    // the holder can reach both the button and its container.
    view = finder.findRequiredView(source, R.id.btn_installOrOpen, "field 'mBtnInstallOrOpen'");
    target.mBtnInstallOrOpen = finder.castView(view, R.id.btn_installOrOpen, "field 'mBtnInstallOrOpen'");
    view = finder.findRequiredView(source, R.id.layout_btn, "field 'mLayoutBtn'");
    target.mLayoutBtn = finder.castView(view, R.id.layout_btn, "field 'mLayoutBtn'");
    // A row layout without card_view fails at bind time, not when the field is first used.
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
  }

  @Override public void unbind(T target) {
    // Fields are cleared in the order they were bound. The order has no effect; what matters is
    // that every bound field is reset.
    target.mIvIcon = null;
    target.mTvContent = null;
    target.mTvCategory = null;
    target.mLlMarks = null;
    target.mTvGamesize = null;
    target.mTvDiscount1 = null;
    target.mBtnInstallOrOpen = null;
    target.mLayoutBtn = null;
    target.mCardView = null;
  }
}
