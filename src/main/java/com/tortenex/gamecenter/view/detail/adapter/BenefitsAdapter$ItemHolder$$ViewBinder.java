// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds a BenefitsAdapter row's name and content views, ids benefits_name and benefits_content,
 * into its holder. Both are required, so the row layout must declare them.
 */
public class BenefitsAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.adapter.BenefitsAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.benefits_name, "field 'mBenefitsName'");
    target.mBenefitsName = finder.castView(view, R.id.benefits_name, "field 'mBenefitsName'");
    view = finder.findRequiredView(source, R.id.benefits_content, "field 'mBenefitsContent'");
    target.mBenefitsContent = finder.castView(view, R.id.benefits_content, "field 'mBenefitsContent'");
  }

  /**
   * Drops both references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.mBenefitsName = null;
    target.mBenefitsContent = null;
  }
}
