/*
 * Shows the replies of one dynamic post as rows in a RecyclerView and reports taps on a reply's
 * text to a listener given by the caller. Each row holds the replier's name, an optional reply
 * target and the text. setReplies replaces the stored list. setShowAll switches between a
 * collapsed view of the first five replies and the full list. setDynamicId supplies the post id
 * that is passed back on each tap. getItemCount alone decides how many stored replies get bound,
 * so rows past the fifth exist in the list but are never bound while showAll is false.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DynamicDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnCommentClickListener listener;
    /**
     * Holds the adapter's own list: setReplies copies the caller's elements into it, so later
     * changes to the caller's list show only after the next setReplies.
     */
    private List<DynamicDetailsBean.ReplyBean.ReplyListBean> replies = new ArrayList<>();
    private boolean showAll = false;
    /**
     * Read inside the click handler when the tap happens, not at bind time, so a post id set after
     * the rows are bound still reaches the listener.
     */
    private String dynamicId;

    public DynamicCommentAdapter(Context context, OnCommentClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setReplies(List<DynamicDetailsBean.ReplyBean.ReplyListBean> list) {
        replies.clear();
        replies.addAll(list);
        notifyDataSetChanged();
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // A redraw is needed because getItemCount depends on this flag; without it the visible row
        // count would not change.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_comment,
                parent, false);

        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only place holders are made here.
        bindItemHolder((ItemHolder) holder, position);
    }

    public void bindItemHolder(final ItemHolder holder, int position) {
        final DynamicDetailsBean.ReplyBean.ReplyListBean reply = replies.get(position);

        // TextUtils.isEmpty treats both null and "" as empty, so the reply marker shows only when
        // a target name exists. Setting VISIBLE in the other branch undoes a GONE left on a
        // recycled holder.
        if (TextUtils.isEmpty(reply.getBe_name())) {
            holder.tvReply.setVisibility(View.GONE);
        } else {
            holder.tvReply.setVisibility(View.VISIBLE);
        }
        holder.tvReplyName.setText(reply.getName());
        holder.tvOtherName.setText(reply.getBe_name());
        holder.tvContent.setText(reply.getContent());
        // Replaced on every bind because holders are recycled. It captures this position's reply,
        // so a tap reports that reply's uid, id and name.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(dynamicId, reply.getUid(), reply.getId(), reply.getName());
            }
        });


    }

    @Override
    public int getItemCount() {
        // Collapsed list shows at most five replies unless all are requested
        if (replies.size() < 5) {
            return replies.size();
        } else {
            // Example: 3 replies give 3 rows. 8 replies give 5 rows collapsed and 8 with showAll.
            // Exactly 5 replies give 5 rows either way.
            if (showAll) {
                return replies.size();
            } else {
                return 5;
            }
        }

    }

    /**
     * The fields are package-visible so the matching ViewBinder can assign and clear them.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_reply_name)
        TextView tvReplyName;
        @Bind(R.id.tv_Reply)
        TextView tvReply;
        @Bind(R.id.tv_other_name)
        TextView tvOtherName;
        @Bind(R.id.tv_content)
        TextView tvContent;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the post id, the replier's uid, the reply's id and the replier's name.
     */
    public interface OnCommentClickListener {
        void onCommentClick(String dynamicId, String uid, String id, String name);
    }
}
