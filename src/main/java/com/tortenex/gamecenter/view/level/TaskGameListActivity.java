/*
 * Shows the paged list of games for one task, identified by the taskId extra. initData sets up a
 * pull-to-refresh list and loads the first page. loadGames requests one page, and the loading flag
 * turns away any call made while a request is in flight. Each success stores the next page from
 * the response and enables load-more only when there is one; a refresh replaces the list while
 * load-more appends to it. A failure shows a toast and an error view whose tap reloads from the
 * first page.
 */
package com.tortenex.gamecenter.view.level;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.TaskGameListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.TaskGameListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskGameListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {


    @Bind(R.id.xrv_task_game_list)
    XRecyclerView xrvTaskGameList;

    private TaskGameListAdapter adapter;
    private LoadPageHelper loadingHelper;

    /**
     * True while a request is in flight; both callbacks clear it.
     */
    private boolean loading = false;
    private final int startPage = 0;
    /**
     * Mode value meaning append; any other mode, 0 here, means replace.
     */
    private final int loadMoreFlag = 1;
    /**
     * Page that the next load-more asks for, set from the last successful response.
     */
    private int nextPage = 0;
    /**
     * Games gathered across pages; the adapter is handed this whole list each time.
     */
    private List<GameBean> gameList = new ArrayList<>();
    private String taskId;

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        taskId=getIntent().getStringExtra("taskId");

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        adapter = new TaskGameListAdapter();
        xrvTaskGameList.setLayoutManager(new LinearLayoutManager(this));
        // Load-more stays off until a response reports another page.
        xrvTaskGameList.setLoadingMoreEnabled(false);
        xrvTaskGameList.setPullRefreshEnabled(true);
        xrvTaskGameList.setLoadingListener(this);
        xrvTaskGameList.setAdapter(adapter);

        loadingHelper = new LoadPageHelper(xrvTaskGameList);
        loadingHelper.showLoading();
        loadGames(startPage, 0);


    }
    private void loadGames(int page, final int mode) {
        // A call made while a request is in flight still ends the list's refresh or load-more
        // spinner, so that gesture does not stay stuck.
        if (loading) {
            if (mode == loadMoreFlag) xrvTaskGameList.loadMoreComplete();
            else xrvTaskGameList.refreshComplete();
            return;
        }
        loading = true;
        NetService.getInstance(this).getTaskGameList(taskId,page , new ResponseCallBack<TaskGameListBean>() {
            @Override
            public void onSuccess(int code, TaskGameListBean bean) {
                loading = false;
                loadingHelper.hide();
                // the returned code is the next page to request; -1 means there are no more pages
                nextPage = code;
                // Example: a code of 3 turns load-more on, and the next onLoadMore asks for page
                // 3.
                if (-1 == nextPage) {
                    xrvTaskGameList.setLoadingMoreEnabled(false);
                } else {
                    xrvTaskGameList.setLoadingMoreEnabled(true);
                }
                if (mode == loadMoreFlag) xrvTaskGameList.loadMoreComplete();
                else {
                    // Cleared only on a refresh, so the first page replaces what was shown.
                    gameList.clear();
                    xrvTaskGameList.refreshComplete();
                }
                // A null list adds nothing, but the adapter is still given the current list.
                if(bean.getList()!=null) gameList.addAll(bean.getList());
                adapter.replaceGames(gameList);
            }
            @Override
            public void onFailure(int code, String message, Throwable e) {
                loading = false;
                ToastUtils.showToast(TaskGameListActivity.this, message);
                if (mode == loadMoreFlag) xrvTaskGameList.loadMoreComplete();
                else xrvTaskGameList.refreshComplete();
                // The retry always restarts from startPage in refresh mode, even after a failed
                // load-more.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadGames(startPage, 0);
                    }
                });
            }
            @Override
            public boolean isAlive() {
                return TaskGameListActivity.this.isActive;
            }
        });
    }

    @Override
    public void onRefresh() {
        loadGames(startPage, 0);
    }

    @Override
    public void onLoadMore() {
        // Uses the page number returned by the last success.
        loadGames(nextPage, loadMoreFlag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_game_list;
    }
}
