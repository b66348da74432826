// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.gift.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the nine view fields of a GiftSearchAdapter.ItemHolder from the item layout by id, and
 * clears them again on unbind.
 */
public class GiftSearchAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.gift.adapter.GiftSearchAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * Every id must exist under source and match the type of its field; otherwise binding fails with
   * the field name given in quotes, and fields after the failing one stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Field names follow their ids here (gift_game_name to giftGameName and so on), so an id
    // renamed in the layout must be renamed in the matching pair of lines.
    view = finder.findRequiredView(source, R.id.gift_game_name, "field 'giftGameName'");
    target.giftGameName = finder.castView(view, R.id.gift_game_name, "field 'giftGameName'");
    view = finder.findRequiredView(source, R.id.gift_all, "field 'giftAll'");
    target.giftAll = finder.castView(view, R.id.gift_all, "field 'giftAll'");
    view = finder.findRequiredView(source, R.id.gift_all_tip, "field 'giftAllTip'");
    target.giftAllTip = finder.castView(view, R.id.gift_all_tip, "field 'giftAllTip'");
    view = finder.findRequiredView(source, R.id.gift_all_layout, "field 'giftAllLayout'");
    target.giftAllLayout = finder.castView(view, R.id.gift_all_layout, "field 'giftAllLayout'");
    view = finder.findRequiredView(source, R.id.gift_add_tip, "field 'giftAddTip'");
    target.giftAddTip = finder.castView(view, R.id.gift_add_tip, "field 'giftAddTip'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.gift_icon_img, "field 'giftIconImg'");
    target.giftIconImg = finder.castView(view, R.id.gift_icon_img, "field 'giftIconImg'");
    // Both the icon image and its wrapper are bound, so a row can reach the image itself and the
    // layout holding it separately.
    view = finder.findRequiredView(source, R.id.label_view_left, "field 'labelViewLeft'");
    target.labelViewLeft = finder.castView(view, R.id.label_view_left, "field 'labelViewLeft'");
    view = finder.findRequiredView(source, R.id.icon_wrapper, "field 'iconWrapper'");
    target.iconWrapper = finder.castView(view, R.id.icon_wrapper, "field 'iconWrapper'");
  }

  /**
   * Sets the same nine fields back to null, dropping the references to the bound row's views; any
   * later use of them needs a fresh bind.
   */
  @Override public void unbind(T target) {
    target.giftGameName = null;
    target.giftAll = null;
    target.giftAllTip = null;
    target.giftAllLayout = null;
    target.giftAddTip = null;
    target.layoutContent = null;
    target.giftIconImg = null;
    target.labelViewLeft = null;
    target.iconWrapper = null;
  }
}
