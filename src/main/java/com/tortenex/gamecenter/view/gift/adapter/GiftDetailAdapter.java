/*
 * Shows the grab entries of a gift detail list in a RecyclerView. Each row has a name, a
 * requirement line, a content line, an optional VIP tag and a circular progress bar whose colors,
 * label and enabled state come from the entry's status. setGrabList replaces the data and
 * addGrabList extends it, and both refresh every row. On bind the remaining share is turned into a
 * percentage and the bar is animated from zero up to it. Taps on the bar read the bound entry back
 * from the bar's tag and are handed to the GrabClickListener given to the constructor.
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
import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GiftDetailListBean;
import com.tortenex.gamecenter.utils.OptionLookupTable;

import java.util.ArrayList;
import java.util.List;

public class GiftDetailAdapter extends RecyclerView.Adapter<GiftDetailAdapter.ViewHolder> {

    /**
     * Receives every tap on a row's progress bar through handleGrabClick. It is set once in the
     * constructor and never replaced.
     */
    private final GrabClickListener listener;
    private List<GiftDetailListBean.GrabListBean> grabList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder to resolve colors,
     * so binding relies on a holder having been created before any bind.
     */
    private Context context;

    public GiftDetailAdapter(GrabClickListener listener) {
        this.listener = listener;
    }

    /**
     * The old list, unless it is the caller's list again, is emptied before the caller's list
     * replaces it. From then on the adapter holds the caller's own list, so addGrabList appends
     * into that object.
     */
    public void setGrabList(List<GiftDetailListBean.GrabListBean> grabList) {
        // Skipping the clear when the same list is passed back matters, because clearing it would
        // empty the very entries about to be shown.
        if (this.grabList != grabList) {
            this.grabList.clear();
        }
        this.grabList = grabList;
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged redraws every row rather than only the appended range.
     */
    public void addGrabList(List<GiftDetailListBean.GrabListBean> grabList){
        this.grabList.addAll(grabList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_gift_detail_grab_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GiftDetailListBean.GrabListBean bean = grabList.get(position);
        if (bean.getGrab_vip() == 1) {//是否仅vip用户可领
            holder.mGiftTag.setVisibility(View.VISIBLE);
        } else {
            holder.mGiftTag.setVisibility(View.GONE);
        }
        // The bar shows the share still remaining, not the share taken. With integer math, 30
        // remaining of 120 gives 30 * 100 / 120 = 25, and a total of 0 gives 0 instead of a
        // division by zero.
        int progressInt = 0;//设置进度
        int grab_remain = Integer.valueOf(bean.getGrab_remain());
        int grab_total = Integer.valueOf(bean.getGrab_total());
        if (grab_total == 0) {
            progressInt = 0;
        } else {
            progressInt = grab_remain * 100 / grab_total;
        }

        holder.mGrabName.setText(bean.getGrab_name());
        String content = "";
        // Level and coin both above 0 give the label that OptionLookupTable returns for the level
        // plus the coin cost. A coin cost alone or a level alone gives only that part. Any pair
        // the first three checks miss, such as both 0 or a negative value, leaves content empty.
        if (bean.getNeed_level() > 0 && bean.getNeed_coin() > 0) {
            content = "(" + OptionLookupTable.getLabel(bean.getNeed_level()) + "消耗" + bean.getNeed_coin() + "k豆可领)";
        } else if (bean.getNeed_level() == 0 && bean.getNeed_coin() > 0) {
            content = "(消耗" + bean.getNeed_coin() + "k豆可领)";
        } else if (bean.getNeed_level() > 0 && bean.getNeed_coin() == 0) {
            content = "(" + OptionLookupTable.getLabel(bean.getNeed_level()) + "可领)";
        } else if (bean.getNeed_level() > 0 && bean.getNeed_coin() > 0) {
            content = "";
        }
        holder.mGrabNeed.setText(content);
        // A maximum of 100 matches the percentage scale of progressInt.
        holder.mGiftProgress.setMax(100);
        holder.mGiftContent.setText("内容：" + bean.getGrab_info());

        // Each status sets the bar's three colors, a fixed label in place of the progress text,
        // and whether the bar is enabled. Status 3 paints everything in the background color and
        // disables the bar. Status 4 uses the separate amoy colors. A status outside 1 to 4
        // changes none of these, so the holder keeps what its previous bind set.
        switch (bean.getStatus()) {
            case 1:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources()
                        .getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor
                        (context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressEndColor
                        (context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressTextFormatPattern("查看");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color
                        .gift_progress_receive));
                holder.mGiftProgress.setEnabled(true);
                break;
            case 2:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources()
                        .getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor
                        (context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressEndColor
                        (context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressTextFormatPattern("领取");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color
                        .gift_progress_receive));
                holder.mGiftProgress.setEnabled(true);
                break;
            case 3:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources()
                        .getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor
                        (context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressEndColor
                        (context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressTextFormatPattern("领完");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color
                        .gift_progress_receive_bg));
                holder.mGiftProgress.setEnabled(false);
                break;
            case 4:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources()
                        .getColor(R.color.gift_progress_amoy_bg));
                holder.mGiftProgress.setProgressStartColor
                        (context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setProgressEndColor
                        (context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setProgressTextFormatPattern("淘号");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color
                        .gift_progress_amoy));
                holder.mGiftProgress.setEnabled(true);
                break;
        }
        // The bean rides on the bar's tag and is read back at click time. Each bind overwrites the
        // tag, so a recycled holder reports the entry now at its position.
        holder.mGiftProgress.setTag(bean);
        holder.mGiftProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiftDetailListBean.GrabListBean bean = (GiftDetailListBean.GrabListBean) view.getTag();
                handleGrabClick(bean);
            }
        });
        // A recycled holder may still be running the animation from its previous bind, and without
        // the cancel both animators would write to the same bar.
        if (holder.progressAnimator != null) {
            holder.progressAnimator.cancel();
        }
        // Counts from 0 up to progressInt over 2000 ms, and ProgressUpdateListener pushes each
        // frame into the bar.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, progressInt);
        holder.progressAnimator = progressAnimator;
        progressAnimator.addUpdateListener(new ProgressUpdateListener(holder.mGiftProgress));
        progressAnimator.setDuration(2000);
        progressAnimator.start();
    }

    private void handleGrabClick(GiftDetailListBean.GrabListBean bean) {
        listener.onGrabClick(bean);
    }

    @Override
    public int getItemCount() {
        return grabList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.gift_progress)
        CircleProgressBar mGiftProgress;
        @Bind(R.id.grab_name)
        TextView mGrabName;
        @Bind(R.id.grab_need)
        TextView mGrabNeed;
        @Bind(R.id.gift_tag)
        LabelView mGiftTag;
        @Bind(R.id.gift_content)
        TextView mGiftContent;
        /**
         * The animator last started for this holder, kept so the next bind can cancel it; it is
         * null before the first bind.
         */
        ValueAnimator progressAnimator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private final CircleProgressBar progressBar;

        public ProgressUpdateListener(CircleProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // The cast holds because the animator was built with ValueAnimator.ofInt.
            int progress = (int) valueAnimator.getAnimatedValue();
            progressBar.setProgress(progress);
        }
    }

    /**
     * Receives the entry whose bar was tapped. Status 3 disables the bar, and a disabled View does
     * not deliver clicks.
     */
    public interface GrabClickListener {
        void onGrabClick(GiftDetailListBean.GrabListBean bean);
    }
}
