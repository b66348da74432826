// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.setting;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the settings screen. Three switches report toggles to target.onCheckedChanged, four
 * clickable views report taps to target.onClick, and two text views are bound with no listener.
 * Every lookup is required, so bind fails with the quoted description if the inflated layout lacks
 * an id or holds a view of another type. unbind nulls the same nine fields that bind filled.
 */
public class SettingActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.setting.SettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The cast to CompoundButton on the next statement is needed to reach
    // setOnCheckedChangeListener, which a plain View lacks. All three switches forward to the same
    // onCheckedChanged, so the handler must branch on the CompoundButton argument; the boolean is
    // the new checked state.
    view = finder.findRequiredView(source, R.id.push_switch, "field 'mPushSwitch' and method 'onCheckedChanged'");
    target.mPushSwitch = finder.castView(view, R.id.push_switch, "field 'mPushSwitch'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        // Checked-change listeners are not debounced, unlike the click listeners below. Every
        // state change reaches the target, including one made in code through setChecked.
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.auto_install_switch, "field 'autoInstallSwitch' and method 'onCheckedChanged'");
    target.autoInstallSwitch = finder.castView(view, R.id.auto_install_switch, "field 'autoInstallSwitch'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.about_text_view, "field 'mAboutTextView' and method 'onClick'");
    target.mAboutTextView = finder.castView(view, R.id.about_text_view, "field 'mAboutTextView'");
    // Every click target on this screen goes through one onClick, so its dispatch must cover the
    // about text, the cache layout, the update layout and the logout text.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The cache and version text views are bound without listeners, so taps on them are not
    // forwarded to the target.
    view = finder.findRequiredView(source, R.id.cache_text_view, "field 'mCacheTextView'");
    target.mCacheTextView = finder.castView(view, R.id.cache_text_view, "field 'mCacheTextView'");
    view = finder.findRequiredView(source, R.id.version_text_view, "field 'mVersionTextView'");
    target.mVersionTextView = finder.castView(view, R.id.version_text_view, "field 'mVersionTextView'");
    view = finder.findRequiredView(source, R.id.cache_layout, "field 'mCacheLayout' and method 'onClick'");
    target.mCacheLayout = finder.castView(view, R.id.cache_layout, "field 'mCacheLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.check_update_layout, "field 'mCheckUpdateLayout' and method 'onClick'");
    target.mCheckUpdateLayout = finder.castView(view, R.id.check_update_layout, "field 'mCheckUpdateLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.logout_text_view, "field 'mLogoutTextView' and method 'onClick'");
    target.mLogoutTextView = finder.castView(view, R.id.logout_text_view, "field 'mLogoutTextView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The third switch is bound after the click views but shares the same checked-change handler
    // as the first two.
    view = finder.findRequiredView(source, R.id.auto_remove_switch, "field 'autoRemoveSwitch' and method 'onCheckedChanged'");
    target.autoRemoveSwitch = finder.castView(view, R.id.auto_remove_switch, "field 'autoRemoveSwitch'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
  }

  /**
   * Listeners set in bind remain attached to the views; only the target's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mPushSwitch = null;
    target.autoInstallSwitch = null;
    target.mAboutTextView = null;
    target.mCacheTextView = null;
    target.mVersionTextView = null;
    target.mCacheLayout = null;
    target.mCheckUpdateLayout = null;
    target.mLogoutTextView = null;
    target.autoRemoveSwitch = null;
  }
}
