// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.user;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills ImageCropActivity's clip view and confirm view from its layout, and clears them in unbind.
 */
public class ImageCropActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.user.ImageCropActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clip_image_view, "field 'mClipImageView'");
    target.mClipImageView = finder.castView(view, R.id.clip_image_view, "field 'mClipImageView'");
    // The confirm field is looked up by R.id.confirm_text_view and cast to whatever type
    // mConfirmImageView declares.
    view = finder.findRequiredView(source, R.id.confirm_text_view, "field 'mConfirmImageView'");
    target.mConfirmImageView = finder.castView(view, R.id.confirm_text_view, "field 'mConfirmImageView'");
  }

  /**
   * Clears both references; the views are not changed.
   */
  @Override public void unbind(T target) {
    target.mClipImageView = null;
    target.mConfirmImageView = null;
  }
}
