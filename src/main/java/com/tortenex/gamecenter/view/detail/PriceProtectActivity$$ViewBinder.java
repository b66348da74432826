/*
 * Binds the ten view fields of a PriceProtectActivity to views looked up by id in the given
 * source, and clears them again on unbind. bind finds each required view through the Finder and
 * casts it to the field's declared type. unbind nulls the same fields, so the activity no longer
 * holds the views. Each id goes with a text naming its field, which the Finder can use when it
 * reports a missing or wrong view.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PriceProtectActivity$$ViewBinder<T extends PriceProtectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as scratch space for each lookup before the cast into its field.
    View view;
    // A required lookup fails instead of leaving the field null, so every id here must exist in
    // the layout that is bound.
    view = finder.findRequiredView(source, R.id.game_icon, "field 'mGameIconTv'");
    // The cast target is the field's type, so the view in the layout must match it, for example a
    // RoundedImageView for mGameIconTv.
    target.mGameIconTv = finder.castView(view, R.id.game_icon, "field 'mGameIconTv'");
    view = finder.findRequiredView(source, R.id.game_name, "field 'mGameNameTv'");
    target.mGameNameTv = finder.castView(view, R.id.game_name, "field 'mGameNameTv'");
    view = finder.findRequiredView(source, R.id.protect_time, "field 'mProtectTime'");
    target.mProtectTime = finder.castView(view, R.id.protect_time, "field 'mProtectTime'");
    view = finder.findRequiredView(source, R.id.protect_price, "field 'mProtectPrice'");
    target.mProtectPrice = finder.castView(view, R.id.protect_price, "field 'mProtectPrice'");
    view = finder.findRequiredView(source, R.id.protect_rule, "field 'mProtectRule'");
    target.mProtectRule = finder.castView(view, R.id.protect_rule, "field 'mProtectRule'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.first_page, "field 'mFirstPage'");
    target.mFirstPage = finder.castView(view, R.id.first_page, "field 'mFirstPage'");
    view = finder.findRequiredView(source, R.id.suc_text, "field 'mSucText'");
    target.mSucText = finder.castView(view, R.id.suc_text, "field 'mSucText'");
    view = finder.findRequiredView(source, R.id.finish_btn, "field 'mFinishBtn'");
    target.mFinishBtn = finder.castView(view, R.id.finish_btn, "field 'mFinishBtn'");
    view = finder.findRequiredView(source, R.id.second_page, "field 'mSecondPage'");
    target.mSecondPage = finder.castView(view, R.id.second_page, "field 'mSecondPage'");
  }

  /**
   * Nulls exactly the fields that bind sets, so every field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.mGameIconTv = null;
    target.mGameNameTv = null;
    target.mProtectTime = null;
    target.mProtectPrice = null;
    target.mProtectRule = null;
    target.mSubmitBtn = null;
    target.mFirstPage = null;
    target.mSucText = null;
    target.mFinishBtn = null;
    target.mSecondPage = null;
  }
}
