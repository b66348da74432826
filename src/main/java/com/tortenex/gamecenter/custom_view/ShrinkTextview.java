/*
 * Folds text to five lines, and a click listener switches between five lines and no limit. Setting
 * new text folds it again, so new text never starts expanded.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Long text shows only its first lines; a tap expands it and another tap shrinks it again.
 */
public class ShrinkTextview extends AppCompatTextView {
    private static final int SHRINK_LINES = 5;
    private boolean expanded;

    public ShrinkTextview(Context context) {
        this(context, null);
    }

    public ShrinkTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(SHRINK_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // Integer.MAX_VALUE removes the limit, so every line shows when expanded.
                setMaxLines(expanded ? Integer.MAX_VALUE : SHRINK_LINES);
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        expanded = false;
        setMaxLines(SHRINK_LINES);
        super.setText(text, type);
    }
}
