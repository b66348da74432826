/*
 * Loads the category list once and shows it in two linked ways: a tabbed ViewPager with one page
 * per category, and a 4-column grid panel that can be opened over the content. `initData` binds
 * the views, sets up the grid and the panel, and starts `loadCategories` behind a loading view. On
 * failure an error view with a retry action appears. Swiping a page updates the grid's selection.
 * Tapping a grid cell, which reports to this activity through `onClick`, moves the pager to that
 * cell and closes the panel. The arrow icons open and close the panel.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CategoryListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.CategoriesAdapter;
import com.tortenex.gamecenter.view.detail.adapter.CategoryPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends CommonToolbarActivity implements View.OnClickListener {
    /**
     * Set before each request and cleared on failure, so only one load runs at a time while a
     * failed load can still be retried.
     */
    private boolean loaded = false;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @Bind(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @Bind(R.id.layout_categories)
    LinearLayout layoutCategories;
    @Bind(R.id.layout_content)
    FrameLayout layoutContent;
    @Bind(R.id.rv_categories)
    RecyclerView rvCategories;

    private List<CategoryListBean.CategoryBean> categories = new ArrayList<>();
    private CategoryPagerAdapter pagerAdapter;
    private CategoriesAdapter categoriesAdapter;
    private LoadPageHelper loadingView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        loadingView = new LoadPageHelper(layoutContent);
        // The category panel is a 4-column grid; the adapter receives this activity as the click
        // handler for its cells.
        rvCategories.setLayoutManager(new GridLayoutManager(this, 4));
        categoriesAdapter = new CategoriesAdapter(this);
        rvCategories.setAdapter(categoriesAdapter);
        // Swallow touches so they don't reach the views under the category panel
        layoutCategories.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Keeps the grid's highlighted cell in step with the page shown, including after swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                categoriesAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The loading view must show before the request so that `hide` or `showError` in the
        // callback has a state to replace.
        loadingView.showLoading();
        loadCategories();
    }

    private void loadCategories() {
        if (loaded) return;
        loaded = true;
        NetService.getInstance(this).getCategories(new ResponseCallBack<CategoryListBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, CategoryListBean body) {
                loaded = true;
                loadingView.hide();
                pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), body.getCategories());
                viewPager.setAdapter(pagerAdapter);
                // Keeps up to 4 pages on each side of the current one alive, so nearby category
                // pages are not rebuilt while swiping.
                viewPager.setOffscreenPageLimit(4);
                // Called after `setAdapter`, so the tabs are built from the adapter's pages.
                tabLayout.setupWithViewPager(viewPager);
                categoriesAdapter.setCategories(body.getCategories());
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                ToastUtils.showToast(CategoryActivity.this, msg);
                // Clearing the flag lets the retry click below pass the guard in `loadCategories`.
                loaded = false;
                loadingView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading();
                        loadCategories();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_content:
                // The grid adapter stores the cell position as the view tag; the tag must be an
                // Integer or this cast fails.
                int position = (int) v.getTag();
                // Moves the pager only when a page exists at that index; the grid selection is
                // updated and the panel closed either way.
                if (pagerAdapter.getCount() > position) {
                    viewPager.setCurrentItem(position);
                }
                categoriesAdapter.setSelectedPosition(position);
                layoutCategories.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.iv_arrow_down, R.id.iv_arrow_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_down:
                layoutCategories.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_arrow_up:
                layoutCategories.setVisibility(View.GONE);
                break;
        }
    }
}
