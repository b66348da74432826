package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;

/**
 * 将子View按行排列，同一行内相邻子View按水平间距重叠，超出宽度时换行。
 */

public class PileLayout extends ViewGroup {

    /**
     * Both values are pixels. horizontalSpacing is how much neighbours in a row overlap, not a gap
     * between them.
     */
    protected float verticalSpacing;
    protected float horizontalSpacing;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        // Index 1 is the vertical spacing and index 0 the horizontal one, following the
        // R.styleable.PileLayout order. The defaults are 4dp and 10dp.
        verticalSpacing = ta.getDimension(1, dpToPx(4));
        horizontalSpacing = ta.getDimension(0, dpToPx(10));
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();

        int width = 0;
        int height = 0;

        int row = 0; // Number of children in the current row
        int rowWidth = 0;
        int rowHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // We first determine the size of the current child and its margin parameters.
            if (child.getVisibility() == GONE) {
                // A GONE last child still closes the open row, so its height and width are
                // counted.
                if (i == (childCount - 1)) {
                    // We need to check if the height of the last child results in the total height
                    // being increased.
                    height += rowHeight;

                    width = Math.max(width, rowWidth);
                }
            } else {
                // This cast, and the one in onLayout, depend on the generateLayoutParams overrides
                // below always producing MarginLayoutParams.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

                // We need to determine if with the addition of this child it will need to line
                // wrap. Since the spacing length will be applied to the previous child we adjust
                // it based on current row count.
                float currentSpacing = (row > 0 ? horizontalSpacing : 0);

                // Once we determine the new length of the row we must now determine if the row
                // length meets the size constraints specified by our parent.
                float rowLengthPlusChild = (rowWidth + childWidth) - currentSpacing;

                // We are performing our width measurement calculations accounting for the left
                // and right padding of this view.
                float maxWidth = widthSpecSize - getPaddingLeft() - getPaddingRight();

                // We now check to see if the rowLength plus the length of the child with its end
                // margin is greater then the maximum length of this row.
                if (rowLengthPlusChild > maxWidth) {
                    width = Math.max(width, rowWidth);

                    // height is an int, so each fractional verticalSpacing is truncated when it is
                    // added.
                    height += rowHeight + verticalSpacing;

                    row = 0;
                    rowWidth = rowHeight = 0;
                }

                if (row > 0) {
                    // Children in a row overlap by the horizontal spacing.
                    currentSpacing = horizontalSpacing;
                } else {
                    // We are on the first child in the row so we reset the current spacing to zero
                    // as we do not wish to account for spacing on the first view in a row.
                    currentSpacing = 0;
                }

                // Example: two children 100 wide with overlap 10 give 100, then 190.
                rowWidth = (int) (rowWidth + childWidth - currentSpacing);
                rowHeight = Math.max(rowHeight, childHeight);

                // The last child closes the final row, and no verticalSpacing is added after it.
                if (i == (childCount - 1)) {
                    width = Math.max(rowWidth, width);
                    height += rowHeight;
                }

                row++;
            }
        }

        // With EXACTLY the spec size wins. Otherwise the content size plus padding is used.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            //if we are supposed to be this value use predefined value
            width = widthSpecSize;
        } else {
            // If our parent doesn't mandate our width account for horizontal padding.
            width += getPaddingLeft() + getPaddingRight();
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            // If our parent doesn't mandate our height account for vertical padding.
            height += getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentWidth = r - l;

        // We need to keep track of the current row top to correctly position each view.
        int top = getPaddingTop();

        // We need to keep track of the current height of the row that we are working on
        int currentHeight = 0;

        // We need to keep track of the current left position to correctly position each view.
        int left = getPaddingLeft();

        // We need to keep track of how many views are in the current row.
        int numberInCurrentRow = 0;

        // We need to layout all of the Views in this layout from left to right.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // Attempts to ignore Views that are View.GONE.
            if (child.getVisibility() == GONE) {
                continue;
            }

            // determine the views size and margin layout parameters.
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Margins count toward the row width, but the child's bounds below exclude them.
            int childSize = lp.leftMargin + childWidth + lp.rightMargin;

            // Check to see if the current left value plus the width of the View exceeds this layout's
            // width accounting for the end column padding.
            if (left + childSize + getPaddingRight() > parentWidth) {
                // We have reached the end of the current row:
                // 1) compute the new top value based on the child view with the greatest height in the
                //    previous row.
                // 2) then reset the top value to the computed value.
                // 3) then reset the current left, row height and number in current row.
                top += currentHeight + verticalSpacing;
                // A new row restarts at the left padding, below the tallest child of the previous
                // row plus verticalSpacing.
                left = getPaddingLeft();

                currentHeight = numberInCurrentRow = 0;
            }

            // Compute the left, top, right and bottom values of the view.
            int viewLeft = left + lp.leftMargin;
            int viewTop = top + lp.topMargin;
            int viewRight = viewLeft + child.getMeasuredWidth();
            int viewBottom = viewTop + child.getMeasuredHeight();

            // Position the child view.
            child.layout(viewLeft, viewTop, viewRight, viewBottom);

            // Adjust the left position to that of the next view based on the current View's width;
            // the next view overlaps this one by the horizontal spacing.
            left += childSize;

            if (numberInCurrentRow != childCount - 1) {
                left -= horizontalSpacing;
            }
            // Row height includes vertical margins, matching onMeasure.
            currentHeight = Math.max(currentHeight, childHeight + lp.topMargin + lp.bottomMargin);
            numberInCurrentRow++;
        }
    }

    /**
     * MarginLayoutParams is returned here because onMeasure and onLayout cast every child's params
     * to it.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
