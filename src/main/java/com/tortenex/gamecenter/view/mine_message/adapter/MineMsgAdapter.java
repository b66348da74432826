/*
 * Shows a list of messages in a ListView adapter, where each row has a title, a time and an icon
 * that marks whether the message has been read. The adapter keeps the caller's list by reference
 * and reads it on every call. getView reuses recycled rows through a holder stored in each row's
 * tag.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MinemsgSubBean;

import java.util.List;

public class MineMsgAdapter extends BaseAdapter {

    private Context context;
    private List<MinemsgSubBean> messages;
    private LayoutInflater inflater;

    public MineMsgAdapter(Context context, List<MinemsgSubBean> messages) {
        this.context = context;
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so an item's id changes whenever the list changes order or
        // size.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineMsgHolder holder = new MineMsgHolder();
        // A null convertView means no row can be recycled, so the layout is inflated and its views
        // are looked up once and cached in the tag; otherwise the cached holder replaces the fresh
        // one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mine_message, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.mine_msg_imview);
            holder.title = (TextView) convertView.findViewById(R.id.mine_msg_title);
            holder.time = (TextView) convertView.findViewById(R.id.mine_msg_time);
            convertView.setTag(holder);
        } else {
            holder = (MineMsgHolder) convertView.getTag();
        }
        MinemsgSubBean bean = messages.get(position);
        holder.title.setText(bean.getMsg_title());
        holder.time.setText(bean.getMsg_time());
        // Both branches set an image, so a recycled row never keeps the previous message's read
        // icon.
        if (bean.is_read()) {
            holder.icon.setImageResource(R.drawable.msg_checked);
        } else {
            holder.icon.setImageResource(R.drawable.msg_unchecked);
        }
        return convertView;
    }

    class MineMsgHolder {
        public ImageView icon;
        public TextView title;
        public TextView time;
    }

}
