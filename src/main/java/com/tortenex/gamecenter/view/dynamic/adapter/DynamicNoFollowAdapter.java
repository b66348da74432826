/*
 * Lists recommended users, each row showing an avatar, a name and a follow button. setItems copies
 * the given list into the adapter's own list and redraws. Each bound row links its avatar and name
 * to PersonalDynamicActivity, and its button to the FollowListener passed at construction. The
 * button's look comes from the bean's follow flag through updateFollowState, both at bind time and
 * right after a follow tap.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FindBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.dynamic.PersonalDynamicActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicNoFollowAdapter extends RecyclerView.Adapter<DynamicNoFollowAdapter.ItemHolder> {
    /**
     * Owned by the adapter: setItems replaces the contents rather than the reference, so a
     * caller's list is never stored.
     */
    private List<FindBean.RecommendBean> items = new ArrayList<>();
    private Context context;

    public DynamicNoFollowAdapter(Context context,FollowListener followListener) {
        this.context = context;
        this.followListener=followListener;
    }

    private FollowListener followListener;

    public interface FollowListener{
        void onFollow(String uid);
    }
    /**
     * A null argument fails at addAll after the old items have already been cleared.
     */
    public void setItems(List<FindBean.RecommendBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dynamic_no_follow, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder itemHolder, int i) {
        // The listeners below capture this bean, so a tap acts on the item the row showed when it
        // was last bound.
        final FindBean.RecommendBean bean = items.get(i);
        GlideImageLoader.loadImage(context, itemHolder.ivIcon, bean.getAvatar());
        itemHolder.tvNickname.setText(bean.getName());
        itemHolder.tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag passed to createIntent is true only when the row's uid equals the
                // signed-in user's uid from App.getUserInfo(). In either branch, a uid of "0"
                // makes the tap do nothing.
                if (TextUtils.equals(bean.getUid(), App.getUserInfo().getUid())) {
                    if(TextUtils.equals(bean.getUid(),"0"))return;
                    context.startActivity(PersonalDynamicActivity.createIntent(context, true, bean.getUid()));
                } else {
                    if(TextUtils.equals(bean.getUid(),"0"))return;
                    context.startActivity(PersonalDynamicActivity.createIntent(context, false, bean.getUid()));
                }
            }
        });
        // The avatar navigates exactly as the nickname does.
        itemHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(bean.getUid(), App.getUserInfo().getUid())) {
                    if(TextUtils.equals(bean.getUid(),"0"))return;
                    context.startActivity(PersonalDynamicActivity.createIntent(context, true, bean.getUid()));
                } else {
                    if(TextUtils.equals(bean.getUid(),"0"))return;
                    context.startActivity(PersonalDynamicActivity.createIntent(context, false, bean.getUid()));
                }
            }
        });
        updateFollowState(itemHolder, bean.isIs_follow());
        itemHolder.tvIsFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is redrawn from bean.isIs_follow() right after the listener returns,
                // so its look changes only if that call has already updated this bean's flag.
                followListener.onFollow(bean.getUid());
                updateFollowState(itemHolder, bean.isIs_follow());
            }
        });
    }

    /**
     * true shows bg_cccccc_4_solid with "已关注" (followed); false shows bg_solid_ff8565_4 with "关注"
     * (follow).
     */
    private void updateFollowState(ItemHolder itemHolder,boolean flageFollow) {
        if (flageFollow) {
            itemHolder.tvIsFollow.setBackgroundResource(R.drawable.bg_cccccc_4_solid);
            itemHolder.tvIsFollow.setText("已关注");
        } else {
            itemHolder.tvIsFollow.setBackgroundResource(R.drawable.bg_solid_ff8565_4);
            itemHolder.tvIsFollow.setText("关注");

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        CircleImageView ivIcon;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_is_follow)
        TextView tvIsFollow;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
