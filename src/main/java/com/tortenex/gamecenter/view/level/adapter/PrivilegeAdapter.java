/*
 * Lists applications, each row showing an amount, an application time, and a status text whose
 * color and wording follow the status code. setData replaces the list and addData appends to it,
 * so pages can be added one after another. Both ignore null and redraw the whole list.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.PrivilegeBean;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount and addData work before any setData call.
     */
    private List<PrivilegeBean.OrderListBean> items = new ArrayList<>();

    public void setData(List<PrivilegeBean.OrderListBean> list) {
        if (list == null) return;
        // Keeps the caller's list itself. addData then appends into that same list object, so the
        // caller's list grows too.
        this.items = list;
        notifyDataSetChanged();
    }

    public void addData(List<PrivilegeBean.OrderListBean> list) {
        if (list == null) return;
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privilege_apply_list, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivilegeBean.OrderListBean orderListBean = items.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        // The amount sits between a fixed label prefix and a fixed unit suffix. For example,
        // overdraft_money 100 shows 100 between them.
        itemHolder.mApplyMoney.setText("金额：" + orderListBean.getOverdraft_money() + "K点");
        itemHolder.mApplyTime.setText("申请时间 " + orderListBean.getCreate_time());
        // Every branch sets both color and text, so a recycled row never keeps the previous
        // status's look. Statuses 1 to 3 and 5 show fixed text. Status 4 and any unlisted status
        // show reject_explain in the same color.
        switch (orderListBean.getStatus()) {
            case 1:
                itemHolder.mApplyStatus.setTextColor(Color.parseColor("#666666"));
                itemHolder.mApplyStatus.setText("待审核");
                break;
            case 2:
                itemHolder.mApplyStatus.setTextColor(Color.parseColor("#319F43"));
                itemHolder.mApplyStatus.setText("已放款");
                break;
            case 3:
                itemHolder.mApplyStatus.setTextColor(Color.parseColor("#666666"));
                itemHolder.mApplyStatus.setText("已还款");
                break;
            case 4:
                itemHolder.mApplyStatus.setTextColor(Color.parseColor("#F44334"));
                itemHolder.mApplyStatus.setText(orderListBean.getReject_explain());
                break;
            case 5:
                itemHolder.mApplyStatus.setTextColor(Color.parseColor("#F44334"));
                itemHolder.mApplyStatus.setText("逾期中，请尽快充值K点");
                break;
            default:
                itemHolder.mApplyStatus.setTextColor(Color.parseColor("#F44334"));
                itemHolder.mApplyStatus.setText(orderListBean.getReject_explain());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per application, with no header or footer.
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.apply_time)
        TextView mApplyTime;
        @Bind(R.id.apply_money)
        TextView mApplyMoney;
        @Bind(R.id.apply_status)
        TextView mApplyStatus;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
