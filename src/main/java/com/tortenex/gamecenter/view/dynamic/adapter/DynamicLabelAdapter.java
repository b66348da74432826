/*
 * Shows a single label chip in a RecyclerView, in one of two modes fixed at construction. In
 * editable mode the chip shows a delete view, and a tap on the whole item reports its position to
 * the LabelDeleteListener. Otherwise a tap opens CircleDetailsActivity for the circle id given
 * through setCircleId. setLabel swaps the text and redraws the chip, and a null label hides the
 * text.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.dynamic.CircleDetailsActivity;

public class DynamicLabelAdapter extends RecyclerView.Adapter<DynamicLabelAdapter.ItemHolder> {
    /**
     * Starts non-null, so the label view stays visible until setLabel passes null.
     */
    private String label = "";
    private boolean editable;
    private Context context;
    private String circleId;

    public DynamicLabelAdapter(boolean editable, Context context) {
        this.editable = editable;
        this.context = context;
    }

    /**
     * Must be set before an editable chip is tapped, because the click handler calls it without a
     * null check.
     */
    public void setDeleteListener(LabelDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Read when the chip is tapped, not when it is bound, so a later call changes where the next
     * tap goes without a rebind.
     */
    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public interface LabelDeleteListener {
        void onDelete(int position);
    }

    private LabelDeleteListener deleteListener;

    public void setLabel(String label) {
        this.label = label;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dynamic_label, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, final int i) {
        if (editable) {
            itemHolder.tvDelete.setVisibility(View.VISIBLE);
            // View.setPadding takes these values as raw pixels.
            itemHolder.tvDelete.setPadding(9, 3, 6, 3);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // i is always 0 here, because getItemCount returns 1.
                    deleteListener.onDelete(i);
                }
            });
            // A null label also hides the delete view, overriding the VISIBLE set just above.
            if (label == null) {
                itemHolder.tvLabel.setVisibility(View.GONE);
                itemHolder.tvDelete.setVisibility(View.GONE);
            } else {
                itemHolder.tvLabel.setVisibility(View.VISIBLE);
                itemHolder.tvDelete.setVisibility(View.VISIBLE);
            }
            itemHolder.tvLabel.setText(label);
        } else {
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(CircleDetailsActivity.newIntent(context, circleId));
                }
            });
            itemHolder.tvDelete.setVisibility(View.GONE);
        }
        // Runs in both modes; in non-editable mode it is the only place where the label's
        // visibility is set.
        if (label == null) {
            itemHolder.tvLabel.setVisibility(View.GONE);
        } else {
            itemHolder.tvLabel.setVisibility(View.VISIBLE);
        }
        itemHolder.tvLabel.setText(label);

    }

    @Override
    public int getItemCount() {
        // Exactly one chip, whatever the label holds.
        return 1;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
