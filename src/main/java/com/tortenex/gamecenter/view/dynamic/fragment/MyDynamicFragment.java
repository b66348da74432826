/*
 * Lists one user's posts, chosen by the uid passed to newInstance, with pull-to-refresh and paged
 * loading, and switches to a no-content text when a refresh returns nothing. The uid is compared
 * with the logged-in user's: the owner gets a delete action behind a confirmation dialog, and
 * anyone else gets a report action. All loads go through loadData, which replaces the adapter's
 * list for page 0 and appends later pages. EventBus events about deleted posts, user info or
 * edited introductions fetch page 0 again. Delete and report first need the App flag, otherwise
 * auto-login starts.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.base.QGBaseDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDynamicFragment extends BaseTitleFragment implements XRecyclerView
        .LoadingListener, DynamicHomepageAdapter.ReportListener,
        DynamicHomepageAdapter.HeaderCallback, DynamicHomepageAdapter.FooterCallback {

    /**
     * Bound in onCreateView and nulled in onDestroyView through ButterKnife.
     */
    @Bind(R.id.rv_dynamic)
    XRecyclerView rvDynamic;
    @Bind(R.id.tv_no_content)
    TextView tvNoContent;

    /**
     * Whose posts are shown; it is sent to getDynamicInfo and compared with the current user's uid
     * to choose between delete and report.
     */
    private String uid;
    private boolean isMine;
    /**
     * Next page to request from the server; a response of -1 disables load-more.
     */
    private int nextPage = 0;
    private DynamicHomepageAdapter adapter;
    private LoadPageHelper stateHelper;
    private LoginManager loginLauncher;
    private QGBaseDialog deleteDialog;
    /**
     * Id kept by the owner's delete listener until the dialog's confirm button uses it.
     */
    private String pendingDynamicId;

    public static MyDynamicFragment newInstance(String uid, boolean isMine) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putBoolean("isMine", isMine);
        MyDynamicFragment fragment = new MyDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        uid = args.getString("uid");
        isMine = args.getBoolean("isMine");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        loginLauncher = new LoginManager();
        // This layout must contain tv_no_content as well as rv_dynamic, because binding treats
        // both as required.
        View v = inflater.inflate(R.layout.fragment_dynamic_new, container, false);
        ButterKnife.bind(this, v);
        // Paired with the unregister in onDestroyView, because registering the same subscriber
        // twice makes EventBus throw.
        EventBus.getDefault().register(this);
        initView();
        return v;
    }

    private void initView() {
        stateHelper = new LoadPageHelper(rvDynamic);
        // The loading state stays until the first response either hides it or turns it into the
        // error page.
        stateHelper.showLoading();

        deleteDialog = new QGBaseDialog(context);
        deleteDialog.setTitle("");
        deleteDialog.setContent("你确定要删除该动态内容吗？");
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

        loadData(1, 0);
        // the owner of the list may delete entries, everybody else may only report them
        if (TextUtils.equals(uid, App.getUserInfo().getUid())) {
            // For example, viewing one's own uid builds the adapter labelled "删除" with a delete
            // listener. Another uid gets "举报" and no delete listener, so only reports reach this
            // fragment.
            adapter = new DynamicHomepageAdapter(context, this, this, this, "删除");
            adapter.setDeleteListener(new DynamicHomepageAdapter.DeleteListener() {
                @Override
                public void onDelete(String id) {
                    // Not yet flagged in App: auto-login starts and this delete request is
                    // dropped.
                    if (!App.getFirstFlag()) {
                        loginLauncher.autoLogin(context);
                    } else {
                        pendingDynamicId = id;
                        deleteDialog.show();
                    }
                }
            });

        } else {
            adapter = new DynamicHomepageAdapter(context, this, this, this, "举报");
        }
        rvDynamic.setPullRefreshEnabled(true);
        // Load-more stays off until a response gives a next page other than -1.
        rvDynamic.setLoadingMoreEnabled(false);
        rvDynamic.setLoadingListener(this);
        rvDynamic.setAdapter(adapter);
        rvDynamic.setLayoutManager(new LinearLayoutManager(context));
    }

    // type 1 replaces the list, any other type appends the loaded page
    private void loadData(final int type, int page) {

        NetService.getInstance(context).getDynamicInfo(uid, 0, page, new
                ResponseCallBack<DynamicInfoBean>() {
                    @Override
                    public void onSuccess(int nextPage, DynamicInfoBean content) {
                        stateHelper.hide();
                        // A refresh with an empty list hides rvDynamic and shows tv_no_content;
                        // any other response reverses that.
                        if (type == 1 && content.getList().size() == 0) {
                            tvNoContent.setVisibility(View.VISIBLE);
                            rvDynamic.setVisibility(View.GONE);
                        } else {
                            tvNoContent.setVisibility(View.GONE);
                            rvDynamic.setVisibility(View.VISIBLE);
                        }
                        // For example, a refresh that returns three posts and next page 2 shows
                        // the list, enables load-more and makes onLoadMore ask for page 2. A later
                        // load-more that returns zero posts still keeps the list visible.
                        MyDynamicFragment.this.nextPage = nextPage;
                        if (MyDynamicFragment.this.nextPage == -1) {
                            rvDynamic.setLoadingMoreEnabled(false);
                        } else {
                            rvDynamic.setLoadingMoreEnabled(true);
                        }
                        if (type == 1) {
                            adapter.setDynamics(content.getList());
                            rvDynamic.refreshComplete();
                        } else {
                            adapter.appendDynamics(content.getList());
                            rvDynamic.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        // On failure, the spinner that matches the request is stopped and the
                        // error page is shown. Its retry always reloads page 0, even after a
                        // failed load-more.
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
                        // Reloads page 0 instead of removing the row, so both the list and
                        // nextPage come from the server. A list emptied by the delete then shows
                        // tv_no_content.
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
                        // A report changes nothing in the list; only a toast confirms it.
                        ToastUtils.showToast(context, "举报成功");
                    }


                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        // The server's message is shown as it is.
                        ToastUtils.showToast(context, msg);
                    }

                    @Override
                    public boolean isAlive() {
                        return active;
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadData(1, 0);
    }

    @Override
    public void onLoadMore() {
        // Type 2 appends the page named by nextPage.
        loadData(2, nextPage);
    }


    @Override
    public void onReport(String id) {
        // Without the App flag, the report is dropped and auto-login starts instead; the report is
        // not resent after login.
        if (!App.getFirstFlag()) {
            loginLauncher.autoLogin(context);
        } else {
            reportDynamic(id);
        }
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
        // On pause, the adapter's showFollow flag is set to true and GSYVideoManager pauses the
        // current video.
        adapter.setShowFollow(true);
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    /**
     * Main-thread subscribers: a user-info change, a deleted post or an edited introduction made
     * elsewhere each reloads page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        if (App.getFirstFlag()) {
            loadData(1, 0);
        } else {
            loadData(1, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicEvent event) {
        loadData(1, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyIntroduce(ModifyDynamicIntroduceBean o) {
        loadData(1, 0);
    }
}
