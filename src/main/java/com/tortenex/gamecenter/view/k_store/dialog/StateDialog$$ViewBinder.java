/*
 * Copies each view of the dialog's inflated layout into the matching StateDialog field in bind,
 * and clears all twelve fields to null in unbind. Every lookup is by resource id, so the layout
 * given to the dialog must contain each id listed here before bind runs.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class StateDialog$$ViewBinder<T extends StateDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on a missing id instead of returning null, and the quoted field
   * description only labels that failure. castView then converts the View to the field's declared
   * type, such as Guideline for guideLine and TextView for the rest.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.guide_line, "field 'guideLine'");
    target.guideLine = finder.castView(view, R.id.guide_line, "field 'guideLine'");
    view = finder.findRequiredView(source, R.id.tv_name_left, "field 'tvNameLeft'");
    target.tvNameLeft = finder.castView(view, R.id.tv_name_left, "field 'tvNameLeft'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_number_left, "field 'tvNumberLeft'");
    target.tvNumberLeft = finder.castView(view, R.id.tv_number_left, "field 'tvNumberLeft'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_phone_left, "field 'tvPhoneLeft'");
    target.tvPhoneLeft = finder.castView(view, R.id.tv_phone_left, "field 'tvPhoneLeft'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_qq_left, "field 'tvQqLeft'");
    target.tvQqLeft = finder.castView(view, R.id.tv_qq_left, "field 'tvQqLeft'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.tv_address_left, "field 'tvAddressLeft'");
    target.tvAddressLeft = finder.castView(view, R.id.tv_address_left, "field 'tvAddressLeft'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
  }

  /**
   * Drops every view reference so the dialog no longer holds them; after this, any view access in
   * StateDialog hits null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvState = null;
    target.guideLine = null;
    target.tvNameLeft = null;
    target.tvName = null;
    target.tvNumberLeft = null;
    target.tvNumber = null;
    target.tvPhoneLeft = null;
    target.tvPhone = null;
    target.tvQqLeft = null;
    target.tvQq = null;
    target.tvAddressLeft = null;
    target.tvAddress = null;
  }
}
