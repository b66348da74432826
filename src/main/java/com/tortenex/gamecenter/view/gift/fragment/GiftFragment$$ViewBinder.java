/*
 * Copies the required rv_gift_list view from the source into GiftFragment.rvGiftList on bind, and
 * sets that field back to null on unbind.
 */
package com.tortenex.gamecenter.view.gift.fragment;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GiftFragment$$ViewBinder<T extends GiftFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvGiftList = finder.castView(finder.findRequiredView(source, R.id.rv_gift_list, "field 'rvGiftList'"), R.id.rv_gift_list, "field 'rvGiftList'");
  }

  @Override public void unbind(T target) {
    target.rvGiftList = null;
  }
}
