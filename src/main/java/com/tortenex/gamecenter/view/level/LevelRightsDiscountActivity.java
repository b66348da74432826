/*
 * Lists the level discount privileges the user can enable. initData binds the views, sets up the
 * RecyclerView with an adapter built around this activity, builds one confirmation dialog and
 * starts loadDiscounts. A successful response is kept in discountBean and rendered by
 * refreshUserInfo. A click on a tv_button view stores its tag as selectedIndex and shows the
 * dialog. Confirming calls redeemPrivilege for that entry, which on success marks it status 1,
 * redraws its row and opens recharge. The isLoading and isRedeeming flags keep at most one request
 * of each kind pending.
 */
package com.tortenex.gamecenter.view.level;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LevelRightsDiscountBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.LevelRightsDiscountAdapter;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class LevelRightsDiscountActivity extends CommonToolbarActivity implements View
        .OnClickListener {

    @Bind(R.id.user_icon_image_view)
    RoundedImageView userIconImageView;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.rv_discount)
    RecyclerView rvDiscount;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.privilege_explain)
    TextView mPrivilegeExplain;
    private LevelRightsDiscountAdapter discountAdapter;
    private Dialog discountDialog;
    private ViewHolder dialogHolder;

    /**
     * Null until the first successful load; refreshUserInfo and the confirm branch of onClick read
     * it.
     */
    private LevelRightsDiscountBean discountBean;
    private boolean isLoading = false;
    private boolean isRedeeming = false;
    private LoadPageHelper statusHelper;

    /**
     * Position in vip_one_list of the entry the dialog is confirming; it is set from the clicked
     * view's tag before the dialog opens.
     */
    private int selectedIndex = 0;

    public static Intent newIntent(Context context) {
        return new Intent(context, LevelRightsDiscountActivity.class);
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {

        ButterKnife.bind(this);

        statusHelper = new LoadPageHelper(layoutContent);


        //创建默认的线性LayoutManager
        rvDiscount.setLayoutManager(new LinearLayoutManager(this));
        discountAdapter = new LevelRightsDiscountAdapter(this, this);
        rvDiscount.setAdapter(discountAdapter);

        mPrivilegeExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PrivilegeExplainActivity.getStartIntent(v.getContext(), 0));
            }
        });

        // The dialog is built once here and reused for every entry; only selectedIndex changes
        // between uses.
        initDiscountDialog();

        loadDiscounts();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (discountDialog != null && discountDialog.isShowing()) {
            discountDialog.dismiss();
        }
        super.onDestroy();
    }

    private void loadDiscounts() {
        // A call made while a request is pending is ignored; both callbacks clear the flag so that
        // a later retry can go through.
        if (isLoading) {
            return;
        }
        isLoading = true;
        NetService.getInstance(this).getLevelRightsDiscount(App.getUserInfo().getUid(), new

                ResponseCallBack<LevelRightsDiscountBean>() {
                    @Override
                    public void onSuccess(int code, LevelRightsDiscountBean bean) {
                        isLoading = false;
                        statusHelper.hide();
                        discountBean = bean;
                        refreshUserInfo();
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable throwable) {
                        isLoading = false;
                        // On failure the status helper shows an error view, and a click on it
                        // switches to the loading view and calls loadDiscounts again.
                        statusHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                statusHelper.showLoading();
                                loadDiscounts();
                            }
                        });
                    }

                    @Override
                    public boolean isAlive() {
                        // Reports the activity's isActive flag, so the callback can be told
                        // whether the screen is still usable.
                        return isActive;
                    }
                });
    }

    private void refreshUserInfo() {
        if (isActive) {
            // The avatar is fetched with memory and disk caching turned off, so each refresh loads
            // the current image rather than a cached copy; the load is skipped when the activity
            // is not active.
            Glide.with(this).load(App.getUserInfo().getAvatar()).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(userIconImageView);
        }
        tvNickName.setText(App.getUserInfo().getUsernick());
        tvInfo.setText(discountBean.getVip_info());
        // The adapter receives the whole vip_one_list, and the positions later used by
        // selectedIndex and redeemPrivilege index this same list.
        discountAdapter.setData(discountBean.getVip_one_list());
    }

    private void redeemPrivilege(String id, final int position) {
        // Repeat taps are ignored while a redeem request is pending; both callbacks reset the
        // flag.
        if (isRedeeming) {
            return;
        }
        isRedeeming = true;
        NetService.getInstance(this).openDiscount(id, App.getUserInfo().getUid(), new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object object) {
                isRedeeming = false;
                ToastUtils.showToast(LevelRightsDiscountActivity.this, "启用成功");
                // Status 1 is set locally on the entry instead of reloading the list, and only
                // that row is redrawn before the recharge screen opens.
                discountBean.getVip_one_list().get(position).setStatus(1);
                discountAdapter.notifyItemChanged(position);
                startActivity(RechargeActivity.newIntent(LevelRightsDiscountActivity.this));
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                isRedeeming = false;
                ToastUtils.showToast(LevelRightsDiscountActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    private void initDiscountDialog() {
        discountDialog = new Dialog(this, R.style.GiftDialogStyle);
        discountDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this,
                android.R.color.transparent));
        View view = LayoutInflater.from(this).inflate(R.layout
                .layout_level_rights_disount_dialog, null, false);
        dialogHolder = new ViewHolder(view);
        dialogHolder.tvOk.setOnClickListener(this);
        dialogHolder.tvCancel.setOnClickListener(this);
        discountDialog.setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // Both the entry id and its position come from selectedIndex, which was set by the
                // tv_button click that opened the dialog.
                redeemPrivilege(discountBean.getVip_one_list().get(selectedIndex).getId(), selectedIndex);
                // falls through: the dialog closes after confirming as well
            case R.id.tv_cancel:
                discountDialog.dismiss();
                break;
            case R.id.tv_button:
                // The tag must hold an Integer; the cast unboxes it, so a missing tag throws
                // NullPointerException.
                selectedIndex = (int) v.getTag();
                discountDialog.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_rights_discount;
    }

    /**
     * Holds the dialog's views; ButterKnife binds them against the inflated dialog layout, not the
     * activity's.
     */
    static class ViewHolder {
        @Bind(R.id.tv_tip)
        TextView tvTip;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_ok)
        TextView tvOk;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
