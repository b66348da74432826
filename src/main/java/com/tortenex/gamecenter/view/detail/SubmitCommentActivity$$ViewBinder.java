/*
 * Connects the eight annotated view fields of SubmitCommentActivity to the views found in a layout
 * source, and clears them again on unbind. bind looks up each id, casts the view into its field,
 * and gives three views (back image, publish text, game-length image) a debouncing click listener.
 * All three listeners forward to the one onViewClicked handler, which then switches on the view
 * id. unbind nulls the same eight fields so the activity stops referencing the views.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SubmitCommentActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.SubmitCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description string if the id is missing
    // from the source, so every bound id must exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.back_image_view, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = finder.castView(view, R.id.back_image_view, "field 'backImageView'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_publish, "field 'tvEvaluatePublish' and method 'onViewClicked'");
    target.tvEvaluatePublish = finder.castView(view, R.id.tv_evaluate_publish, "field 'tvEvaluatePublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_comment_parent, "field 'rlCommentParent'");
    target.rlCommentParent = finder.castView(view, R.id.rl_comment_parent, "field 'rlCommentParent'");
    view = finder.findRequiredView(source, R.id.et_evaluate_content, "field 'etEvaluateContent'");
    target.etEvaluateContent = finder.castView(view, R.id.et_evaluate_content, "field 'etEvaluateContent'");
    view = finder.findRequiredView(source, R.id.im_game_length, "field 'imGameLength' and method 'onViewClicked'");
    target.imGameLength = finder.castView(view, R.id.im_game_length, "field 'imGameLength'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_switch_content, "field 'tvSwitchContent'");
    target.tvSwitchContent = finder.castView(view, R.id.tv_switch_content, "field 'tvSwitchContent'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.rlParent = null;
    target.backImageView = null;
    target.titleTextView = null;
    target.tvEvaluatePublish = null;
    target.rlCommentParent = null;
    target.etEvaluateContent = null;
    target.imGameLength = null;
    target.tvSwitchContent = null;
  }
}
