/*
 * Shows game benefits in a RecyclerView, each row inflated from item_game_benefits with its name,
 * an icon loaded by Glide, and a background chosen from the benefit type. setBenefitsLimited
 * replaces the list in place with at most limit entries and redraws all rows. A tap on a row hands
 * that row's bean to the registered OnBenefitClickListener.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBenefitsBean;

import java.util.ArrayList;
import java.util.List;

public class GameBenefitsAdapter extends RecyclerView.Adapter<GameBenefitsAdapter.ItemHolder> {

    private Context context;
    private List<GameBenefitsBean> benefits = new ArrayList<>();
    private OnBenefitClickListener listener;

    /**
     * The list passed here replaces the empty default and is then cleared and refilled by
     * setBenefitsLimited, so the caller's list changes too.
     */
    public GameBenefitsAdapter(Context context, List<GameBenefitsBean> benefits) {
        this.context = context;
        this.benefits = benefits;
    }

    /**
     * For 6 benefits and a limit of 4 only the first 4 are kept; a list already at or under the
     * limit is copied whole.
     */
    public void setBenefitsLimited(List<GameBenefitsBean> list, int limit) {
        benefits.clear();
        if (list.size() <= limit) {
            benefits.addAll(list);
        } else {
            benefits.addAll(list.subList(0, limit));
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_benefits, parent, false);
        return new ItemHolder(view);
    }

    public void bindItemHolder(ItemHolder holder, final int position) {

        holder.nameTv.setText(benefits.get(position).getWelfare_name());
        Glide.with(context).load(benefits.get(position).getWelfare_icon()).asBitmap().into(holder.iconIv);

        // Type 1 gets the orange background, 2 the light red one and 4 the deep purple one; other
        // types set no background in this method.
        int type = benefits.get(position).getWelfare_type();

        if (type == 1) {
            holder.rootView.setBackgroundResource(R.drawable.bg_orange_privilege);
        }

        if (type == 4) {
            holder.rootView.setBackgroundResource(R.drawable.bg_deeppurple_privilege);
        }

        if (type == 2) {
            holder.rootView.setBackgroundResource(R.drawable.bg_lightred_privilege);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read when the tap happens, using the position captured at bind time;
                // without a listener the tap is ignored.
                if (listener != null) {
                    listener.onBenefitClick(benefits.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    public void setOnBenefitClickListener(OnBenefitClickListener listener) {
        this.listener = listener;
    }

    public interface OnBenefitClickListener {
        void onBenefitClick(GameBenefitsBean bean);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_icon)
        ImageView iconIv;
        @Bind(R.id.item_name)
        TextView nameTv;
        @Bind(R.id.root_view)
        RelativeLayout rootView;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
