/*
 * Connects the seven views of a MineGameAdapter row (icon, name and info texts, the tips flow
 * layout, downloadButton, h5Btn and the content layout) to the holder's fields by resource id, and
 * clears them on unbind.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MineGameAdapter$ItemHolder$$ViewBinder<T extends MineGameAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type, fails here with the quoted field name in the
    // message.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tfl_tips, "field 'tflTips'");
    target.tflTips = finder.castView(view, R.id.tfl_tips, "field 'tflTips'");
    view = finder.findRequiredView(source, R.id.download_button, "field 'downloadButton'");
    target.downloadButton = finder.castView(view, R.id.download_button, "field 'downloadButton'");
    view = finder.findRequiredView(source, R.id.h5_btn, "field 'h5Btn'");
    target.h5Btn = finder.castView(view, R.id.h5_btn, "field 'h5Btn'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tflTips = null;
    target.downloadButton = null;
    target.h5Btn = null;
    target.rlContent = null;
  }
}
