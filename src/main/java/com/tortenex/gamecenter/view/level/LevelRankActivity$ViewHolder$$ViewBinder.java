/*
 * Binds the views of LevelRankActivity.ViewHolder, the member detail dialog, to its fields, and
 * clears them again. bind looks up each id in source through the ButterKnife finder, requires the
 * view to exist and casts it to the field's type. The field name is passed along for the message
 * if a view is missing or of the wrong type. unbind sets every field back to null.
 * ButterKnife.bind(this, view) in the holder's constructor is what reaches this binder.
 */
package com.tortenex.gamecenter.view.level;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LevelRankActivity$ViewHolder$$ViewBinder<T extends LevelRankActivity.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // Every line follows the same pattern: findRequiredView for the id, then castView to the
    // field's type. Each field is independent, so the order does not matter.
    holder.rivIcon = ((RoundedImageView)finder.castView((View)finder.findRequiredView(source, R.id.riv_icon, "field 'rivIcon'"), R.id.riv_icon, "field 'rivIcon'"));
    holder.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
    holder.ivLevel = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'"), R.id.iv_level, "field 'ivLevel'"));
    holder.tvLevel = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'"), R.id.tv_level, "field 'tvLevel'"));
    holder.tvAttention = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'"), R.id.tv_attention, "field 'tvAttention'"));
    holder.tvSort = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'"));
    holder.tvQiguoid = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_qiguoid, "field 'tvQiguoid'"), R.id.tv_qiguoid, "field 'tvQiguoid'"));
    holder.tvBottom = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'"), R.id.tv_bottom, "field 'tvBottom'"));
    holder.rvLevelRankDialog = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_level_rank_dialog, "field 'rvLevelRankDialog'"), R.id.rv_level_rank_dialog, "field 'rvLevelRankDialog'"));
    holder.ivClose = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'"));
  }

  /**
   * Clears every field set by bind so the holder no longer references the dialog's views.
   */
  @Override
  public void unbind(T holder)
  {
    holder.rivIcon = null;
    holder.tvName = null;
    holder.ivLevel = null;
    holder.tvLevel = null;
    holder.tvAttention = null;
    holder.tvSort = null;
    holder.tvQiguoid = null;
    holder.tvBottom = null;
    holder.rvLevelRankDialog = null;
    holder.ivClose = null;
  }
}
