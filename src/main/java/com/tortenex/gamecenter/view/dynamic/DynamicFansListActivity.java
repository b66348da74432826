/*
 * Shows one of three user lists from NetService.getFansFollow, chosen by the title passed in the
 * intent, and acts on entries through DynamicFansListAdapter's follow callback. The title maps to
 * a mode: "粉丝" to 0, "关注" to 1, and anything else, null included, to 2. The same mapping appears
 * in initData, in the error retry and after a follow request, and all three must stay in step. A
 * follow tap needs App.getFirstFlag() to be true, otherwise the user is sent to login; a
 * successful request posts an event and reloads the list.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FansFollowBean;
import com.tortenex.gamecenter.bean.event.CancelFollowEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicFansListAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class DynamicFansListActivity extends CommonToolbarActivity
        implements DynamicFansListAdapter.OnFollowClickListener {
    /**
     * All three come from intent extras in initVariables. userId and dynamicId go with every list
     * request, and titleName also becomes the toolbar title.
     */
    private String titleName, userId, dynamicId;
    @Bind(R.id.rv_fans_list)
    RecyclerView rvFansList;
    private DynamicFansListAdapter fansAdapter;
    private LoginManager loginGuard;
    private LoadPageHelper stateHelper;

    public static Intent newIntent(Context context, String titleName, String userId, String dynamicId) {
        Intent intent = new Intent(context, DynamicFansListActivity.class);
        intent.putExtra("titleName", titleName);
        intent.putExtra("uid", userId);
        intent.putExtra("dynamicId", dynamicId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_list;
    }

    @Override
    protected void initVariables() {
        titleName = getIntent().getStringExtra("titleName");
        userId = getIntent().getStringExtra("uid");
        dynamicId = getIntent().getStringExtra("dynamicId");
    }

    @Override
    protected void initData() {
        loginGuard = new LoginManager();
        // Binding comes first because LoadPageHelper wraps rvFansList.
        ButterKnife.bind(this);
        stateHelper = new LoadPageHelper(rvFansList);
        stateHelper.showLoading();

        if (TextUtils.equals(titleName, "粉丝")) {
            // The request starts before fansAdapter exists while onSuccess uses it, so the result
            // must not arrive before initData finishes.
            loadFansList(0, dynamicId);
        } else if (TextUtils.equals(titleName, "关注")) {
            loadFansList(1, dynamicId);
        } else {
            loadFansList(2, dynamicId);
        }

        fansAdapter = new DynamicFansListAdapter(this, this);
        rvFansList.setLayoutManager(new LinearLayoutManager(this));
        rvFansList.setAdapter(fansAdapter);
        titleTextView.setText(titleName);
    }

    /**
     * 获取粉丝列表
     */
    private void loadFansList(int from, final String dynamicId) {
        NetService.getInstance(this).getFansFollow(userId, from, dynamicId, new ResponseCallBack<FansFollowBean>() {
            @Override
            public void onSuccess(int code, FansFollowBean data) {
                stateHelper.hide();
                // Each successful load, including retries and reloads after a follow, replaces the
                // adapter's users with the returned list.
                fansAdapter.setUsers(data.getList());
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                ToastUtils.showToast(DynamicFansListActivity.this, msg);

                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(titleName, "粉丝")) {
                            loadFansList(0, dynamicId);
                        } else if (TextUtils.equals(titleName, "关注")) {
                            loadFansList(1, dynamicId);
                        } else {
                            loadFansList(2, dynamicId);
                        }
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return DynamicFansListActivity.this.isActive;
            }
        });
    }

    private void cancelFollow(String uid) {
        // Sends NetService.follow for uid. This request has no state view, so a failure only shows
        // a toast and leaves the list as it was.
        NetService.getInstance(this).follow(uid, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                // On success a CancelFollowEvent is handed to EventBus.getDefault().post, and then
                // the list for the current mode is reloaded.
                EventBus.getDefault().post(new CancelFollowEvent());
                if (TextUtils.equals(titleName, "粉丝")) {
                    loadFansList(0, dynamicId);
                } else if (TextUtils.equals(titleName, "关注")) {
                    loadFansList(1, dynamicId);
                } else {
                    loadFansList(2, dynamicId);
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                ToastUtils.showToast(DynamicFansListActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return DynamicFansListActivity.this.isActive;
            }
        });
    }

    @Override
    public void onFollowClick(String uid) {
        // When App.getFirstFlag() is false, LoginManager redirects to login and no request is
        // made.
        if (!App.getFirstFlag()) {
            loginGuard.redirectToLogin(this);
        } else {
            cancelFollow(uid);
        }
    }
}
