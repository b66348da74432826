package com.tortenex.gamecenter.view.mine_message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;

// Generated code from Butter Knife. Do not modify!
public class MinemsgActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.mine_message.MinemsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the three fields in declaration order. Each findRequiredView fails at bind time if its
   * id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_read_all, "field 'tvReadAll'");
    target.tvReadAll = (TextView) finder.castView(view, R.id.tv_read_all, "field 'tvReadAll'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (SlidingTabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroy. After that, all three fields are null and must
   * not be touched.
   */
  @Override public void unbind(T target) {
    target.tvReadAll = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
