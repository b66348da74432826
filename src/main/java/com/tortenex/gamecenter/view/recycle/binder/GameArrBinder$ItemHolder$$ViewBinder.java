// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recycle.binder;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills a GameArrBinder row holder from its item view: the icon, the name and the content
 * container are all required. A row layout without one of these ids, or with a view of another
 * type, makes bind throw with the quoted field name. No listeners are set here.
 */
public class GameArrBinder$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.binder.GameArrBinder.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Only clears the three references.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.layoutContent = null;
  }
}
