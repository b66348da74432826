// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the six view fields of a RecommendGameInfoAdapter.ContentViewHolder from its row view: the
 * icon, name, intro, privilege list, info button and card.
 */
public class RecommendGameInfoAdapter$ContentViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.adapter.RecommendGameInfoAdapter.ContentViewHolder> implements ViewBinder<T> {
  /**
   * The six views are looked up and cast one after another in this order. The first id missing
   * from the layout, or the first view of the wrong type, raises an error that names its field, so
   * the layout must carry all six ids with matching view types.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_icon, "field 'gameIcon'");
    target.gameIcon = finder.castView(view, R.id.game_icon, "field 'gameIcon'");
    view = finder.findRequiredView(source, R.id.game_name, "field 'gameName'");
    target.gameName = finder.castView(view, R.id.game_name, "field 'gameName'");
    view = finder.findRequiredView(source, R.id.game_intro, "field 'gameIntro'");
    target.gameIntro = finder.castView(view, R.id.game_intro, "field 'gameIntro'");
    view = finder.findRequiredView(source, R.id.privilege_list, "field 'privilegeList'");
    target.privilegeList = finder.castView(view, R.id.privilege_list, "field 'privilegeList'");
    view = finder.findRequiredView(source, R.id.info_btn, "field 'infoBtn'");
    target.infoBtn = finder.castView(view, R.id.info_btn, "field 'infoBtn'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
  }

  /**
   * Nulls all six fields, so the holder keeps no reference to the views after unbinding; bind must
   * run again before they are used.
   */
  @Override public void unbind(T target) {
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.privilegeList = null;
    target.infoBtn = null;
    target.cardView = null;
  }
}
