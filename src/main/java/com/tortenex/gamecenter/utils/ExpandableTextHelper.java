/*
 * Shows a TextView's text cut to a number of lines with a coloured "...查看全文" tail, and a tap
 * switches it to the full text with a "收起" tail. setExpandableText measures the text with a
 * StaticLayout and builds both spannable versions only when the text is longer than maxLines. It
 * then registers this helper as the click listener. onClick uses the view's selected flag as the
 * collapsed marker, so setExpandableText must run first for expandedText and collapsedText to
 * exist.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextHelper implements View.OnClickListener {

    private SpannableString expandedText;
    private SpannableString collapsedText;
    private TextView textView;
    private Context context;

    public ExpandableTextHelper(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public void setExpandableText(int maxLines, String text) {
        TextPaint paint = textView.getPaint();
        // Measures against the screen width less 40dp. If the TextView is actually narrower or
        // wider, the counted lines and the cut point differ from what is drawn.
        int width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(context, 40.0F);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        if (layout.getLineCount() > maxLines) {
            String expandedString = text + "    收起";
            expandedText = new SpannableString(expandedString);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF8565"));
            // Colours only the last two characters, the "收起" label.
            expandedText.setSpan(span, expandedString.length() - 2, expandedString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            // getLineStart(maxLines) is the offset of the first character past the allowed lines.
            // Dropping one more and then four more makes room for the suffix. For example, an
            // offset of 60 keeps characters 0 to 54 and appends "...查看全文".
            int index = layout.getLineStart(maxLines) - 1;
            String collapsedString = text.substring(0, index - 4) + "...查看全文";
            collapsedText = new SpannableString(collapsedString);
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FF8565"));
            // Colours the last four characters, "查看全文".
            collapsedText.setSpan(span2, collapsedString.length() - 4, collapsedString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(collapsedText);
            textView.setOnClickListener(this);
            // Selected means collapsed, and onClick reads this state.
            textView.setSelected(true);
        } else {
            textView.setText(text);
            textView.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        // A collapsed view expands on tap, and an expanded view collapses again.
        if (view.isSelected()) {
            textView.setText(expandedText);
            textView.setSelected(false);
        } else {
            textView.setText(collapsedText);
            textView.setSelected(true);
        }

    }
}
