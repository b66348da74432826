// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.share;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds six views of a ShareActivity. bind finds each required view by id in the source
 * (wechat_share, circle_share, qq_share, weibo_share, ali_share and tv_message), casts it to the
 * type of the matching target field and stores it. A missing view fails with the quoted field
 * description. circle_share goes to mShareFriendTextView. unbind clears the same six fields to
 * null, so the activity drops its references to the views.
 */
public class ShareActivity$$ViewBinder<T extends com.tortenex.gamecenter.share.ShareActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wechat_share, "field 'mShareWechatTextView'");
    target.mShareWechatTextView = finder.castView(view, R.id.wechat_share, "field 'mShareWechatTextView'");
    view = finder.findRequiredView(source, R.id.circle_share, "field 'mShareFriendTextView'");
    target.mShareFriendTextView = finder.castView(view, R.id.circle_share, "field 'mShareFriendTextView'");
    view = finder.findRequiredView(source, R.id.qq_share, "field 'mShareQqTextView'");
    target.mShareQqTextView = finder.castView(view, R.id.qq_share, "field 'mShareQqTextView'");
    view = finder.findRequiredView(source, R.id.weibo_share, "field 'mShareWeiboTextView'");
    target.mShareWeiboTextView = finder.castView(view, R.id.weibo_share, "field 'mShareWeiboTextView'");
    view = finder.findRequiredView(source, R.id.ali_share, "field 'mShareAliTextView'");
    target.mShareAliTextView = finder.castView(view, R.id.ali_share, "field 'mShareAliTextView'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
  }

  @Override public void unbind(T target) {
    target.mShareWechatTextView = null;
    target.mShareFriendTextView = null;
    target.mShareQqTextView = null;
    target.mShareWeiboTextView = null;
    target.mShareAliTextView = null;
    target.tvMessage = null;
  }
}
