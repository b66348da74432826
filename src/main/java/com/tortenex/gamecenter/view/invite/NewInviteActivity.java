/*
 * Runs the main invite screen: it shows the gold total and invited-friend count, and has buttons
 * for rules, withdrawal, the friend list, sharing and phone binding. initData uses
 * App.getSecondFlag() to choose a layout; only when it is true does it show the logged-in layout
 * and load a NewInviteBean through loadInviteInfo. Otherwise the unlogin layout is shown, and a
 * successful bind reported to onActivityResult switches layouts and loads. The activity registers
 * on EventBus in initVariables and unregisters in onDestroy. Each GoldChangeEvent triggers a
 * reload, and the loading flag drops any request that would overlap one in flight.
 */
package com.tortenex.gamecenter.view.invite;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NewInviteBean;
import com.tortenex.gamecenter.bean.event.GoldChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.user.BindActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.gamecenter.view.withdrawal.WithdrawalActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewInviteActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.iv_rule)
    ImageView ivRule;
    @Bind(R.id.iv_awards)
    ImageView ivAwards;
    @Bind(R.id.iv_game)
    ImageView ivGame;
    @Bind(R.id.tv_gold_sum)
    TextView tvGoldSum;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.tv_friends_sum)
    TextView tvFriendsSum;
    @Bind(R.id.tv_invite)
    TextView tvInvite;
    @Bind(R.id.layout_sroll)
    NestedScrollView layoutSroll;
    @Bind(R.id.login_layout)
    LinearLayout mLoginLayout;
    @Bind(R.id.bind_phone)
    TextView mBindPhone;
    @Bind(R.id.unlogin_layout)
    LinearLayout mUnloginLayout;
    private LoadPageHelper stateHelper;
    private boolean loading = false;
    /**
     * Null until the first successful load. The iv_game branch checks for this, and bindInviteInfo
     * reads it after every load.
     */
    private NewInviteBean inviteBean;

    public static Intent newIntent(Context context) {
        return new Intent(context, NewInviteActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_invite;
    }

    @Override
    protected void initVariables() {
        // Registration is paired with unregister in onDestroy. Without it the bus would keep a
        // reference to this activity and keep delivering GoldChangeEvent to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        stateHelper = new LoadPageHelper(layoutSroll);
        // When the flag is false no request is made here. The bind_phone path through
        // onActivityResult does the layout switch and the load later.
        if (App.getSecondFlag()) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mUnloginLayout.setVisibility(View.GONE);
            stateHelper.showLoading();
            loadInviteInfo();
        } else {
            mLoginLayout.setVisibility(View.GONE);
            mUnloginLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadInviteInfo() {
        if (loading) return;
        loading = true;
        NetService.getInstance(this).getNewInvite(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(),
                new ResponseCallBack<NewInviteBean>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int i, NewInviteBean t) {
                        loading = false;
                        stateHelper.hide();
                        inviteBean = t;
                        // server sends seconds, keep milliseconds
                        inviteBean.setLast_time(inviteBean.getLast_time() * 1000L);
                        bindInviteInfo();
                    }

                    @Override
                    public void onFailure(int i, String res, Throwable e) {
                        loading = false;
                        ToastUtils.showToast(NewInviteActivity.this, res);
                        stateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stateHelper.showLoading();
                                loadInviteInfo();
                            }
                        });
                    }
                });
    }

    private void bindInviteInfo() {
        tvGoldSum.setText(inviteBean.getGold_sum());
        // Html.fromHtml underlines only the friend count inside the sentence, but the whole
        // TextView opens InvitedFriendsActivity when tapped.
        tvFriendsSum.setText(Html.fromHtml("已邀请好友" + "<u>" + inviteBean.getFriends_num() + "</u>" + "人,点击查看"));
        long current = Calendar.getInstance().getTimeInMillis();
        long last = inviteBean.getLast_time();
        tvInvite.setText("邀请好友");
        tvInvite.setClickable(true);
        // The activity itself replaces the debounced listener set by the view binder. Its onClick
        // forwards to onClickButterKnife, so tv_invite still reaches the same case.
        tvInvite.setOnClickListener(this);
    }


    @OnClick({R.id.iv_rule, R.id.iv_awards, R.id.iv_game, R.id.tv_withdraw, R.id.tv_friends_sum, R.id.tv_invite, R.id.bind_phone})
    public void onClickButterKnife(View view) {
        switch (view.getId()) {
            case R.id.iv_rule:
                startActivity(WebActivity.newTitleIntent(this, "http://rules.example/yqgz.html", "邀请规则"));
                break;
            case R.id.iv_awards:
                // The awards icon only shows a toast and does not open InviteAwardsActivity.
                ToastUtils.showToast(this, "此功能暂停开放");
                break;
            case R.id.iv_game:
                // This covers a tap before any load has succeeded as well as a response with an
                // empty game URL.
                if (inviteBean == null || TextUtils.isEmpty(inviteBean.getGame_url())) {
                    ToastUtils.showToast(this, "暂未开放");
                } else {
                    startActivity(WebActivity.newUrlIntent(this, inviteBean.getGame_url()));
                }
                break;
            case R.id.tv_withdraw:
                startActivity(WithdrawalActivity.getStartIntent(this));
                break;
            case R.id.tv_friends_sum:
                startActivity(InvitedFriendsActivity.newIntent(this));
                break;
            case R.id.tv_invite:
                // Request code 2768 only brings back a "分享成功" toast in onActivityResult. Unlike
                // the awards screen, no gold is collected here.
                startActivityForResult(ShareActivity.newIntent(this, "示例乐园",
                        "一款专做手游充值的app，充值低至5折，款款游戏送首充，海量游戏及礼包！", "http://img.share.example/img/vipimg/201612/20161212115817_1481515097.jpg",
                        inviteBean.getShare_url()), 2768);
                break;
            case R.id.bind_phone:
                // Request code 0 marks the bind flow. onActivityResult reads its "bind.result"
                // extra to decide whether to switch layouts.
                startActivityForResult(BindActivity.createIntent(this, App.getUserInfo().getUid()), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two checks use different request codes, so at most one of them acts on any result.
        if (resultCode == RESULT_OK && requestCode == 2768) {
            ToastUtils.showToast(this, "分享成功");
        }
        if (requestCode == 0 && resultCode == RESULT_OK) {
            boolean result = data.getBooleanExtra("bind.result", false);
            UserEntity user = data.getParcelableExtra("user.result");
            if (result) {
                // 绑定成功
                loadInviteInfo();
                mLoginLayout.setVisibility(View.VISIBLE);
                mUnloginLayout.setVisibility(View.GONE);
                stateHelper.showLoading();
            }
        }
    }

    //分享
    @Override
    public void onClick(View v) {
        // Routes the listener set in bindInviteInfo into the same switch as the ButterKnife
        // clicks.
        onClickButterKnife(v);
    }

    @Subscribe
    public void onGoldChange(GoldChangeEvent event) {
        loadInviteInfo();
    }
}
