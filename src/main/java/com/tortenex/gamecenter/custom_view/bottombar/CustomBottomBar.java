/*
 * Lays out its children in a horizontal bottom navigation bar and wires every child that
 * implements TabItem once inflation finishes. Each such child gets its child position as its index
 * and uses the bar as its click listener. A click, or a call to setSelectedTab, goes through
 * selectTab. selectTab flips a center tab or selects a normal tab, clears the other tabs when a
 * CustomTab was chosen, and reports the index to the registered OnTabChangeListener.
 */
package com.tortenex.gamecenter.custom_view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * @class CustomBottomBar  底部导航
 *
 */
public class CustomBottomBar extends LinearLayout implements View.OnClickListener {

    /**
     * Called after every selection, including when a center tab has just been toggled off, with
     * the index of the tab that was touched.
     */
    public interface OnTabChangeListener {
        public void onTabChanged(int index);
    }

    /**
     * Child count captured in onFinishInflate and used as the loop bound in selectTab; it stays 0
     * until inflation finishes, so children added later are never cleared.
     */
    private int tabCount = 0;
    private OnTabChangeListener tabChangeListener;

    public CustomBottomBar(Context context) {
        this(context, null);
    }

    public CustomBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The index is the raw child position, counting children that are not TabItem. With a
        // divider at child 0, the tabs get 1, 2, and so on, so getChildAt(index) in selectTab
        // finds the same view.
        tabCount = getChildCount();
        setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tabCount; i++) {
            if (getChildAt(i) instanceof TabItem) {
                TabItem tab = (TabItem) getChildAt(i);
                tab.setOnClickListener(this);
                tab.setIndex(i);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setOnTabChangeListner(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    /**
     * 设置当前选中的标签项.
     *
     * @param selectedTab index of the child tab to select
     */
    public void setSelectedTab(int selectedTab) {
        selectTab(selectedTab);
    }

    @Override
    public void onClick(View view) {
        if (view instanceof TabItem) {
            TabItem tab = (TabItem) view;
            int index = tab.getIndex();
            selectTab(index);
        }
    }

    /**
     * The index must name a child that implements TabItem, otherwise the cast fails. The same path
     * serves clicks and programmatic selection.
     */
    private void selectTab(int index) {
        TabItem tabItem = (TabItem) getChildAt(index);
        // A center tab toggles its own state, so two clicks select it and then deselect it; any
        // other tab is simply set selected.
        if (tabItem instanceof CustomCenterTab) {
            tabItem.setTabSelected(!tabItem.isTabSelected());
        } else {
            tabItem.setTabSelected(true);
        }

        // Only a CustomTab clears its siblings. Choosing the center tab leaves the current
        // CustomTab selected.
        if (tabItem instanceof CustomTab) {
            for (int i = 0; i < tabCount; i++) {
                if (tabItem.getIndex() != i && getChildAt(i) instanceof TabItem) {
                    TabItem _tab = (TabItem) getChildAt(i);
                    _tab.setTabSelected(false);
                }
            }
        }

        // The listener fires even when the selection did not change, for example on a repeat click
        // on an already selected tab.
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(tabItem.getIndex());
        }
    }

    interface TabItem {
        void setOnClickListener(OnClickListener ocl);

        void setTabSelected(boolean isSelected);

        //是否被选中
        boolean isTabSelected();

        int getIndex();

        void setIndex(int index);

    }
}
