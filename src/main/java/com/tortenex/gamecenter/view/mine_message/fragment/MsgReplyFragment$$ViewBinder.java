/*
 * Connects MsgReplyFragment's replyRv field to the required view with id reply_rv as an
 * XRecyclerView. Unbind sets the field back to null.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class MsgReplyFragment$$ViewBinder<T extends MsgReplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.replyRv = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.reply_rv, "field 'replyRv'"), R.id.reply_rv, "field 'replyRv'");
  }

  @Override
  public void unbind(T target) {
    target.replyRv = null;
  }
}
