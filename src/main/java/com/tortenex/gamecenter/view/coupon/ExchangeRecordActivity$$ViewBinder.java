/*
 * Puts the record list view into ExchangeRecordActivity. bind finds R.id.xrv_exchange in the given
 * source and stores it in the activity's xrvExchange field. unbind sets that field back to null.
 */
package com.tortenex.gamecenter.view.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class ExchangeRecordActivity$$ViewBinder<T extends ExchangeRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.xrvExchange = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xrv_exchange, "field 'xrvExchange'"), R.id.xrv_exchange, "field 'xrvExchange'");
    }

    @Override
    public void unbind(T target) {
        target.xrvExchange = null;
    }
}
