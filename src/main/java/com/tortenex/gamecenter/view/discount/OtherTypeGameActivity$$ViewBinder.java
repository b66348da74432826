/*
 * Connects an OtherTypeGameActivity to its layout: bind looks up the game list and the
 * more-options image by id, stores them in the target's fields, and sends clicks on the image to
 * onViewClick; unbind clears both fields so the activity no longer holds the views.
 */
package com.tortenex.gamecenter.view.discount;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class OtherTypeGameActivity$$ViewBinder<T extends OtherTypeGameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_discount_game, "field 'mRvDiscountGame'");
        target.mRvDiscountGame = finder.castView(view, R.id.rv_discount_game, "field 'mRvDiscountGame'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'moreIv' and method 'onViewClick'");
        target.moreIv = finder.castView(view, R.id.iv_more, "field 'moreIv'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so one fast double tap calls onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRvDiscountGame = null;
        target.moreIv = null;
    }
}
