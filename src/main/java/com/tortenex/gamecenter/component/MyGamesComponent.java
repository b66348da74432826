/*
 * Supplies a view component that inflates the my-games layout and reports a span count of 4, a
 * height of 48 and zero top and bottom margins.
 */
package com.tortenex.gamecenter.component;

import android.view.LayoutInflater;
import android.view.View;

import com.tortenex.gamecenter.R;

public class MyGamesComponent implements ViewComponent {

    private ComponentCallback callback;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated without a parent, leaving attachment and layout params to the caller.
        return inflater.inflate(R.layout.my_games_component, null);
    }

    public void setCallback(ComponentCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getSpanCount() {
        return 4;
    }

    @Override
    public int getHeight() {
        return 48;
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
