/*
 * Shows a game's server-opening list in a pageable XListView, along with the game's icon, name and
 * intro. The game id comes from the Intent; initData turns on pull refresh and load more, sets
 * this activity as the list's listener, shows a loading state and requests the first page.
 * loadServices serves both modes: REFRESH_MODE replaces the header and the list, LOAD_MODE
 * appends. The status of each successful response is stored as nextPage, with -1 meaning no more
 * pages, and onLoadMore reads it to decide whether to ask again.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ServiceListByGameIdBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.ServiceDetailAdapter;

/**
 * 开服表
 */
public class ServiceDetailActivity extends CommonToolbarActivity implements XListView.XListViewListener {

    @Bind(R.id.service_list)
    XListView mServiceList;

    @Bind(R.id.game_name)
    TextView mGameName;
    @Bind(R.id.game_intro)
    TextView mGameIntro;
    @Bind(R.id.game_icon)
    ImageView mGameIcon;
    private ServiceDetailAdapter adapter;
    private LoadPageHelper stateHelper;

    /**
     * Holds this activity for use inside the anonymous callback, where this names the callback.
     */
    private ServiceDetailActivity activity;
    private String gameId;


    /**
     * The key "gameid" must match the read in initVariables.
     */
    public static Intent newIntent(Context context, String gameId) {
        Intent i = new Intent(context, ServiceDetailActivity.class);
        i.putExtra("gameid", gameId);
        return i;
    }

    @Override
    protected void initVariables() {
        gameId = getIntent().getStringExtra("gameid");
        activity = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mServiceList.setPullRefreshEnable(true);
        mServiceList.setPullLoadEnable(true);
        mServiceList.setAutoLoadEnable(true);
        mServiceList.setXListViewListener(this);

        adapter = new ServiceDetailAdapter();
        mServiceList.setAdapter(adapter);
        stateHelper = new LoadPageHelper(mServiceList);
        stateHelper.showLoading();

        // The first load asks for page nextPage, which is still 0 here, while a pull refresh asks
        // for page 1.
        loadServices(nextPage, REFRESH_MODE);
    }

    /**
     * Mode passed with each request so the callback knows whether to replace or append rows and
     * which indicator to stop.
     */
    final private int REFRESH_MODE = 0;
    final private int LOAD_MODE = 1;

    /**
     * Starts at 0 and, after each success, holds the status of the response: for example status 3
     * makes the next load more ask for page 3, and -1 stops further paging.
     */
    private int nextPage = 0;
    private boolean isLoading = false;

    private void loadServices(int page, final int mode) {
        // Only one request runs at a time. A call made while loading is dropped, and so is its
        // mode; a dropped refresh stops its own indicator.
        if (isLoading) {
            if (mode == REFRESH_MODE) mServiceList.stopRefresh();
            return;
        }
        isLoading = true;
        NetService.getInstance(this).getServiceByGameId(gameId,
                page, new ResponseCallBack<ServiceListByGameIdBean>() {

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int status, ServiceListByGameIdBean response) {
                        isLoading = false;
                        // The response status doubles as the next page number, which is why it is
                        // stored before anything else is checked.
                        nextPage = status;

                        stateHelper.hide();
                        // Load more is turned off when the status is -1 and turned on otherwise,
                        // so it follows the last response.
                        if (status == -1) {
                            mServiceList.setPullLoadEnable(false);
                        } else {
                            mServiceList.setPullLoadEnable(true);
                        }

                        if (mode == REFRESH_MODE) {
                            // The header icon is loaded only while the activity is active, and
                            // only on refresh, together with the name and intro.
                            if (activity.isActive)
                                Glide.with(activity)
                                        .load(response.getIcon())
                                        .transform(new RoundedCornersTransformation(
                                                activity, 8))
                                        .placeholder(R.drawable.default_icon)
                                        .into(mGameIcon);
                            mGameName.setText(response.getGame_name());
                            mGameIntro.setText(response.getGame_intro());
                            // Refresh replaces the adapter's rows; load more below appends to
                            // them.
                            adapter.setServices(response.getServices());
                        } else {
                            adapter.addServices(response.getServices());
                        }

                        // Stops only the indicator that belongs to this request's mode.
                        if (mode == REFRESH_MODE)
                            mServiceList.stopRefresh();
                        else
                            mServiceList.stopLoadMore();
                    }

                    @Override
                    public void onFailure(int status, String msg, Throwable e) {
                        // Runs in both modes, so a failed load more also calls showError or
                        // showTextEmpty, not only a failed refresh. Status 1 offers a retry; any
                        // other status shows the no-servers text.
                        isLoading = false;
                        {
                            if (1 == status) {
                                stateHelper.showError(v -> {
                                    stateHelper.showLoading();
                                    // The retry goes through onRefresh, so it turns load more back
                                    // on and asks for page 1 in refresh mode.
                                    onRefresh();
                                });
                            } else {
                                stateHelper.showTextEmpty("暂无开服信息");
                            }
                        }
                        ToastUtils.showToast(activity, msg);
                        if (mode == REFRESH_MODE)
                            mServiceList.stopRefresh();
                        else
                            mServiceList.stopLoadMore();
                    }
                });
    }

    /**
     * Once nextPage is -1, a load more sends no request; it turns paging off and shows a toast
     * instead.
     */
    @Override
    public void onLoadMore() {
        //加载更多
        if (nextPage != -1) {
            loadServices(nextPage, LOAD_MODE);
        } else {
            mServiceList.setPullLoadEnable(false);
            ToastUtils.showToast(this, "没有更多了");
        }
    }

    @Override
    public void onRefresh() {
        // Load more is turned back on first, because an earlier response may have turned it off
        // with -1; the new response sets it again from its status.
        mServiceList.setPullLoadEnable(true);
        loadServices(1, REFRESH_MODE);
    }
}
