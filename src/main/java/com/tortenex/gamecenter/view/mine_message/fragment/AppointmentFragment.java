/*
 * Shows a list of appointment orders in an XRecyclerView whose pull refresh and load more are
 * turned off, so the list changes only through setOrders. Orders may arrive before or after
 * onCreateView. setOrders stores the list and sets ordersSet, and initViews, run from
 * onCreateView, then hands the stored list to the new adapter and hides the loading state. When
 * the view already exists, setOrders updates the adapter directly.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewMyGameBean;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.mine_message.adapter.AppointmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约游戏
 */

public class AppointmentFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {


    @Bind(R.id.rv_appointment) XRecyclerView rvAppointment;

    private int page = 0;
    private AppointmentAdapter adapter;
    private LoadPageHelper stateHelper;
    private List<NewMyGameBean.OrderBean> orders = new ArrayList<>();
    /**
     * True once setOrders has run, even for an empty list, so a later initViews hides the loading
     * state rather than leaving it shown.
     */
    private boolean ordersSet = false;


    public static AppointmentFragment newInstance() {
        return new AppointmentFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_games, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        stateHelper = new LoadPageHelper(rvAppointment);
        adapter = new AppointmentAdapter(this.context);
        rvAppointment.setAdapter(adapter);
        rvAppointment.setLoadingMoreEnabled(false);
        rvAppointment.setPullRefreshEnabled(false);
        rvAppointment.setLayoutManager(new LinearLayoutManager(context));
        stateHelper.showLoading();
        if (ordersSet) {
            adapter.setOrders(orders);
            stateHelper.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    public void setOrders(List<NewMyGameBean.OrderBean> orders) {
        ordersSet = true;
        // stateHelper and adapter stay null until initViews runs, so before onCreateView only the
        // fields are updated.
        if(stateHelper != null) {
            stateHelper.hide();
        }

        // An empty list only hides the loading state. The previous orders stay in the field and in
        // the adapter.
        if(orders.size() == 0) {
            return;
        }

        this.orders = orders;
        if(adapter != null) {
            adapter.setOrders(orders);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Both loading callbacks are empty, in line with pull refresh and load more being turned off
     * in initViews.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
