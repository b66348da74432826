/*
 * Supplies a trading guide view component whose button background depends on the type given at
 * construction, reporting a span count of 2, a height of 32 and zero top and bottom margins.
 */
package com.tortenex.gamecenter.component;

import android.view.LayoutInflater;
import android.view.View;

import com.tortenex.gamecenter.R;

public class GuideTradingComponent implements ViewComponent {
    private ComponentCallback callback;
    private int type = 1;

    public GuideTradingComponent(int type) {
        this.type = type;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches it and supplies its layout params.
        View v = inflater.inflate(R.layout.guide_trading_component, null);
        View iKnowBtn = v.findViewById(R.id.i_know_btn);
        // Type 2 selects the sell slogan; any other value, including the field's initial 1,
        // selects the share slogan.
        iKnowBtn.setBackgroundResource(type == 2 ? R.drawable.trading_sell_slogan : R.drawable.trading_share_slogan);
        return v;
    }

    public void setCallback(ComponentCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public int getHeight() {
        return 32;
    }

    @Override
    public int getTopMargin() {
        return 0;
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }
}
