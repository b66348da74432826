/*
 * Binds and releases the view fields of InvitationProgressAdapter.ItemHolder, whose constructor
 * starts the bind through ButterKnife.bind. bind looks up each of the seventeen fields by its
 * layout id in the inflated item view and casts it to the field's declared type. unbind sets the
 * same seventeen fields back to null. Both methods must stay in step with the @Bind annotations in
 * ItemHolder and with the ids in item_invitation_progress, the layout the adapter inflates for
 * each row.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * The type bound T lets this binder serve ItemHolder or any subclass of it. The fields are written
 * directly from this class, so they must not be private.
 */
public class InvitationProgressAdapter$ItemHolder$$ViewBinder<T extends InvitationProgressAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the item view passed to ButterKnife.bind. Each pair of lines first calls
     * findRequiredView, which in ButterKnife throws when the id is absent. It then calls castView,
     * which throws when the found view is not of the field's type. The quoted string names the
     * field in either error. A missing or mistyped view in the layout therefore fails the whole
     * bind at the first bad field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'");
        target.tvReward = (TextView) finder.castView(view, R.id.tv_reward, "field 'tvReward'");
        view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen'");
        target.tvOpen = (TextView) finder.castView(view, R.id.tv_open, "field 'tvOpen'");
        view = finder.findRequiredView(source, R.id.tv_receive_one, "field 'tvReceiveOne'");
        target.tvReceiveOne = (TextView) finder.castView(view, R.id.tv_receive_one, "field 'tvReceiveOne'");
        // rlClose and rlHead are cast to RelativeLayout, and llOpen below is cast to LinearLayout.
        // Changing those views' types in the layout means changing these casts and the ItemHolder
        // field types together.
        view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
        target.rlClose = (RelativeLayout) finder.castView(view, R.id.rl_close, "field 'rlClose'");
        view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
        target.tvReceive = (TextView) finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
        view = finder.findRequiredView(source, R.id.tv_retract, "field 'tvRetract'");
        target.tvRetract = (TextView) finder.castView(view, R.id.tv_retract, "field 'tvRetract'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        target.rlHead = (RelativeLayout) finder.castView(view, R.id.rl_head, "field 'rlHead'");
        view = finder.findRequiredView(source, R.id.tv_single, "field 'tvSingle'");
        target.tvSingle = (TextView) finder.castView(view, R.id.tv_single, "field 'tvSingle'");
        view = finder.findRequiredView(source, R.id.tv_receive_title, "field 'tvReceiveTitle'");
        target.tvReceiveTitle = (TextView) finder.castView(view, R.id.tv_receive_title, "field 'tvReceiveTitle'");
        view = finder.findRequiredView(source, R.id.tv_has_been_received, "field 'tvHasBeenReceived'");
        target.tvHasBeenReceived = (TextView) finder.castView(view, R.id.tv_has_been_received, "field 'tvHasBeenReceived'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
        target.tvAdd = (TextView) finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        view = finder.findRequiredView(source, R.id.tv_add_title, "field 'tvAddTitle'");
        target.tvAddTitle = (TextView) finder.castView(view, R.id.tv_add_title, "field 'tvAddTitle'");
        view = finder.findRequiredView(source, R.id.tv_total_reward, "field 'tvTotalReward'");
        target.tvTotalReward = (TextView) finder.castView(view, R.id.tv_total_reward, "field 'tvTotalReward'");
        view = finder.findRequiredView(source, R.id.tv_total_award, "field 'tvTotalAward'");
        target.tvTotalAward = (TextView) finder.castView(view, R.id.tv_total_award, "field 'tvTotalAward'");
        view = finder.findRequiredView(source, R.id.ll_open, "field 'llOpen'");
        target.llOpen = (LinearLayout) finder.castView(view, R.id.ll_open, "field 'llOpen'");
    }

    /**
     * Clears every field bound above, so any use of the holder's views after unbind throws
     * NullPointerException.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvReward = null;
        target.tvOpen = null;
        target.tvReceiveOne = null;
        target.rlClose = null;
        target.tvReceive = null;
        target.tvRetract = null;
        target.tvContent = null;
        target.rlHead = null;
        target.tvSingle = null;
        target.tvReceiveTitle = null;
        target.tvHasBeenReceived = null;
        target.tvAdd = null;
        target.tvAddTitle = null;
        target.tvTotalReward = null;
        target.tvTotalAward = null;
        target.llOpen = null;
    }
}
