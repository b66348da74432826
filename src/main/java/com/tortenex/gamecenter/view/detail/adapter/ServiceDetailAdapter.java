/*
 * Shows a game's service entries in a list as rows of name and time. Entries flagged new are drawn
 * red and the rest grey. setServices replaces the held entries and addServices appends to them;
 * both then tell the list to redraw. getView inflates a row only when no recycled view is offered.
 * It keeps the row's two text views in a ServiceViewHolder stored as the view's tag, so a reused
 * row skips the lookups.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ServiceListByGameIdBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailAdapter extends BaseAdapter {

    /**
     * Reassigned from the parent on every getView call and used only to get the inflater.
     */
    private Context context;

    public class ServiceViewHolder {
        public TextView timeView;
        public TextView nameView;
    }

    /**
     * The adapter owns this list. Entries are copied in by setServices and addServices, so later
     * edits to a caller's list do not reach the rows.
     */
    private List<ServiceListByGameIdBean.ServicesBean> services = new ArrayList<>();

    /**
     * Replaces the held entries with a copy of the given ones. A null list fails here.
     */
    public void setServices(List<ServiceListByGameIdBean.ServicesBean> services) {
        this.services.clear();
        this.services.addAll(services);
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list.
     */
    public void addServices(List<ServiceListByGameIdBean.ServicesBean> services) {
        // No duplicate check: passing the same entries twice shows them twice.
        this.services.addAll(services);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across setServices or addServices.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceViewHolder holder;
        context = parent.getContext();
        if (convertView == null) {
            holder = new ServiceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_detail_list, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.service_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.service_time);
            // The holder is stored as the row's tag so that the else branch can recover the two
            // text views without calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (ServiceViewHolder) convertView.getTag();
        }

        holder.nameView.setText(services.get(position).getService_name());
        // String.valueOf makes sure setText receives text. If getTime returned an int, passing it
        // directly would select setText(int), which treats the number as a string resource id.
        holder.timeView.setText(String.valueOf(services.get(position).getTime()));

        // Both branches set the colors because a recycled row keeps the colors of whichever entry
        // it showed before.
        if (services.get(position).is_new()) {
            holder.nameView.setTextColor(0xfff24334);
            holder.timeView.setTextColor(0xfff24334);
        } else {
            holder.nameView.setTextColor(0xff999999);
            holder.timeView.setTextColor(0xff999999);
        }
        // This second, keyed tag stores the bound entry next to the holder tag. setTag with a key
        // requires the key to be a resource id.
        convertView.setTag(R.id.gift_icon_img, services.get(position));
        return convertView;
    }
}
