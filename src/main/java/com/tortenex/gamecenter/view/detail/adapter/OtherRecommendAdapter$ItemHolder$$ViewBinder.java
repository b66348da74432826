// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds an OtherRecommendAdapter row's image, tag text and name text. The field names do not
 * follow the ids: iv_game_img goes to gameImgIv, tv_game_tag to gameTagTv and tv_game_name to
 * nameTv.
 */
public class OtherRecommendAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.adapter.OtherRecommendAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_game_img, "field 'gameImgIv'");
    target.gameImgIv = finder.castView(view, R.id.iv_game_img, "field 'gameImgIv'");
    view = finder.findRequiredView(source, R.id.tv_game_tag, "field 'gameTagTv'");
    target.gameTagTv = finder.castView(view, R.id.tv_game_tag, "field 'gameTagTv'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_game_name, "field 'nameTv'");
  }

  /**
   * Nulls all three fields bound above.
   */
  @Override public void unbind(T target) {
    target.gameImgIv = null;
    target.gameTagTv = null;
    target.nameTv = null;
  }
}
