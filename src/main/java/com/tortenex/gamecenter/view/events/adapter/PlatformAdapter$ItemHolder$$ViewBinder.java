/*
 * Fills PlatformAdapter.ItemHolder.tvContent from the required R.id.tv_content view when binding,
 * and sets it back to null when unbinding.
 */
package com.tortenex.gamecenter.view.events.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class PlatformAdapter$ItemHolder$$ViewBinder<T extends PlatformAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
