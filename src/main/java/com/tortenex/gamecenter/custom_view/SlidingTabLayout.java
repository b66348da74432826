/*
 * Builds one tab per page title in a horizontal LinearLayout and keeps it in step with a ViewPager
 * by listening to page changes. Scroll events store the page and its offset and trigger a redraw.
 * onDraw then slides a fixed-width underline between tab centres. Selection recolours the titles.
 * Tab clicks only call setCurrentItem, so every change of tab goes through the pager's callbacks.
 * Each tab stores its title view as its tag, and callers find the badge by id through getTabView.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.DensityUtils;

/**
 * Tabs over a ViewPager, sharing the width when there is room, with a sliding underline. Each
 * tab holds its title and a hidden red count badge (R.id.iv_tab_red) that callers fill and show.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's only child; its children are the tabs in page order.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor = Color.parseColor("#FF7E99");
    private final int normalColor = Color.parseColor("#666666");
    private final int indicatorHeight;
    private final int indicatorWidth;
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the visible width, so weighted tabs share the width when they
        // fit and scroll when they don't.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, so the underline would not be drawn without this.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = DensityUtils.dp2px(context, 2);
        indicatorWidth = DensityUtils.dp2px(context, 20);
        indicatorPaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = vp.getAdapter();
        // A missing adapter gives no tabs, and a null page title becomes an empty string.
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(vp, titles);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // Detaches from any earlier pager, so only one pager drives these tabs.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            tabsContainer.addView(newTab(i, titles[i]), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts from the pager's current page, so the colours and underline are right before any
        // scroll event.
        currentTab = vp.getCurrentItem();
        currentOffset = 0;
        updateTabStyles();
    }

    private View newTab(final int position, String title) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        int padH = DensityUtils.dp2px(context, 16);
        int padV = DensityUtils.dp2px(context, 10);
        tab.setPadding(padH, padV, padH, padV);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setGravity(Gravity.CENTER);
        tab.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView badge = new TextView(context);
        badge.setId(R.id.iv_tab_red);
        GradientDrawable red = new GradientDrawable();
        red.setCornerRadius(DensityUtils.dp2px(context, 8));
        red.setColor(Color.RED);
        badge.setBackgroundDrawable(red);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(context, 3);
        badge.setPadding(pad, 0, pad, 0);
        badge.setMinWidth(DensityUtils.dp2px(context, 14));
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(context, 14), Gravity.CENTER);
        // Moves the centred badge right by half the measured title width plus 9 dp, and the bottom
        // margin lifts it 10 dp. For example, a title 60 px wide gives a left margin of 30 px plus
        // 9 dp.
        badgeLp.leftMargin = (int) (titleView.getPaint().measureText(title) / 2) + DensityUtils.dp2px(context, 9);
        badgeLp.bottomMargin = DensityUtils.dp2px(context, 10);
        tab.addView(badge, badgeLp);
        // updateTabStyles casts this tag back to a TextView, so it must stay the title view.
        tab.setTag(titleView);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the pager to switch; currentTab and the colours change when the pager
                // calls back.
                if (viewPager != null) viewPager.setCurrentItem(position);
            }
        });
        return tab;
    }

    public View getTabView(int position) {
        // Returns null outside the tab range. Callers look up R.id.iv_tab_red on the result to
        // fill and show the badge.
        return tabsContainer.getChildAt(position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) tabsContainer.getChildAt(i).getTag();
            title.setTextColor(i == currentTab ? selectedColor : normalColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float center = tab.getLeft() + tab.getWidth() / 2f;
        // Between two pages the centre moves linearly by the offset. For example, centres at 50
        // and 150 with offset 0.25 give 75.
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            center += (next.getLeft() + next.getWidth() / 2f - center) * currentOffset;
        }
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager passes the left page of the pair on screen, so the page plus the offset places
        // the underline. Colours wait for onPageSelected.
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
