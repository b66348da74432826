/*
 * Lists the user's games for account recycling, with games that can be recycled first and the rest
 * after a header row. The activity registers with EventBus in initVariables and unregisters in
 * onDestroy, so while it is alive a RecycleSuccessEvent closes it. initData binds the views, sets
 * up the adapter with three binders and the loading overlay, shows loading and starts the fetch.
 * On success, can_arr entries, then a bare Object used as the header, then no_can_arr entries are
 * appended to items and handed to the adapter.
 */
package com.tortenex.gamecenter.view.recycle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.bean.event.RecycleSuccessEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.gamecenter.view.recycle.binder.MatchesBeanBinder;
import com.tortenex.gamecenter.view.recycle.binder.NonMatchesBeanBinder;
import com.tortenex.gamecenter.view.recycle.binder.RecycleHeadBinder;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 回收游戏列表页面.
 */
public class RecycleGamesActivity extends CommonToolbarActivity implements View.OnClickListener {


    @Bind(R.id.rv_recycle_games)
    RecyclerView rvRecycleGames;
    @Bind(R.id.iv_customer)
    ImageView ivCustomer;

    /**
     * requestGames adds to this list and never clears it.
     */
    private Items items = new Items();    // 全部回收游戏列表

    private LoadPageHelper statusLayout;
    private MultiTypeAdapter adapter;           // 列表适配器
    private boolean requesting = false;         // 标记是否在请求中


    private CustomServiceDialog customerService;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_games;
    }


    @Override
    protected void initVariables() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        initRecycler();
        statusLayout.showLoading();

        // 请求数据
        requestGames();
    }

    private void initRecycler() {
        rvRecycleGames.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter();
        adapter.register(RecycleGamesBean.MatchesBean.class, new MatchesBeanBinder(this));
        // Binds the bare Object that requestGames inserts as the header between the two groups.
        adapter.register(Object.class, new RecycleHeadBinder());
        adapter.register(RecycleGamesBean.NonMatchesBean.class, new NonMatchesBeanBinder(this));
        rvRecycleGames.setAdapter(adapter);


        ivCustomer.setOnClickListener(this);
        // The helper must exist before initData calls showLoading, which is why initRecycler runs
        // first.
        statusLayout = new LoadPageHelper(rvRecycleGames);

        customerService = new CustomServiceDialog(this);
        customerService.createDialog();
    }


    private void requestGames() {
        if (requesting)
            return;

        requesting = true;
        NetService.getInstance(this).getRecycleGames(App.getUserInfo().getUid(), new ResponseCallBack<RecycleGamesBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, RecycleGamesBean res) {
                requesting = false;

                // The empty text appears when the response is null or both arrays are null or
                // empty; for example, an empty can_arr with a null no_can_arr shows it.
                if (res == null || ((res.getCan_arr() == null || res.getCan_arr().size() < 1) && (res.getNo_can_arr() == null || res.getNo_can_arr().size() < 1))) {
                    statusLayout.showTextEmpty("您尚未玩过帐号回收专区游戏！");
                } else {
                    statusLayout.hide();
                }

                // A null response stops here after the empty text, before items is touched.
                if (res == null) {
                    return;
                }

                if (res.getCan_arr() != null) {
                    items.addAll(res.getCan_arr());
                }

                if (res.getNo_can_arr()!= null) {
                    // The header is added whenever no_can_arr is non-null, even if that list is
                    // empty.
                    items.add(new Object());
                    items.addAll(res.getNo_can_arr());
                }

                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                requesting = false;
                ToastUtils.showToast(RecycleGamesActivity.this, msg);
                statusLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestGames();
                    }
                });
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_customer:
                customerService.show();
                break;
        }
    }


    /**
     * RecycleResultActivity posts this event from its initData, so the list closes once a recycle
     * result screen opens.
     */
    @Subscribe
    public void onRecycleSccuess(RecycleSuccessEvent events) {
        finish();
    }

}
