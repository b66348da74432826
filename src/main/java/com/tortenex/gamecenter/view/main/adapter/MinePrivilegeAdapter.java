/*
 * Shows a grid of level privileges, each with an icon picked by type, a name and, when flagged,
 * the level that unlocks it. One shared click handler reads the row position from the view tag and
 * sends logged-out users to login. It sends users below the privilege's required level to an intro
 * screen, and otherwise opens the screen for the privilege type. Type 3 instead asks the server
 * about overdraft and acts on the reply. The context is cast to BaseDownloadActivity for the login
 * redirect and the callback's liveness check, so it must be one.
 */
package com.tortenex.gamecenter.view.main.adapter;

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

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LevelRightsBean;
import com.tortenex.gamecenter.bean.OverdraftBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountListActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.level.LevelRightIntroActivity;
import com.tortenex.gamecenter.view.level.LevelRightsDiscountActivity;
import com.tortenex.gamecenter.view.level.PrivilegeApplyActivity;
import com.tortenex.gamecenter.view.level.VipShowActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.recycle.GameRecycleActivity;

import java.util.List;

public class MinePrivilegeAdapter extends RecyclerView.Adapter<MinePrivilegeAdapter.ItemHolder> implements View.OnClickListener {

    private Context context;


    /**
     * The array is indexed by type minus one, so type 1 maps to the first drawable and type 8 to
     * the last.
     */
    private static final int[] typeIcons = new int[]{
            R.drawable.mine_right_type1,
            R.drawable.mine_right_type2,
            R.drawable.mine_right_type3,
            R.drawable.mine_right_type4,
            R.drawable.mine_right_type5,
            R.drawable.mine_right_type6,
            R.drawable.mine_right_type7,
            R.drawable.mine_right_type8
    };

    /**
     * setRights mutates this list in place, so the list passed to the constructor is cleared and
     * refilled as well.
     */
    private List<LevelRightsBean.RightsBean> rights;

    public MinePrivilegeAdapter(Context context, List<LevelRightsBean.RightsBean> rights) {
        this.context = context;
        this.rights = rights;
    }

    public void setRights(List<LevelRightsBean.RightsBean> rights) {
        // A null list leaves the current rows untouched instead of clearing them.
        if (rights == null) return;
        this.rights.clear();
        this.rights.addAll(rights);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_privilege_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        LevelRightsBean.RightsBean bean = rights.get(position);
        // A type above 8 gives an index past the array, so no icon is loaded and the view keeps
        // its previous image.
        if (bean.getType() - 1 < typeIcons.length)
            GlideImageLoader.loadResourceImage(context, holder.ivPrivilegeIcon, typeIcons[bean.getType() - 1]);
        // When actual_show is false the text is blanked explicitly, so a recycled holder does not
        // keep another row's level text.
        if (bean.isActual_show())
            holder.tvPrivilegeLevel.setText(String.format("%1$s开启", OptionLookupTable.getLabel(bean.getActual_level_id())));
        else holder.tvPrivilegeLevel.setText("");

        holder.tvPrivilegeName.setText(bean.getName());
        // The position stored as the tag is how onClick finds the bean. The adapter itself is the
        // listener for every row.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return rights.size();
    }

    @Override
    public void onClick(View v) {
        // When App.getFirstFlag() is false, the click only redirects to login and nothing else
        // happens.
        if (!App.getFirstFlag()){
            new LoginManager().redirectToLogin((BaseDownloadActivity) context);
            return;
        }
        LevelRightsBean.RightsBean bean = rights.get((Integer) v.getTag());
        // This is the level gate. A user at level 2 tapping a right whose actual_level_id is 3
        // sees the intro screen instead of the feature.
        if (App.getLevelInfo().getLevel_id() < bean.getActual_level_id()){
            context.startActivity(LevelRightIntroActivity.createIntent(context, bean.getName(), bean.getType(), bean.getActual_level_id()));
            return;
        }
        // Type 4 does nothing, and type 6 opens the same intro screen as the locked path. Type 1
        // and any unlisted type open VipShowActivity.
        switch (bean.getType()){
            case 2:
                context.startActivity(LevelRightsDiscountActivity.newIntent(context));
                break;
            case 3:
                requestOverdraft();
                break;
            case 4:
                break;
            case 5:
                context.startActivity(DiscountAccountListActivity.createIntent(context));
                break;
            case 6:
                context.startActivity(LevelRightIntroActivity.createIntent(context, bean.getName(), bean.getType(), bean.getActual_level_id()));
                break;
            case 7 : //游戏回收
                context.startActivity(GameRecycleActivity.createGameRecycleIntent(context,0));
                break;
            case 8:
                AnalyticsTracker.trackExchangeMallClick(context);
                context.startActivity(KStoreActivity.newIntent(context));
                break;
            default:
                context.startActivity(VipShowActivity.createIntent(context));
                break;
        }
    }

    /**
     * Guards requestOverdraft against overlapping requests. It is set before the call and cleared
     * in both result callbacks, so taps made while a request is pending are ignored.
     */
    private boolean loading;
    private void requestOverdraft() {
        if (loading) return;
        loading = true;
        NetService.getInstance(context)
                .checkOverdraft(App.getUserInfo().getUid(), new ResponseCallBack<OverdraftBean>() {
                    @Override
                    public void onSuccess(int status, OverdraftBean object) {
                        // Statuses 0, 2, 3 and 4 open the application screen, 5 shows a toast, and
                        // any other status does nothing. loading is reset after the switch in
                        // every case.
                        switch (object.getStatus()){
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                                context.startActivity(PrivilegeApplyActivity.getStartIntent(context));
                                break;
                            case 5:
                                ToastUtils.showToast(context, getMessage());
                                break;
                            default:
                                break;
                        }
                        loading = false;
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        loading = false;
                    }

                    @Override
                    public boolean isAlive() {
                        // The callback reports itself alive only while the activity's isActive
                        // flag is set.
                        return ((BaseDownloadActivity)context).isActive;
                    }
                });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        
        @Bind(R.id.iv_privilege_icon)
        ImageView ivPrivilegeIcon;
        @Bind(R.id.tv_privilege_name)
        TextView tvPrivilegeName;
        @Bind(R.id.tv_privilege_level)
        TextView tvPrivilegeLevel;
        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
