/*
 * Binds a list of MsgReplyBean messages into a RecyclerView using two row layouts, chosen by each
 * item's string type parsed as an integer. Type 4 rows show a title and time, and a tap opens a
 * web page. Every other type shows avatar, title, content and time, and a tap opens either a
 * dynamic post or a comment detail screen. Both row kinds show an unread marker only while the
 * item's is_read flag is false. The adapter keeps the caller's list reference, so changes to that
 * list show only after the caller notifies the adapter.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.MsgReplyBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.comment.CommentDetailActivity;
import com.tortenex.gamecenter.view.dynamic.DynamicDetailsActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.web.WebPush;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MsgReplyAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<MsgReplyBean> items;


    @Override
    public int getItemViewType(int position) {
        // Integer.valueOf parses the type string, so a null or non-numeric type throws
        // NumberFormatException. For example, "4" yields view type 4 and "7" yields 7.
        return Integer.valueOf(items.get(position).getType());
    }

    public MsgReplyAdapter(Context context, List<MsgReplyBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 4 gets the item_mine_message layout. Every other value, including 5 to 8,
        // falls through to the reply layout.
        if (viewType == 4) {
            return new MineMessageHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_message, parent, false));
        } else {
            return new ReplyMessageHolder(LayoutInflater.from(context).inflate(R.layout.item_reply_msg, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Dispatch checks the holder class, not the view type. The two agree because
        // onCreateViewHolder builds MineMessageHolder only for type 4.
        if (holder instanceof MineMessageHolder) {
            bindMineMessage(holder, position);
        } else {
            bindReplyMessage(holder, position);
        }
    }

    private void bindMineMessage(ViewHolder holder, final int position) {
        MineMessageHolder mineMegHolder = (MineMessageHolder) holder;

        mineMegHolder.time.setText(items.get(position).getTime());
        mineMegHolder.title.setText(items.get(position).getTitle());
        // The listener captures the position from bind time and reads the item from items on tap,
        // so it uses whatever sits at that index when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(WebPush.newIntent(context, items.get(position).getUrl(),
                        items.get(position).getTitle(), items.get(position).getId()));
            }
        });
        // Both branches set the visibility because a recycled holder keeps the marker state of the
        // item it last showed.
        if (items.get(position).isIs_read()) {
            mineMegHolder.noticePoint.setVisibility(View.GONE);
        } else {
            mineMegHolder.noticePoint.setVisibility(View.VISIBLE);
        }

    }

    private void bindReplyMessage(ViewHolder holder, final int position) {
        ReplyMessageHolder replyholder = (ReplyMessageHolder) holder;

        if (items.get(position).isIs_read()) {
            replyholder.noticePoint.setVisibility(View.GONE);
        } else {
            replyholder.noticePoint.setVisibility(View.VISIBLE);
        }
        replyholder.content.setText(items.get(position).getContent());
        replyholder.title.setText(items.get(position).getTitle());
        replyholder.time.setText(items.get(position).getTime());
        // The avatar is loaded from the item's icon into the CircleImageView through the shared
        // Glide helper.
        GlideImageLoader.loadRoundedImage(context, replyholder.avatar, items.get(position).getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 5 to 8 point at a dynamic post, the rest at a comment
                if (TextUtils.equals(items.get(position).getType(), "8")
                        || TextUtils.equals(items.get(position).getType(), "5")
                        || TextUtils.equals(items.get(position).getType(), "6")
                        || TextUtils.equals(items.get(position).getType(), "7")) {
                    // For types 5 to 8, App.getFirstFlag() gates navigation. When it returns
                    // false, a not-logged-in toast appears and LoginActivity starts instead.
                    if (App.getFirstFlag()) {

                        // A state of "0" shows a post-deleted toast instead of opening the post.
                        // Any other state opens DynamicDetailsActivity with the item's id.
                        if (items.get(position).getState().equals("0")){
                            ToastUtils.showToast(context,"该动态已被删除");
                        } else {
                            context.startActivity(DynamicDetailsActivity.newIntent(context, items.get(position).getId(), false, true));
                        }
                    } else {
                        ToastUtils.showToast(context, "您还未登陆");
                        context.startActivity(LoginActivity.newIntent(context));
                    }

                } else {
                    // The context must be an Activity here, since it is cast before startWithMsg.
                    // The comment is addressed by relation_id, and the message id goes along as
                    // well.
                    CommentDetailActivity.startWithMsg((Activity) context, items.get(position).getRelation_id(), false, items.get(position).getId());
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views of item_mine_message. noticePoint is the unread marker toggled in
     * bindMineMessage.
     */
    class MineMessageHolder extends RecyclerView.ViewHolder {
        TextView noticePoint;
        public ImageView image;
        public TextView title;
        public TextView time;

        public MineMessageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView
                    .findViewById(R.id.mine_msg_imview);
            title = (TextView) itemView.findViewById(R.id.mine_msg_title);
            time = (TextView) itemView.findViewById(R.id.mine_msg_time);
            noticePoint = (TextView) itemView.findViewById(R.id.notice_point);
        }
    }

    /**
     * Holds the views of item_reply_msg. The avatar is filled by
     * GlideImageLoader.loadRoundedImage.
     */
    class ReplyMessageHolder extends RecyclerView.ViewHolder {
        TextView noticePoint;
        TextView content;
        CircleImageView avatar;
        TextView title;
        TextView time;

        public ReplyMessageHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView
                    .findViewById(R.id.tv_content);
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_avater);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            noticePoint = (TextView) itemView.findViewById(R.id.notice_point);

        }
    }
}
