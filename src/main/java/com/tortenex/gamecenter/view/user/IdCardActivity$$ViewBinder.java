// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.user;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills IdCardActivity's content layout, top text, name and ID-card inputs, and OK button from its
 * layout. No click handlers are bound here.
 */
public class IdCardActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.user.IdCardActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails, naming the field, at the first id not found in source. castView then
   * casts each view to the type its field declares.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.ok_btn, "field 'okBtn'");
  }

  /**
   * Clears the five fields in the order bind set them, leaving the views themselves alone.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.tvTop = null;
    target.etName = null;
    target.etIdCard = null;
    target.okBtn = null;
  }
}
