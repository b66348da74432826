/*
 * Attaches each view field of an ItemHolder to the view with the matching id in its row, and
 * detaches them again. ButterKnife.bind in the ItemHolder constructor finds this class by its
 * name. bind fills all fifteen fields in one pass, and unbind sets the same fifteen back to null.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicHomepageAdapter$ItemHolder$$ViewBinder<T extends DynamicHomepageAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds a view by id inside source, which is the row view the holder received,
   * and then casts it to the field's declared type. The quoted text only names the field in the
   * error that ButterKnife throws when an id is missing. Every id here must therefore exist in
   * item_dynamic_hot, and each view must have the declared type, or holder creation fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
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
   * Drops every view reference so the holder no longer keeps the row's views alive. bind has to
   * run again before these fields can be read.
   */
  @Override public void unbind(T target) {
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
