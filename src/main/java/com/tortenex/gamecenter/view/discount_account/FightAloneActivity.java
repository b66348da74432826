/*
 * Shows a list of items for one app and game pair, loaded through NetService.getFightAloneInfo
 * with the current user's uid. initVariables reads appId and gameId from the intent extras, and
 * initData passes them to both the adapter and the request, so it relies on initVariables having
 * run first. A failed load shows an error state whose retry repeats the same load. The record link
 * opens FightAloneRecordActivity, or sends the user to login when App.getFirstFlag() is false.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FightAloneBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount_account.adapter.FightAloneAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;

import java.util.List;

public class FightAloneActivity extends CommonToolbarActivity {

    @Bind(R.id.iv_fight_alone_top)
    ImageView ivFightAloneTop;
    @Bind(R.id.rv_fight_alone)
    RecyclerView rvFightAlone;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;

    private String appId;
    private String gameId;
    private LoadPageHelper loadingHelper;
    private FightAloneAdapter adapter;

    /**
     * Drops repeated loadData calls while one request is in flight. Unlike the list screen, there
     * is no spinner to stop here.
     */
    private boolean isRequesting = false;

    /**
     * These extra keys must match the ones read in initVariables.
     */
    public static Intent createIntent(Context context, String appId, String gameId) {
        Intent intent = new Intent(context, FightAloneActivity.class);
        intent.putExtra("app_id.extra", appId);
        intent.putExtra("game_id.extra", gameId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight_alone;
    }

    @Override
    protected void initVariables() {
        appId = getIntent().getStringExtra("app_id.extra");
        gameId = getIntent().getStringExtra("game_id.extra");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The helper controls the scroll view that holds the header image and the list, so loading
        // and error states cover the whole content.
        loadingHelper = new LoadPageHelper(scrollView);
        adapter = new FightAloneAdapter(appId, gameId, this);
        rvFightAlone.setLayoutManager(new LinearLayoutManager(this));
        rvFightAlone.setAdapter(adapter);
        loadingHelper.showLoading();
        loadData();
    }

    @OnClick(R.id.tv_fight_alone_record)
    public void onViewClicked() {
        // App.getFirstFlag() decides between opening the record screen and calling
        // LoginManager.redirectToLogin with this activity.
        if (App.getFirstFlag()) {
            startActivity(FightAloneRecordActivity.createIntent(this));
        } else {
            new LoginManager().redirectToLogin(FightAloneActivity.this);
        }
    }

    private void loadData() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        NetService.getInstance(this).getFightAloneInfo(App.getUserInfo().getUid(), appId, gameId, new ResponseCallBack<List<FightAloneBean>>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, List<FightAloneBean> o) {
                isRequesting = false;
                loadingHelper.hide();
                // Replaces the adapter's items with the whole response; this screen has no paging
                // or appending.
                adapter.setItems(o);
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                isRequesting = false;
                ToastUtils.showToast(FightAloneActivity.this, message);
                // Every failure ends in the error state. The retry shows loading again and calls
                // loadData, which proceeds because the flag was already cleared above.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingHelper.showLoading();
                        loadData();
                    }
                });
            }
        });
    }

}
