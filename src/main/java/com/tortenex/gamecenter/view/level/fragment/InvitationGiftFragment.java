/*
 * Shows the invite-reward page. It loads the user's invite data and fills in the invite code, the
 * claim button and a non-scrolling progress list. From there the user can copy the link, share it
 * or claim rewards. The load callback writes receiveState, inviteUrl and the share texts into
 * fields that the click handler reads later, so these are only set once a load has succeeded.
 * Rewards are claimed through receiveReward from three places: the claim button, the progress
 * adapter's onReceive callback and a successful ShareResultEvent from EventBus.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.InvitationGiftBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.bean.event.ShareResultEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.utils.ClipboardUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.level.adapter.InvitationProgressAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请有奖
 */

public class InvitationGiftFragment extends BaseTitleFragment implements InvitationProgressAdapter.OnReceiveListener {
    @Bind(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @Bind(R.id.tv_copy)
    TextView tvCopy;
    @Bind(R.id.tv_receive_gift)
    TextView tvReceiveGift;
    @Bind(R.id.rv_progress)
    RecyclerView rvProgress;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.tv_share)
    TextView tvShare;
    /**
     * Created once in onCreateView and kept across reloads; it is attached to the RecyclerView
     * only inside the load success callback.
     */
    private InvitationProgressAdapter progressAdapter;
    private LoadPageHelper loadingHelper;
    private String title;
    private String inviteUrl;
    private String inviteText;
    private String giftText;
    private String logoUrl;
    private String shareUrl;
    /**
     * Claim state taken from is_receive: 0 means the user must share first, 1 means a reward can
     * be claimed and 2 means nothing can be claimed. Both the button image and the claim click
     * branch depend on it.
     */
    private int receiveState;

    public InvitationGiftFragment() {
    }

    /**
     * The name argument is read back in onCreate and becomes the page title.
     */
    public static InvitationGiftFragment newInstance(String name) {

        InvitationGiftFragment fragment = new InvitationGiftFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("name");
            setTitle(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_invitation_gift, container, false);
        // Views must be bound before LoadPageHelper wraps llParent and before loadData, whose
        // callback writes into the bound views. Registering with EventBus here pairs with the
        // unregister in onDestroyView.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        loadingHelper = new LoadPageHelper(llParent);
        progressAdapter = new InvitationProgressAdapter();
        progressAdapter.setReceiveListener(this);
        loadData();
        return view;
    }

    @Override
    public String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "";
    }

    private void loadData() {
        loadingHelper.showLoading();
        NetService.getInstance(activity).getInvitationGift(new ResponseCallBack<InvitationGiftBean>() {
            @Override
            public void onSuccess(int code, InvitationGiftBean invitationGiftBean) {
                loadingHelper.hide();
                // receiveState and the button image both come from is_receive, so they stay in
                // step after every reload.
                receiveState = invitationGiftBean.getIs_receive();
                tvInvitationCode.setText(invitationGiftBean.getUrl());
                inviteUrl = invitationGiftBean.getUrl();
                updateReceiveButton(invitationGiftBean.getIs_receive());
                progressAdapter.setData(invitationGiftBean.getLogin(), invitationGiftBean.getRecharge(),
                        invitationGiftBean.getCumulative_login(), invitationGiftBean.getSvip(), invitationGiftBean.getReacharge_morethan_30());
                inviteText = "您的好友邀您注册";
                giftText = "手游充值低至5折，游戏首充免费送";
                logoUrl = "https://cdn.example/img/other/logo.png";
                // The share link is built from the current user's uid, so App.getUserInfo() must
                // return a user when the load succeeds.
                shareUrl = "http://share.example/share/share.html?id=" + App.getUserInfo().getUid();
                // The adapter and a layout manager that refuses vertical scrolling are set again
                // on every successful load, so the list never scrolls on its own.
                rvProgress.setAdapter(progressAdapter);
                rvProgress.setLayoutManager(new LinearLayoutManager(activity) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                ToastUtils.showToast(activity, msg);
                // The error view's retry calls loadData again, which shows the loading state
                // before the request is sent.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    /**
     * A type of 0 reports a finished share, 1 comes from the claim button, and other values are
     * the adapter's level. A success always reloads the page. Only nonzero types show a toast,
     * refresh the level and post a coin-change event. An error shows its message and reloads the page.
     */
    private void receiveReward(final int type) {
        NetService.getInstance(activity).receiveShare(type, new ResponseCallBack() {
            @Override
            public void onSuccess(int i, Object o) {
                loadData();
                if (type == 0) {
                    return;
                }
                ToastUtils.showToast(activity, "奖励领取成功");
                App.loadLevel();
                EventBus.getDefault().post(new QxzCoinChangedEvent());
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                ToastUtils.showToast(activity, s);
                loadData();
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    private void updateReceiveButton(int state) {
        // Any state other than 0, 1 or 2 leaves the current background unchanged.
        switch (state) {
            case 0://去分享
                tvReceiveGift.setBackgroundResource(R.drawable.share_gift_link);
                break;
            case 1://可领取
                tvReceiveGift.setBackgroundResource(R.drawable.share_gift_receive);
                break;
            case 2://不可领取
                tvReceiveGift.setBackgroundResource(R.drawable.share_gift_no_receive);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The claim button follows receiveState: 0 opens the share screen, 1 claims with type 1 and 2
     * does nothing. tv_share opens the same share screen whatever the state.
     */
    @OnClick({R.id.tv_copy, R.id.tv_receive_gift, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies inviteUrl, the same value shown as the invitation code.
                ClipboardUtils.copyText(inviteUrl, activity);
                ToastUtils.showToast(activity, "已复制至剪贴板");
                break;
            case R.id.tv_receive_gift:
                switch (receiveState) {
                    case 0:
                        startActivity(Share2Activity.createIntent(activity, inviteText, giftText, logoUrl, shareUrl));
                        break;
                    case 1:
                        receiveReward(1);
                        break;
                    case 2:
                        break;
                }
                break;
            case R.id.tv_share:
                startActivity(Share2Activity.createIntent(activity, inviteText, giftText, logoUrl, shareUrl));
                break;
        }
    }

    /**
     * Delivered on the main thread. A successful share is reported to the server as type 0, and
     * the reload that follows picks up the new claim state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResult(ShareResultEvent event) {
        if (event.isSuccess()) {
            receiveReward(0);
        }
    }

    /**
     * The adapter supplies a level number, which receiveReward sends to the server as the reward
     * type.
     */
    @Override
    public void onReceive(int level) {
        receiveReward(level);
    }
}
