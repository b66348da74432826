/*
 * Shows the user's invite reward list and lets them claim a reward or open the share screen.
 * initData wires the adapter and a LoadPageHelper around the RecyclerView, then loadInviteAwards
 * fetches an InviteAwardsBean, converts its last time from seconds to milliseconds and hands it to
 * the adapter. The adapter gets this activity as its click listener, so row buttons land in
 * onClick, which picks between receiveAward and sharing by the button's text. Each request has its
 * own busy flag (loading, claiming, collecting) that drops repeat calls until its callback clears
 * it. A successful claim or gold collection posts GoldChangeEvent, which NewInviteActivity handles
 * by reloading.
 */
package com.tortenex.gamecenter.view.invite;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.InviteAwardsBean;
import com.tortenex.gamecenter.bean.InviteSuccessBean;
import com.tortenex.gamecenter.bean.event.GoldChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.invite.adapter.InviteAwardsAdapter;

import org.greenrobot.eventbus.EventBus;

public class InviteAwardsActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.rv_invite_awards)
    RecyclerView rvInviteAwards;
    private InviteAwardsAdapter adapter;
    private LoadPageHelper stateHelper;
    /**
     * Set before getInviteAwards is sent and cleared in both callbacks, so a second
     * loadInviteAwards call while one is in flight returns at once.
     */
    private boolean loading = false;
    /**
     * Same guard for receiveAward: a double tap on a claim button sends only one getAward request.
     */
    private boolean claiming = false;
    /**
     * Last loaded response; it stays null until the first successful load, and onClick reads both
     * its awards list and its share URL.
     */
    private InviteAwardsBean awardsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_awards;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        stateHelper = new LoadPageHelper(rvInviteAwards);
        // The second argument is this activity as a View.OnClickListener, which is how the
        // adapter's row buttons reach onClick below.
        adapter = new InviteAwardsAdapter(this, this);
        rvInviteAwards.setLayoutManager(new LinearLayoutManager(this));
        rvInviteAwards.setAdapter(adapter);
        // The loading state is shown here, not inside loadInviteAwards, so the retry handler in
        // onFailure has to show it itself before reloading.
        stateHelper.showLoading();
        loadInviteAwards();
    }

    private void loadInviteAwards() {
        if (loading) return;
        loading = true;
        NetService.getInstance(this).getInviteAwards(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(),
                new ResponseCallBack<InviteAwardsBean>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int i, InviteAwardsBean t) {
                        loading = false;
                        stateHelper.hide();
                        awardsBean = t;
                        // server sends seconds, keep milliseconds
                        awardsBean.setLast_time(awardsBean.getLast_time() * 1000L);
                        adapter.setData(awardsBean);
                    }

                    @Override
                    public void onFailure(int i, String res, Throwable e) {
                        loading = false;
                        ToastUtils.showToast(InviteAwardsActivity.this, res);
                        // The loading flag is already cleared above, so the retry click is not
                        // dropped by the guard in loadInviteAwards.
                        stateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stateHelper.showLoading();
                                loadInviteAwards();
                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get:
                //领取按钮
                String s = ((TextView) v).getText().toString();
                if ("领取".equals(s)) {
                    // The tag is cast to Integer and unboxed, so it must hold an Integer index
                    // into awardsBean's awards list.
                    int pos = (int) v.getTag();
                    receiveAward(awardsBean.getAwards().get(pos));
                } else if ("去邀请".equals(s)) {
                    startActivity(ShareActivity.newIntent(this, "示例乐园",
                            "一款专做手游充值的app，充值低至5折，款款游戏送首充，海量游戏及礼包！", "http://img.share.example/img/vipimg/201612/20161212115817_1481515097.jpg",
                            awardsBean.getShare_url()));
                }
                break;
            case R.id.tv_invite:
                //邀请好友按钮
                startActivityForResult(ShareActivity.newIntent(this, "示例乐园",
                        "一款专做手游充值的app，充值低至5折，款款游戏送首充，海量游戏及礼包！", "http://img.share.example/img/vipimg/201612/20161212115817_1481515097.jpg",
                        awardsBean.getShare_url()), 2768);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK share with code 2768 leads to collecting gold. Any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 2768) {
            collectInviteGold();
        }
    }

    private void collectInviteGold() {
        // The collecting flag is declared further down. It guards getInviteSuccess the same way
        // loading guards the list request.
        if (collecting) return;
        collecting = true;
        NetService.getInstance(this).getInviteSuccess(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(),
                new ResponseCallBack<InviteSuccessBean>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int i, InviteSuccessBean t) {
                        collecting = false;
                        ToastUtils.showToast(InviteAwardsActivity.this, "成功获取" + t.getGold() + "邀金");
                        // The toast shows the amount even when it is zero, but the list reload and
                        // GoldChangeEvent happen only when gold is above zero.
                        if (t.getGold() > 0) {
                            loadInviteAwards();
                            EventBus.getDefault().post(new GoldChangeEvent());
                        }
                    }

                    @Override
                    public void onFailure(int i, String res, Throwable e) {
                        // A failure only clears the flag. No toast is shown and nothing is
                        // retried.
                        collecting = false;
                    }
                });
    }

    private boolean collecting = false;

    /**
     * The bean is final so the success callback can update that same row object.
     */
    private void receiveAward(final InviteAwardsBean.AwardsBean bean) {
        if (claiming) return;
        claiming = true;
        NetService.getInstance(this).getAward(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), bean.getId(),
                new ResponseCallBack() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int i, Object t) {
                        claiming = false;
                        ToastUtils.showToast(InviteAwardsActivity.this, "领取成功");
                        // On success the claimed row is updated in place and the adapter is
                        // refreshed, without reloading the list from the server.
                        bean.setState(2);
                        adapter.refresh();
                        EventBus.getDefault().post(new GoldChangeEvent());
                    }

                    @Override
                    public void onFailure(int i, String res, Throwable e) {
                        // Clearing the flag on failure lets the user tap claim again after the
                        // error toast.
                        claiming = false;
                        ToastUtils.showToast(InviteAwardsActivity.this, res);
                    }
                });
    }
}
