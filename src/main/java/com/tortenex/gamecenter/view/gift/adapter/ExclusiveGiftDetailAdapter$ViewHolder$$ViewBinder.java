/*
 * Fills the seven widget fields of an ExclusiveGiftDetailAdapter.ViewHolder from an inflated row
 * layout, and clears them again later. bind looks up each id with findRequiredView and then casts
 * it with castView to the field's declared type, such as TextView, CircleProgressBar or
 * RelativeLayout. unbind sets the same seven fields back to null.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.tortenex.gamecenter.R;

public class ExclusiveGiftDetailAdapter$ViewHolder$$ViewBinder<T extends ExclusiveGiftDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup and assignment pair is independent, so their order does not matter. The quoted
     * field description only appears in the error raised when the id is missing from the layout or
     * the view has the wrong type.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grab_name, "field 'grabName'");
        target.grabName = finder.castView(view, R.id.grab_name, "field 'grabName'");
        view = finder.findRequiredView(source, R.id.grab_need, "field 'grabNeed'");
        target.grabNeed = finder.castView(view, R.id.grab_need, "field 'grabNeed'");
        view = finder.findRequiredView(source, R.id.gift_content, "field 'giftContent'");
        target.giftContent = finder.castView(view, R.id.gift_content, "field 'giftContent'");
        view = finder.findRequiredView(source, R.id.gift_progress, "field 'giftProgress'");
        target.giftProgress = finder.castView(view, R.id.gift_progress, "field 'giftProgress'");
        view = finder.findRequiredView(source, R.id.tv_check, "field 'tvheck'");
        target.tvheck = finder.castView(view, R.id.tv_check, "field 'tvheck'");
        view = finder.findRequiredView(source, R.id.gift_nub, "field 'giftNub'");
        target.giftNub = finder.castView(view, R.id.gift_nub, "field 'giftNub'");
        view = finder.findRequiredView(source, R.id.peripheral, "field 'peripheral'");
        target.peripheral = finder.castView(view, R.id.peripheral, "field 'peripheral'");
    }

    /**
     * Only the view-backed fields are cleared here. The holder's progressAnimator has no binding,
     * so it is left untouched.
     */
    @Override public void unbind(T target) {
        target.grabName = null;
        target.grabNeed = null;
        target.giftContent = null;
        target.giftProgress = null;
        target.tvheck = null;
        target.giftNub = null;
        target.peripheral = null;
    }
}
