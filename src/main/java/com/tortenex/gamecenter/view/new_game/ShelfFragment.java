/*
 * Shows the new-game shelf as a pull-to-refresh list of game groups for the current user, fetched
 * page by page through NetService and drawn by NewGameAdapter with type 0. The no-argument
 * loadData is the entry for the first fetch. onRefresh and onLoadMore share the two-argument
 * loadData, which keeps at most one request in flight through the loading flag. The page number
 * from each success is kept in nextPage for the next load-more.
 */
package com.tortenex.gamecenter.view.new_game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.HomeNewBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseLoginUpdateFragment;
import com.tortenex.gamecenter.view.new_game.adapter.NewGameAdapter;

public class ShelfFragment extends BaseLoginUpdateFragment implements XRecyclerView.LoadingListener {
  @Bind(R.id.xrv_shelf) XRecyclerView xrvShelf;

  private LinearLayoutManager layoutManager;
  private boolean loading = false;
  /**
   * Next page for load-more, taken from the last successful response.
   */
  private int nextPage = 0;
  private NewGameAdapter adapter;
  private LoadPageHelper loadingHelper;

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_shelf, container, false);
    initViews(view);
    return view;
  }

  private void initViews(View view) {
    ButterKnife.bind(this, view);
    layoutManager = new LinearLayoutManager(getContext());
    xrvShelf.setLayoutManager(layoutManager);
    xrvShelf.setLoadingListener(this);
    xrvShelf.setLoadingMoreEnabled(false);
    xrvShelf.setPullRefreshEnabled(true);
    // Type 0 is passed on to each nested NewGameInfoAdapter, where it selects shelf click
    // tracking.
    adapter = new NewGameAdapter(context, 0);
    xrvShelf.setAdapter(adapter);
    loadingHelper = new LoadPageHelper(xrvShelf);
  }

  // flag 0 replaces the list, any other value appends the result
  private void loadData(final int flag, final int page) {
    // While a request is running, further calls only stop the matching refresh or load-more
    // indicator and return.
    if (loading) {
      if (flag == 0) xrvShelf.refreshComplete();
      else xrvShelf.loadMoreComplete();
      return;
    }
    loading = true;
    // Sends 0 as the first argument, then the page, then the uid of App.getUserInfo(), which must
    // not be null here.
    NetService.getInstance(context)
        .getNewGameList(0, page, App.getUserInfo().getUid(), new ResponseCallBack<HomeNewBean>() {
          @Override public boolean isAlive() {
            return active;
          }

          @Override public void onSuccess(int next_page, HomeNewBean result) {
            loading = false;
            loadingHelper.hide();
            nextPage = next_page;
            // Only exactly -1 turns load-more off; for example, next_page 3 enables it, and the
            // next onLoadMore asks for page 3.
            if (-1 == nextPage) {
              xrvShelf.setLoadingMoreEnabled(false);
            } else {
              xrvShelf.setLoadingMoreEnabled(true);
            }
            // Flag 0 replaces the adapter's groups with the result's game info; any other flag
            // appends them.
            if (flag == 0) {
              xrvShelf.refreshComplete();
              adapter.setData(result.getGameInfo());
            } else {
              xrvShelf.loadMoreComplete();
              adapter.addData(result.getGameInfo());
            }
          }

          @Override public void onFailure(int code, String error, Throwable t) {
            loading = false;
            ToastUtils.showToast(getContext(), error);
            // Code 1 shows the error page with a retry that reloads page 0; other codes only hide
            // the loading page.
            if (1 == code) {
              loadingHelper.showError(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  loadingHelper.showLoading();
                  // Argument order is flag, then page, so this is replace mode for page 0.
                  loadData(0, 0);
                }
              });
            } else {
              loadingHelper.hide();
            }
            if (flag == 0) {
              xrvShelf.refreshComplete();
            } else {
              xrvShelf.loadMoreComplete();
            }
          }
        });
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override public void onRefresh() {
    loadData(0, 0);
  }

  @Override public void onLoadMore() {
    // Flag 1 appends, and the page comes from the last successful response.
    loadData(1, nextPage);
  }

  /**
   * No-argument entry point from the base class: shows the loading page and fetches page 0 in
   * replace mode.
   */
  @Override public void loadData() {
    loadingHelper.showLoading();
    loadData(0, 0);
  }
}
