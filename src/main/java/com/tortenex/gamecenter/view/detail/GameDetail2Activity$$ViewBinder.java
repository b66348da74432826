// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds 28 view fields of GameDetail2Activity from source, covering the collapsing toolbar header,
 * the game info, two service rows, the tabbed pager and the coupon price and progress. No listener
 * is attached here.
 */
public class GameDetail2Activity$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.GameDetail2Activity> implements ViewBinder<T> {
  /**
   * The lookups run in the order shown. The first missing id or failed cast throws, naming the
   * quoted field, and leaves every later field unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ in several places, for example toolbar fills mGameDetailBar and
    // appbar fills mAppBarLayout. Search by id when tracing a field to its layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mGameDetailBar'");
    target.mGameDetailBar = finder.castView(view, R.id.toolbar, "field 'mGameDetailBar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appbar, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = finder.castView(view, R.id.collapsingToolbar, "field 'mCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_game_category, "field 'tvGameCategory'");
    target.tvGameCategory = finder.castView(view, R.id.tv_game_category, "field 'tvGameCategory'");
    view = finder.findRequiredView(source, R.id.tv_instructions, "field 'tvInstructions'");
    target.tvInstructions = finder.castView(view, R.id.tv_instructions, "field 'tvInstructions'");
    view = finder.findRequiredView(source, R.id.tv_download_count, "field 'tvDownloadCount'");
    target.tvDownloadCount = finder.castView(view, R.id.tv_download_count, "field 'tvDownloadCount'");
    view = finder.findRequiredView(source, R.id.iv_image_top, "field 'ivImageTop'");
    target.ivImageTop = finder.castView(view, R.id.iv_image_top, "field 'ivImageTop'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    // line goes into mLine as a plain View without castView. The same holds for service1_layout,
    // service2_layout and content_layout further down, so those four fields get no type check.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.apply_rebate, "field 'mApplyRebate'");
    target.mApplyRebate = finder.castView(view, R.id.apply_rebate, "field 'mApplyRebate'");
    view = finder.findRequiredView(source, R.id.service_layout, "field 'mServiceLayout'");
    target.mServiceLayout = finder.castView(view, R.id.service_layout, "field 'mServiceLayout'");
    // Each of the two service rows is bound as a container plus separate name and time fields.
    // Both rows are required ids, so the layout must contain both even if one is left unused at
    // runtime.
    view = finder.findRequiredView(source, R.id.service1_layout, "field 'mService1Layout'");
    target.mService1Layout = view;
    view = finder.findRequiredView(source, R.id.service1_name, "field 'mService1Name'");
    target.mService1Name = finder.castView(view, R.id.service1_name, "field 'mService1Name'");
    view = finder.findRequiredView(source, R.id.service1_time, "field 'mService1Time'");
    target.mService1Time = finder.castView(view, R.id.service1_time, "field 'mService1Time'");
    view = finder.findRequiredView(source, R.id.service2_layout, "field 'mService2Layout'");
    target.mService2Layout = view;
    view = finder.findRequiredView(source, R.id.service2_name, "field 'mService2Name'");
    target.mService2Name = finder.castView(view, R.id.service2_name, "field 'mService2Name'");
    view = finder.findRequiredView(source, R.id.service2_time, "field 'mService2Time'");
    target.mService2Time = finder.castView(view, R.id.service2_time, "field 'mService2Time'");
    view = finder.findRequiredView(source, R.id.more_service, "field 'mMoreService'");
    target.mMoreService = finder.castView(view, R.id.more_service, "field 'mMoreService'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    // The pager is found by the id id_stickynavlayout_viewpager and fills viewPager. The top view
    // comes from id_stickynavlayout_topview on the next line.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.custom_icon, "field 'customIcon'");
    target.customIcon = finder.castView(view, R.id.custom_icon, "field 'customIcon'");
    view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload'");
    target.btnDownload = finder.castView(view, R.id.btn_download, "field 'btnDownload'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = view;
    // The coupon price and progress texts are the last fields bound.
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_progress, "field 'tvCouponProgress'");
    target.tvCouponProgress = finder.castView(view, R.id.tv_coupon_progress, "field 'tvCouponProgress'");
  }

  /**
   * Clears all 28 fields in the same order as bind. It takes no views and checks nothing, so
   * calling it on a target that was never bound simply leaves its fields null.
   */
  @Override public void unbind(T target) {
    target.mGameDetailBar = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbar = null;
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvGameCategory = null;
    target.tvInstructions = null;
    target.tvDownloadCount = null;
    target.ivImageTop = null;
    target.tvBtn = null;
    target.mLine = null;
    target.mApplyRebate = null;
    target.mServiceLayout = null;
    target.mService1Layout = null;
    target.mService1Name = null;
    target.mService1Time = null;
    target.mService2Layout = null;
    target.mService2Name = null;
    target.mService2Time = null;
    target.mMoreService = null;
    target.mTabLayout = null;
    target.viewPager = null;
    target.idStickynavlayoutTopview = null;
    target.customIcon = null;
    target.btnDownload = null;
    target.contentLayout = null;
    target.tvCouponPrice = null;
    target.tvCouponProgress = null;
  }
}
