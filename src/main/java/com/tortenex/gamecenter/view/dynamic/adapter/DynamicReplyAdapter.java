/*
 * Shows the top-level replies of one post, and each row renders its own nested replies through a
 * DynamicCommentAdapter held in its ItemHolder. setReplies replaces and addReplies appends to the
 * adapter's own list, and both redraw every row. Praise taps and reply taps go up through
 * PraiseListener and ReplyListener. Taps on nested comments reach ReplyListener through the
 * holder's OnCommentClickListener callback, with the opposite pair of flags. Rows with more than
 * five nested replies show an expand label, and expansion is remembered by reply id across
 * rebinds.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DynamicDetailsBean;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DynamicReplyAdapter extends RecyclerView.Adapter<DynamicReplyAdapter.ItemHolder> {
    private Context context;
    private List<DynamicDetailsBean.ReplyBean> replies = new ArrayList<>();
    private PraiseListener praiseListener;
    private ReplyListener replyListener;
    private String dynamicId;
    /**
     * A scratch value that is rewritten at the start of every bind and read only later in that
     * same bind.
     */
    private int hiddenReplyCount = 0;
    /**
     * Ids of rows whose nested list has been expanded. It is never cleared, so expansion survives
     * setReplies, addReplies and view recycling, and adding an id twice has no effect.
     */
    private Set<String> expandedReplyIds = new HashSet<>();

    public DynamicReplyAdapter(Context context, PraiseListener praiseListener, ReplyListener replyListener, String dynamicId) {
        this.context = context;
        this.praiseListener = praiseListener;
        this.replyListener = replyListener;
        this.dynamicId = dynamicId;
    }

    public void setReplies(List<DynamicDetailsBean.ReplyBean> replies) {
        this.replies.clear();
        this.replies.addAll(replies);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates, so a reply that is already present is shown twice.
     */
    public void addReplies(List<DynamicDetailsBean.ReplyBean> replies) {
        this.replies.addAll(replies);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dynamic_reply, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder itemHolder, int i) {
        // Example: 8 nested replies give hiddenReplyCount 3 and the label "剩余3条回复内容" (3 replies
        // remaining). 3 nested replies give -2, which is never displayed because the label appears
        // only above five.
        final DynamicDetailsBean.ReplyBean reply = replies.get(i);
        // nested replies beyond the first five are collapsed
        hiddenReplyCount = reply.getReply_list().size() - 5;
        GlideImageLoader.loadImage(context, itemHolder.ivIcon, reply.getAvatar());
        itemHolder.tvContent.setText(reply.getContent());
        itemHolder.tvName.setText(reply.getName());
        updatePraiseState(itemHolder, reply.isIs_fabulous());
        itemHolder.ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An already-praised reply only shows a toast ("你已点过赞", already praised) and does
                // not call the listener again.
                if (reply.isIs_fabulous()) {
                    ToastUtils.showToast(context, "你已点过赞");
                    return;
                }
                praiseListener.onPraise(reply.getId());
                // The icon is redrawn from reply.isIs_fabulous() after the listener returns, so it
                // changes only if that call has updated this reply's flag.
                updatePraiseState(itemHolder, reply.isIs_fabulous());
            }
        });
        // Tapping the praise count behaves exactly like tapping the praise icon.
        itemHolder.tvPraiseNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reply.isIs_fabulous()) {
                    ToastUtils.showToast(context, "你已点过赞");
                    return;
                }
                praiseListener.onPraise(reply.getId());
                updatePraiseState(itemHolder, reply.isIs_fabulous());
            }
        });
        itemHolder.tvPraiseNumber.setText(reply.getFabulous_sum());
        itemHolder.tvTime.setText(reply.getTime());

        itemHolder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A direct reply to this row passes the reply id both as the first argument and,
                // as a string, as replyId, with isReplyToComment false and isReplyToPerson true.
                replyListener.onReply(reply.getId(), reply.getUid(), reply.getId() + "", reply.getName(), false, true);
            }
        });


        if (reply.getReply_list().size() > 5) {
            // Each row's expansion is tracked by its reply id.
            if (expandedReplyIds.contains(reply.getId())) {
                // Stays hidden once this row's id is in expandedReplyIds, including after the
                // holder is recycled.
                itemHolder.tvOpenReply.setVisibility(View.GONE);
            } else {
                itemHolder.tvOpenReply.setVisibility(View.VISIBLE);
                itemHolder.tvOpenReply.setText("剩余" + hiddenReplyCount + "条回复内容");
            }
        } else {
            itemHolder.tvOpenReply.setVisibility(View.GONE);
        }
        // Set on every bind, even when the label is hidden. A tap shows all nested replies in the
        // current holder at once, and records the id so that later binds of this reply stay
        // expanded.
        itemHolder.tvOpenReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemHolder.nestedReplyAdapter.setShowAll(true);
                itemHolder.tvOpenReply.setVisibility(View.GONE);
                expandedReplyIds.add(reply.getId());
            }
        });

        if (reply.getReply_list().size() == 0) {
            itemHolder.rvReplyContent.setVisibility(View.GONE);
        } else {
            itemHolder.rvReplyContent.setVisibility(View.VISIBLE);
        }
        // The show-all mode and the nested list are both reset on every bind, so a recycled holder
        // carries nothing over from its previous reply; the nested adapter's dynamic id becomes
        // this reply's id.
        itemHolder.nestedReplyAdapter.setShowAll(expandedReplyIds.contains(reply.getId()));
        itemHolder.nestedReplyAdapter.setReplies(reply.getReply_list());
        itemHolder.nestedReplyAdapter.setDynamicId(reply.getId());
        itemHolder.rvReplyContent.setAdapter(itemHolder.nestedReplyAdapter);
        itemHolder.rvReplyContent.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * true selects praise_orange and false selects praise_gray as the icon background.
     */
    private void updatePraiseState(ItemHolder itemHolder, boolean itemPraise) {
        if (itemPraise) {
            itemHolder.ivPraise.setBackgroundResource(R.drawable.praise_orange);
        } else {
            itemHolder.ivPraise.setBackgroundResource(R.drawable.praise_gray);
        }
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    public interface PraiseListener {
        void onPraise(String replyId);
    }

    public interface ReplyListener {
        void onReply(String dynamicId, String replyUid, String replyId, String name, boolean isReplyToComment, boolean isReplyToPerson);
    }

    /**
     * Each holder owns one nested DynamicCommentAdapter, which is created once in the constructor
     * and reused across binds, and the holder serves as that adapter's click callback.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements DynamicCommentAdapter.OnCommentClickListener {
        @Bind(R.id.iv_icon)
        CircleImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_praise_number)
        TextView tvPraiseNumber;
        @Bind(R.id.iv_praise)
        ImageView ivPraise;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_reply)
        TextView tvReply;
        @Bind(R.id.rv_reply_content)
        RecyclerView rvReplyContent;
        @Bind(R.id.tv_open_reply)
        TextView tvOpenReply;

        private DynamicCommentAdapter nestedReplyAdapter;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            nestedReplyAdapter = new DynamicCommentAdapter(context, this);
        }

        @Override
        public void onCommentClick(String dynamicId, String replyUid, String replyId, String name) {
            replyListener.onReply(dynamicId, replyUid, replyId, name, true, false);
        }
    }
}
