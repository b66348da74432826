/*
 * Lists games related by category to one game. The game id and category come in as intent extras.
 * initData builds the list with a CategoryAdapter, lays a LoadPageHelper over it and calls
 * loadGames, which asks NetService once. A successful reply hides the loading state and hands the
 * games to the adapter. A failure shows the message as a toast plus an error state whose tap
 * repeats the same request.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameDetailRecommendBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.CategoryAdapter;

/**
 * Games of the same category as the game given by the "gameid" extra; "category" is the title.
 */
public class SameCategoryActivity extends CommonToolbarActivity {

    private String gameId;
    private String category;
    private CategoryAdapter adapter;
    private LoadPageHelper loadingHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_category;
    }

    @Override
    protected void initVariables() {
        gameId = getIntent().getStringExtra("gameid");
        category = getIntent().getStringExtra("category");
    }

    @Override
    protected void initData() {
        titleTextView.setText(category);
        RecyclerView rvGames = (RecyclerView) findViewById(R.id.rv_games);
        rvGames.setLayoutManager(new LinearLayoutManager(this));
        // The category is handed to the adapter as well as being used for the title.
        adapter = new CategoryAdapter(category);
        rvGames.setAdapter(adapter);
        loadingHelper = new LoadPageHelper(rvGames);
        loadingHelper.showLoading();
        loadGames();
    }

    private void loadGames() {
        // The leading 0 is fixed and nothing changes it, so each retry sends exactly the same
        // request.
        NetService.getInstance(this).getGameDetailRecommend(0, gameId, category, new ResponseCallBack<GameDetailRecommendBean>() {
            @Override
            public void onSuccess(int code, GameDetailRecommendBean data) {
                loadingHelper.hide();
                adapter.setGames(data.getList());
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                ToastUtils.showToast(SameCategoryActivity.this, msg);
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadGames();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                // Reports the activity's isActive flag, so the callback can be asked whether this
                // screen is still in use.
                return isActive;
            }
        });
    }
}
