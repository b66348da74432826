/*
 * Backs an AdapterView list of one game's spending records: setData swaps in the list, and getView
 * reuses or inflates a row and fills time, content and money from the item at that position.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CostDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one game's spending: time, what was bought and the amount in yuan.
 */
public class CostDetailAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 before setData is called.
     */
    private List<CostDetailBean.ArrListBean> data = new ArrayList<>();

    /**
     * Keeps the caller's list itself and turns null into an empty list. It does not notify, so the
     * caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setData(List<CostDetailBean.ArrListBean> data) {
        this.data = data == null ? new ArrayList<CostDetailBean.ArrListBean>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CostDetailBean.ArrListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only a missing one is inflated; it is inflated
        // unattached because the AdapterView adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost_detail, parent, false);
        }
        // Money gets the 元 suffix, so a money value of 30 is shown as 30元.
        CostDetailBean.ArrListBean bean = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(bean.getMoney() + "元");
        return convertView;
    }
}
