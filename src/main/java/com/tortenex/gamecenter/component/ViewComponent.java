package com.tortenex.gamecenter.component;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown by a GuideOverlay next to its highlighted target.
 */
public interface ViewComponent {
    View createView(LayoutInflater inflater);

    int getSpanCount();

    /** Height of the view in dp. */
    int getHeight();

    /** Extra gap in dp when the view sits below the target. */
    int getTopMargin();

    /** Extra gap in dp when the view sits above the target. */
    int getBottomMargin();
}
