/*
 * Binds the grab-gift rows of a game detail list. Each row shows a VIP tag, the gift name, what is
 * needed to claim it, the gift content and a circular progress button. The button's colours, label
 * and enabled state follow the item's status. The button fills from zero to the share of codes
 * still remaining. A tap on the button hands the bound item to the GrabClickListener given at
 * construction. onBindViewHolder depends on the Context captured in onCreateViewHolder, and on
 * each holder's animator being replaced on every rebind.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GiftDetailListBean;
import com.tortenex.gamecenter.utils.OptionLookupTable;

import java.util.List;

public class GiftDetailAdapter extends RecyclerView.Adapter<GiftDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so later changes to the caller's list show up here after the owner
     * notifies the adapter.
     */
    private List<GiftDetailListBean.GrabListBean> grabList;
    private GrabClickListener grabListener;

    /**
     * Callback through which the hosting screen learns which gift's button was tapped; it receives
     * the item that was bound to that button.
     */
    public interface GrabClickListener {
        void onGrabClick(GiftDetailListBean.GrabListBean item);
    }

    /**
     * The id is the row position itself, so an id changes whenever rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return grabList.size();
    }

    @Override
    public GiftDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because binding reads colours through it; RecyclerView always creates a
        // holder before binding it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_detail_grab_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftDetailAdapter.ViewHolder holder, final int position) {
        GiftDetailListBean.GrabListBean item = grabList.get(position);

        if (item.getGrab_vip() == 1) {
            holder.mGiftTag.setVisibility(View.VISIBLE);
        } else {
            holder.mGiftTag.setVisibility(View.GONE);
        }

        // Remaining and total counts arrive as strings and must hold plain integers, or
        // Integer.valueOf throws NumberFormatException.
        int grabRemain = Integer.valueOf(item.getGrab_remain());
        int grabTotal = Integer.valueOf(item.getGrab_total());
        // Integer percentage of codes left, truncated. For example, 30 remaining of 120 gives 3000
        // / 120 = 25. A total of 0 yields 0 instead of dividing by zero.
        final int percent = grabTotal == 0 ? 0 : (grabRemain * 100 / grabTotal);

        holder.mGrabName.setText(item.getGrab_name());
        // The requirement text depends on whether a level, a coin cost, both or neither is
        // required. Both values zero leaves the text empty.
        String grabNeed = "";
        if (item.getNeed_level() > 0 && item.getNeed_coin() > 0) {
            grabNeed = "(" + OptionLookupTable.getLabel(item.getNeed_level()) + "消耗" + item.getNeed_coin() + "k豆可领)";
        } else if (item.getNeed_level() == 0 && item.getNeed_coin() > 0) {
            grabNeed = "(消耗" + item.getNeed_coin() + "k豆可领)";
        } else if (item.getNeed_level() > 0 && item.getNeed_coin() == 0) {
            grabNeed = "(" + OptionLookupTable.getLabel(item.getNeed_level()) + "可领)";
        } else if (item.getNeed_level() > 0 && item.getNeed_coin() > 0) {
            grabNeed = "";
        }

        holder.mGrabNeed.setText(grabNeed);

        // A maximum of 100 matches the 0 to 100 scale of percent, which the animator below feeds
        // in as progress.
        holder.mGiftProgress.setMax(100);
        holder.mGiftContent.setText("内容：" + item.getGrab_info());

        // Status picks the button's colour set, label and clickability. Statuses 1, 2 and 4 stay
        // tappable with distinct labels. Status 3 uses the background colour throughout and
        // disables the button.
        switch (item.getStatus()) {
            case 1:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressTextFormatPattern("查看");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setEnabled(true);
                break;
            case 2:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressTextFormatPattern("领取");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setEnabled(true);
                break;
            case 3:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressTextFormatPattern("领完");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setEnabled(false);
                break;
            case 4:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_amoy_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setProgressTextFormatPattern("淘号");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setEnabled(true);
                break;
            default:
                break;
        }

        // The item travels on the view's tag so that the click handler reads whatever item the
        // recycled view currently shows.
        holder.mGiftProgress.setTag(item);
        holder.mGiftProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftDetailListBean.GrabListBean item = (GiftDetailListBean.GrabListBean) v.getTag();
                notifyGrabClicked(item);
            }
        });

        // A recycled holder may still be animating its previous row. Cancelling it stops two
        // animators writing to the same bar.
        if (holder.mProgressAnimator != null) {
            holder.mProgressAnimator.cancel();
        }
        // Animates progress from 0 up to percent over 2000 ms, for example 0 to 25 for the row
        // above.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, percent);
        holder.mProgressAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ProgressAnimatorListener(holder.mGiftProgress));
        valueAnimator.setDuration(2000);
        valueAnimator.start();
    }

    public GiftDetailAdapter(List<GiftDetailListBean.GrabListBean> grabList, GrabClickListener grabClickListener) {
        this.grabList = grabList;
        grabListener = grabClickListener;
    }

    /**
     * Forwards to the listener passed at construction, which must be non-null for a tap to work.
     */
    private void notifyGrabClicked(GiftDetailListBean.GrabListBean item) {
        grabListener.onGrabClick(item);
    }

    /**
     * Static class that holds only the progress bar, pushing each animated integer into that bar
     * as its progress.
     */
    private static class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        private final CircleProgressBar progressBar;

        public ProgressAnimatorListener(CircleProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int progress = (int) animation.getAnimatedValue();
            progressBar.setProgress(progress);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.gift_img)
        ImageView mGiftImg;
        @Bind(R.id.grab_name)
        TextView mGrabName;
        @Bind(R.id.grab_need)
        TextView mGrabNeed;
        @Bind(R.id.gift_content)
        TextView mGiftContent;
        @Bind(R.id.gift_progress)
        CircleProgressBar mGiftProgress;
        @Bind(R.id.gift_tag)
        LabelView mGiftTag;
        /**
         * Animator currently driving this holder's bar, kept so that the next bind can cancel it.
         */
        ValueAnimator mProgressAnimator;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
