/*
 * Fills a CustomServiceAdapter holder's FAQ title field with the required faq_title view from the
 * source, and clears that field again on unbind so the holder drops the view.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CustomServiceAdapter$ItemHolder$$ViewBinder<T extends CustomServiceAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mFaqTitle = finder.castView((View) finder.findRequiredView(source, R.id.faq_title, "field 'mFaqTitle'"), R.id.faq_title, "field 'mFaqTitle'");
  }

  @Override public void unbind(T target) {
    target.mFaqTitle = null;
  }
}
