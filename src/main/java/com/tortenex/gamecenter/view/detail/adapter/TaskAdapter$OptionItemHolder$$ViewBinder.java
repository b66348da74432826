// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds a TaskAdapter option row: the task text plus four numbered options, thirteen views in all.
 * Each option is made of a text (tv_optionN), an image (iv_optionN) and a container (rl_optionN).
 * The numbers line up across the three groups, so option 2 is tvOption2, ivOption2 and rlOption2.
 */
public class TaskAdapter$OptionItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.adapter.TaskAdapter.OptionItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // All thirteen ids are required. A row that shows fewer than four options must still contain
    // every id in its layout, or bind fails at the first one missing.
    View view;
    view = finder.findRequiredView(source, R.id.tv_task_info, "field 'tvTaskInfo'");
    target.tvTaskInfo = finder.castView(view, R.id.tv_task_info, "field 'tvTaskInfo'");
    // Texts come first, then images, then containers. Each find and its cast must use the same id
    // and field description.
    view = finder.findRequiredView(source, R.id.tv_option1, "field 'tvOption1'");
    target.tvOption1 = finder.castView(view, R.id.tv_option1, "field 'tvOption1'");
    view = finder.findRequiredView(source, R.id.tv_option2, "field 'tvOption2'");
    target.tvOption2 = finder.castView(view, R.id.tv_option2, "field 'tvOption2'");
    view = finder.findRequiredView(source, R.id.tv_option3, "field 'tvOption3'");
    target.tvOption3 = finder.castView(view, R.id.tv_option3, "field 'tvOption3'");
    view = finder.findRequiredView(source, R.id.tv_option4, "field 'tvOption4'");
    target.tvOption4 = finder.castView(view, R.id.tv_option4, "field 'tvOption4'");
    view = finder.findRequiredView(source, R.id.iv_option1, "field 'ivOption1'");
    target.ivOption1 = finder.castView(view, R.id.iv_option1, "field 'ivOption1'");
    view = finder.findRequiredView(source, R.id.iv_option2, "field 'ivOption2'");
    target.ivOption2 = finder.castView(view, R.id.iv_option2, "field 'ivOption2'");
    view = finder.findRequiredView(source, R.id.iv_option3, "field 'ivOption3'");
    target.ivOption3 = finder.castView(view, R.id.iv_option3, "field 'ivOption3'");
    view = finder.findRequiredView(source, R.id.iv_option4, "field 'ivOption4'");
    target.ivOption4 = finder.castView(view, R.id.iv_option4, "field 'ivOption4'");
    view = finder.findRequiredView(source, R.id.rl_option1, "field 'rlOption1'");
    target.rlOption1 = finder.castView(view, R.id.rl_option1, "field 'rlOption1'");
    view = finder.findRequiredView(source, R.id.rl_option2, "field 'rlOption2'");
    target.rlOption2 = finder.castView(view, R.id.rl_option2, "field 'rlOption2'");
    view = finder.findRequiredView(source, R.id.rl_option3, "field 'rlOption3'");
    target.rlOption3 = finder.castView(view, R.id.rl_option3, "field 'rlOption3'");
    view = finder.findRequiredView(source, R.id.rl_option4, "field 'rlOption4'");
    target.rlOption4 = finder.castView(view, R.id.rl_option4, "field 'rlOption4'");
  }

  /**
   * Nulls the same thirteen fields in the same grouped order. A fifth option would need entries
   * both in bind and here.
   */
  @Override public void unbind(T target) {
    target.tvTaskInfo = null;
    target.tvOption1 = null;
    target.tvOption2 = null;
    target.tvOption3 = null;
    target.tvOption4 = null;
    target.ivOption1 = null;
    target.ivOption2 = null;
    target.ivOption3 = null;
    target.ivOption4 = null;
    target.rlOption1 = null;
    target.rlOption2 = null;
    target.rlOption3 = null;
    target.rlOption4 = null;
  }
}
