// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.about;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds four view fields of AboutActivity, or of any subclass, since T only has to extend it. The
 * views are looked up in source, and bind adds one click handler.
 */
public class AboutActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.about.AboutActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws if source has no view with that id, and the quoted text goes into
   * the error. castView then converts the view to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_image_view, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.icon_image_view, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.version_text_view, "field 'mVersionTextView'");
    target.mVersionTextView = finder.castView(view, R.id.version_text_view, "field 'mVersionTextView'");
    // This view both fills a field and gets a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.protocol_text_view, "field 'mProtocolTextView' and method 'onClick'");
    target.mProtocolTextView = finder.castView(view, R.id.protocol_text_view, "field 'mProtocolTextView'");
    // The debouncing listener filters rapid repeat clicks, then calls the no-argument onClick, so
    // the clicked view is not passed on.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.private_text_view, "field 'privateTextView'");
    target.privateTextView = finder.castView(view, R.id.private_text_view, "field 'privateTextView'");
  }

  /**
   * Clears the four field references that bind filled. The click listener set on the protocol view
   * is not removed here.
   */
  @Override public void unbind(T target) {
    target.mIconImageView = null;
    target.mVersionTextView = null;
    target.mProtocolTextView = null;
    target.privateTextView = null;
  }
}
