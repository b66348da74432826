/*
 * Binds eight required views of SearchDefaultFragment by id. These are the history delete icon,
 * the three tag flow layouts, the content layout, the history row and the two section headers.
 * bind looks up each one in the source and casts it into the target's field, and unbind nulls the
 * same eight fields.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchDefaultFragment$$ViewBinder<T extends SearchDefaultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing from the inflated layout, naming the field in quotes.
   * The cast then assigns the view to a field whose declared type must match the view's class.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.tfl_hot, "field 'tflHot'");
    target.tflHot = finder.castView(view, R.id.tfl_hot, "field 'tflHot'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view = finder.findRequiredView(source, R.id.tv_hot_label, "field 'tvHotLabel'");
    target.tvHotLabel = finder.castView(view, R.id.tv_hot_label, "field 'tvHotLabel'");
    view = finder.findRequiredView(source, R.id.tv_hot_search, "field 'tvHotSearch'");
    target.tvHotSearch = finder.castView(view, R.id.tv_hot_search, "field 'tvHotSearch'");
    view = finder.findRequiredView(source, R.id.tfl_search, "field 'tflSearch'");
    target.tflSearch = finder.castView(view, R.id.tfl_search, "field 'tflSearch'");
    view = finder.findRequiredView(source, R.id.tfl_popular, "field 'tflPopular'");
    target.tflPopular = finder.castView(view, R.id.tfl_popular, "field 'tflPopular'");
  }

  /**
   * Clears every field bind assigned, so the fragment holds no views once its layout is released.
   */
  @Override public void unbind(T target) {
    target.ivDelete = null;
    target.tflHot = null;
    target.layoutContent = null;
    target.rlRecord = null;
    target.tvHotLabel = null;
    target.tvHotSearch = null;
    target.tflSearch = null;
    target.tflPopular = null;
  }
}
