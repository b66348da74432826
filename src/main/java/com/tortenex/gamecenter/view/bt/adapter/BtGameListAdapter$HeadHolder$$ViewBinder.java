/*
 * Wires the fifteen view fields of BtGameListAdapter.HeadHolder, which are icon, discount, name,
 * detail button and layout for each of three slots. For each field bind looks up an id in the
 * source view and casts the result to the field's declared type. unbind sets the same fifteen
 * fields back to null. The quoted description strings only name the field in the error raised when
 * a view is missing or has the wrong type.
 */
package com.tortenex.gamecenter.view.bt.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * T is bounded by HeadHolder so bind can assign its package-visible fields directly.
 */
public class BtGameListAdapter$HeadHolder$$ViewBinder<T extends BtGameListAdapter.HeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each lookup/cast pair is independent, so the slot
    // order 2, 1, 3 does not matter.
    View view;
    // findRequiredView fails with an error naming 'mIvIcon2' if the header layout has no
    // iv_icon_2, so every one of these ids must exist in that layout.
    view = finder.findRequiredView(source, R.id.iv_icon_2, "field 'mIvIcon2'");
    // castView converts the found view to the field's type. A layout view of an incompatible class
    // fails here with the same field description.
    target.mIvIcon2 = finder.castView(view, R.id.iv_icon_2, "field 'mIvIcon2'");
    view = finder.findRequiredView(source, R.id.discount_2, "field 'mDiscount2'");
    target.mDiscount2 = finder.castView(view, R.id.discount_2, "field 'mDiscount2'");
    view = finder.findRequiredView(source, R.id.tv_name_2, "field 'mTvName2'");
    target.mTvName2 = finder.castView(view, R.id.tv_name_2, "field 'mTvName2'");
    view = finder.findRequiredView(source, R.id.btn_detail_2, "field 'mBtnDetail2'");
    target.mBtnDetail2 = finder.castView(view, R.id.btn_detail_2, "field 'mBtnDetail2'");
    // Layout fields take the clickable container of each slot; HeadHolder declares them as
    // LinearLayout, so the layout must use that class or a subclass.
    view = finder.findRequiredView(source, R.id.layout_2, "field 'mLayout2'");
    target.mLayout2 = finder.castView(view, R.id.layout_2, "field 'mLayout2'");
    view = finder.findRequiredView(source, R.id.iv_icon_1, "field 'mIvIcon1'");
    target.mIvIcon1 = finder.castView(view, R.id.iv_icon_1, "field 'mIvIcon1'");
    view = finder.findRequiredView(source, R.id.discount_1, "field 'mDiscount1'");
    target.mDiscount1 = finder.castView(view, R.id.discount_1, "field 'mDiscount1'");
    view = finder.findRequiredView(source, R.id.tv_name_1, "field 'mTvName1'");
    target.mTvName1 = finder.castView(view, R.id.tv_name_1, "field 'mTvName1'");
    view = finder.findRequiredView(source, R.id.btn_detail_1, "field 'mBtnDetail1'");
    target.mBtnDetail1 = finder.castView(view, R.id.btn_detail_1, "field 'mBtnDetail1'");
    view = finder.findRequiredView(source, R.id.layout_1, "field 'mLayout1'");
    target.mLayout1 = finder.castView(view, R.id.layout_1, "field 'mLayout1'");
    view = finder.findRequiredView(source, R.id.iv_icon_3, "field 'mIvIcon3'");
    target.mIvIcon3 = finder.castView(view, R.id.iv_icon_3, "field 'mIvIcon3'");
    view = finder.findRequiredView(source, R.id.discount_3, "field 'mDiscount3'");
    target.mDiscount3 = finder.castView(view, R.id.discount_3, "field 'mDiscount3'");
    view = finder.findRequiredView(source, R.id.tv_name_3, "field 'mTvName3'");
    target.mTvName3 = finder.castView(view, R.id.tv_name_3, "field 'mTvName3'");
    view = finder.findRequiredView(source, R.id.btn_detail_3, "field 'mBtnDetail3'");
    target.mBtnDetail3 = finder.castView(view, R.id.btn_detail_3, "field 'mBtnDetail3'");
    view = finder.findRequiredView(source, R.id.layout_3, "field 'mLayout3'");
    target.mLayout3 = finder.castView(view, R.id.layout_3, "field 'mLayout3'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the holder's references to the header views; any field added to
    // HeadHolder with @Bind needs a matching line here and in bind.
    target.mIvIcon2 = null;
    target.mDiscount2 = null;
    target.mTvName2 = null;
    target.mBtnDetail2 = null;
    target.mLayout2 = null;
    target.mIvIcon1 = null;
    target.mDiscount1 = null;
    target.mTvName1 = null;
    target.mBtnDetail1 = null;
    target.mLayout1 = null;
    target.mIvIcon3 = null;
    target.mDiscount3 = null;
    target.mTvName3 = null;
    target.mBtnDetail3 = null;
    target.mLayout3 = null;
  }
}
