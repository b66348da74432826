// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the icon, name, intro, info button, card and privilege list of one no-discount game item
 * holder. Each of the six ids must exist in the item layout, and castView casts each view to its
 * field's type.
 */
public class NoDiscountAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.main.adapter.NoDiscountAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * A failed lookup or cast throws with the quoted field name and leaves the later fields
   * unassigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'");
    target.mGameIcon = finder.castView(view, R.id.game_icon, "field 'mGameIcon'");
    view = finder.findRequiredView(source, R.id.game_name, "field 'mGameName'");
    target.mGameName = finder.castView(view, R.id.game_name, "field 'mGameName'");
    view = finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'");
    target.mGameIntro = finder.castView(view, R.id.game_intro, "field 'mGameIntro'");
    view = finder.findRequiredView(source, R.id.info_btn, "field 'mInfoBtn'");
    target.mInfoBtn = finder.castView(view, R.id.info_btn, "field 'mInfoBtn'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.privilege_list, "field 'mPrivilegeList'");
    target.mPrivilegeList = finder.castView(view, R.id.privilege_list, "field 'mPrivilegeList'");
  }

  /**
   * Resets all six holder fields to null, mirroring bind.
   */
  @Override public void unbind(T target) {
    target.mGameIcon = null;
    target.mGameName = null;
    target.mGameIntro = null;
    target.mInfoBtn = null;
    target.mCardView = null;
    target.mPrivilegeList = null;
  }
}
