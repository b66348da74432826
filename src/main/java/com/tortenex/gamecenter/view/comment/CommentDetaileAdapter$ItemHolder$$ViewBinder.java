/*
 * Connects each of the eight view fields of CommentDetaileAdapter.ItemHolder to its view in a
 * reply row, looked up by resource id through ButterKnife's Finder. bind looks up each view with
 * findRequiredView and then casts it to the field's type; the quoted field name labels the error
 * raised when a view is missing. unbind sets the same eight fields back to null, so the holder no
 * longer references the row's views.
 */
package com.tortenex.gamecenter.view.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.ReplyPraiseView;
import com.tortenex.gamecenter.custom_view.ShrinkTextview;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetaileAdapter$ItemHolder$$ViewBinder<T extends CommentDetaileAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails if the id is absent from the row, and
    // castView fails if the view is not the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.iv_head, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'usernameTv'");
    target.usernameTv = finder.castView(view, R.id.tv_username, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.tv_send_time, "field 'sendTimeTv'");
    target.sendTimeTv = finder.castView(view, R.id.tv_send_time, "field 'sendTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.tv_content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'praiseView'");
    target.praiseView = finder.castView(view, R.id.tv_praise, "field 'praiseView'");
    view = finder.findRequiredView(source, R.id.reply_tv, "field 'replyTv'");
    target.replyTv = finder.castView(view, R.id.reply_tv, "field 'replyTv'");
    view = finder.findRequiredView(source, R.id.tv_be_username, "field 'beUsernameTv'");
    target.beUsernameTv = finder.castView(view, R.id.tv_be_username, "field 'beUsernameTv'");
    view = finder.findRequiredView(source, R.id.tv_reply_center, "field 'replyCenter'");
    target.replyCenter = finder.castView(view, R.id.tv_reply_center, "field 'replyCenter'");
  }

  @Override
  public void unbind(T target) {
    // Releases exactly the fields that bind assigned.
    target.headIv = null;
    target.usernameTv = null;
    target.sendTimeTv = null;
    target.contentTv = null;
    target.praiseView = null;
    target.replyTv = null;
    target.beUsernameTv = null;
    target.replyCenter = null;
  }
}
