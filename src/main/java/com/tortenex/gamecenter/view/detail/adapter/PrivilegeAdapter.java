/*
 * Binds a horizontal row of game privileges, each with an icon, a new-content badge, a name and an
 * optional lowest-discount label. Taps go to one shared listener, keyed by the position stored on
 * each row's tag. When a preselected privilege type is given, the first row bound with that type
 * is clicked automatically once. The boolean field makes sure this happens a single time for the
 * adapter's life.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GamePrivilegeBean;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.PrivilegeTagResources;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class PrivilegeAdapter extends RecyclerView.Adapter {

    private List<GamePrivilegeBean> privileges;
    private View.OnClickListener itemClickListener;
    private Context context;
    /**
     * Type to open automatically. Its value comes from the constructor's needShowDialogType.
     */
    private int selectedType;
    /**
     * Set after the first automatic click is scheduled, so rebinding the row never schedules
     * another.
     */
    private boolean autoClickPosted;

    public PrivilegeAdapter(Context context,
                            List<GamePrivilegeBean> privileges,
                            View.OnClickListener itemClickListener,
                            int needShowDialogType) {
        this.context = context;
        this.privileges = privileges;
        this.itemClickListener = itemClickListener;
        selectedType = needShowDialogType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_game_detail_privilege_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        GamePrivilegeBean privilege = privileges.get(position);
        int type = privilege.getType();
        // Negative types skip icon loading, as do binds while the hosting activity, which must be
        // a BaseDownloadActivity, is inactive.
        if (type >= 0 && ((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadResourceImage(context,
                    itemHolder.ivPrivilegeIcon,
                    PrivilegeTagResources.getPrivilegeIcon(type));
        }
        if (privilege.isHas_new()) {
            itemHolder.ivNewSub.setVisibility(View.VISIBLE);
        } else {
            itemHolder.ivNewSub.setVisibility(View.INVISIBLE);
        }
        itemHolder.tvPrivilegeName.setText(privilege.getName());
        // The shared listener reads this Integer tag to learn which privilege was tapped.
        itemHolder.layoutPrivilege.setTag(position);
        itemHolder.layoutPrivilege.setOnClickListener(itemClickListener);
        // Open the preselected privilege automatically once it is bound
        if (!autoClickPosted && selectedType == privilege.getType()) {
            autoClickPosted = true;
            // The click fires 500 ms later on a Handler of the binding thread. Only the first bind
            // of the matching row posts the click.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check guards against the holder being recycled within the delay. If the
                    // tag no longer holds this position, the click is dropped and never retried,
                    // because the flag is already set.
                    if (Integer.valueOf(position).equals(itemHolder.layoutPrivilege.getTag())) {
                        itemHolder.layoutPrivilege.performClick();
                    }
                }
            }, 500L);
        }

        // The first row gets 8 dp on both sides and the others only on the right, so each row is
        // separated by 8 dp and the row starts with an 8 dp margin.
        if (position == 0) {
            itemHolder.layoutPrivilege.setPadding(DensityUtils.dpToPx(context, 8.0F), 0, DensityUtils.dpToPx(context, 8.0F), 0);
        } else {
            itemHolder.layoutPrivilege.setPadding(0, 0, DensityUtils.dpToPx(context, 8.0F), 0);
        }

        // Only type 3 with a non-empty value shows the lowest discount with its suffix. GONE
        // removes the label's space for every other row.
        if (privilege.getType() == 3 && !TextUtils.isEmpty(privilege.getLow_discount())) {
            itemHolder.tvLowDiscount.setText(privilege.getLow_discount() + "折起");
            itemHolder.tvLowDiscount.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvLowDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return privileges.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_privilege_icon)
        ImageView ivPrivilegeIcon;
        @Bind(R.id.iv_new_sub)
        ImageView ivNewSub;
        @Bind(R.id.tv_privilege_name)
        TextView tvPrivilegeName;
        @Bind(R.id.layout_privilege)
        LinearLayout layoutPrivilege;
        @Bind(R.id.low_discount)
        TextView tvLowDiscount;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
