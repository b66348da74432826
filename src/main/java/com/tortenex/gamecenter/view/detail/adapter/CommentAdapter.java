/*
 * Shows a list of game comments in a RecyclerView, one row per CommentBean, each row inflated from
 * item_comment and wired to its views by ItemHolder. The adapter keeps the list handed to its
 * constructor, and the replace and append methods change that list in place before refreshing the
 * whole view. Binding fills the author, time, content, like counts and first reply, and hooks
 * clicks. The edit button reports the comment text through OnEditListener, while the row, the
 * reply link and the reply count each open CommentDetailActivity for that comment id.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CommentBean;
import com.tortenex.gamecenter.custom_view.CommentView;
import com.tortenex.gamecenter.custom_view.ShrinkTextview;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.comment.CommentDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ItemHolder> {

    private Context context;
    private List<CommentBean> comments;
    private OnEditListener editListener;

    /**
     * context is cast to Activity when a row is clicked, so it must be an Activity. comments is
     * kept by reference, so setComments and appendComments modify the caller's list.
     */
    public CommentAdapter(Context context, List<CommentBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    //设置评论列表
    public void setComments(List<CommentBean> list) {
        comments.clear();
        comments.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents with at most limit items from the front of list: for a list of 5 and a
     * limit of 3 it keeps items 0 to 2, and for a limit of 0 it shows nothing. A negative limit
     * with a non-empty list makes subList throw.
     */
    public void setCommentsLimited(List<CommentBean> list, int limit) {
        comments.clear();
        if (list.size() <= limit) {
            comments.addAll(list);
        } else {
            comments.addAll(list.subList(0, limit));
        }
        notifyDataSetChanged();
    }

    /**
     * Adds after the existing items, then refreshes every row rather than only the inserted range.
     */
    public void appendComments(List<CommentBean> list) {
        comments.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public CommentAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommentAdapter.ItemHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public CommentAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new CommentAdapter.ItemHolder(view);
    }

    /**
     * Rows are recycled, so every visibility and text below is set on both branches and all click
     * listeners are replaced on each bind. The listeners capture this call's comment, so a click
     * refers to the comment the row currently shows.
     */
    public void bindItemHolder(ItemHolder holder, int position) {
        final CommentBean comment = comments.get(position);

        holder.commentView.setCommentId(comment.getId());

        holder.commentView.setCounts(comment.getFabulous_sum(), comment.getStep_sum(), comment.isIs_fabulous(),
                comment.isIs_step());

        if (!TextUtils.isEmpty(comment.getGame_time())) {
            holder.gameTimeTv.setText(String.format("游戏时长%s", comment.getGame_time()));
            holder.gameTimeTv.setVisibility(View.VISIBLE);
        } else {
            holder.gameTimeTv.setVisibility(View.GONE);
        }

        holder.contentTv.setText(comment.getComment());
        holder.sendTimeTv.setText(comment.getTime());
        holder.usernameTv.setText(comment.getUsernick());

        Glide.with(context).load(comment.getAvatar()).asBitmap().transform( new RoundedCornersTransformation(context)).into(holder.headIv);

        // An is_am of 0 hides the edit button and the marker; any other value shows both.
        if (comment.getIs_am() == 0) {
            holder.editTv.setVisibility(View.GONE);
            holder.isAmCommentTv.setVisibility(View.GONE);
        } else {
            holder.editTv.setVisibility(View.VISIBLE);
            holder.isAmCommentTv.setVisibility(View.VISIBLE);
        }

        //编辑按钮监听
        holder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping edit does nothing.
                if (editListener != null) {
                    editListener.onEdit(comment.getComment());
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDetailActivity.start((Activity) context, comment.getId(), true);
            }
        });

        holder.replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDetailActivity.start((Activity) context, comment.getId(), true);
            }
        });

        holder.commentSumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDetailActivity.start((Activity) context, comment.getId(), true);
            }
        });

        // A reply_sum of 12 shows "12"; 0 or a negative value leaves the count blank instead of
        // showing 0.
        if (comment.getReply_sum() > 0) {
            holder.commentSumTv.setText(String.valueOf(comment.getReply_sum()));
        } else {
            holder.commentSumTv.setText("");
        }

        //若评论有回复
        if (comment.getReply() != null && comment.getReply().size() > 0) {
            holder.replyContentTv.setVisibility(View.VISIBLE);
            holder.replyTv.setVisibility(View.VISIBLE);
            holder.replyTv.setText("全部"+comment.getReply_sum()+"条回复");

            holder.replyContentTv.setText("");

            // The span colours only the reply author's name and colon; the reply text appended
            // after it keeps the view's default colour.
            SpannableString string = new SpannableString(comment.getReply().get(0).getReply_name() + ":");
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.replyContentTv.setText(string);
            holder.replyContentTv.append(comment.getReply().get(0).getReply());

            holder.cutLine.setVisibility(View.VISIBLE);
        } else {   //若评论没有回复内容
            holder.replyContentTv.setText("");
            holder.cutLine.setVisibility(View.GONE);
            holder.replyTv.setVisibility(View.GONE);
            holder.replyContentTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public void setOnEditListener(OnEditListener listener) {
        this.editListener = listener;
    }


    public interface OnEditListener {
        void onEdit(String comment);
    }

    /**
     * The fields are package-visible so the ViewBinder class in this package can assign them, and
     * the constructor triggers that binding.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_comment_sum)
        TextView commentSumTv;
        @Bind(R.id.cutline)
        View cutLine;
        @Bind(R.id.reply_content_tv)
        TextView replyContentTv;
        @Bind(R.id.iv_head)
        CircleImageView headIv;
        @Bind(R.id.tv_username)
        TextView usernameTv;
        @Bind(R.id.iv_game_time)
        TextView gameTimeTv;
        @Bind(R.id.tv_send_time)
        TextView sendTimeTv;
        @Bind(R.id.tv_edit)
        TextView editTv;
        @Bind(R.id.tv_content)
        ShrinkTextview contentTv;
        @Bind(R.id.comment_torp)
        CommentView commentView;
        @Bind(R.id.is_am_comment)
        TextView isAmCommentTv;
        @Bind(R.id.reply_tv)
        TextView replyTv;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
