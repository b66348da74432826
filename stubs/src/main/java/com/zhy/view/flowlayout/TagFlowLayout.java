// Stand-in for hongyangAndroid flowlayout's TagFlowLayout (com.zhy.view.flowlayout), written from the app's calls: tags from a TagAdapter, tag clicks.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * setAdapter rebuilds every tag, wrapping each in a clickable FrameLayout that takes over the
 * tag's layout params; the listener's return value is ignored. Unlike the library, no selected
 * tags are kept.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            // The holder frame takes the tag's size and margins; the tag fills the frame.
            ViewGroup.LayoutParams own = tag.getLayoutParams();
            MarginLayoutParams lp = own instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) own)
                    : own != null ? new MarginLayoutParams(own) : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(tag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
            addView(frame, lp);
        }
    }
}
