/*
 * Shows a list of exclusive gift packages in a RecyclerView and animates each row's circular
 * progress bar up to the share of the gift still remaining. setData and appendData change the
 * backing list and trigger a full refresh. onBindViewHolder then reads one bean per row to fill
 * the texts, and picks colours, a label and visibility from the bean's type. Each holder keeps its
 * running ValueAnimator, so a recycled row cancels the old animation before starting a new one. A
 * single click listener from the caller serves both the progress bar and the check text, and it
 * finds the row's bean through the view tag.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ExclusiveGiftBean;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveGiftDetailAdapter extends RecyclerView.Adapter<ExclusiveGiftDetailAdapter.ViewHolder> {
    /**
     * Shared by every row. It is attached to both giftProgress and tvheck, each tagged with that
     * row's GrabBean.
     */
    private View.OnClickListener clickListener;
    private Context context;

    /**
     * Starts empty, so getItemCount returns 0 until data arrives.
     */
    private List<ExclusiveGiftBean.GrabBean> grabList = new ArrayList<>();

    public ExclusiveGiftDetailAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Clears the current list, then keeps a reference to the caller's list instead of copying it.
     * Later appendData calls therefore add into that same caller-owned list.
     */
    public void setData(List<ExclusiveGiftBean.GrabBean> list) {
        grabList.clear();
        grabList = list;
        notifyDataSetChanged();
    }

    /**
     * Adds to whatever list is currently held and redraws every row, not only the new ones.
     */
    public void appendData(List<ExclusiveGiftBean.GrabBean> list) {
        grabList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exclusive_gift_detail_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExclusiveGiftBean.GrabBean grabBean = grabList.get(position);
        int leftNum = Integer.valueOf(grabBean.getLeavegrab());
        int totalNum = Integer.valueOf(grabBean.gettotalgrab());
        // Percentage of gifts left, using integer division. For example, 30 left of 120 gives 3000
        // / 120 = 25. A total of 0 yields 0 instead of dividing by zero.
        int percent = totalNum == 0 ? 0 : (leftNum * 100 / totalNum);
        // 礼包名称
        holder.grabName.setText(grabBean.getName());
        // 有效日期
        if (grabBean.getCreated() != null) {
            holder.grabNeed.setText(grabBean.getCreated() + "-" + grabBean.getTimeout() + " 有效");
            holder.grabNeed.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the date row's space in the layout, so rows without a date keep the
            // same height.
            holder.grabNeed.setVisibility(View.INVISIBLE);
        }
        // 礼包简介
        holder.giftContent.setText(grabBean.getContent());
        // 礼包库存数量
        holder.giftNub.setText(grabBean.getLeavegrab());

        // The bar runs from 0 to 100, so the animated percentage maps onto it directly.
        holder.giftProgress.setMax(100);

        // Holders are recycled, so each case sets every colour, label, enabled state and both
        // visibilities. A type outside 0–3 keeps whatever the previous row bound to this holder
        // had set.
        switch (grabBean.getType()) {
            case 0:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_no));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setProgressTextFormatPattern("领取");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setEnabled(true);
                holder.giftProgress.setVisibility(View.VISIBLE);
                holder.tvheck.setVisibility(View.GONE);
                break;
            // Disabled, so taps on the bar are not delivered to clickListener.
            case 1:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_no));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_no));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_no));
                holder.giftProgress.setProgressTextFormatPattern("已领完");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.giftProgress.setEnabled(false);
                holder.giftProgress.setVisibility(View.VISIBLE);
                holder.tvheck.setVisibility(View.GONE);
                break;
            // 2-未达标
            case 2:
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_no));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.giftProgress.setProgressTextFormatPattern("未达标");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_bg));
                holder.giftProgress.setEnabled(true);
                holder.giftProgress.setVisibility(View.VISIBLE);
                holder.tvheck.setVisibility(View.GONE);
                break;
            // 3-淘号
            case 3:
                // Here the progress bar is hidden but keeps its space, and tvheck is shown in its
                // place. Both carry the same tag and listener, so the click handler receives the
                // bean either way.
                holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_amoy_bg));
                holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.giftProgress.setProgressTextFormatPattern("查看");
                holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.white));
                holder.giftProgress.setEnabled(true);
                holder.giftProgress.setVisibility(View.INVISIBLE);
                holder.tvheck.setVisibility(View.VISIBLE);
                break;
        }

        // Tags are reset on every bind so a recycled view never points at a previous row's bean.
        holder.giftProgress.setTag(grabBean);
        holder.giftProgress.setOnClickListener(clickListener);
        holder.tvheck.setTag(grabBean);
        holder.tvheck.setOnClickListener(clickListener);

        // Stops an animation still running from an earlier bind of this holder. Without this, two
        // animators would write to the same progress bar at once.
        if (holder.progressAnimator != null) {
            holder.progressAnimator.cancel();
        }
        // Counts from 0 up to percent over 2000 ms. For example, percent 25 makes the bar climb
        // from 0 to 25.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, percent);
        valueAnimator.addUpdateListener(new ProgressUpdater(holder.giftProgress));
        valueAnimator.setDuration(2000);
        // Kept on the holder so the next bind can cancel it.
        holder.progressAnimator = valueAnimator;
        valueAnimator.start();
    }

    @Override
    public int getItemCount() {
        return grabList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.grab_name)
        TextView grabName;
        @Bind(R.id.grab_need)
        TextView grabNeed;
        @Bind(R.id.gift_content)
        TextView giftContent;
        @Bind(R.id.gift_progress)
        CircleProgressBar giftProgress;
        /**
         * Not view-bound. Holds the animation currently driving giftProgress for this holder.
         */
        ValueAnimator progressAnimator;
        @Bind(R.id.tv_check)
        TextView tvheck;
        @Bind(R.id.gift_nub)
        TextView giftNub;
        @Bind(R.id.peripheral)
        RelativeLayout peripheral;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static and holding only the bar, so it keeps no reference to the adapter. Each animation
     * frame is written straight into setProgress.
     */
    private static class ProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
        private final CircleProgressBar progressBar;

        public ProgressUpdater(CircleProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // The cast holds because ValueAnimator.ofInt produces Integer values.
            final Integer progress = (Integer) animator.getAnimatedValue();

            progressBar.setProgress(progress);
        }
    }
}
