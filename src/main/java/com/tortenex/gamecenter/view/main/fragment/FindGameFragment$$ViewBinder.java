package com.tortenex.gamecenter.view.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * Binds the seven views of the find-game layout. Every id is required, so a layout missing one fails
 * here instead of failing later on a null field.
 */
public class FindGameFragment$$ViewBinder<T extends FindGameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_game_img, "field 'mFindGameImg'");
    target.mFindGameImg = finder.castView(view, R.id.find_game_img, "field 'mFindGameImg'");
    view = finder.findRequiredView(source, R.id.tag_list, "field 'mTagList'");
    target.mTagList = finder.castView(view, R.id.tag_list, "field 'mTagList'");
    view = finder.findRequiredView(source, R.id.topic_list, "field 'mTopicList'");
    target.mTopicList = finder.castView(view, R.id.topic_list, "field 'mTopicList'");
    view = finder.findRequiredView(source, R.id.classify_list, "field 'mClassifyList'");
    target.mClassifyList = finder.castView(view, R.id.classify_list, "field 'mClassifyList'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.custom_btn, "field 'mCustomBtn'");
    target.mCustomBtn = finder.castView(view, R.id.custom_btn, "field 'mCustomBtn'");
  }

  /**
   * Clears all seven fields. ButterKnife.unbind in onDestroyView calls this, and the fields must not
   * be used again until the next bind.
   */
  @Override public void unbind(T target) {
    target.mFindGameImg = null;
    target.mTagList = null;
    target.mTopicList = null;
    target.mClassifyList = null;
    target.mLayout = null;
    target.mCustomLayout = null;
    target.mCustomBtn = null;
  }
}
