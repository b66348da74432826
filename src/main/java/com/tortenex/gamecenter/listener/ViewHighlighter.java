package com.tortenex.gamecenter.listener;

import android.view.View;

import java.util.List;

/**
 * Highlights the given views, e.g. as a first-run guide over the screen.
 */
public interface ViewHighlighter {
    void highlight(List<View> views);
}
