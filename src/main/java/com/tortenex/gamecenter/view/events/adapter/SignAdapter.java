/*
 * Feeds a grid RecyclerView with daily sign-in cells. setData copies the caller's list, pads it
 * with three blank cells and refreshes, and onBindViewHolder maps each cell's status code to which
 * of the coin text, done mark, replenish icon and red-packet icon are shown. Clickable icons share
 * one listener supplied by the owner and carry their adapter position as the view tag, so that
 * listener can tell which cell was clicked. Margins and corner backgrounds are chosen from the
 * position alone, assuming five cells per row.
 */
package com.tortenex.gamecenter.view.events.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.SignInfoBean;
import com.tortenex.gamecenter.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SignAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Adapter-owned list. setData replaces its contents rather than keeping the caller's list, so
     * later changes to that list do not reach the adapter.
     */
    private List<SignInfoBean.SignArrBean> items = new ArrayList<>();
    /**
     * Shared by every red-packet and replenish icon; the position tag set in onBindViewHolder is
     * what distinguishes the clicked cell.
     */
    private View.OnClickListener clickListener;

    public SignAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Replaces all cells and redraws the whole list. items must not be null, since
     * ArrayList.addAll throws on a null collection.
     */
    public void setData(List<SignInfoBean.SignArrBean> items) {
        this.items.clear();
        this.items.addAll(items);

        // Three placeholder cells (status -1) that are rendered empty
        SignInfoBean.SignArrBean signArrBean = new SignInfoBean.SignArrBean();
        signArrBean.setStatus(-1);
        // The same bean instance fills all three slots, and status -1 falls to the default branch.
        // For example, 32 incoming cells become 35, which fills seven rows of five.
        this.items.add(signArrBean);
        this.items.add(signArrBean);
        this.items.add(signArrBean);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sign_table_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        final SignInfoBean.SignArrBean signArrBean = items.get(position);

        // Reset first because the default branch hides tvDay, and this holder may be recycled from
        // a placeholder cell.
        holder.tvDay.setVisibility(View.VISIBLE);
        holder.tvDay.setText(signArrBean.getDay());
        // The coin amount gets a leading plus sign, but only statuses 1 and 5 make it visible.
        holder.tvCoin.setText("+" + signArrBean.getCoin());

        // Statuses 0-3 use the plain drawables and 4-7 use the award drawables. The red packet is
        // clickable for 0, 4, 6 and 7; 1 and 5 show the coin and done mark; 2 shows a clickable
        // replenish icon; 3 shows only the day. Any other value hides the whole cell content.
        switch (signArrBean.getStatus()) {
            case 0:
                // Images are set on every bind, even when hidden, so a recycled holder never keeps
                // drawables from a cell with a different status.
                holder.ivSignDone.setImageResource(R.drawable.sign_done);
                holder.ivSignRedPacket.setImageResource(R.drawable.sign_red_packet);

                holder.tvCoin.setVisibility(View.GONE);
                holder.ivSignDone.setVisibility(View.GONE);
                holder.ivSignReplenish.setVisibility(View.GONE);
                holder.ivSignRedPacket.setVisibility(View.VISIBLE);
                holder.ivSignRedPacket.setOnClickListener(clickListener);
                break;
            case 1:
                holder.ivSignDone.setImageResource(R.drawable.sign_done);
                holder.ivSignRedPacket.setImageResource(R.drawable.sign_red_packet);

                holder.tvCoin.setVisibility(View.VISIBLE);
                holder.ivSignDone.setVisibility(View.VISIBLE);
                holder.ivSignReplenish.setVisibility(View.GONE);
                holder.ivSignRedPacket.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivSignDone.setImageResource(R.drawable.sign_done);
                holder.ivSignRedPacket.setImageResource(R.drawable.sign_red_packet);

                holder.tvCoin.setVisibility(View.GONE);
                holder.ivSignDone.setVisibility(View.GONE);
                holder.ivSignReplenish.setVisibility(View.VISIBLE);
                holder.ivSignRedPacket.setVisibility(View.GONE);
                holder.ivSignReplenish.setOnClickListener(clickListener);
                break;
            case 3:
                holder.ivSignDone.setImageResource(R.drawable.sign_done);
                holder.ivSignRedPacket.setImageResource(R.drawable.sign_red_packet);

                holder.tvCoin.setVisibility(View.GONE);
                holder.ivSignDone.setVisibility(View.GONE);
                holder.ivSignReplenish.setVisibility(View.GONE);
                holder.ivSignRedPacket.setVisibility(View.GONE);
                break;
            case 4:
                holder.ivSignDone.setImageResource(R.drawable.sign_award_done);
                holder.ivSignRedPacket.setImageResource(R.drawable.sign_award_red_packet);

                holder.tvCoin.setVisibility(View.GONE);
                holder.ivSignDone.setVisibility(View.GONE);
                holder.ivSignReplenish.setVisibility(View.GONE);
                holder.ivSignRedPacket.setVisibility(View.VISIBLE);
                holder.ivSignRedPacket.setOnClickListener(clickListener);
                break;
            case 5:
                holder.ivSignDone.setImageResource(R.drawable.sign_award_done);
                holder.ivSignRedPacket.setImageResource(R.drawable.sign_award_red_packet);

                holder.tvCoin.setVisibility(View.VISIBLE);
                holder.ivSignDone.setVisibility(View.VISIBLE);
                holder.ivSignReplenish.setVisibility(View.GONE);
                holder.ivSignRedPacket.setVisibility(View.GONE);
                break;
            case 6:
                holder.ivSignDone.setImageResource(R.drawable.sign_award_done);
                holder.ivSignRedPacket.setImageResource(R.drawable.sign_award_red_packet);

                holder.tvCoin.setVisibility(View.GONE);
                holder.ivSignDone.setVisibility(View.GONE);
                holder.ivSignReplenish.setVisibility(View.GONE);
                holder.ivSignRedPacket.setVisibility(View.VISIBLE);
                holder.ivSignRedPacket.setOnClickListener(clickListener);
                break;
            case 7:
                holder.ivSignDone.setImageResource(R.drawable.sign_award_done);
                holder.ivSignRedPacket.setImageResource(R.drawable.sign_award_red_packet);

                holder.tvCoin.setVisibility(View.GONE);
                holder.ivSignDone.setVisibility(View.GONE);
                holder.ivSignReplenish.setVisibility(View.GONE);
                holder.ivSignRedPacket.setVisibility(View.VISIBLE);
                holder.ivSignRedPacket.setOnClickListener(clickListener);
                break;
            // Reached by the -1 padding cells. The day text is hidden too, leaving a cell with
            // only its background.
            default:
                holder.tvDay.setVisibility(View.GONE);
                holder.tvCoin.setVisibility(View.GONE);
                holder.ivSignDone.setVisibility(View.GONE);
                holder.ivSignReplenish.setVisibility(View.GONE);
                holder.ivSignRedPacket.setVisibility(View.GONE);
                break;
        }

        // Tags are refreshed on every bind so a click on a recycled view reports the current
        // position, not the one it was first bound to.
        holder.ivSignRedPacket.setTag(position);
        holder.ivSignReplenish.setTag(position);

        // Margins are only adjusted when the cell's parent is a FrameLayout; otherwise the margins
        // from the layout file are left untouched.
        if (holder.layoutContent.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.layoutContent.getLayoutParams();
            // With five cells per row, positions 4, 9, 14 and so on are last in their row and get
            // no right margin. Every cell keeps a 1dp top margin, so the gaps appear only between
            // cells.
            if ((position + 1) % 5 == 0) {
                params.setMargins(0, DensityUtils.dp2px(context, 1.0f), 0, 0);
            } else {
                params.setMargins(0, DensityUtils.dp2px(context, 1.0f), DensityUtils.dp2px(context, 1.0f), 0);
            }
        }

        // The default background is set first so a recycled holder that once sat at a corner loses
        // its corner background.
        holder.layoutContent.setBackgroundResource(R.drawable.sign_table_item_bg);
        // In five-column rows, position 30 starts the seventh row and position 34 ends it, so
        // these cells get the bottom-left and bottom-right corner backgrounds.
        if (position == 30) {
            holder.layoutContent.setBackgroundResource(R.drawable.sign_table_bottom_left_bg);
        } else if (position == 34) {
            holder.layoutContent.setBackgroundResource(R.drawable.sign_table_bottom_right_bg);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife looks up the views once per holder, and they are reused on each bind.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_day)
        TextView tvDay;
        @Bind(R.id.tv_coin)
        TextView tvCoin;
        @Bind(R.id.iv_sign_done)
        ImageView ivSignDone;
        @Bind(R.id.iv_sign_red_packet)
        ImageView ivSignRedPacket;
        @Bind(R.id.iv_sign_replenish)
        ImageView ivSignReplenish;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
