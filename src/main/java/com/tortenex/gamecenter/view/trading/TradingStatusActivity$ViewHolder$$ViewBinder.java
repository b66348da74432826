/*
 * Binds the three views of the confirmation dialog layout onto a TradingStatusActivity.ViewHolder,
 * then clears them. bind looks up each id in the source view, failing with the quoted field name
 * if the id is missing. It then casts the found view into the holder's TextView field.
 */
package com.tortenex.gamecenter.view.trading;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TradingStatusActivity$ViewHolder$$ViewBinder<T extends TradingStatusActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the dialog views once they are
        // unbound.
        target.tvTips = null;
        target.tvOk = null;
        target.tvCancel = null;
    }
}
