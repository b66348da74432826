/*
 * Connects the five views of the forum layout to ForumFragment's fields. bind requires each id to
 * be present and casts it to the field's type. unbind clears all five to null, after which the
 * fragment's null checks on ivDynamic and vpContent skip their work.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ForumFragment$$ViewBinder<T extends ForumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_dynamic, "field 'ivDynamic'");
    target.ivDynamic = finder.castView(view, R.id.iv_dynamic, "field 'ivDynamic'");
    view = finder.findRequiredView(source, R.id.iv_publish, "field 'ivPublish'");
    target.ivPublish = finder.castView(view, R.id.iv_publish, "field 'ivPublish'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.wb_content, "field 'wbContent'");
    target.wbContent = finder.castView(view, R.id.wb_content, "field 'wbContent'");
  }

  /**
   * ForumFragment calls this through ButterKnife.unbind only after destroying the web view, since
   * the field is null afterward.
   */
  @Override public void unbind(T target) {
    target.ivDynamic = null;
    target.ivPublish = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.wbContent = null;
  }
}
