/*
 * Lists recommended games for the current user in a vertical RecyclerView. initData binds the
 * views, attaches the adapter, shows a loading state over the list and calls loadRecommend. A
 * successful response hides the state view and hands the game list to the adapter. On failure a
 * toast shows the message; status 1 shows an error view whose click retries the load, and any
 * other status hides the state view and leaves the list as it is. onDestroy unbinds the views
 * before the base class teardown.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.RecommendGameAdapter;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecommendGameBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class RecommendGameActivity extends CommonToolbarActivity {

    @Bind(R.id.recommend_list)
    RecyclerView recommendList;
    private RecommendGameAdapter adapter;
    private LoadPageHelper stateHelper;

    /**
     * Left empty because this screen takes no Intent extras.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_game;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        adapter = new RecommendGameAdapter();
        recommendList.setLayoutManager(new LinearLayoutManager(this));
        recommendList.setAdapter(adapter);
        // The helper is built around the list, and its loading, error and hidden states are driven
        // by loadRecommend.
        stateHelper = new LoadPageHelper(recommendList);
        stateHelper.showLoading();
        loadRecommend();
    }

    private void loadRecommend() {
        NetService.getInstance(this).getRecommendGame(App.getUserInfo().getUid(),
                new ResponseCallBack<RecommendGameBean>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int status, RecommendGameBean response) {
                        stateHelper.hide();
                        adapter.setItems(response.getGameInfo());
                    }

                    @Override
                    public void onFailure(int status, String msg, Throwable e) {
                        ToastUtils.showToast(RecommendGameActivity.this, msg);
                        // Only status 1 offers a retry; any other failure code just hides the
                        // state view.
                        if (1 == status) {
                            // The retry shows the loading state again and repeats the same
                            // request, so it can be tapped after every failure.
                            stateHelper.showError(v -> {
                                stateHelper.showLoading();
                                loadRecommend();
                            });
                        } else {
                            stateHelper.hide();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the base class teardown runs.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
