/*
 * Wires InvitationGiftFragment's six annotated view fields to views found by id in the inflated
 * layout, and sends clicks on the copy, claim and share views to the fragment's single
 * onViewClicked handler. bind must run after the layout exists. unbind clears the fields when the
 * view is torn down so the fragment holds no stale view references.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class InvitationGiftFragment$$ViewBinder<T extends InvitationGiftFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup goes through findRequiredView, whose description string names the field and, for
     * clickable views, the method. A missing id is therefore reported against the fragment member
     * that needed it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvInvitationCode = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_invitation_code, "field 'tvInvitationCode'"),
            R.id.tv_invitation_code, "field 'tvInvitationCode'");
        View view;
        // The local view variable is reused for the three clickable views, so the same found view
        // both fills the field and receives the listener. DebouncingOnClickListener passes each
        // click to onViewClicked, which tells the views apart by their id.
        view = (View) finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = (TextView) finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder
            .findRequiredView(source, R.id.tv_receive_gift, "field 'tvReceiveGift' and method 'onViewClicked'");
        target.tvReceiveGift = (TextView) finder.castView(view, R.id.tv_receive_gift, "field 'tvReceiveGift'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvProgress = (RecyclerView) finder
            .castView((View) finder.findRequiredView(source, R.id.rv_progress, "field 'rvProgress'"), R.id.rv_progress,
                "field 'rvProgress'");
        target.llParent = (LinearLayout) finder
            .castView((View) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent,
                "field 'llParent'");
        view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'tvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fields are nulled here; the listeners set in bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.tvInvitationCode = null;
        target.tvCopy = null;
        target.tvReceiveGift = null;
        target.rvProgress = null;
        target.llParent = null;
        target.tvShare = null;
    }
}
