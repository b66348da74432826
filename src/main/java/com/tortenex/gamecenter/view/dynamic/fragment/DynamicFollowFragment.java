/*
 * Shows posts from followed users, or a three-column grid of recommended users when that list
 * comes back empty. Every load goes through loadFollowList, which calls NetService.getFindList
 * with 2 as its first argument only when App.getFirstFlag() is true, then hands the result to
 * showFollowList. Mode 1 replaces the list from page 0, and mode 2 appends the stored page.
 * Pull-to-refresh, a successful follow, the error retry and four EventBus events all trigger a
 * mode-1 reload. The EventBus registration in onCreateView is paired with unregistration in
 * onDestroyView.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FindBean;
import com.tortenex.gamecenter.bean.event.CancelFollowEvent;
import com.tortenex.gamecenter.bean.event.DeleteDynamicEvent;
import com.tortenex.gamecenter.bean.event.ModifyDynamicIntroduceBean;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicHotAdapter;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicNoFollowAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFollowFragment extends BaseTitleFragment
        implements XRecyclerView.LoadingListener, DynamicHotAdapter.ReportListener,
        DynamicHotAdapter.ItemClickListener, DynamicHotAdapter.ItemLongClickListener,
        DynamicNoFollowAdapter.FollowListener {
    private DynamicHotAdapter hotAdapter;
    private DynamicNoFollowAdapter noFollowAdapter;
    @Bind(R.id.rv_dynamic)
    XRecyclerView rvDynamic;
    @Bind(R.id.rv_no_dynamic)
    RecyclerView rvNoDynamic;
    @Bind(R.id.ll_no_dynamic)
    LinearLayout llNoDynamic;
    private LoginManager loginHelper;
    /**
     * Covers rvDynamic with a loading or error state; it is created in onCreateView and stays
     * visible until a success calls hide().
     */
    private LoadPageHelper pageHelper;
    private boolean autoLoad = true;
    /**
     * Next page for load-more, taken from the last success code; -1 means there are no more pages.
     */
    private int page = 0;

    public static DynamicFollowFragment newInstance() {
        return new DynamicFollowFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loginHelper = new LoginManager();
        View view = inflater.inflate(R.layout.fragment_dynamic_follow, container, false);
        ButterKnife.bind(this, view);
        // Registering twice without the unregister in onDestroyView would make EventBus throw, so
        // the two calls must stay paired.
        EventBus.getDefault().register(this);
        pageHelper = new LoadPageHelper(rvDynamic);
        pageHelper.showLoading();
        loadFollowList(1, 0);
        return view;
    }

    /**
     * An empty circle_list switches to the recommendation grid. Otherwise a new hotAdapter is
     * built and the list is set up again in replace mode, while append mode keeps the adapter.
     */
    private void showFollowList(int mode, FindBean data) {
        // circle_list must be non-null, since size() is called on it directly.
        if (data.getCircle_list().size() == 0) {
            noFollowAdapter = new DynamicNoFollowAdapter(context, this);
            noFollowAdapter.setItems(data.getRecommend());
            rvNoDynamic.setAdapter(noFollowAdapter);
            rvNoDynamic.setLayoutManager(new GridLayoutManager(context, 3));
            rvDynamic.setVisibility(View.GONE);
            llNoDynamic.setVisibility(View.VISIBLE);
        } else {
            //关注列表
            boolean freshList = mode == 1 || hotAdapter == null;
            // A new adapter is built for a mode-1 reload or when no adapter exists yet; a mode-2
            // append keeps the current one so earlier pages stay in it.
            if (freshList) hotAdapter = new DynamicHotAdapter(context, this, this, this);
            rvDynamic.setPullRefreshEnabled(true);
            // Load-more is switched off here and set again by loadFollowList's onSuccess right
            // after this method returns, based on the new page code.
            rvDynamic.setLoadingMoreEnabled(false);
            rvDynamic.setLoadingListener(this);
            if (freshList) {
                rvDynamic.setAdapter(hotAdapter);
                rvDynamic.setLayoutManager(new LinearLayoutManager(context));
            }
            rvDynamic.setVisibility(View.VISIBLE);
            llNoDynamic.setVisibility(View.GONE);
            if (mode == 1) {
                hotAdapter.replaceData(data.getCircle_list());
                rvDynamic.refreshComplete();
            } else {
                hotAdapter.appendData(data.getCircle_list());
                rvDynamic.loadMoreComplete();
            }
        }
    }

    private void loadFollowList(final int mode, final int page) {
        // When the flag is false no request is sent and the loading state stays on screen.
        if (App.getFirstFlag()) {
            NetService.getInstance(context).getFindList(2, page, new ResponseCallBack<FindBean>() {
                @Override
                public void onSuccess(int code, FindBean data) {
                    pageHelper.hide();
                    // showFollowList must run before the page check, because it disables load-more
                    // and the check below re-enables it. Example: code 2 leaves load-more on and
                    // the next onLoadMore requests page 2, while code -1 leaves it off.
                    showFollowList(mode, data);
                    DynamicFollowFragment.this.page = code;
                    // -1 marks that no further page exists
                    if (DynamicFollowFragment.this.page == -1) {
                        rvDynamic.setLoadingMoreEnabled(false);
                    } else {
                        rvDynamic.setLoadingMoreEnabled(true);
                    }
                }

                @Override
                public void onFailure(int code, String msg, Throwable e) {
                    if (mode == 1) {
                        rvDynamic.refreshComplete();
                    } else {
                        rvDynamic.loadMoreComplete();
                    }
                    // The error view's retry reloads from page 0 in replace mode, whichever mode
                    // failed.
                    pageHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadFollowList(1, 0);
                        }
                    });
                }

                @Override
                public boolean isAlive() {
                    return active;
                }
            });
        } else {
            pageHelper.showLoading();
        }
    }

    private void followUser(String userID) {
        // On success this shows a toast and reloads the first page in replace mode; a failure does
        // nothing.
        NetService.getInstance(context).follow(userID, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                ToastUtils.showToast(context, "关注成功");
                loadFollowList(1, 0);
            }

            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
            }
        });
    }

    private void reportDynamic(String circleId) {
        // Reports the post by id and toasts the outcome; the list is not reloaded.
        NetService.getInstance(context).report(circleId, 0, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                ToastUtils.showToast(context, "举报成功");
            }

            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastUtils.showToast(context, msg);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        loadFollowList(1, 0);
    }

    @Override
    public void onLoadMore() {
        // Mode 2 appends, using the page stored from the last success code.
        loadFollowList(2, page);
    }

    @Override
    public void onReport(String circleId) {
        reportDynamic(circleId);
    }

    @Override
    public void onFollow(String userID) {
        followUser(userID);
    }

    @Override
    public void onPause2() {
        super.onPause2();
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
        // hotAdapter is only created once a non-empty follow list arrives, so it can still be null
        // here.
        if (hotAdapter == null) return;
        hotAdapter.setHasMore(true);
    }

    /**
     * Each subscriber runs on the main thread and reloads the first page in replace mode; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        loadFollowList(1, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicEvent event) {
        loadFollowList(1, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelFollow(CancelFollowEvent event) {
        loadFollowList(1, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyIntroduce(ModifyDynamicIntroduceBean event) {
        loadFollowList(1, 0);
    }
}
