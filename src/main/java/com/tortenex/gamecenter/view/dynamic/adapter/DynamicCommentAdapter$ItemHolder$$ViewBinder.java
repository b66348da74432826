/*
 * Looks up the four text views of a comment row by resource id, casts each to the type of the
 * matching DynamicCommentAdapter.ItemHolder field and stores it there. unbind clears the same
 * fields again, so the holder stops referencing the row's views.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicCommentAdapter$ItemHolder$$ViewBinder<T extends DynamicCommentAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View findRequiredView;
        // Each lookup uses the required variant, so a row layout without one of these ids fails at
        // bind time, with the quoted field name in the message, instead of leaving the field null.
        findRequiredView = finder.findRequiredView(source, R.id.tv_reply_name, "field 'tvReplyName'");
        target.tvReplyName = finder.castView(findRequiredView, R.id.tv_reply_name, "field 'tvReplyName'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_Reply, "field 'tvReply'");
        target.tvReply = finder.castView(findRequiredView, R.id.tv_Reply, "field 'tvReply'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_other_name, "field 'tvOtherName'");
        target.tvOtherName = finder.castView(findRequiredView, R.id.tv_other_name, "field 'tvOtherName'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(findRequiredView, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled, so reading them after unbind yields null.
        target.tvReplyName = null;
        target.tvReply = null;
        target.tvOtherName = null;
        target.tvContent = null;
    }
}
