/*
 * Renders labels as grid cells, keeps at most one selected after each tap, and reports the choice
 * to a TipSelectListener. setData replaces the contents and redraws. bindHolder sets each cell's
 * text and colours from the label's select flag. It also installs a click handler that toggles the
 * selection and calls onTipSelected with the label's tip_id, or with 0 when the tap clears it.
 * Selection lives on the LabelBean objects themselves, so it is shared with whoever supplied the
 * list.
 */
package com.tortenex.gamecenter.view.find_game;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LikesRecommendedBean;

import java.util.ArrayList;
import java.util.List;

public class ScreeningDialogAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list: setData copies element references into it, so later changes to the
     * caller's list do not alter the rows, but flag changes on the beans are seen by both.
     */
    private List<LikesRecommendedBean.LabelBean> labels = new ArrayList<>();
    private Context context;
    private final TipSelectListener listener;

    public ScreeningDialogAdapter(Context context, TipSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * list must be non-null; addAll and toString would throw on null. An empty list leaves the
     * grid with zero items.
     */
    public void setData(List<LikesRecommendedBean.LabelBean> list) {
        labels.clear();
        labels.addAll(list);
        Log.e("setData", list.toString());
        notifyDataSetChanged();
    }


    public ScreeningDialogAdapter.ItemHolder createHolder(ViewGroup parent,
                                                          int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.likes_dialog_game_type_item,parent,false);
        return new ScreeningDialogAdapter.ItemHolder(view);
    }


    public void bindHolder(ScreeningDialogAdapter.ItemHolder holder, final int position) {

        holder.gameTypeName.setText(labels.get(position).getName());
        holder.gameTypeName.setTag(position);
        // A selected label gets the clicked background with white text; every other label gets the
        // unclicked background with grey text.
        if (labels.get(position).isSelect()) {
            holder.gameTypeName.setBackgroundResource(R.drawable.bg_screening_dialog_click_btn);
            holder.gameTypeName.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.gameTypeName.setBackgroundResource(R.drawable.bg_screening_dialog_noclick_btn);
            holder.gameTypeName.setTextColor(Color.parseColor("#787878"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position was captured at bind time. This stays correct because every tap ends in
                // notifyDataSetChanged, which rebinds all rows.
                LikesRecommendedBean.LabelBean bean = labels.get(position);
                // Tapping an unselected label selects it alone; tapping the selected one clears the selection
                if (!bean.isSelect()) {

                    clearSelection(labels);
                    selectLabel(bean);
                    listener.onTipSelected(view,bean.getTip_id());
                }else {
                    clearSelection(labels);
                    listener.onTipSelected(view,0);
                }
                // A full refresh is needed: the previously selected cell may be anywhere in the
                // list and must be redrawn unselected.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Called with the adapter's own list; the parameter has the same name as the field.
     */
    private void clearSelection(List<LikesRecommendedBean.LabelBean> labels) {
        for (LikesRecommendedBean.LabelBean item :
                labels) {
            item.setSelect(false);
        }
    }
    private void selectLabel(LikesRecommendedBean.LabelBean bean) {
        bean.setSelect(true);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ScreeningDialogAdapter.ItemHolder) holder,position);
    }

    /**
     * Holds the label text view found in likes_dialog_game_type_item.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.game_type_name)
        TextView gameTypeName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TipSelectListener {
        void onTipSelected(View view, int tipId);
    }
}
