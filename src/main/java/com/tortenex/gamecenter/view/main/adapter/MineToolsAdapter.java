/*
 * Shows a fixed list of four tool entries, each an icon and a title, built in the constructor.
 * Every row stores its position as a tag and shares the adapter as its click listener. onClick
 * first sends logged-out users to login, then opens the screen that matches the position. The
 * entry order in the constructor and the cases in onClick are linked only by index, so they must
 * stay in step.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.CheckCustomServiceActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.gift.GiftRecordActivity;
import com.tortenex.gamecenter.view.level.KfenRecordActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.recharge.RechargeRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class MineToolsAdapter extends RecyclerView.Adapter<MineToolsAdapter.ItemHolder> implements View.OnClickListener {

    private Context context;
    private List<ToolItem> items = new ArrayList<>();

    /**
     * The entry order defines the positions 0 to 3 that onClick switches on. An entry added
     * without a matching case would do nothing when tapped after login.
     */
    public MineToolsAdapter(Context context) {
        this.context = context;
        items.add(new ToolItem(R.drawable.mine_gift, "我的礼包"));
        items.add(new ToolItem(R.drawable.mine_bill, "账单明细"));
        items.add(new ToolItem(R.drawable.mine_kfenrecording, "k豆记录"));
        items.add(new ToolItem(R.drawable.mine_qiguo, "管家验证"));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_tools_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ToolItem item = items.get(position);
        // Icons are local drawable resources, so rows load them without checking whether the
        // activity is active.
        GlideImageLoader.loadResourceImage(context, holder.ivToolsIcon, item.iconRes);
        holder.tvToolsName.setText(item.title);
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The context is cast to BaseDownloadActivity here, so the adapter only works inside such
        // an activity.
        if (!App.getFirstFlag()){
            new LoginManager().redirectToLogin((BaseDownloadActivity) context);
            return;
        }
        // The tag holds the row position set in onBindViewHolder. Tapping the third row, for
        // example, gives 2 and opens KfenRecordActivity.
        switch ((Integer) v.getTag()) {
            case 0:
                context.startActivity(GiftRecordActivity.getStartIntent(context));
                break;
            case 1:
                context.startActivity(new Intent(context, RechargeRecordActivity.class));
                break;
            case 2:
                context.startActivity(KfenRecordActivity.createKfenRecordIntent(context));
                break;
            case 3:
                context.startActivity(CheckCustomServiceActivity.newIntent(context));
                break;
        }
    }

    /**
     * Holds a drawable resource id and a title for one row.
     */
    static class ToolItem {
        int iconRes;
        String title;

        public ToolItem(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_tools_icon)
        ImageView ivToolsIcon;
        @Bind(R.id.tv_tools_name)
        TextView tvToolsName;
        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
