/*
 * Binds the four views of a HomepageExchangeAdapter.ItemHolder: the rounded icon, the name, the
 * stock number and the cost text; unbind sets all four back to null.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomepageExchangeAdapter$ItemHolder$$ViewBinder<T extends HomepageExchangeAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view must exist under its id in the exchange row layout and match its field's type,
        // RoundedImageView for the icon and TextView for the rest, or binding fails with the
        // quoted field name in the message.
        target.ivExchangeIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_exchange_icon, "field 'ivExchangeIcon'"), R.id.iv_exchange_icon, "field 'ivExchangeIcon'");
        target.tvExchangeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_exchange_name, "field 'tvExchangeName'"), R.id.tv_exchange_name, "field 'tvExchangeName'");
        target.tvExchangeNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_exchange_number, "field 'tvExchangeNumber'"), R.id.tv_exchange_number, "field 'tvExchangeNumber'");
        target.tvExchangeConsume = finder.castView((View) finder.findRequiredView(source, R.id.tv_exchange_consume, "field 'tvExchangeConsume'"), R.id.tv_exchange_consume, "field 'tvExchangeConsume'");
    }

    @Override
    public void unbind(T target) {
        target.ivExchangeIcon = null;
        target.tvExchangeName = null;
        target.tvExchangeNumber = null;
        target.tvExchangeConsume = null;
    }
}
