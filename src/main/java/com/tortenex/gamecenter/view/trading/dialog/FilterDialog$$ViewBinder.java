/*
 * Binds the five sort option views of FilterDialog and routes their clicks to its onViewClicked;
 * FilterDialog's ButterKnife.bind(this) uses it. For each id, bind finds the view in source,
 * stores it in the matching field after a type check and sets a click listener. unbind clears the
 * fields.
 */
package com.tortenex.gamecenter.view.trading.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class FilterDialog$$ViewBinder<T extends FilterDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The lookup is required, so a missing id fails here with a message naming both the field
        // and the click method.
        View view = (View) finder.findRequiredView(source, R.id.tv_latest, "field 'tvLatest' and method 'onViewClicked'");
        target.tvLatest = (TextView) finder.castView(view, R.id.tv_latest, "field 'tvLatest'");
        // DebouncingOnClickListener ignores a click that comes in right after one it has just
        // passed on, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_commission_high, "field 'tvCommissionHigh' and method 'onViewClicked'");
        target.tvCommissionHigh = (TextView) finder.castView(view, R.id.tv_commission_high, "field 'tvCommissionHigh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_commission_low, "field 'tvCommissionLow' and method 'onViewClicked'");
        target.tvCommissionLow = (TextView) finder.castView(view, R.id.tv_commission_low, "field 'tvCommissionLow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_price_high, "field 'tvPriceHigh' and method 'onViewClicked'");
        target.tvPriceHigh = (TextView) finder.castView(view, R.id.tv_price_high, "field 'tvPriceHigh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_price_low, "field 'tvPriceLow' and method 'onViewClicked'");
        target.tvPriceLow = (TextView) finder.castView(view, R.id.tv_price_low, "field 'tvPriceLow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners stay on the views; only the dialog's references are dropped.
        target.tvLatest = null;
        target.tvCommissionHigh = null;
        target.tvCommissionLow = null;
        target.tvPriceHigh = null;
        target.tvPriceLow = null;
    }
}
