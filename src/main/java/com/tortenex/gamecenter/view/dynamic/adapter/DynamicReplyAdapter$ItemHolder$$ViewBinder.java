/*
 * Binds the nine views of a reply row into DynamicReplyAdapter.ItemHolder: avatar, name, praise
 * count and icon, content, time, reply button, the nested-reply RecyclerView and the expand label.
 * bind, reached through ButterKnife.bind in the holder's constructor, looks up each id in the
 * source view and casts it to its field's type. unbind nulls the same nine fields.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicReplyAdapter$ItemHolder$$ViewBinder<T extends DynamicReplyAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if item_dynamic_reply lacks the id, so
        // the row layout must keep all nine ids.
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (CircleImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_praise_number, "field 'tvPraiseNumber'");
        target.tvPraiseNumber = (TextView) finder.castView(view, R.id.tv_praise_number, "field 'tvPraiseNumber'");
        view = (View) finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
        target.ivPraise = (ImageView) finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
        target.tvReply = (TextView) finder.castView(view, R.id.tv_reply, "field 'tvReply'");
        // The row's nested adapter is attached to this RecyclerView on every bind.
        view = (View) finder.findRequiredView(source, R.id.rv_reply_content, "field 'rvReplyContent'");
        target.rvReplyContent = (RecyclerView) finder.castView(view, R.id.rv_reply_content, "field 'rvReplyContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_open_reply, "field 'tvOpenReply'");
        target.tvOpenReply = (TextView) finder.castView(view, R.id.tv_open_reply, "field 'tvOpenReply'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.ivIcon = null;
        target.tvName = null;
        target.tvPraiseNumber = null;
        target.ivPraise = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvReply = null;
        target.rvReplyContent = null;
        target.tvOpenReply = null;
    }
}
