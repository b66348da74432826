/*
 * Lists discount items. Each row shows an icon, a name, a used/available count, an expiry text and
 * a button. The button's label, color, background and clickability follow the item's status. Each
 * holder saves the button's layout text colors when it is created. That lets status 0 restore them
 * after a status 1 or 2 bind has changed them on a recycled view. A tap on an enabled button
 * reaches the shared click listener, with the row position as the button's tag.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LevelRightsDiscountBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class LevelRightsDiscountAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy. setData clears and refills it and ignores a null argument.
     */
    private List<LevelRightsDiscountBean.VipOneListBean> items;

    private Context context;
    private View.OnClickListener clickListener;

    public LevelRightsDiscountAdapter(Context context, View.OnClickListener clickListener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setData(List<LevelRightsDiscountBean.VipOneListBean> data) {
        if (data == null) return;
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_level_rights_discount_item, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        LevelRightsDiscountBean.VipOneListBean item = items.get(position);
        // The icon loads through GlideImageLoader only while the activity reports isActive.
        // Otherwise the view keeps whatever image it last showed.
        if (((BaseDownloadActivity) context).isActive)
            GlideImageLoader.loadImage(context, itemHolder.ivIcon, item.getImage_url());
        itemHolder.tvName.setText(item.getName());
        // The used and available counts go into a parenthesised pair. For example, have_use_num 1
        // and can_use_num 3 give "(1/3)".
        itemHolder.tvCount.setText(String.format("(%1$s/%2$s)", item.getHave_use_num(), item.getCan_use_num()));
        itemHolder.tvTime.setText(item.getDead_time_text());
        // Only status 0 leaves the button clickable and tags it with the position; 1 and 2 remove
        // the listener. Statuses 1 and 2 do not set the tag, so a recycled holder keeps whatever
        // its branch does not touch. Any other status leaves the
        // button as it was last bound.
        switch (item.getStatus()) {
            case 0:
                itemHolder.tvButton.setText("启用");
                itemHolder.tvButton.setTextColor(itemHolder.defaultButtonColors);
                // Status 0 restores the saved default colors and the gradient background, because
                // statuses 1 and 2 replace both.
                itemHolder.tvButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                itemHolder.tvButton.setTag(position);
                itemHolder.tvButton.setOnClickListener(clickListener);
                break;
            case 1:
                itemHolder.tvButton.setText("启用中");
                itemHolder.tvButton.setTextColor(Color.parseColor("#FF7D97"));
                // "#00000000" is fully transparent in Android's ARGB format, so the gradient
                // background from status 0 is cleared.
                itemHolder.tvButton.setBackgroundColor(Color.parseColor("#00000000"));
                itemHolder.tvButton.setOnClickListener(null);
                break;
            case 2:
                itemHolder.tvButton.setText("不可用");
                itemHolder.tvButton.setTextColor(Color.parseColor("#999999"));
                itemHolder.tvButton.setBackgroundColor(Color.parseColor("#00000000"));
                itemHolder.tvButton.setOnClickListener(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_button)
        TextView tvButton;
        /**
         * The button's text colors from the layout, kept so that status 0 can restore them after
         * other statuses have set fixed colors.
         */
        ColorStateList defaultButtonColors;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding and before any onBindViewHolder call, so it holds the
            // layout's colors and not a status color.
            defaultButtonColors = tvButton.getTextColors();
        }
    }
}
