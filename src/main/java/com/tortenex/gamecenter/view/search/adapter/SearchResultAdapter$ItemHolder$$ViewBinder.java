/*
 * Binds a search-result game row holder to six views by id: bind finds each required view in the
 * source and casts it into the matching field, including the nested privilege_list RecyclerView
 * and the card_view container, and unbind sets all six fields back to null.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SearchResultAdapter$ItemHolder$$ViewBinder<T extends SearchResultAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in this order and each one is required, so a layout missing any of these ids
    // stops binding at that field, with its quoted name in the error.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.privilege_list, "field 'mPrivilegeList'");
    // castView converts the view to the field's declared type, so privilege_list must be a
    // RecyclerView in the layout.
    target.mPrivilegeList = finder.castView(view, R.id.privilege_list, "field 'mPrivilegeList'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.mPrivilegeList = null;
    target.tvCategory = null;
    target.tvButton = null;
    target.cardView = null;
  }
}
