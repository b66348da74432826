package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.tortenex.gamecenter.utils.DensityUtils;

/**
 * A tag label: text and rounded outline in one colour.
 */
public class RoundTextView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setCornerRadius(DensityUtils.dp2px(context, 2));
        setBackgroundDrawable(background);
        setColor(getCurrentTextColor());
    }

    public void setColor(int color) {
        setTextColor(color);
        background.setStroke(Math.max(1, DensityUtils.dp2px(getContext(), 0.5f)), color);
    }

    /**
     * A colour string such as "#FF7E99"; an empty or invalid one keeps the current colour.
     */
    public void setColor(String color) {
        try {
            setColor(Color.parseColor(color));
        } catch (RuntimeException ignored) {
        }
    }
}
