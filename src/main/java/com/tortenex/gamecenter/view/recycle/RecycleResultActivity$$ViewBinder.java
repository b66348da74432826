/*
 * Wires RecycleResultActivity's fields to the views with the matching IDs and routes their clicks
 * to the activity's onViewClicked. Each lookup is required, and its description string names the
 * field or method in the failure message. Clicks go through Butter Knife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the view fields.
 */
package com.tortenex.gamecenter.view.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class RecycleResultActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.RecycleResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view object serves both the field cast and the click listener, so it is looked
        // up only once.
        view = finder.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer' and method 'onViewClicked'");
        target.ivCustomer = finder.castView(view, R.id.iv_customer, "field 'ivCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // line is a plain View, so it is assigned without a cast.
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
        target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_recycle, "field 'tvRecycle' and method 'onViewClicked'");
        target.tvRecycle = finder.castView(view, R.id.tv_recycle, "field 'tvRecycle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvResult = finder.castView(finder.findRequiredView(source, R.id.rv_result, "field 'rvResult'"), R.id.rv_result, "field 'rvResult'");
        // tv_show_more has no field; it is looked up only to attach the click handler.
        view = finder.findRequiredView(source, R.id.tv_show_more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the seven fields are cleared; the click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.ivCustomer = null;
        target.tvPrice = null;
        target.tvRecord = null;
        target.line = null;
        target.tvAccount = null;
        target.tvRecycle = null;
        target.rvResult = null;
    }
}
