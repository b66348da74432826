/*
 * Looks up each required view of the game detail activity by id in the given source, casts it to
 * its field's type and stores it on the target. Five of those views also get a debouncing click
 * listener that forwards to the target's onViewClicked, which branches on the view id. bind needs
 * the layout to be in place already, which is why initContentView calls ButterKnife.bind right
 * after setContentView. unbind nulls the same fields, so any code reading them afterwards sees
 * null.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.GameDetailBar;
import com.tortenex.gamecenter.custom_view.QGVideoPlayerStandard;
import com.tortenex.gamecenter.custom_view.download.ProgressDownloadButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by the activity, so the binder can write its package-visible fields directly. Any
 * field bound here therefore cannot be made private without breaking this class.
 */
public class NewGameDetailActivity$$ViewBinder<T extends NewGameDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text is the description used in the error when the id is missing from the
        // layout. The id is passed again to castView so that a view of the wrong class is reported
        // against the same field.
        target.mJcPlayer = (QGVideoPlayerStandard) finder.castView((View) finder.findRequiredView(source, R.id.jcPlayer, "field 'mJcPlayer'"), R.id.jcPlayer, "field 'mJcPlayer'");
        // A view that has both a field and a click method is looked up once into a local. That way
        // the same instance receives the field assignment and the listener.
        View view = (View) finder.findRequiredView(source, R.id.iv_image_top, "field 'ivImageTop' and method 'onViewClicked'");
        target.ivImageTop = (ImageView) finder.castView(view, R.id.iv_image_top, "field 'ivImageTop'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that onViewClicked can branch on its id.
                // target is final so this anonymous listener can capture it.
                target.onViewClicked(p0);
            }
        });
        target.ivImageTopFl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.iv_image_top_fl, "field 'ivImageTopFl'"), R.id.iv_image_top_fl, "field 'ivImageTopFl'");
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvGameName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'");
        target.tvGameVendor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_vendor, "field 'tvGameVendor'"), R.id.tv_game_vendor, "field 'tvGameVendor'");
        target.tvGameDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_discount, "field 'tvGameDiscount'"), R.id.tv_game_discount, "field 'tvGameDiscount'");
        // The toolbar id is bound to the custom GameDetailBar type, so the layout must place that
        // class at this id or castView fails.
        target.mGameDetailBar = (GameDetailBar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mGameDetailBar'"), R.id.toolbar, "field 'mGameDetailBar'");
        target.collapsingToolbar = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsingToolbar, "field 'collapsingToolbar'"), R.id.collapsingToolbar, "field 'collapsingToolbar'");
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.mAppBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'"), R.id.appbar, "field 'mAppBarLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'"), R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
        target.btnDownload = (ProgressDownloadButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload'"), R.id.btn_download, "field 'btnDownload'");
        target.contentLayout = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'");
        target.btnH5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_h5, "field 'btnH5'"), R.id.btn_h5, "field 'btnH5'");
        View view2 = (View) finder.findRequiredView(source, R.id.btn_h5_fl, "field 'btnH5BgFl' and method 'onViewClicked'");
        target.btnH5BgFl = (FrameLayout) finder.castView(view2, R.id.btn_h5_fl, "field 'btnH5BgFl'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tflTips = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.tfl_tips, "field 'tflTips'"), R.id.tfl_tips, "field 'tflTips'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'commentTv' and method 'onViewClicked'");
        target.commentTv = (TextView) finder.castView(view3, R.id.tv_comment, "field 'commentTv'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mProtectPriceImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.protect_price_img, "field 'mProtectPriceImg'"), R.id.protect_price_img, "field 'mProtectPriceImg'");
        target.mOriginalDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.original_discount, "field 'mOriginalDiscount'"), R.id.original_discount, "field 'mOriginalDiscount'");
        target.mRankPrivilegeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rank_privilege, "field 'mRankPrivilegeTv'"), R.id.rank_privilege, "field 'mRankPrivilegeTv'");
        target.subscribeLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.subscribe_ll, "field 'subscribeLL'"), R.id.subscribe_ll, "field 'subscribeLL'");
        target.discountLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.discount_layout, "field 'discountLL'"), R.id.discount_layout, "field 'discountLL'");
        target.mSubscribeTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subscribe_time, "field 'mSubscribeTimeTv'"), R.id.tv_subscribe_time, "field 'mSubscribeTimeTv'");
        target.mSubscribeSumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subscribe_sum, "field 'mSubscribeSumTv'"), R.id.tv_subscribe_sum, "field 'mSubscribeSumTv'");
        View view4 = (View) finder.findRequiredView(source, R.id.fl_no_recharge, "field 'flNoRecharge' and method 'onViewClicked'");
        target.flNoRecharge = (FrameLayout) finder.castView(view4, R.id.fl_no_recharge, "field 'flNoRecharge'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_recharge has a click method but no field, so it is looked up without being stored,
        // and unbind has nothing to clear for it.
        View view5 = (View) finder.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. Listeners set in bind remain on the views
        // themselves.
        target.mJcPlayer = null;
        target.ivImageTop = null;
        target.ivImageTopFl = null;
        target.ivIcon = null;
        target.tvGameName = null;
        target.tvGameVendor = null;
        target.tvGameDiscount = null;
        target.mGameDetailBar = null;
        target.collapsingToolbar = null;
        target.mTabLayout = null;
        target.mAppBarLayout = null;
        target.viewPager = null;
        target.btnDownload = null;
        target.contentLayout = null;
        target.btnH5 = null;
        target.btnH5BgFl = null;
        target.tflTips = null;
        target.commentTv = null;
        target.mProtectPriceImg = null;
        target.mOriginalDiscount = null;
        target.mRankPrivilegeTv = null;
        target.subscribeLL = null;
        target.discountLL = null;
        target.mSubscribeTimeTv = null;
        target.mSubscribeSumTv = null;
        target.flNoRecharge = null;
    }
}
