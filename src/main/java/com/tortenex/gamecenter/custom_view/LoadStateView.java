package com.tortenex.gamecenter.custom_view;

import android.view.View;

/**
 * A slot whose content can be swapped for a state page (loading, empty, error) and back.
 */
public interface LoadStateView {
    View inflate(int layoutId);

    void showLayout(View view);

    void restoreView();
}
