/*
 * Lists the gift packages of one game in a RecyclerView. Each row shows the package name, a claim
 * condition built from level and coin requirements, its contents, and a circular progress bar
 * animated to the percentage still remaining. setData and appendData copy incoming rows into the
 * adapter's own list and store the game info. onBindViewHolder styles the bar from the row's
 * status and wires two clicks: the bar reports the row's bean to the caller's OnGrabClickListener,
 * and the whole row opens GameGiftDetailActivity for that grab id. Each holder keeps its running
 * animator so a recycled row cancels it before starting a new one.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameDetailsBean;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.view.gift.GameGiftDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailsAdapter extends RecyclerView.Adapter<GameDetailsAdapter.ItemHolder> {

    private Context context;
    /**
     * The adapter's own list. Incoming data is copied in, so callers keep control of their lists.
     */
    private List<GameDetailsBean.GrabListBean> grabList = new ArrayList<>();
    private GameDetailsBean.GameInfoBean gameInfo;
    /**
     * Receives the bean when a row's progress bar is tapped.
     */
    private OnGrabClickListener listener;

    public GameDetailsAdapter(Context context, OnGrabClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list is ignored and leaves the current rows and gameInfo unchanged. Otherwise the
     * rows are replaced by a copy of data.
     */
    public void setData(List<GameDetailsBean.GrabListBean> data, GameDetailsBean.GameInfoBean gameInfo) {
        if (data == null)
            return;
        grabList.clear();
        grabList.addAll(data);
        this.gameInfo = gameInfo;
        notifyDataSetChanged();
    }

    /**
     * Appends a copy of the rows. gameInfo is overwritten with the latest value passed in.
     */
    public void appendData(List<GameDetailsBean.GrabListBean> data, GameDetailsBean.GameInfoBean gameInfo) {
        if (data == null)
            return;
        grabList.addAll(data);
        this.gameInfo = gameInfo;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_gift_detail, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final GameDetailsBean.GrabListBean grab = grabList.get(position);
        holder.tvGameName.setText(grab.getGrab_name());
        // The icon is hidden on every row.
        holder.ivGameIcon.setVisibility(View.GONE);
        // Stays empty when both the level and the coin requirement are 0 or below.
        String condition = "";

        // need_coin is parsed with Integer.parseInt, so a value that is not an integer string
        // throws NumberFormatException. For example, level 3 and coin "50" produce "条件：" +
        // getLabel(3) + "消耗50k豆". Level 0 and coin "50" give only the coin part, and level 3 with
        // coin "0" gives only the level label.
        if (grab.getNeed_level() > 0 && Integer.parseInt(grab.getNeed_coin()) > 0) {
            condition = "条件：" + OptionLookupTable.getLabel(grab.getNeed_level()) + "消耗" + grab.getNeed_coin() + "k豆";
        } else if (grab.getNeed_level() == 0 && Integer.parseInt(grab.getNeed_coin()) > 0) {
            condition = "条件：消耗" + grab.getNeed_coin() + "k豆";
        } else if (grab.getNeed_level() > 0 && Integer.parseInt(grab.getNeed_coin()) == 0) {
            condition = "条件：" + OptionLookupTable.getLabel(grab.getNeed_level());
        } else if (grab.getNeed_level() > 0 && Integer.parseInt(grab.getNeed_coin()) > 0) {
            condition = "";
        }
        holder.tvConsume.setText(condition);
        holder.tvInfo.setText("内容： " + grab.getGrab_info());   // 礼包信息提示
        int leftNum = Integer.valueOf(grab.getGrab_remain());
        int totalNum = Integer.valueOf(grab.getGrab_total());
        // Remaining share as a whole percentage. For example, 30 left of 120 gives 3000 / 120 =
        // 25. A total of 0 yields 0 rather than dividing by zero.
        int percent = totalNum == 0 ? 0 : (leftNum * 100 / totalNum);

        // The bar's range is 0–100 so the percentage maps onto it directly.
        holder.giftProgress.setMax(100);

        // Each case sets colours, label and enabled state because holders are recycled. A status
        // outside 1–5 keeps the styling from this holder's previous row.
        switch (grab.getStatus()) {
            // 1-查看
            case 1:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setProgressTextFormatPattern("查看");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setEnabled(true);
                break;
            // 2-领取
            case 2:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setProgressTextFormatPattern("领取");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setEnabled(true);
                break;
            // 3-领完
            case 3:
                // Disabled, so taps on the bar are not delivered to the grab listener.
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.game_detail_more_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_bg));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_bg));
                holder.giftProgress.setProgressTextFormatPattern("领完");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_bg));
                holder.giftProgress.setEnabled(false);
                break;
            // 4-淘号
            case 4:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_amoy_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_amoy_bg));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_amoy_bg));
                holder.giftProgress.setProgressTextFormatPattern("淘号");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.giftProgress.setEnabled(true);
                break;
            // 5-未达标
            case 5:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.game_detail_more_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_bg));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_bg));
                holder.giftProgress.setProgressTextFormatPattern("未达标");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_bg));
                holder.giftProgress.setEnabled(true);
                break;
        }

        // Cancels any animation left from an earlier bind of this holder, so two animators never
        // drive the same bar.
        if (holder.progressAnimator != null) {
            holder.progressAnimator.cancel();
        }
        // Counts from 0 to percent over 2000 ms. For example, 25 makes the bar climb from 0 to 25.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, percent);
        valueAnimator.addUpdateListener(new ProgressUpdater(holder.giftProgress));
        valueAnimator.setDuration(2000);
        // Stored on the holder so the next bind can cancel it.
        holder.progressAnimator = valueAnimator;
        valueAnimator.start();

        holder.giftProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // 进度条点击
        holder.giftProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // grab is final so the anonymous listener can capture this row's bean.
                listener.onGrabClick(grab);
            }
        });
        // Tapping anywhere on the row opens the detail screen. The intent comes from
        // GameGiftDetailActivity.newIntent with this row's grab id, and it is started on the
        // context given to the constructor.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GameGiftDetailActivity.newIntent(context, grab.getGrab_id(), true));
            }
        });
    }

    @Override
    public int getItemCount() {
        return grabList.size();
    }


    /**
     * ButterKnife.bind fills the annotated fields from the row view when the holder is created.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_game_icon)
        RoundedImageView ivGameIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_consume)
        TextView tvConsume;
        @Bind(R.id.tv_info)
        TextView tvInfo;
        @Bind(R.id.gift_progress)
        CircleProgressBar giftProgress;
        /**
         * Not view-bound. Holds the animation currently driving giftProgress.
         */
        ValueAnimator progressAnimator;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static and holding only the bar, so it keeps no reference to the adapter. Each frame's
     * Integer value becomes the bar's progress.
     */
    private static class ProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
        private final CircleProgressBar progressBar;

        public ProgressUpdater(CircleProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Integer progress = (Integer) animation.getAnimatedValue();

            progressBar.setProgress(progress);
        }
    }

    /**
     * Implemented by the screen using this adapter. It receives the bean of the row whose progress
     * bar was tapped.
     */
    public interface OnGrabClickListener {
        void onGrabClick(GameDetailsBean.GrabListBean grabBean);
    }
}
