/*
 * Shows five fixed invitation-reward rows in a RecyclerView, one per kind of invited-user
 * milestone, each filled from its own bean supplied through setData. onBindViewHolder picks the
 * bean and texts by position. It then delegates to bindItem for the counts and reward wording, to
 * setReceiveState for enabling the claim buttons, to bindReceiveClick for routing taps to the
 * OnReceiveListener with a fixed index, and to bindOpenClose for the expand/collapse toggle.
 * setData must be called with non-null beans before the list binds, because getItemCount always
 * reports 5 and every row dereferences its bean.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.InvitationGiftBean;
import com.tortenex.gamecenter.bean.ParentBean;

/**
 * 邀请适配器
 */

public class InvitationProgressAdapter extends RecyclerView.Adapter {

    /**
     * One bean per row. All five are replaced together by setData and are read only in
     * onBindViewHolder.
     */
    private InvitationGiftBean.LoginBean loginBean;
    private InvitationGiftBean.RechargeBean rechargeBean;
    private InvitationGiftBean.CumulativeLoginBean cumulativeLoginBean;
    private InvitationGiftBean.SvipBean svipBean;
    private InvitationGiftBean.ReachargeMorethan30Bean recharge30Bean;

    /**
     * Held per adapter instance, and the last setReceiveListener call on it wins. It must be set
     * before any receive button is tapped, since the click handlers call it without a null check.
     */
    private OnReceiveListener receiveListener;

