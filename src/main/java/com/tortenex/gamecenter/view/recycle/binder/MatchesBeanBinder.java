/*
 * Renders a game the user may sell back, showing its icon, name and recycle info, with an apply
 * button and a detail link. Tapping apply runs a chain of checks: phone binding, then member level
 * for style "1" games, then a network overdraft check, then an equipment check whose result picks
 * RecycleActivity or CheckActivity. Both network steps share the requesting flag, so this binder
 * runs only one request at a time. The constructor's context must be a BaseDownloadActivity,
 * because its isActive flag decides whether icons load and is reported as callback liveness.
 */
package com.tortenex.gamecenter.view.recycle.binder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.OverdraftBean;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.common.dialog.OverdraftDialog;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.recycle.CheckActivity;
import com.tortenex.gamecenter.view.recycle.CostDetailActivity;
import com.tortenex.gamecenter.view.recycle.RecycleActivity;
import com.tortenex.gamecenter.view.user.BindActivity;

import me.drakeet.multitype.ItemViewBinder;

public class MatchesBeanBinder extends ItemViewBinder {

    private Context context;
    /**
     * Guards both checkOverdraft and openRecycle; while it is true, further apply taps on any row
     * are ignored. Every success and failure callback clears it.
     */
    private boolean requesting = false;
    /**
     * Created the first time it is needed and reused for later overdraft hits.
     */
    private OverdraftDialog overdraftDialog;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        bind((ItemHolder) viewHolder, (RecycleGamesBean.MatchesBean) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_apply)
        TextView tvApply;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_gamename)
        TextView tvGamename;
        @Bind(R.id.tv_percentage)
        TextView tvPercentage;
        @Bind(R.id.tv_valid_cost)
        TextView tvValidCost;
        /**
         * Background taken from the layout when the holder is created, so a recycled holder that
         * was greyed out as already applied can get its original look back when it is bound to an
         * applicable item.
         */
        final Drawable applyBackground;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            applyBackground = tvApply.getBackground();
        }
    }

    public MatchesBeanBinder(Context context) {
        this.context = context;
    }

    protected ItemHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.layout_recycle_games_item, parent, false);
        return new ItemHolder(itemView);
    }

    protected void bind(ItemHolder holder, final RecycleGamesBean.MatchesBean bean) {

        BaseDownloadActivity downloadActivity = (BaseDownloadActivity) context;
        if (downloadActivity.isActive) {
            Glide.with(context)
                    .load(bean.getIcon())
                    .asBitmap()
                    .into(holder.ivIcon);
        }

        holder.tvGamename.setText(bean.getGame_name());
        holder.tvPercentage.setText(bean.getRecycle_info());

        // Both buttons carry the holder's current position as a tag; the click listener reads the
        // bean captured in this bind, not the tag.
        holder.tvDetail.setTag(getPosition(holder));

        // One listener serves both buttons and dispatches on the id of the clicked view.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_apply:
                        // Without the second flag the user sees a toast and is sent to
                        // BindActivity with their uid, and no request is made.
                        if (App.getSecondFlag()) {
                            // Style "1" games need level id 6 or higher. A user at level 5 gets a
                            // toast naming the label for level 6, while a user at level 6 goes on
                            // to the overdraft check.
                            if (TextUtils.equals("1", bean.getRegame_style()) && App.getLevelInfo().getLevel_id() < 6) {
                                ToastUtils.showToast(context, String.format("该特权需要您达到会员等级[%1$s]", OptionLookupTable.getLabel(6)));
                            } else {
                                checkOverdraft(bean);
                            }
                        } else {
                            ToastUtils.showToast(context, "需绑定手机号才能进行后续操作");
                            context.startActivity(BindActivity.createIntent(context, App.getUserInfo().getUid()));
                        }
                        break;
                    case R.id.tv_detail:
                        context.startActivity(CostDetailActivity.newIntent(context, bean.getApp_id(), bean.getRegame_style()));
                        break;
                }
            }
        };

        // An item that cannot be applied for shows grey with no click listener, so taps on it do
        // nothing; the detail link stays active in both cases.
        if (bean.isCan_apply()) {
            holder.tvApply.setText("申请");
            holder.tvApply.setBackgroundDrawable(holder.applyBackground);
            holder.tvApply.setOnClickListener(clickListener);
        } else {
            holder.tvApply.setText("已申请");
            holder.tvApply.setBackgroundResource(R.drawable.round_button_grey_solid);
            holder.tvApply.setOnClickListener(null);
        }

        holder.tvApply.setTag(getPosition(holder));

        holder.tvDetail.setOnClickListener(clickListener);

    }

    private void openRecycle(final RecycleGamesBean.MatchesBean bean) {
        if (requesting) return;
        requesting = true;
        // Success opens RecycleActivity and passes the user's cellphone; failure opens
        // CheckActivity with the same ids, label and style but no phone.
        NetService.getInstance(context).checkEquip(new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object object) {
                requesting = false;
                context.startActivity(RecycleActivity.newIntent(context, bean.getApp_id(), bean.getGame_id(), bean.getPlain_label(), App.getUserInfo().getCellphone(), bean.getRegame_style()));
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                requesting = false;
                context.startActivity(CheckActivity.newIntent(context, bean.getApp_id(), bean.getGame_id(), bean.getPlain_label(), bean.getRegame_style()));
            }

            @Override
            public boolean isAlive() {
                BaseDownloadActivity downloadActivity = (BaseDownloadActivity) context;
                return downloadActivity.isActive;
            }
        });
    }

    private void checkOverdraft(final RecycleGamesBean.MatchesBean bean) {
        if (requesting) return;
        requesting = true;
        NetService.getInstance(context).checkOverdraft(App.getUserInfo().getUid(), new ResponseCallBack<OverdraftBean>() {
            @Override
            public void onSuccess(int code, OverdraftBean overdraftBean) {
                // The flag is cleared before openRecycle is called; otherwise openRecycle's guard
                // would see a request in progress and return at once.
                requesting = false;
                // Status 4 shows the overdraft dialog and ends the chain; any other status
                // continues to the equipment check.
                if (overdraftBean.getStatus() == 4) {
                    showOverdraftDialog();
                } else {
                    openRecycle(bean);
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                // On failure the chain stops with no message, and the user can tap apply again.
                requesting = false;
            }

            @Override
            public boolean isAlive() {
                BaseDownloadActivity downloadActivity = (BaseDownloadActivity) context;
                return downloadActivity.isActive;
            }
        });
    }

    private void showOverdraftDialog() {
        if (overdraftDialog == null) {
            overdraftDialog = new OverdraftDialog(context);
        }
        overdraftDialog.show();
    }

}
