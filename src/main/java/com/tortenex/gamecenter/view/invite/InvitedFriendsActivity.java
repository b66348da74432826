/*
 * Lists the friends the user has invited. initData binds the RecyclerView and attaches an
 * InvitedFriendsAdapter, then loadFriends requests an InvitedFriendsBean and passes only its
 * friend list to the adapter. A LoadPageHelper wrapped around the list shows the loading state,
 * hides it on success, and on failure shows an error view whose click starts the load again.
 */
package com.tortenex.gamecenter.view.invite;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.InvitedFriendsBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.invite.adapter.InvitedFriendsAdapter;

public class InvitedFriendsActivity extends CommonToolbarActivity {

    @Bind(R.id.rv_invited_friends)
    RecyclerView rvInvitedFriends;
    private InvitedFriendsAdapter adapter;
    private LoadPageHelper stateHelper;
    /**
     * Cleared in both callbacks. While it is true, loadFriends returns without sending a request
     * or changing the page state.
     */
    private boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invited_friends;
    }

    @Override
    protected void initVariables() {

    }

    /**
     * NewInviteActivity uses this intent when its invited-friends count is tapped.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, InvitedFriendsActivity.class);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        stateHelper = new LoadPageHelper(rvInvitedFriends);
        adapter = new InvitedFriendsAdapter(this);
        rvInvitedFriends.setLayoutManager(new LinearLayoutManager(this));
        rvInvitedFriends.setAdapter(adapter);
        loadFriends();
    }

    private void loadFriends() {
        if (loading) return;
        loading = true;
        // Here showLoading sits inside loadFriends, after the guard, so the retry handler below
        // only needs to call loadFriends.
        stateHelper.showLoading();
        NetService.getInstance(this).getInvitedFriends(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(),
                new ResponseCallBack<InvitedFriendsBean>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int i, InvitedFriendsBean t) {
                        loading = false;
                        stateHelper.hide();
                        // Only the friends list reaches the adapter. Other fields of the response
                        // are not used on this screen.
                        adapter.setData(t.getFriends());
                    }

                    @Override
                    public void onFailure(int i, String res, Throwable e) {
                        loading = false;
                        ToastUtils.showToast(InvitedFriendsActivity.this, res);
                        // The flag was cleared just above, so a click on the error view always
                        // sends a new request.
                        stateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadFriends();
                            }
                        });
                    }
                });
    }
}
