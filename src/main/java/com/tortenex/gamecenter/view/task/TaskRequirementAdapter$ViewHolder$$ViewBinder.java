/*
 * Binds tv_content from each row view into the TaskRequirementAdapter holder's tvContent, failing
 * with the quoted field name if the row lacks that id, and clears the field again in unbind.
 */
package com.tortenex.gamecenter.view.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TaskRequirementAdapter$ViewHolder$$ViewBinder<T extends TaskRequirementAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
  }
}
