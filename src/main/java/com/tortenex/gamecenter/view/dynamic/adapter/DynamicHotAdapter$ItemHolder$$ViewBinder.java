/*
 * Looks up each of the fifteen views of a hot-feed row by resource id and stores it in the
 * matching field of DynamicHotAdapter.ItemHolder. It then clears those same fields on unbind.
 * ButterKnife.bind in the ItemHolder constructor runs bind, so the @Bind fields there must keep
 * matching the ids listed here.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicHotAdapter$ItemHolder$$ViewBinder<T extends DynamicHotAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails when the row layout lacks the id, and the
   * description string names the field in that error. Renaming a layout id or a holder field means
   * changing it in both places.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    // castView converts the found View to the field's declared type. Changing a widget's type in
    // the layout without changing its field, for example the jcPlayer view, makes binding fail
    // here rather than later in bindItem.
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_is_follow, "field 'tvIsFollow'");
    target.tvIsFollow = finder.castView(view, R.id.tv_is_follow, "field 'tvIsFollow'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
    target.rvImg = finder.castView(view, R.id.rv_img, "field 'rvImg'");
    view = finder.findRequiredView(source, R.id.tv_comment_number, "field 'tvCommentNumber'");
    target.tvCommentNumber = finder.castView(view, R.id.tv_comment_number, "field 'tvCommentNumber'");
    view = finder.findRequiredView(source, R.id.tv_praise_number, "field 'tvPraiseNumber'");
    target.tvPraiseNumber = finder.castView(view, R.id.tv_praise_number, "field 'tvPraiseNumber'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tv_report, "field 'tvReport'");
    target.tvReport = finder.castView(view, R.id.tv_report, "field 'tvReport'");
    view = finder.findRequiredView(source, R.id.jcPlayer, "field 'jcPlayer'");
    target.jcPlayer = finder.castView(view, R.id.jcPlayer, "field 'jcPlayer'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.rv_label, "field 'rvLabel'");
    target.rvLabel = finder.castView(view, R.id.rv_label, "field 'rvLabel'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the holder drops its references to the row's
   * views; this list must stay in step with bind.
   */
  @Override
  public void unbind(T target) {
    target.ivPraise = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.tvIsFollow = null;
    target.tvText = null;
    target.rvImg = null;
    target.tvCommentNumber = null;
    target.tvPraiseNumber = null;
    target.tvShare = null;
    target.tvReport = null;
    target.jcPlayer = null;
    target.llParent = null;
    target.tvIntroduce = null;
    target.rvLabel = null;
  }
}
