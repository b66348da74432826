/*
 * Shows a paged, pull-to-refresh list of posts from NetService.getFindList with 0 as its first
 * argument, and lets the user report or delete a post. initViews builds the loading helper, a
 * confirm dialog for deletion and the adapter, and issues the first request. loadHotList then
 * replaces the list in mode 0 or appends in mode 1, storing the returned page code for the next
 * load-more. Report and delete first check App.getFirstFlag(), and a successful delete, the error
 * retry and three EventBus events all reload page 0.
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

public class DynamicHotFragment extends BaseTitleFragment
        implements XRecyclerView.LoadingListener, DynamicHotAdapter.DeleteListener,
        DynamicHotAdapter.ReportListener, DynamicHotAdapter.ItemClickListener,
        DynamicHotAdapter.ItemLongClickListener {
    @Bind(R.id.rv_dynamic)
    XRecyclerView rvDynamic;
    private DynamicHotAdapter adapter;
    private LoginManager loginHelper;
    private LoadPageHelper pageHelper;
    private int page = 0;
    /**
     * Built once in initViews and reused for every delete; its confirm button deletes whatever id
     * deleteDynamicId holds at that moment.
     */
    private QGBaseDialog deleteDialog;
    /**
     * Post id set by onDelete just before the dialog opens and read by the confirm button; a later
     * onDelete overwrites it.
     */
    private String deleteDynamicId;

    public static DynamicHotFragment newInstance() {
        return new DynamicHotFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loginHelper = new LoginManager();
        View view = inflater.inflate(R.layout.fragment_dynamic_hot, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initViews();
        return view;
    }

    private void initViews() {
        // pageHelper covers rvDynamic with a loading state until the first success calls hide().
        pageHelper = new LoadPageHelper(rvDynamic);
        pageHelper.showLoading();
        deleteDialog = new QGBaseDialog(context);
        deleteDialog.setTitle("");
        deleteDialog.setContent("你确定要删除该动态内容吗？");
        deleteDialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                deleteDynamic(deleteDynamicId);
            }
        });
        deleteDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        loadHotList(0, 0);
        // The adapter receives this fragment three times in its constructor and once more as
        // delete listener.
        adapter = new DynamicHotAdapter(context, this, this, this);
        adapter.setDeleteListener(this);
        rvDynamic.setPullRefreshEnabled(true);
        // Load-more starts off and is turned on by the first success whose code is not -1.
        rvDynamic.setLoadingMoreEnabled(false);
        rvDynamic.setLoadingListener(this);
        rvDynamic.setAdapter(adapter);
        rvDynamic.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * mode 0 replaces the list and ends the refresh spinner, while mode 1 appends and ends the
     * load-more spinner. Example: a success code of 4 keeps load-more on, and the next onLoadMore
     * calls loadHotList(1, 4).
     */
    private void loadHotList(final int mode, int page) {
        NetService.getInstance(context).getFindList(0, page, new ResponseCallBack<FindBean>() {
            @Override
            public void onSuccess(int code, FindBean data) {
                pageHelper.hide();
                DynamicHotFragment.this.page = code;
                // -1 marks that no further page exists
                if (DynamicHotFragment.this.page == -1) {
                    rvDynamic.setLoadingMoreEnabled(false);
                } else {
                    rvDynamic.setLoadingMoreEnabled(true);
                }
                if (mode == 0) {
                    adapter.replaceData(data.getCircle_list());
                    rvDynamic.refreshComplete();
                } else {
                    adapter.appendData(data.getCircle_list());
                    rvDynamic.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                // A failure toasts the message, ends the spinner for the mode, and shows the error
                // view, whose retry reloads page 0.
                ToastUtils.showToast(context, msg);
                if (mode == 0) {
                    rvDynamic.refreshComplete();
                } else {
                    rvDynamic.loadMoreComplete();
                }
                pageHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadHotList(0, 0);
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    private void reportDynamic(String circleId) {
        NetService.getInstance(context).report(circleId, 0, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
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

    private void deleteDynamic(String circleId) {
        // On success the first page is fetched again in replace mode and a toast is shown; on
        // failure only the message is toasted.
        NetService.getInstance(context).deleteDynamic(circleId, 1, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                loadHotList(0, 0);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // This pairs with the register in onCreateView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        loadHotList(0, 0);
    }

    @Override
    public void onLoadMore() {
        loadHotList(1, page);
    }

    @Override
    public void onPause2() {
        super.onPause2();
        adapter.setHasMore(true);
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    @Override
    public void onReport(String circleId) {
        // Without the flag the user is sent to login and nothing is reported.
        if (!App.getFirstFlag()) {
            loginHelper.redirectToLogin(context);
        } else {
            reportDynamic(circleId);
        }
    }

    @Override
    public void onDelete(String circleId) {
        // No deletion is sent here; the id is stored and the confirm dialog decides whether
        // deleteDynamic runs.
        if (!App.getFirstFlag()) {
            loginHelper.redirectToLogin(context);
        } else {
            deleteDynamicId = circleId;
            deleteDialog.show();
        }
    }

    /**
     * Each subscriber runs on the main thread and reloads page 0 in replace mode without reading
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        loadHotList(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicEvent event) {
        loadHotList(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyIntroduce(ModifyDynamicIntroduceBean event) {
        loadHotList(0, 0);
    }
}
