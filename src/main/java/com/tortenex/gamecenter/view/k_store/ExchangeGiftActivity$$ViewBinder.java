// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.k_store;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Connects ExchangeGiftActivity's thirteen view fields to views in its layout, one field per id,
 * and clears them again in unbind. No click listeners are attached here; mSubmitBtn only receives
 * its view.
 */
public class ExchangeGiftActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.k_store.ExchangeGiftActivity> implements ViewBinder<T> {
  /**
   * Each field is set in two steps. First, findRequiredView looks up the id in source and throws,
   * naming the quoted field, if no such view exists. Then castView casts the view to the field's
   * declared type, failing with the same description on a mismatch. Steps run in source order, so
   * a failure partway leaves only the earlier fields assigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView call uses the view returned by the
    // findRequiredView call just before it.
    View view;
    view = finder.findRequiredView(source, R.id.gift_img, "field 'mGiftImg'");
    target.mGiftImg = finder.castView(view, R.id.gift_img, "field 'mGiftImg'");
    view = finder.findRequiredView(source, R.id.gift_name, "field 'mGiftName'");
    target.mGiftName = finder.castView(view, R.id.gift_name, "field 'mGiftName'");
    view = finder.findRequiredView(source, R.id.gift_value, "field 'mGiftValue'");
    target.mGiftValue = finder.castView(view, R.id.gift_value, "field 'mGiftValue'");
    view = finder.findRequiredView(source, R.id.gift_stock, "field 'mGiftStock'");
    target.mGiftStock = finder.castView(view, R.id.gift_stock, "field 'mGiftStock'");
    view = finder.findRequiredView(source, R.id.gift_condition, "field 'mGiftCondition'");
    target.mGiftCondition = finder.castView(view, R.id.gift_condition, "field 'mGiftCondition'");
    view = finder.findRequiredView(source, R.id.gift_detail, "field 'mGiftDetail'");
    target.mGiftDetail = finder.castView(view, R.id.gift_detail, "field 'mGiftDetail'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.all_value, "field 'mAllValue'");
    target.mAllValue = finder.castView(view, R.id.all_value, "field 'mAllValue'");
    view = finder.findRequiredView(source, R.id.cast_value, "field 'mCastValue'");
    target.mCastValue = finder.castView(view, R.id.cast_value, "field 'mCastValue'");
    view = finder.findRequiredView(source, R.id.gift_notice, "field 'mGiftNotice'");
    target.mGiftNotice = finder.castView(view, R.id.gift_notice, "field 'mGiftNotice'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.img_list, "field 'mImgList'");
    target.mImgList = finder.castView(view, R.id.img_list, "field 'mImgList'");
    view = finder.findRequiredView(source, R.id.tv_dead_time, "field 'mTvDeadTime'");
    target.mTvDeadTime = finder.castView(view, R.id.tv_dead_time, "field 'mTvDeadTime'");
  }

  /**
   * Sets the same thirteen fields back to null so the activity no longer refers to the views; bind
   * has to run again before they are used.
   */
  @Override public void unbind(T target) {
    target.mGiftImg = null;
    target.mGiftName = null;
    target.mGiftValue = null;
    target.mGiftStock = null;
    target.mGiftCondition = null;
    target.mGiftDetail = null;
    target.mSubmitBtn = null;
    target.mAllValue = null;
    target.mCastValue = null;
    target.mGiftNotice = null;
    target.mScrollView = null;
    target.mImgList = null;
    target.mTvDeadTime = null;
  }
}
