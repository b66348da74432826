/*
 * Builds its three children in code: a 44 dp back button at the start, a share button at the end,
 * and a single-line title centred between them. showExpanded and showCollapsed swap the
 * background, title visibility and icon tint. The constructor starts in the expanded look, and
 * setCollapsed also sets the title text. Clicks go to the ActionListener when one is set.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.DensityUtils;

/**
 * Title bar of the game detail screen: back and share buttons over the header image while
 * expanded, a white bar with the game name once the app bar has collapsed.
 */
public class GameDetailBar extends FrameLayout {
    private ImageView backView;
    private ImageView shareView;
    private TextView titleView;
    private ActionListener actionListener;

    public interface ActionListener {
        void onBackClick();

        void onShareClick();
    }

    public GameDetailBar(Context context) {
        this(context, null);
    }

    public GameDetailBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = DensityUtils.dp2px(context, 44);
        // 12 dp of padding on each side of a 44 dp box leaves a 20 dp area for the icon.
        int pad = DensityUtils.dp2px(context, 12);
        backView = new ImageView(context);
        backView.setImageResource(R.drawable.helpers_bar_back);
        backView.setPadding(pad, pad, pad, pad);
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        shareView = new ImageView(context);
        shareView.setImageResource(R.drawable.helpers_bar_share);
        shareView.setPadding(pad, pad, pad, pad);
        addView(shareView, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Margins equal to the button size keep the title clear of both buttons, even when the
        // share button is hidden.
        lp.leftMargin = lp.rightMargin = size;
        addView(titleView, lp);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing, so the bar works before setActionListener
                // is called.
                if (actionListener != null) actionListener.onBackClick();
            }
        });
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) actionListener.onShareClick();
            }
        });
        showExpanded();
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void showExpanded() {
        setBackgroundColor(Color.TRANSPARENT);
        // INVISIBLE rather than GONE keeps the title's space, so nothing shifts when the state
        // switches.
        titleView.setVisibility(INVISIBLE);
        // A white tint keeps the icons visible over the header; the collapsed state tints them
        // dark grey instead.
        backView.setColorFilter(Color.WHITE);
        shareView.setColorFilter(Color.WHITE);
    }

    public void showCollapsed() {
        setBackgroundColor(Color.WHITE);
        titleView.setVisibility(VISIBLE);
        backView.setColorFilter(Color.parseColor("#333333"));
        shareView.setColorFilter(Color.parseColor("#333333"));
    }

    public void setCollapsed(String title) {
        titleView.setText(title);
        showCollapsed();
    }

    public void setShareShow(boolean show) {
        // GONE hides the button and frees its space; the title margins stay as they are.
        shareView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Points at the share button with a tip that closes on the next touch.
     */
    public void showGuide() {
        // Posting defers the work past the current layout pass, so the share button has a window
        // and a position when the popup anchors to it.
        shareView.post(new Runnable() {
            @Override
            public void run() {
                // Skip if the bar was detached before the post ran, since a popup cannot be shown
                // without a window token.
                if (shareView.getWindowToken() == null) return;
                TextView tip = new TextView(getContext());
                tip.setText("分享给好友");
                tip.setTextColor(Color.WHITE);
                int pad = DensityUtils.dp2px(getContext(), 8);
                tip.setPadding(pad, pad / 2, pad, pad / 2);
                tip.setBackgroundColor(Color.parseColor("#CC000000"));
                final PopupWindow popup = new PopupWindow(tip, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tip.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });
                popup.setOutsideTouchable(true);
                popup.setTouchable(true);
                // With outside touch on, a background drawable lets a tap elsewhere close the
                // popup as well as a tap on the tip itself.
                popup.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
                // showAsDropDown places the tip just below the share button, aligned to its left
                // edge.
                popup.showAsDropDown(shareView);
            }
        });
    }
}
