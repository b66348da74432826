/*
 * Lists users from a fans or follow response. Each row has an avatar, level icon, name, post and
 * fan counts, and a follow button. setUsers replaces the stored list and redraws. Binding compares
 * each row's uid with App.getUserInfo() to hide the follow button on the signed-in user's own row,
 * and styles the button from the user's follow flag. A tap on the button sends the uid to
 * OnFollowClickListener. A tap on the avatar or the row opens PersonalDynamicActivity for that
 * uid. The adapter never changes a follow flag itself, so a new follow state shows only after
 * setUsers runs again.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FansFollowBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.view.dynamic.PersonalDynamicActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicFansListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnFollowClickListener listener;
    /**
     * Filled only through setUsers, which copies the caller's elements in, so the adapter's rows
     * do not change when the caller's list is edited.
     */
    private List<FansFollowBean.ListBean> users = new ArrayList<>();

    public DynamicFansListAdapter(Context context, OnFollowClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setUsers(List<FansFollowBean.ListBean> list) {
        users.clear();
        users.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_list,
                parent, false);

        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    public void bindItemHolder(final ItemHolder holder, int position) {
        final FansFollowBean.ListBean user = users.get(position);

        // TextUtils.equals is also true when both uids are null, so the button hides in that case
        // too.
        if (TextUtils.equals(user.getUid(), App.getUserInfo().getUid())) {
            holder.tvIsFollow.setVisibility(View.GONE);
        } else {
            // VISIBLE must be set explicitly because a recycled holder may still carry GONE from a
            // row of the signed-in user.
            holder.tvIsFollow.setVisibility(View.VISIBLE);
        }
        GlideImageLoader.loadImage(context, holder.userIcon, user.getAvatar());

        // The level id is mapped to a drawable resource id by OptionLookupTable and loaded as a
        // local resource, while the avatar is loaded from the user's avatar value.
        GlideImageLoader.loadResourceImage(context,holder.ivLevelIcon,OptionLookupTable.getAltValueId(user.getLevel_id()));

        holder.tvName.setText(user.getName());
        // The button's look comes only from the stored is_follow flag. A tap does not flip it.
        updateFollowButton(holder, user.isIs_follow());

        holder.tvIsFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the uid is reported. The caller has to update the data and call setUsers
                // for the button to change.
                listener.onFollowClick(user.getUid());
            }
        });
        // The counts are appended after fixed labels ("posts" and "fans").
        holder.tvDynamicNumber.setText("动态： " + user.getDynamic_sum());
        holder.tvFansNumber.setText("粉丝： " + user.getFans_sum());

        holder.userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar and the whole row open the same personal page for this user.
                context.startActivity(PersonalDynamicActivity.createIntent(context, false, user.getUid()));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PersonalDynamicActivity.createIntent(context, false, user.getUid()));
            }
        });
    }

    /**
     * Each branch sets background, text and text color together, so a recycled holder never keeps
     * a mix of both styles. true gives a gray solid button reading "followed" in white, and false
     * gives an outlined button reading "follow" in the matching orange.
     */
    private void updateFollowButton(ItemHolder holder, boolean isFollow) {
        if (isFollow) {
            holder.tvIsFollow.setBackgroundResource(R.drawable.bg_cccccc_4_solid);
            holder.tvIsFollow.setText("已关注");
            holder.tvIsFollow.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.tvIsFollow.setBackgroundResource(R.drawable.rectangle_button_color_ff8565_stroke);
            holder.tvIsFollow.setText("关注");
            holder.tvIsFollow.setTextColor(Color.parseColor("#FF8565"));
        }
    }

    @Override
    public int getItemCount() {
        // Every stored user gets a row. There is no cap.
        return users.size();
    }


    /**
     * The fields are package-visible so the matching ViewBinder can assign and clear them.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_icon)
        CircleImageView userIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_is_follow)
        TextView tvIsFollow;
        @Bind(R.id.tv_dynamic_number)
        TextView tvDynamicNumber;
        @Bind(R.id.tv_fans_number)
        TextView tvFansNumber;
        @Bind(R.id.iv_level_icon)
        ImageView ivLevelIcon;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the uid of the user whose follow button was tapped. The follow state itself is left
     * to the implementer.
     */
    public interface OnFollowClickListener {
        void onFollowClick(String uid);
    }
}
