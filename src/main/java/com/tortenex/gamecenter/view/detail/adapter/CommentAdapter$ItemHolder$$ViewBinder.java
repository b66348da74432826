/*
 * Looks up each view the comment row holder needs inside a given root, stores it in the matching
 * holder field, and clears those fields again on unbind. ButterKnife.bind in
 * CommentAdapter.ItemHolder calls bind with the row view as source, so every id used here must
 * exist in the inflated row layout. The string passed with each lookup names the field and appears
 * in the error raised when a view is missing or has the wrong type.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.CommentView;
import com.tortenex.gamecenter.custom_view.ShrinkTextview;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$ItemHolder$$ViewBinder<T extends CommentAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is assigned straight to its field before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.cutline, "field 'cutLine'");
    // cutLine is declared as a plain View, so a direct cast is enough, while the other fields go
    // through castView to their TextView, CircleImageView, ShrinkTextview or CommentView types.
    target.cutLine = (View) view;
    view = finder.findRequiredView(source, R.id.reply_content_tv, "field 'replyContentTv'");
    target.replyContentTv = finder.castView(view, R.id.reply_content_tv, "field 'replyContentTv'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.iv_head, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'usernameTv'");
    target.usernameTv = finder.castView(view, R.id.tv_username, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.iv_game_time, "field 'gameTimeTv'");
    target.gameTimeTv = finder.castView(view, R.id.iv_game_time, "field 'gameTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_send_time, "field 'sendTimeTv'");
    target.sendTimeTv = finder.castView(view, R.id.tv_send_time, "field 'sendTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'editTv'");
    target.editTv = finder.castView(view, R.id.tv_edit, "field 'editTv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.tv_content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.comment_torp, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.comment_torp, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.is_am_comment, "field 'isAmCommentTv'");
    target.isAmCommentTv = finder.castView(view, R.id.is_am_comment, "field 'isAmCommentTv'");
    view = finder.findRequiredView(source, R.id.reply_tv, "field 'replyTv'");
    target.replyTv = finder.castView(view, R.id.reply_tv, "field 'replyTv'");
    view = finder.findRequiredView(source, R.id.tv_comment_sum, "field 'commentSumTv'");
    target.commentSumTv = finder.castView(view, R.id.tv_comment_sum, "field 'commentSumTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind so the holder no longer references its views after unbinding;
    // a field added to bind needs a matching line here.
    target.cutLine = null;
    target.replyContentTv = null;
    target.headIv = null;
    target.usernameTv = null;
    target.gameTimeTv = null;
    target.sendTimeTv = null;
    target.editTv = null;
    target.contentTv = null;
    target.commentView = null;
    target.isAmCommentTv = null;
    target.replyTv = null;
    target.commentSumTv = null;
  }
}
