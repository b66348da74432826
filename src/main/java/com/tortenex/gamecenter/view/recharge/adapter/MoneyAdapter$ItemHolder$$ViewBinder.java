/*
 * Wires MoneyAdapter.ItemHolder fields to the views in a row. bind finds each required view by id
 * and casts it into the matching field. unbind clears all three fields so the holder drops its
 * view references.
 */
package com.tortenex.gamecenter.view.recharge.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MoneyAdapter$ItemHolder$$ViewBinder<T extends MoneyAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws naming the field when the id is absent, so a layout lacking any
        // of these ids fails at bind time.
        view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
        target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
        target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    }

    @Override public void unbind(T target) {
        target.tvCoin = null;
        target.tvMoney = null;
        target.itemLayout = null;
    }
}
