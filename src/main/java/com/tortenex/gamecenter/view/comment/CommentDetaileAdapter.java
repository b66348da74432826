/*
 * Adapter for the reply rows on the comment detail screen, built from a ReplyBean list that the
 * caller passes in and changes. Each row shows the author, time, text, a praise control, and the
 * name of the user being answered when there is one. The action button on each row reads as delete
 * for the viewer's own reply and as reply otherwise, and forwards the tap to OnReplyClickListener.
 * ItemHolder's views are bound by ButterKnife in its constructor.
 */
package com.tortenex.gamecenter.view.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ReplyBean;
import com.tortenex.gamecenter.custom_view.ReplyPraiseView;
import com.tortenex.gamecenter.custom_view.ShrinkTextview;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Uses the raw Adapter type, so onBindViewHolder casts to ItemHolder; this works because
 * createItemHolder is the only factory.
 */
public class CommentDetaileAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list is stored by reference, so getItemCount follows the caller's clears and
     * additions once it calls notifyDataSetChanged.
     */
    private List<ReplyBean> replies;

    OnReplyClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    public CommentDetaileAdapter(Context context, List<ReplyBean> replies) {
        this.context = context;
        this.replies = replies;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_detail, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(ItemHolder holder, int position) {
        // Holders are recycled, so every bind sets both the button text and a new listener, and
        // the new listener replaces the one from the row's previous reply.
        final ReplyBean reply = replies.get(position);
        holder.praiseView.setCommentId(reply.getId());
        holder.praiseView.setPraise(reply.getFabulous_sum(), reply.isIs_fabulous());
        holder.contentTv.setText(reply.getReply());
        holder.sendTimeTv.setText(reply.getTime());
        holder.usernameTv.setText(reply.getReply_name());
        Glide.with(context).load(reply.getAvatar()).asBitmap()
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)})
                .into(holder.headIv);
        // A reply by the current user gets a delete action; any other reply gets a reply action
        // aimed at its author.
        if(reply.isIs_my()){
            holder.replyTv.setText("删除");
            holder.replyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onDeleteClick(reply);
                    }
                }
            });
        }else{
            holder.replyTv.setText("回复");
            holder.replyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onReplyClick(reply);
                    }
                }
            });
        }


        // The reply-to name and its connector are set for both branches on each bind, so a
        // recycled row never keeps a name from an earlier reply.
        if(TextUtils.isEmpty(reply.getBe_reply_name())) {
            holder.beUsernameTv.setVisibility(View.GONE);
            holder.replyCenter.setVisibility(View.GONE);
        }else{
            holder.beUsernameTv.setText(reply.getBe_reply_name());
            holder.beUsernameTv.setVisibility(View.VISIBLE);
            holder.replyCenter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_head)
        CircleImageView headIv;
        @Bind(R.id.tv_username)
        TextView usernameTv;
        @Bind(R.id.tv_send_time)
        TextView sendTimeTv;
        @Bind(R.id.tv_content)
        ShrinkTextview contentTv;
        @Bind(R.id.tv_praise)
        ReplyPraiseView praiseView;
        @Bind(R.id.reply_tv)
        TextView replyTv;
        @Bind(R.id.tv_be_username)
        TextView beUsernameTv;
        @Bind(R.id.tv_reply_center)
        TextView replyCenter;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields below from itemView using the matching view binder.
            ButterKnife.bind(this, itemView);
        }

    }

    public void setListener(OnReplyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen: onReplyClick makes the reply the target of the next post, and
     * onDeleteClick asks for confirmation before deleting.
     */
    public interface OnReplyClickListener {
        void onReplyClick(ReplyBean reply);
        void onDeleteClick(ReplyBean reply);
    }
}
