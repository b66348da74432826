/*
 * Shows a paged feed of posts with pull-to-refresh and lets the user report or delete entries. All
 * loading goes through loadData. A refresh, a retry, a finished delete or any EventBus event about
 * changed posts or user info fetches page 0 and replaces the list. Reaching the end fetches the
 * page the server last named and appends it. Report and delete first need the App flag, otherwise
 * auto-login starts. A delete waits for a confirmation dialog that reads the id left in
 * pendingDynamicId.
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
import com.tortenex.gamecenter.base.QGBaseDialog;
import com.tortenex.gamecenter.bean.FindBean;
import com.tortenex.gamecenter.bean.event.DeleteDynamicEvent;
import com.tortenex.gamecenter.bean.event.ModifyDynamicIntroduceBean;
import com.tortenex.gamecenter.bean.event.PublishDynamicEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicHotAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicNewFragment extends BaseTitleFragment implements XRecyclerView
        .LoadingListener,
        DynamicHotAdapter.DeleteListener,
        DynamicHotAdapter.ReportListener, DynamicHotAdapter.ItemClickListener, DynamicHotAdapter
        .ItemLongClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and reset to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.rv_dynamic)
    XRecyclerView rvDynamic;
    private DynamicHotAdapter adapter;
    /**
     * Page to request on the next load-more, taken from the last successful response; -1 means
     * there are no further pages.
     */
    private int nextPage = 0;
    private LoginManager loginLauncher;
    private LoadPageHelper stateHelper;
    private QGBaseDialog deleteDialog;
    /**
     * Id of the post awaiting delete confirmation; each onDelete overwrites it, and it is read
     * only when the dialog's confirm button is pressed.
     */
    private String pendingDynamicId;

    public static DynamicNewFragment newInstance() {
        return new DynamicNewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        loginLauncher = new LoginManager();
        View v = inflater.inflate(R.layout.fragment_dynamic_new, container, false);
        ButterKnife.bind(this, v);
        // Paired with the unregister in onDestroyView, because EventBus throws if the same
        // subscriber is registered twice, which would happen if the view were rebuilt without it.
        EventBus.getDefault().register(this);
        initView();
        return v;
    }

    private void initView() {
        // The helper works over rvDynamic, so it needs the view that ButterKnife bound before
        // initView was called.
        stateHelper = new LoadPageHelper(rvDynamic);

        loadData(1, 0);

        deleteDialog = new QGBaseDialog(context);
        deleteDialog.setTitle("");
        deleteDialog.setContent("你确定要删除该动态内容吗？");
        // Confirm closes the dialog and deletes the post whose id onDelete saved in
        // pendingDynamicId.
        deleteDialog.setRightButton("确定", new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                deleteDynamic(pendingDynamicId);
            }
        });
        deleteDialog.setLeftButton("取消", new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        adapter = new DynamicHotAdapter(context, this, this,
                this);
        adapter.setDeleteListener(this);
        rvDynamic.setPullRefreshEnabled(true);
        // Load-more stays off until the first successful response says whether another page
        // exists.
        rvDynamic.setLoadingMoreEnabled(false);
        rvDynamic.setLoadingListener(this);
        rvDynamic.setAdapter(adapter);
        rvDynamic.setLayoutManager(new LinearLayoutManager(context));
    }

    // type 1 replaces the list, any other type appends the loaded page
    private void loadData(final int type, int page) {

        NetService.getInstance(context).getFindList(1, page, new
                ResponseCallBack<FindBean>() {
                    @Override
                    public void onSuccess(int nextPage, FindBean content) {
                        rvDynamic.refreshComplete();
                        stateHelper.hide();
                        // The callback's nextPage parameter shadows the field, hence the qualified
                        // name. For example, a response of 2 makes the next onLoadMore request
                        // page 2, while -1 turns load-more off.
                        DynamicNewFragment.this.nextPage = nextPage;
                        if (DynamicNewFragment.this.nextPage == -1) {
                            rvDynamic.setLoadingMoreEnabled(false);
                        } else {
                            rvDynamic.setLoadingMoreEnabled(true);
                        }
                        if (type == 1) {
                            adapter.replaceData(content.getCircle_list());
                        } else {
                            adapter.appendData(content.getCircle_list());
                            rvDynamic.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        // Only the spinner of the failed request is stopped. The error page's
                        // retry always reloads page 0 as a refresh, even after a failed load-more.
                        if (type == 1) {
                            rvDynamic.refreshComplete();
                        } else {
                            rvDynamic.loadMoreComplete();
                        }
                        stateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(1, 0);

                            }
                        });
                    }

                    @Override
                    public boolean isAlive() {
                        return active;
                    }

                });
    }

    private void deleteDynamic(String id) {
        NetService.getInstance(context).deleteDynamic(id, 1, new
                ResponseCallBack() {

                    @Override
                    public void onSuccess(int code, Object data) {
                        // A successful delete reloads page 0 rather than removing the row locally,
                        // so both the list and the paging position come from the server again.
                        loadData(1, 0);
                        ToastUtils.showToast(context, "删除成功");
                    }


                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        ToastUtils.showToast(context, msg);
                    }

                    @Override
                    public boolean isAlive() {
                        return active;
                    }
                });
    }

    private void reportDynamic(String id) {
        NetService.getInstance(context).report(id, 0, new
                ResponseCallBack() {

                    @Override
                    public void onSuccess(int code, Object data) {
                        // Reporting only shows a toast; the list is left as it is.
                        ToastUtils.showToast(context, "举报成功");
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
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
    public void onPause2() {
        super.onPause2();
        // On pause, the adapter's hasMore flag is set to true and GSYVideoManager pauses the video
        // that is playing.
        adapter.setHasMore(true);
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }


    @Override
    public void onRefresh() {
        loadData(1, 0);
    }

    @Override
    public void onLoadMore() {
        loadData(2, nextPage);
    }


    @Override
    public void onReport(String id) {
        // Without the App flag set, the report is not sent. Auto-login starts instead, and the
        // report is not resent afterwards.
        if (!App.getFirstFlag()) {
            loginLauncher.autoLogin(context);
        } else {
            reportDynamic(id);
        }
    }

    @Override
    public void onDelete(String id) {
        // Same login gate as onReport. With the flag set, the id is kept and confirmation is asked
        // before deleting.
        if (!App.getFirstFlag()) {
            loginLauncher.autoLogin(context);
        } else {
            pendingDynamicId = id;
            deleteDialog.show();
        }
    }


    /**
     * Runs on the main thread. User-info changes, deletions, new posts and edited introductions
     * made elsewhere all reload page 0, so the feed shows them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        loadData(1, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicEvent event) {
        loadData(1, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishdynamic(PublishDynamicEvent event) {
        loadData(1, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyIntroduce(ModifyDynamicIntroduceBean o) {
        loadData(1, 0);
    }

}
