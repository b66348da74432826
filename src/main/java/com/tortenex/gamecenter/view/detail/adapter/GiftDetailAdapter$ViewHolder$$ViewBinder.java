// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GiftDetailAdapter$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.adapter.GiftDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_img, "field 'mGiftImg'");
    target.mGiftImg = finder.castView(view, R.id.gift_img, "field 'mGiftImg'");
    view = finder.findRequiredView(source, R.id.grab_name, "field 'mGrabName'");
    target.mGrabName = finder.castView(view, R.id.grab_name, "field 'mGrabName'");
    view = finder.findRequiredView(source, R.id.grab_need, "field 'mGrabNeed'");
    target.mGrabNeed = finder.castView(view, R.id.grab_need, "field 'mGrabNeed'");
    view = finder.findRequiredView(source, R.id.gift_content, "field 'mGiftContent'");
    target.mGiftContent = finder.castView(view, R.id.gift_content, "field 'mGiftContent'");
    view = finder.findRequiredView(source, R.id.gift_progress, "field 'mGiftProgress'");
    target.mGiftProgress = finder.castView(view, R.id.gift_progress, "field 'mGiftProgress'");
    view = finder.findRequiredView(source, R.id.gift_tag, "field 'mGiftTag'");
    target.mGiftTag = finder.castView(view, R.id.gift_tag, "field 'mGiftTag'");
  }

  @Override public void unbind(T target) {
    target.mGiftImg = null;
    target.mGrabName = null;
    target.mGrabNeed = null;
    target.mGiftContent = null;
    target.mGiftProgress = null;
    target.mGiftTag = null;
  }
}
