/*
 * Shows another user's dynamic posts as a paged list in a pull-to-refresh XRecyclerView, with a
 * report action on each item. newInstance stores the user id in the arguments, and the
 * setArguments override copies it into userId, which loadDynamics sends with every request.
 * onCreateView binds the views, registers with EventBus and starts the first load; onDestroyView
 * undoes the binding and the registration. Refresh, the error retry and the three event handlers
 * all reload page 0 and replace the list, while load-more appends the page whose number the last
 * response returned.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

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
import com.tortenex.gamecenter.bean.DynamicInfoBean;
import com.tortenex.gamecenter.bean.event.DeleteDynamicEvent;
import com.tortenex.gamecenter.bean.event.ModifyDynamicIntroduceBean;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicHomepageAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Dynamic page of another user
 */

public class OtherDynamicFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener, DynamicHomepageAdapter.ReportListener, DynamicHomepageAdapter.HeaderCallback, DynamicHomepageAdapter.FooterCallback {
    @Bind(R.id.rv_dynamic)
    XRecyclerView rvDynamic;
    private DynamicHomepageAdapter adapter;

    /**
     * Holds the page for the next load-more request, copied from each successful response. A value
     * of -1 means there are no more pages and turns load-more off.
     */
    private int nextPage = 0;
    private String userId;
    private LoadPageHelper stateHelper;
    private LoginManager loginHelper;

    public static OtherDynamicFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("uid", userId);
        OtherDynamicFragment fragment = new OtherDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Reads the id at the moment the arguments are set, so userId is filled before
        // onCreateView starts the first load.
        userId = bundle.getString("uid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loginHelper = new LoginManager();
        View view = inflater.inflate(R.layout.fragment_dynamic_new, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        stateHelper = new LoadPageHelper(rvDynamic);
        stateHelper.showLoading();
        loadDynamics(1, 0);
        adapter = new DynamicHomepageAdapter(context, this, this, this, "举报");
        rvDynamic.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports a next page other than -1.
        rvDynamic.setLoadingMoreEnabled(false);
        rvDynamic.setLoadingListener(this);
        rvDynamic.setAdapter(adapter);
        rvDynamic.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * A type of 1 is a refresh: it replaces the list and ends the pull-refresh. Any other type
     * appends and ends load-more. page is passed to getDynamicInfo together with userId and the
     * fixed value 1.
     */
    private void loadDynamics(final int type, int page) {
        NetService.getInstance(context).getDynamicInfo(userId, 1, page, new ResponseCallBack<DynamicInfoBean>() {

            @Override
            public void onSuccess(int next_page, DynamicInfoBean dynamicInfoBean) {
                stateHelper.showContent();
                nextPage = next_page;
                // Example: a response with next_page 2 enables load-more, and the next onLoadMore
                // asks for page 2 with type 2.
                if (nextPage == -1) {
                    rvDynamic.setLoadingMoreEnabled(false);
                } else {
                    rvDynamic.setLoadingMoreEnabled(true);
                }
                if (type == 1) {
                    adapter.setDynamics(dynamicInfoBean.getList());
                    rvDynamic.refreshComplete();
                } else {
                    adapter.appendDynamics(dynamicInfoBean.getList());
                    rvDynamic.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // The indicator that matches the request type is stopped before the error view
                // replaces the content, so the list is not left spinning.
                if (type == 1) {
                    rvDynamic.refreshComplete();
                } else {
                    rvDynamic.loadMoreComplete();
                }
                // The retry always reloads page 0 as a refresh, whichever request failed.
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDynamics(1, 0);
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    private void reportDynamic(String id) {
        // Reports the given item id with 0 as the second argument. Both outcomes are shown as a
        // toast, and the failure toast carries the message from the response.
        NetService.getInstance(context).report(id, 0, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object o) {
                ToastUtils.showToast(context, "举报成功");
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                ToastUtils.showToast(context, msg);
            }

            @Override
            public boolean isAlive() {
                return active;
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
        loadDynamics(1, 0);
    }

    @Override
    public void onLoadMore() {
        loadDynamics(2, nextPage);
    }

    @Override
    public void onReport(String id) {
        // When App.getFirstFlag() is false, the user is sent to the login screen and no report is
        // sent.
        if (!App.getFirstFlag()) {
            loginHelper.redirectToLogin(context);
        } else {
            reportDynamic(id);
        }
    }

    @Override
    public void onPause2() {
        super.onPause2();
        // Pausing sets the adapter's follow display back to shown and pauses playback through
        // GSYVideoManager.
        adapter.setShowFollow(true);
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        if (App.getFirstFlag()) {
            loadDynamics(1, 0);
        } else {
            loadDynamics(1, 0);
        }
    }

    /**
     * A deleted post or an edited introduction changes the list, so both handlers reload the first
     * page as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicEvent event) {
        loadDynamics(1, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyIntroduce(ModifyDynamicIntroduceBean event) {
        loadDynamics(1, 0);
    }
}
