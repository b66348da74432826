/*
 * Shows a simple list of replies, one row per ReplyBean, each with the author's name and the reply
 * text from the item_reply layout. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder, and ReplyHolder looks up its two text views once by id.
 */
package com.tortenex.gamecenter.view.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ReplyBean;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyHolder>{
    private Context context;
    private List<ReplyBean> replies;

    @Override
    public ReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ReplyHolder holder, int position) {
        bindHolder(holder, position);
    }

    public ReplyHolder createHolder(ViewGroup parent, int viewType) {
        return new ReplyHolder(LayoutInflater.from(context).inflate(R.layout.item_reply,parent,false));
    }

    /**
     * Reads the ReplyBean at this position and puts its author name and text into the two views;
     * the row count comes from the size of the same list.
     */
    public void bindHolder(ReplyHolder holder, int position) {
        holder.nameTv.setText(replies.get(position).getReply_name());
        holder.replyTv.setText(replies.get(position).getReply());
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    class ReplyHolder extends RecyclerView.ViewHolder {
        TextView nameTv,replyTv;

        public ReplyHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            replyTv = (TextView) itemView.findViewById(R.id.tv_reply);
        }
    }
}
