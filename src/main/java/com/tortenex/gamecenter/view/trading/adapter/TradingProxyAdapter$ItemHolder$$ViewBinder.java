/*
 * Fills the view fields of a TradingProxyAdapter.ItemHolder from an inflated item view, and clears
 * them again. ItemHolder's constructor relies on it through ButterKnife.bind. bind looks up each
 * view id in source, checks its type and assigns the matching field. unbind sets each of those
 * eleven fields back to null. Every lookup is required, so the item layout must contain all eleven
 * ids.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TradingProxyAdapter$ItemHolder$$ViewBinder<T extends TradingProxyAdapter.ItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing, and castView
        // fails with it when the view is not of the field's type. A layout change therefore shows
        // up at bind time rather than as a later null.
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvGameName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'");
        target.tvDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
        target.rlGameName = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_game_name, "field 'rlGameName'"), R.id.rl_game_name, "field 'rlGameName'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.layoutBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_btn, "field 'layoutBtn'"), R.id.layout_btn, "field 'layoutBtn'");
        target.tvCommission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_commission, "field 'tvCommission'"), R.id.tv_commission, "field 'tvCommission'");
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.llButton = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_button, "field 'llButton'"), R.id.ll_button, "field 'llButton'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.cardView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the holder outlive its views without keeping them alive;
        // any field read after unbind is null.
        target.ivIcon = null;
        target.tvGameName = null;
        target.tvDiscount = null;
        target.rlGameName = null;
        target.tvPrice = null;
        target.layoutBtn = null;
        target.tvCommission = null;
        target.tvStatus = null;
        target.llButton = null;
        target.tvTime = null;
        target.cardView = null;
    }
}
