/*
 * Loads one category's games from NetService, page by page, into a CategoryAdapter shown in an
 * XRecyclerView. The category name and id travel through the fragment arguments from newInstance
 * to onCreate. The request callbacks use the list and the page helper built in onCreateView. The
 * first page is requested from onLazyLoad and later pages from the list's pull and scroll
 * callbacks, while a loading flag lets only one request run at a time. Each successful reply
 * supplies the next page number, kept in nextPage, where -1 ends paging.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CategoryGamesBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.detail.adapter.CategoryAdapter;

/**
 * Shows the games of one category, page by page. The list view calls back through
 * XRecyclerView.LoadingListener (onRefresh and onLoadMore), and the first load runs from onLazyLoad.
 */
public class Category2Fragment extends LazyFragment
        implements XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_category)
    XRecyclerView xrvCategory;

    private CategoryAdapter adapter;
    private LoadPageHelper pageStatusHelper;

    private String categoryName, categoryId;
    /**
     * Set when a request starts and cleared in both callbacks; while it is set, requestGames sends
     * nothing.
     */
    private boolean loading = false;

    /**
     * The request type decides whether a reply replaces the adapter's games (refreshType) or is
     * appended to them (loadMoreType).
     */
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    /**
     * Page asked for on the next load-more, copied from each successful reply; -1 means the reply
     * reported no more pages.
     */
    private int nextPage = 0;


    /**
     * Stores both values under the keys that onCreate reads back; a null name makes getTitle fall
     * back to an empty string.
     */
    public static Category2Fragment newInstance(String categoryName, String categoryId) {
        Category2Fragment fragment = new Category2Fragment();
        Bundle args = new Bundle();
        args.putString("name", categoryName);
        args.putString("id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryName = getArguments().getString("name");
            categoryId = getArguments().getString("id");
            setTitle(categoryName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, v);
        adapter = new CategoryAdapter(categoryName);
        xrvCategory.setLayoutManager(new LinearLayoutManager(context));
        xrvCategory.setPullRefreshEnabled(true);
        // Load-more stays off until the first successful reply shows whether another page exists.
        xrvCategory.setLoadingMoreEnabled(false);
        xrvCategory.setLoadingListener(this);
        xrvCategory.setAdapter(adapter);
        pageStatusHelper = new LoadPageHelper(xrvCategory);
        return v;
    }

    /**
     * 获取分类的游戏
     */
    private void requestGames(int page, final int type) {
        // A call made while a request is running is dropped, but a refresh still stops the pull
        // indicator it started.
        if (loading) {
            if (type == refreshType) {
                xrvCategory.refreshComplete();
            }
            return;
        }
        loading = true;
        NetService.getInstance(context).getCategoryGames(categoryId, page, new ResponseCallBack<CategoryGamesBean>() {
            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int page, CategoryGamesBean data) {
                loading = false;
                pageStatusHelper.hide();
                // The reply's page becomes nextPage: a reply with page 3 makes the next scroll
                // request page 3, while -1 turns load-more off.
                nextPage = page;
                if (page == -1) {
                    xrvCategory.setLoadingMoreEnabled(false);
                } else {
                    xrvCategory.setLoadingMoreEnabled(true);
                }
                // A null list leaves the shown games unchanged but still ends the indicator below.
                if (data.getList() != null) {
                    if (type == refreshType) {
                        adapter.setGames(data.getList());
                    } else {
                        adapter.addGames(data.getList());
                    }
                }
                // Both callbacks call refreshComplete() after a refreshType request and
                // loadMoreComplete() after any other type.
                if (type == refreshType) {
                    xrvCategory.refreshComplete();
                } else {
                    xrvCategory.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int page, String msg, Throwable error) {
                loading = false;
                ToastUtils.showToast(context, msg);
                // Any failure, including a failed load-more, puts the page helper in its error
                // state, and its retry starts over from page 0.
                pageStatusHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageStatusHelper.showLoading();
                        // The retry passes refreshType, so its result replaces the list.
                        requestGames(0, refreshType);
                    }
                });
                if (type == refreshType) {
                    xrvCategory.refreshComplete();
                } else {
                    xrvCategory.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public String getTitle() {
        if (!TextUtils.isEmpty(categoryName)) {
            return categoryName;
        }
        return "";
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for page 1, while the first load and the error retry ask for page
        // 0.
        requestGames(1, refreshType);
    }

    @Override
    public void onLoadMore() {
        // With nextPage at -1 no request is sent; load-more is turned off and a toast is shown
        // instead.
        if (nextPage != -1) {
            requestGames(nextPage, loadMoreType);
        } else {
            xrvCategory.setLoadingMoreEnabled(false);
            ToastUtils.showToast(context, "没有更多了");
        }
    }

    @Override
    protected void onLazyLoad(View view) {
        // Shows the loading state, then fetches the first page as a refresh so the reply replaces
        // the list.
        pageStatusHelper.showLoading();
        requestGames(0, refreshType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view field bound in onCreateView.
        ButterKnife.unbind(this);
    }

}
