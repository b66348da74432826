/*
 * Renders recharge promotion rows in a RecyclerView from PayInfoBean activity entries.
 * setActivityList replaces the whole list. Each bind reads one entry and builds two lines: a
 * "name送N%" label with a type icon, and a bonus K点 line computed from the entry's selected money
 * and discount. Both icons are loaded once in the constructor and shared by every row.
 */
package com.tortenex.gamecenter.view.recharge.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.PayInfoBean;
import com.tortenex.gamecenter.utils.CalcUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ItemHolder> {
    private Context context;
    private Drawable rightsIcon;//权益icon
    private Drawable giftIcon;//礼包icon
    /**
     * Starts empty so getItemCount is 0 before data arrives; setActivityList later holds the
     * caller's list itself rather than a copy.
     */
    private List<PayInfoBean.ActivityListBean> activityList = new ArrayList<>();

    public ActivityListAdapter(Context context) {
        this.context = context;
        // Loaded once here so binding never reloads resources; the same Drawable instances are set
        // on every row.
        giftIcon = context.getResources().getDrawable(R.drawable.recharge_gift_icon);
        rightsIcon = context.getResources().getDrawable(R.drawable.recharge_rights_icon);

    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_activity_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        PayInfoBean.ActivityListBean activityListBean = activityList.get(position);
        // The discount arrives as a decimal string and is scaled to a whole percent, with the int
        // cast dropping any fraction: "0.1" gives 10, and "0.125" gives 12.5, cut to 12.
        int activity_discount = (int) (Float.valueOf(activityListBean.getActivity_discount()) * 100);
        holder.mActivityName.setText(Html.fromHtml(activityListBean.getActivity_name() + "送" + activity_discount + "%"));
        // The product string from CalcUtils.multiply2 of selected money and discount is parsed as
        // a float and then passed through CalcUtils.floorTo1f for display; Float.valueOf throws
        // NumberFormatException if the product is not numeric.
        float gift = Float.valueOf(CalcUtils.multiply2(activityListBean.getSelectMoney(), activityListBean.getActivity_discount()));
        // Html.fromHtml turns the font tag into a colored span, so only the "+amount" part shows
        // in red after the plain K点 prefix.
        holder.mGiftNum.setText(Html.fromHtml("K点<font color='#F24334'>+" + CalcUtils.floorTo1f(gift) + "</font>"));
        // Type 0 gets the rights icon and type 1 the gift icon, both on the left of the name; any
        // other type leaves the view's drawables as they are.
        switch (activityListBean.getActivity_type()) {
            case 0:
                holder.mActivityName.setCompoundDrawablesWithIntrinsicBounds(rightsIcon, null, null, null);
                break;
            case 1:
                holder.mActivityName.setCompoundDrawablesWithIntrinsicBounds(giftIcon, null, null, null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return activityList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.activity_name)
        TextView mActivityName;
        @Bind(R.id.gift_num)
        TextView mGiftNum;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setActivityList(List<PayInfoBean.ActivityListBean> activityList) {
        // Rebinds every visible row; later edits to the passed list only show after another notify
        // call.
        this.activityList = activityList;
        notifyDataSetChanged();
    }
}
