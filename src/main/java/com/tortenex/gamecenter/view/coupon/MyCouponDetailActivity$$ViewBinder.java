/*
 * Connects MyCouponDetailActivity's view fields to views found by id in the given source, and
 * sends clicks on the scope row to onViewClicked. unbind sets each of the eight bound fields back
 * to null. Every lookup uses findRequiredView, so an id missing from the layout stops binding with
 * an error that names the field.
 */
package com.tortenex.gamecenter.view.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class MyCouponDetailActivity$$ViewBinder<T extends MyCouponDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.tvScopeDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_scope_des, "field 'tvScopeDes'"), R.id.tv_scope_des, "field 'tvScopeDes'");
        // The rl_scope view is held in a local so a single lookup serves both the rlScope field
        // and the click listener.
        View view = (View) finder.findRequiredView(source, R.id.rl_scope, "field 'rlScope' and method 'onViewClicked'");
        target.rlScope = (RelativeLayout) finder.castView(view, R.id.rl_scope, "field 'rlScope'");
        // DebouncingOnClickListener ignores further clicks until a posted re-enable has run, so a
        // fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.rvCouponRecord = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_coupon_record, "field 'rvCouponRecord'"), R.id.rv_coupon_record, "field 'rvCouponRecord'");
        target.layoutContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the activity's references to the views of its layout.
        target.tvName = null;
        target.tvType = null;
        target.tvScopeDes = null;
        target.rlScope = null;
        target.tvBalance = null;
        target.tvStatus = null;
        target.rvCouponRecord = null;
        target.layoutContent = null;
    }
}
