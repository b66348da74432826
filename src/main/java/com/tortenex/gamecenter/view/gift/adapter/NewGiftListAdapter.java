/*
 * Feeds a RecyclerView with gift-grab entries, one row per item in an internal list. setData
 * replaces the list and addData appends to it, each followed by a full refresh. onCreateViewHolder
 * inflates a row whose views are wired by ButterKnife, and onBindViewHolder hands each row to
 * bindItem. bindItem fills the text and icon, picks the progress bar's colours, label and enabled
 * state from the entry's status, and animates the bar to the share of stock remaining. Taps on the
 * bar go to the supplied OnGiftClickListener, and taps elsewhere on the row open the gift detail
 * screen.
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
import com.tortenex.gamecenter.bean.GameGrabBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.view.gift.GameGiftDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NewGiftListAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnGiftClickListener listener;
    /**
     * The adapter owns this list: callers' elements are copied in, so later changes to a caller's
     * list do not reach the adapter until setData or addData is called again.
     */
    private List<GameGrabBean.GrabListBean> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder through createItemHolder,
        // so each holder is an ItemHolder.
        bindItem((ItemHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public NewGiftListAdapter(Context context, OnGiftClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<GameGrabBean.GrabListBean> list) {
        // A null list leaves the current rows untouched rather than clearing them; pass an empty
        // list to clear.
        if(list == null) {
            return;
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<GameGrabBean.GrabListBean> list) {
        if(list == null) {
            return;
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the item layout's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_list_new, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(ItemHolder holder, int position) {
        final GameGrabBean.GrabListBean grab = items.get(position);
        GlideImageLoader.loadImage(context, holder.ivGameIcon, grab.getGrab_icon());
        holder.tvGameName.setText(grab.getGrab_name());
        // The condition text depends on which of level and coin cost are positive. Level and coins
        // give the level label plus the cost, coins alone give only the cost, level alone gives
        // only the label, and anything else leaves it empty. need_coin is parsed as a decimal
        // integer, so a non-numeric value throws NumberFormatException.
        String consume = "";
        if (grab.getNeed_level() > 0 && Integer.parseInt(grab.getNeed_coin())>0) {
            consume = "条件：" + OptionLookupTable.getLabel(grab.getNeed_level())+"消耗"+grab.getNeed_coin()+"k豆";
        } else if(grab.getNeed_level() == 0 && Integer.parseInt(grab.getNeed_coin())>0){
            consume = "条件：消耗"+grab.getNeed_coin()+"k豆";
        } else if(grab.getNeed_level() > 0 && Integer.parseInt(grab.getNeed_coin())==0){
            consume = "条件：" + OptionLookupTable.getLabel(grab.getNeed_level());
        }else if(grab.getNeed_level() > 0 && Integer.parseInt(grab.getNeed_coin())>0){
            consume = "";
        }
        holder.tvConsume.setText(consume);
        holder.tvInfo.setText("内容： "+grab.getGrab_info());
        int remain = Integer.valueOf(grab.getGrab_remain());
        int total = Integer.valueOf(grab.getGrab_total());
        // Percentage of stock still remaining, set to 0 when the total is 0 so there is no
        // division by zero. For example, remain 30 and total 120 give 3000 / 120 = 25, and integer
        // division makes 1 of 3 come out as 33.
        int progress = total == 0 ? 0 : remain*100/total;
        // Max is 100 so the animated value maps directly onto the percentage above.
        holder.giftProgress.setMax(100);
        // Status picks the bar's colours, its centre text and whether it is clickable; status 3 is
        // the only case that disables the bar, so its taps never reach the listener.
        switch (grab.getStatus()){
            case 1:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor
                        (R.color.gift_progress_receive_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R
                        .color.gift_progress_receive));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color
                        .gift_progress_receive));
                holder.giftProgress.setProgressTextFormatPattern("查看");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setEnabled(true);
                break;
            case 2:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor
                        (R.color.gift_progress_receive_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R
                        .color.gift_progress_receive));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color
                        .gift_progress_receive));
                holder.giftProgress.setProgressTextFormatPattern("领取");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setEnabled(true);
                break;
            case 3:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor
                        (R.color.game_detail_more_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R
                        .color.gift_progress_bg));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color
                        .gift_progress_bg));
                holder.giftProgress.setProgressTextFormatPattern("领完");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_bg));
                holder.giftProgress.setEnabled(false);
                break;
            case 4:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor
                        (R.color.gift_progress_amoy_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R
                        .color.gift_progress_amoy_bg));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color
                        .gift_progress_amoy_bg));
                holder.giftProgress.setProgressTextFormatPattern("淘号");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.giftProgress.setEnabled(true);
                break;
            case 5:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor
                        (R.color.game_detail_more_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R
                        .color.gift_progress_bg));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color
                        .gift_progress_bg));
                holder.giftProgress.setProgressTextFormatPattern("未达标");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_bg));
                holder.giftProgress.setEnabled(true);
                break;
            default:
                break;

        }

        //animation
        if (holder.progressAnimator != null) {
            holder.progressAnimator.cancel();
        }
        // The animation always starts from 0, so every rebind, including scrolling a row back into
        // view, replays the 2000 ms fill up to the remaining percentage.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress);
        valueAnimator.addUpdateListener(new ProgressUpdateListener(holder.giftProgress));
        valueAnimator.setDuration(2000);
        // Kept on the holder so the next bind of this holder can cancel it.
        holder.progressAnimator = valueAnimator;
        valueAnimator.start();

        holder.giftProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The final local grab is captured here, so the listener gets the entry bound now and not
        // one from a later position.
        holder.giftProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGiftClick(grab);
            }
        });

        // The whole row opens the detail screen for this entry's id, while taps on the bar are
        // handled by the bar's own listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(GameGiftDetailActivity.newIntent(context,grab.getGrab_id(),true));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row views and the row's running progress animator; the annotated fields are filled
     * by the generated binder when the constructor calls ButterKnife.bind.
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
         * Not bound to a view; it is null until the first bindItem call sets it.
         */
        ValueAnimator progressAnimator;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnGiftClickListener{
        void onGiftClick(GameGrabBean.GrabListBean grabListBean);
    }

    /**
     * Copies each animation frame's integer value into the bar; being static, it holds only the
     * bar and not the adapter.
     */
    private static class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final CircleProgressBar progressBar;

        public ProgressUpdateListener(CircleProgressBar progressBar){
            this.progressBar = progressBar;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animator was built with ofInt, so the animated value is an Integer.
            int progress = (int) animation.getAnimatedValue();
            progressBar.setProgress(progress);
        }
    }
}
