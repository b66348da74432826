package com.tortenex.gamecenter.view.mine_message;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.NoticeEvent;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.mine_message.fragment.MsgReplyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message center with three tabs: reply, like and notice. Each tab has a badge whose counts arrive
 * through NoticeEvent.
 */
public class MinemsgActivity extends LoginCommonToolbarActivity {

    @Bind(R.id.tv_read_all)
    TextView tvReadAll;
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private MsgReplyFragment replyFragment;
    private MsgReplyFragment likeFragment;
    private MsgReplyFragment noticeFragment;
    /**
     * The order of the adds fixes the tab positions: 0 is reply, 1 is like, 2 is notice.
     * tabTitles, currentTab, the badge lookups and the read-all branches all depend on this order.
     */
    private List<BaseTitleFragment> fragments = new ArrayList<>();
    private String[] tabTitles = new String[]{"回复", "点赞", "通知"};
    private int currentTab;
    private boolean readAllPending = false;
    private TextView replyBadge;

    private TextView likeBadge;

    private TextView myMsgBadge;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MinemsgActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_minemsg;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The null checks keep each fragment from being added to the list twice.
        if (replyFragment == null) {
            replyFragment = MsgReplyFragment.newInstance(0);
            fragments.add(replyFragment);
        }
        if (likeFragment == null) {
            likeFragment = MsgReplyFragment.newInstance(1);
            fragments.add(likeFragment);
        }
        if (noticeFragment == null) {
            noticeFragment = MsgReplyFragment.newInstance(2);
            fragments.add(noticeFragment);
        }
        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 keeps all three pages alive, so switching tabs never recreates a fragment.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager, tabTitles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a tab only hides its badge locally. Server counts are cleared only
                // through the read-all button.
                currentTab = position;
                if (currentTab == 2) {
                    myMsgBadge.setVisibility(View.GONE);
                }
                if (currentTab == 0) {
                    replyBadge.setVisibility(View.GONE);
                }
                if (currentTab == 1) {
                    likeBadge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //do nothing
            }
        });
        tvReadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice tab is cleared with markAllRead. The reply and like tabs are cleared
                // by type, and the type equals the tab position.
                if (currentTab == 2) {
                    markAllRead();
                }
                if (currentTab == 0) {
                    markTypeRead(0);
                }
                if (currentTab == 1) {
                    markTypeRead(1);
                }
            }
        });

        // These lookups must come after setViewPager, which creates the tab views. The page
        // listener and noticeEvent dereference these badges.
        replyBadge = (TextView) tabLayout.getTabView(0).findViewById(R.id.iv_tab_red);
        likeBadge = (TextView) tabLayout.getTabView(1).findViewById(R.id.iv_tab_red);
        myMsgBadge = (TextView) tabLayout.getTabView(2).findViewById(R.id.iv_tab_red);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    private void markTypeRead(int type) {
        // On failure nothing changes and no message is shown.
        NetService.getInstance(this).cleanMsg(type, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return MinemsgActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, Object data) {
                ToastUtils.showToast(MinemsgActivity.this, "全部已读");
                refreshCurrentFragment();
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {

            }
        });
    }

    /**
     * Only the visible tab reloads. The other tabs keep their content until they are refreshed.
     */
    private void refreshCurrentFragment() {
        if (currentTab == 2) {
            noticeFragment.refresh();
        }
        if (currentTab == 0) {
            replyFragment.refresh();
        }
        if (currentTab == 1) {
            likeFragment.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeEvent(NoticeEvent event) {
        int reply_sum = event.getReply_sum();
        // Counts above 99 show "99+": 150 shows "99+" and 7 shows "7". A count of zero or less
        // hides the badge.
        replyBadge.setText(reply_sum > 99 ? "99+" : "" + reply_sum);
        if (reply_sum > 0) {
            replyBadge.setVisibility(View.VISIBLE);
        } else {
            replyBadge.setVisibility(View.GONE);
        }
        int fabulous_sum = event.getFabulous_sum();
        likeBadge.setText(fabulous_sum > 99 ? "99+" : "" + fabulous_sum);
        if (fabulous_sum > 0) {
            likeBadge.setVisibility(View.VISIBLE);
        } else {
            likeBadge.setVisibility(View.GONE);
        }
        int mymsg_sum = event.getMymsg_sum();
        myMsgBadge.setText(mymsg_sum > 99 ? "99+" : "" + mymsg_sum);
        if (mymsg_sum > 0) {
            myMsgBadge.setVisibility(View.VISIBLE);
        } else {
            myMsgBadge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked. resultCode and data are ignored.
        if (requestCode == 1001) {
            refreshCurrentFragment();
        }
    }

    /**
     * readAllPending blocks repeat posts while one is outstanding. It is reset on both success and
     * failure, so a failed call can be retried.
     */
    public void markAllRead() {
        if (readAllPending) {
            return;
        }
        readAllPending = true;
        NetService.getInstance(this).postCheckedMsg(App.getUserInfo().getUid(), "", "2", new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return MinemsgActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, Object data) {
                readAllPending = false;
                // Only the notice badge is hidden here. The reply and like badges are left as they
                // are.
                myMsgBadge.setVisibility(View.GONE);
                refreshCurrentFragment();
                ToastUtils.showToast(MinemsgActivity.this, "全部已读");

            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                ToastUtils.showToast(MinemsgActivity.this, msg);
                readAllPending = false;
            }
        });
    }

    @Override
    public void onLogin() {
    }
}
