/*
 * Fetches the first page of the user's games once and shows one of two fragments in the same
 * container. A played-games fragment is shown when the response says the user has played,
 * otherwise an empty-state fragment, and the chosen one receives the returned games.
 * initContentView binds views, wraps flLoading in a loading helper and adds both fragments;
 * initData then shows loading and starts the request. Only one request may be pending, and a
 * failure shows an error view whose click sends the request again.
 */
package com.tortenex.gamecenter.view.mine_message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MineGamesBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.mine_message.fragment.MyGameEmptyFragment;
import com.tortenex.gamecenter.view.mine_message.fragment.MyGameFragment;

import retrofit2.Call;

public class MyGameActivity extends CommonActivity {

    @Bind(R.id.fl_loading)
    FrameLayout flLoading;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    private MyGameEmptyFragment emptyFragment;
    private MyGameFragment playedFragment;
    /**
     * Non-null while the request is in flight; loadData returns early in that case.
     */
    private Call request;
    private LoadPageHelper loadingHelper;

    /**
     * Sets the layout, binds views, creates the loading helper and adds both fragments. initData
     * dereferences loadingHelper, so it relies on this having run first.
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_game);
        ButterKnife.bind(this);
        loadingHelper = new LoadPageHelper(flLoading);
        loadFragments();
    }

    @Override
    protected void initData() {
        loadingHelper.showLoading();

        loadData();
    }

    @Override
    protected void initVariables() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadFragments() {
        // The null checks keep one instance of each fragment per activity, so repeated calls reuse
        // them.
        if (playedFragment == null) {
            playedFragment = MyGameFragment.newInstance();
        }
        if (emptyFragment == null) {
            emptyFragment = MyGameEmptyFragment.newInstance();
        }
        // Both fragments are handed over for fl_content before any data arrives; switchFragment
        // later only toggles their visibility.
        this.loadMultipleRootFragment(R.id.fl_content, 0, playedFragment, emptyFragment);
    }

    private void switchFragment(Fragment shownFragment, Fragment hiddenFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hide and show go into one committed transaction, so the swap is applied together.
        transaction.hide(hiddenFragment);
        transaction.show(shownFragment);
        transaction.commit();
    }

    private void loadData() {
        if (request != null) {
            return;
        }

        request = NetService.getInstance(this).getMineGames(0, new ResponseCallBack<MineGamesBean>() {
            @Override
            public void onSuccess(int code, MineGamesBean data) {
                request = null;
                // Hides the flLoading container itself as well as the helper's loading view.
                flLoading.setVisibility(View.GONE);
                loadingHelper.hide();
                // has_played decides which fragment receives the games and is shown; the other is
                // hidden and gets nothing.
                if (data.isHas_played()) {
                    playedFragment.setGames(data.getGames());
                    switchFragment(playedFragment, emptyFragment);
                } else {
                    emptyFragment.setGames(data.getGames());
                    switchFragment(emptyFragment, playedFragment);
                }

            }

            @Override
            public boolean isAlive() {
                return MyGameActivity.this.isActive;
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                request = null;
                ToastUtils.showToast(MyGameActivity.this, msg);
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry calls loadData directly, without showLoading first.
                        loadData();
                    }
                });
            }
        });
    }

    @Override
    public void goBack() {
        super.goBack();
        // Applies the bottom slide animations after the base class has handled going back.
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
    }
}