    /**
     * Replaces all five beans at once and redraws every row. Any argument left null makes the
     * matching row throw NullPointerException when it is bound.
     */
    public void setData(
            InvitationGiftBean.LoginBean loginBean
            , InvitationGiftBean.RechargeBean rechargeBean
            , InvitationGiftBean.CumulativeLoginBean cumulativeLoginBean
            , InvitationGiftBean.SvipBean svipBean
            , InvitationGiftBean.ReachargeMorethan30Bean recharge30Bean) {
        this.loginBean = loginBean;
        this.rechargeBean = rechargeBean;
        this.cumulativeLoginBean = cumulativeLoginBean;
        this.svipBean = svipBean;
        this.recharge30Bean = recharge30Bean;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching the row to the RecyclerView itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_invitation_progress, parent, false);
        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Row order differs from the field order: position 1 is cumulative login and position 2 is
        // first recharge. The index handed to bindReceiveClick is the position plus two, so a tap
        // on row 2 reports onReceive(4). Only rows 2 and 4 pass true for the yuan prefix.
        switch (position) {
            case 0: // 首次登陆
                bindOpenClose(itemHolder);
                setReceiveState(itemHolder, loginBean.getNot_received_sum());
                bindReceiveClick(itemHolder, 2);
                bindItem(itemHolder, loginBean, "首次登陆", false, "400K豆",
                        "每个通过你的邀请链接注册的星河账号首次登陆星河APP时，记为一个成功登陆，每个成功登陆奖励400K豆，已领取过奖励的成功登陆个数不能重复领奖；");
                itemHolder.tvTitle.setText("邀请用户首次登陆奖励");
                break;
            case 1: // 累计登陆
                bindOpenClose(itemHolder);
                setReceiveState(itemHolder, cumulativeLoginBean.getNot_received_sum());
                bindReceiveClick(itemHolder, 3);
                bindItem(itemHolder, cumulativeLoginBean, "累计登陆", false, "1200K豆",
                        "每个通过你的邀请链接注册的星河账号累计登陆星河APP达到7天时(每天登陆一次既视作累计登陆，不要求时长)，记为一个累计登陆，每个累计登陆奖励1200K豆，已领取过奖励的累计登陆个数不能重复领奖；");
                itemHolder.tvTitle.setText("邀请用户累计登陆7日奖励");
                break;
            case 2: // 首次充值
                bindOpenClose(itemHolder);
                setReceiveState(itemHolder, rechargeBean.getNot_received_sum());
                bindReceiveClick(itemHolder, 4);
                bindItem(itemHolder, rechargeBean, "首次充值", true, "满6-5元代金券",
                        "每个通过你的邀请链接注册的星河账号首次在星河APP充值K点时（任意金额），记为一个首次充值，每个首次充值奖励满6-5元代金券，已领取过奖励的首次充值个数不能重复领奖；");
                itemHolder.tvTitle.setText("邀请用户首次充值奖励");
                break;
            case 3: // 首次开通
                bindOpenClose(itemHolder);
                setReceiveState(itemHolder, svipBean.getNot_received_sum());
                bindReceiveClick(itemHolder, 5);
                bindItem(itemHolder, svipBean, "首次开通", false, "15天超级会员时间",
                        "每个通过你的邀请链接注册的星河账号首次在星河app开通超级会员时（任意时长），记为一个首次开通，每个首次开通奖励15天超级会员时间（只有会员时间，不包含开通会员赠送的礼包），已领取过奖励的首次开通人数不能重复领奖；");
                itemHolder.tvTitle.setText("邀请用户首次开通星河超级会员奖励");
                break;
            case 4: // 充值达标
                bindOpenClose(itemHolder);
                setReceiveState(itemHolder, recharge30Bean.getNot_received_sum());
                bindReceiveClick(itemHolder, 6);
                bindItem(itemHolder, recharge30Bean, "充值达标", true, "30元通用代金券",
                        "每个通过你的邀请链接注册的星河账号在星河app内累计充值满30K点时，记为一个充值达标，每个充值达标奖励一张30元通用代金券，已领取过奖励的充值达标人数不能重复领奖；");
                itemHolder.tvTitle.setText("邀请用户充值满30K点");
                break;
        }
        bindOpenClose(itemHolder);
    }

    /**
     * Fills the row's numbers from bean: the received count goes in tvSingle and the unclaimed
     * count in tvAdd. The total line is text only: the unclaimed count and the award are joined
     * with " x " and nothing is computed. For example, received_sum 3, not_received_sum 2 and
     * award "400K豆" give tvSingle "3", tvAdd "2", tvTotalAward "奖励： 2 x 400K豆" and a visible
     * tvHasBeenReceived.
     */
    private void bindItem(ItemHolder itemHolder, ParentBean bean, String title, boolean withYuanPrefix, String award, String info) {
        itemHolder.tvSingle.setText(bean.getReceived_sum() + "");
        itemHolder.tvReceiveTitle.setText(title);
        // Both branches set visibility explicitly, because a reused holder keeps whatever the
        // previous bind left.
        if (bean.getReceived_sum() == 0) {
            itemHolder.tvHasBeenReceived.setVisibility(View.GONE);
        } else {
            itemHolder.tvHasBeenReceived.setVisibility(View.VISIBLE);
        }
        itemHolder.tvAdd.setText(bean.getNot_received_sum() + "");
        itemHolder.tvAddTitle.setText("新增" + title);
        // withYuanPrefix changes only the prefix. The value is getNot_received_kfans either way.
        if (withYuanPrefix) {
            itemHolder.tvTotalReward.setText("￥" + bean.getNot_received_kfans());
        } else {
            itemHolder.tvTotalReward.setText(bean.getNot_received_kfans() + "");
        }
        // With nothing unclaimed, the total reads "奖励： 无" instead of a zero count.
        if (bean.getNot_received_sum() == 0) {
            itemHolder.tvTotalAward.setText("奖励： 无");
        } else {
            itemHolder.tvTotalAward.setText("奖励： " + bean.getNot_received_sum() + " x " + award);
        }
        itemHolder.tvContent.setText(info);
        itemHolder.tvReward.setText("奖励： " + award);

    }

    /**
     * Installs fresh listeners on every bind. Expanding shows llOpen and hides rlClose, and
     * retracting does the reverse. The expanded state lives only in the holder's views, and the
     * adapter keeps no record of it per position.
     */
    private void bindOpenClose(final ItemHolder holder) {
        holder.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.llOpen.setVisibility(View.VISIBLE);
                holder.rlClose.setVisibility(View.GONE);
            }
        });
        holder.tvRetract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.llOpen.setVisibility(View.GONE);
                holder.rlClose.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Zero unclaimed disables both claim buttons and gives them the white background. Any other
     * value, including a negative one, enables them with the coloured background. The two buttons
     * always share the same state.
     */
    private void setReceiveState(ItemHolder holder, int notReceivedSum) {
        if (notReceivedSum == 0) {
            holder.tvReceive.setBackgroundResource(R.drawable.bg_task_white);
            holder.tvReceive.setEnabled(false);
            holder.tvReceiveOne.setBackgroundResource(R.drawable.bg_task_white);
            holder.tvReceiveOne.setEnabled(false);
        } else {
            holder.tvReceive.setBackgroundResource(R.drawable.bg_solid_ff8565_10);
            holder.tvReceive.setEnabled(true);
            holder.tvReceiveOne.setBackgroundResource(R.drawable.bg_solid_ff8565_10);
            holder.tvReceiveOne.setEnabled(true);
        }
    }

    /**
     * Both claim buttons report the same index, so the listener cannot tell which of the two was
     * tapped. receiveListener is read at tap time, not at bind time, so setting it after binding
     * still takes effect.
     */
    private void bindReceiveClick(final ItemHolder holder, final int index) {
        holder.tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiveListener.onReceive(index);
            }
        });
        holder.tvReceiveOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiveListener.onReceive(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at five, matching the five cases in onBindViewHolder. Changing it means adding or
        // removing a case there.
        return 5;
    }

    public void setReceiveListener(OnReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    /**
     * index is the row's fixed code from bindReceiveClick, 2 through 6, not the adapter position.
     */
    public interface OnReceiveListener {
        void onReceive(int index);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_reward)
        TextView tvReward;
        @Bind(R.id.tv_open)
        TextView tvOpen;
        @Bind(R.id.tv_receive_one)
        TextView tvReceiveOne;
        @Bind(R.id.rl_close)
        RelativeLayout rlClose;
        @Bind(R.id.tv_receive)
        TextView tvReceive;
        @Bind(R.id.tv_retract)
        TextView tvRetract;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.rl_head)
        RelativeLayout rlHead;
        @Bind(R.id.tv_single)
        TextView tvSingle;
        @Bind(R.id.tv_receive_title)
        TextView tvReceiveTitle;
        @Bind(R.id.tv_has_been_received)
        TextView tvHasBeenReceived;
        @Bind(R.id.tv_add)
        TextView tvAdd;
        @Bind(R.id.tv_add_title)
        TextView tvAddTitle;
        @Bind(R.id.tv_total_reward)
        TextView tvTotalReward;
        @Bind(R.id.tv_total_award)
        TextView tvTotalAward;
        @Bind(R.id.ll_open)
        LinearLayout llOpen;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
