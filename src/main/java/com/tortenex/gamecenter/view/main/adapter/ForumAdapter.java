/*
 * Feeds a RecyclerView of information-flow entries, picking a layout per entry from its type: type
 * 1 inflates item_forum_activity into an ActivityHolder and any other type inflates
 * item_forum_game into a GameHolder. Both bind methods fill the same five views in the same way: a
 * stats line of heat, likes and comments, either a rounded cover image or a video player with a
 * thumbnail, the title and source, and a click handler that opens a web page or a game detail
 * screen. The context given to the constructor is shared by inflation, image loading, holder
 * sizing and every click.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ForumBean;
import com.tortenex.gamecenter.custom_view.QGVideoPlayerStandard;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.NetworkUtil;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.List;

public class ForumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by index on every bind and again inside click handlers; getItemCount dereferences it,
     * so it must not be null.
     */
    private List<ForumBean> forumList;
    private Context context;

    public ForumAdapter(List<ForumBean> forum, Context context) {
        this.forumList = forum;
        this.context = context;
    }

    /**
     * The item's own type is the view type, so onCreateViewHolder sees 1 for activity entries and
     * some other value for game entries.
     */
    @Override
    public int getItemViewType(int position) {
        return forumList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the activity layout; every other type, including unknown ones, falls
        // back to the game layout.
        if (viewType == 1) {
            return new ActivityHolder(LayoutInflater.from(context).inflate(R.layout.item_forum_activity, parent, false));
        } else {
            return new GameHolder(LayoutInflater.from(context).inflate(R.layout.item_forum_game, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by the item's type, which matches because each
        // holder class comes from one view type.
        if (holder instanceof ActivityHolder) {
            bindActivityHolder((ActivityHolder) holder, position);
        } else {
            bindGameHolder((GameHolder) holder, position);
        }
    }

    /**
     * Fills a game row: builds the stats line, picks image or video, sets title and source, then
     * attaches a click handler chosen by the item's type.
     */
    private void bindGameHolder(GameHolder holder, final int position) {

        StringBuilder builder = new StringBuilder();

        // Stats line example: heat "120", likes "8", comments "3" and is_comment "1" give
        // "120热度·8赞·3评论"; with empty heat it is "8赞·3评论", because the dot is added only when
        // something precedes it.
        if (!TextUtils.isEmpty(forumList.get(position).getComment_heat())) {
            builder.append(forumList.get(position).getComment_heat() + "热度");
        }

        // Likes and comments are shown only when is_comment is exactly "1"; equals is called on
        // the value, so a null is_comment throws.
        if (forumList.get(position).getIs_comment().equals("1")) {
            if (!TextUtils.isEmpty(forumList.get(position).getComment_fabulous())) {
                if (builder.length() > 0)
                    builder.append("·");

                builder.append(forumList.get(position).getComment_fabulous() + "赞");
            }

            if (!TextUtils.isEmpty(forumList.get(position).getComment_sum())) {
                if (builder.length() > 0)
                    builder.append("·");

                builder.append(forumList.get(position).getComment_sum() + "评论");
            }
        }


        // Both branches set the visibility of both the player and the cover, so a recycled holder
        // that last showed the other kind of entry is reset.
        if (TextUtils.isEmpty(forumList.get(position).getFlow_video())) {//为空是纯图片的情况
            holder.videoPlayer.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(forumList.get(position).getFlow_img())
                    .placeholder(R.drawable.default_rectangle_holder)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, 6)})
                    .into(holder.coverImage);
        } else {
            // For video entries the same flow image becomes the player's thumbnail instead of a
            // cover.
            Glide.with(context).load(forumList.get(position).getFlow_img()).into(holder.videoPlayer.thumbImageView);
            holder.videoPlayer.setVisibility(View.VISIBLE);
            holder.coverImage.setVisibility(View.GONE);
            holder.videoPlayer.setUp(forumList.get(position).getFlow_video(), 1, "");
            holder.videoPlayer.setSilencePattern(true);
            // Playback starts on bind only when the network type is 1 and isCenter() is true;
            // otherwise the player is just set up and waits.
            if (1 == NetworkUtil.getNetworkType(context) && forumList.get(position).isCenter()) {
                holder.videoPlayer.startPlayback();
            }
        }

        // An empty stats line hides the description view instead of leaving an empty gap or stale
        // text from a recycled row.
        if (!TextUtils.isEmpty(builder.toString())) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(builder.toString());
        } else {
            holder.description.setVisibility(View.GONE);
        }

        holder.titleText.setText(forumList.get(position).getTitle());
        holder.sourceText.setText(forumList.get(position).getSource());

        // Type 1 opens the entry's URL in WebActivity; any other type opens the game detail screen
        // for its game id, each with its own analytics label.
        if (forumList.get(position).getType() == 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.trackInformationFlowClick(context, "活动详情");
                    // The item is looked up by the captured position when clicked, so if the list
                    // changed since binding this opens whatever item now sits at that index.
                    context.startActivity(WebActivity.newUrlIntent(context, forumList.get(position).getUrl()));
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.trackInformationFlowClick(context, "游戏专区");
                    context.startActivity(NewGameDetailActivity.createIntent(context, forumList.get(position).getGameid()));
                }
            });
        }
    }

    /**
     * Fills an activity row with exactly the same steps as bindGameHolder; the two holders differ
     * only in layout and cover height, so keeping both row kinds alike means changing both methods
     * together.
     */
    private void bindActivityHolder(ActivityHolder holder, final int position) {

        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(forumList.get(position).getComment_heat())) {
            builder.append(forumList.get(position).getComment_heat() + "热度");
        }

        if (forumList.get(position).getIs_comment().equals("1")) {
            if (!TextUtils.isEmpty(forumList.get(position).getComment_fabulous())) {
                if (builder.length() > 0)
                    builder.append("·");

                builder.append(forumList.get(position).getComment_fabulous() + "赞");
            }

            if (!TextUtils.isEmpty(forumList.get(position).getComment_sum())) {
                if (builder.length() > 0)
                    builder.append("·");

                builder.append(forumList.get(position).getComment_sum() + "评论");
            }
        }


        if (TextUtils.isEmpty(forumList.get(position).getFlow_video())) {//为空是纯图片的情况
            holder.videoPlayer.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(forumList.get(position).getFlow_img())
                    .placeholder(R.drawable.default_rectangle_holder)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, 6)})
                    .into(holder.coverImage);
        } else {
            Glide.with(context).load(forumList.get(position).getFlow_img()).into(holder.videoPlayer.thumbImageView);
            holder.videoPlayer.setVisibility(View.VISIBLE);
            holder.coverImage.setVisibility(View.GONE);
            holder.videoPlayer.setUp(forumList.get(position).getFlow_video(), 1, "");
            holder.videoPlayer.setSilencePattern(true);
            if (1 == NetworkUtil.getNetworkType(context) && forumList.get(position).isCenter()) {
                holder.videoPlayer.startPlayback();
            }
        }

        if (!TextUtils.isEmpty(builder.toString())) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(builder.toString());
        } else {
            holder.description.setVisibility(View.GONE);
        }

        holder.titleText.setText(forumList.get(position).getTitle());
        holder.sourceText.setText(forumList.get(position).getSource());

        if (forumList.get(position).getType() == 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.trackInformationFlowClick(context, "活动详情");
                    context.startActivity(WebActivity.newUrlIntent(context, forumList.get(position).getUrl()));
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.trackInformationFlowClick(context, "游戏专区");
                    context.startActivity(NewGameDetailActivity.createIntent(context, forumList.get(position).getGameid()));
                }
            });
        }
    }

    /**
     * Row count is the list size; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return forumList.size();
    }

    /**
     * Inner, non-static holder so it can read the adapter's context to size the cover from the
     * screen width once per holder.
     */
    class ActivityHolder extends RecyclerView.ViewHolder {

        TextView description;
        ImageView coverImage;
        TextView titleText;
        TextView sourceText;
        QGVideoPlayerStandard videoPlayer;

        public ActivityHolder(View itemView) {
            super(itemView);
            description = (TextView) itemView.findViewById(R.id.tv_des);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_bg);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            sourceText = (TextView) itemView.findViewById(R.id.tv_form);
            videoPlayer = (QGVideoPlayerStandard) itemView.findViewById(R.id.jcPlayer);

            // The width is the screen width minus 20dp. Height is width*5/17, e.g.
            // a 1080px screen at density 3 gives 1080-60 = 1020 wide and 300 high. Multiplying
            // first means the result is rounded only once.
            int width = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 20.0F));
            coverImage.setLayoutParams(new FrameLayout.LayoutParams(width, width * 5 / 17));

        }
    }

    /**
     * Same views as ActivityHolder, but the cover is given a wider 177:100 shape.
     */
    class GameHolder extends RecyclerView.ViewHolder {

        TextView description;
        ImageView coverImage;
        TextView titleText;
        TextView sourceText;
        QGVideoPlayerStandard videoPlayer;

        public GameHolder(View itemView) {
            super(itemView);
            description = (TextView) itemView.findViewById(R.id.tv_des);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_bg);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            sourceText = (TextView) itemView.findViewById(R.id.tv_form);
            videoPlayer = (QGVideoPlayerStandard) itemView.findViewById(R.id.jcPlayer);
            // Same width as the activity cover; the height uses width*100/177, e.g. 1020 wide
            // gives 102000/177 = 576 after integer truncation.
            int width = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 20.0F));
            coverImage.setLayoutParams(new FrameLayout.LayoutParams(width, width * 100 / 177));

        }
    }
}
