// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.rank.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the eight views of one PayRankAdapter row onto its ItemHolder and nulls them on unbind;
 * this binder adds no click listener.
 */
public class PayRankAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.rank.adapter.PayRankAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * Lookups run top to bottom and each throws on a missing id, so a row without ll_marks fails
   * only after the first seven fields are already set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    // castView adapts to each field's declared type, whether image, text or layout view; a view of
    // the wrong type throws with the quoted field name.
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rank_num_tv, "field 'mRankNumTv'");
    target.mRankNumTv = finder.castView(view, R.id.rank_num_tv, "field 'mRankNumTv'");
    view = finder.findRequiredView(source, R.id.rank_num_img, "field 'mRankNumImg'");
    target.mRankNumImg = finder.castView(view, R.id.rank_num_img, "field 'mRankNumImg'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'mTvGameName'");
    target.mTvGameName = finder.castView(view, R.id.tv_game_name, "field 'mTvGameName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.tv_discount, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload'");
    target.mBtnDownload = finder.castView(view, R.id.btn_download, "field 'mBtnDownload'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
    target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
    view = finder.findRequiredView(source, R.id.ll_marks, "field 'mLlMarks'");
    target.mLlMarks = finder.castView(view, R.id.ll_marks, "field 'mLlMarks'");
  }

  /**
   * Nulls the same eight fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mRankNumTv = null;
    target.mRankNumImg = null;
    target.mTvGameName = null;
    target.mTvDiscount = null;
    target.mBtnDownload = null;
    target.mTvCategory = null;
    target.mLlMarks = null;
  }
}
