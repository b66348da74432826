// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds three ranked slots from one header view. Each slot is four views whose IDs and field names
 * share a suffix: rivRank, tvName, tvLevel and tvButton for 1, 2 and 3.
 */
public class LevelRankAdapter$HeadHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.adapter.LevelRankAdapter.HeadHolder> implements ViewBinder<T> {
  /**
   * The header layout must contain all twelve IDs. Lookups run slot by slot, so a missing
   * tv_level_2 throws after slot 1; rivRank2 and tvName2 are then set, but nothing after them is.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted string is only used in the exception message, to say which field failed to bind.
    view = finder.findRequiredView(source, R.id.riv_rank_1, "field 'rivRank1'");
    target.rivRank1 = finder.castView(view, R.id.riv_rank_1, "field 'rivRank1'");
    view = finder.findRequiredView(source, R.id.tv_name_1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tv_name_1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv_level_1, "field 'tvLevel1'");
    target.tvLevel1 = finder.castView(view, R.id.tv_level_1, "field 'tvLevel1'");
    view = finder.findRequiredView(source, R.id.tv_button_1, "field 'tvButton1'");
    target.tvButton1 = finder.castView(view, R.id.tv_button_1, "field 'tvButton1'");
    view = finder.findRequiredView(source, R.id.riv_rank_2, "field 'rivRank2'");
    target.rivRank2 = finder.castView(view, R.id.riv_rank_2, "field 'rivRank2'");
    view = finder.findRequiredView(source, R.id.tv_name_2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name_2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_level_2, "field 'tvLevel2'");
    target.tvLevel2 = finder.castView(view, R.id.tv_level_2, "field 'tvLevel2'");
    view = finder.findRequiredView(source, R.id.tv_button_2, "field 'tvButton2'");
    target.tvButton2 = finder.castView(view, R.id.tv_button_2, "field 'tvButton2'");
    view = finder.findRequiredView(source, R.id.riv_rank_3, "field 'rivRank3'");
    target.rivRank3 = finder.castView(view, R.id.riv_rank_3, "field 'rivRank3'");
    view = finder.findRequiredView(source, R.id.tv_name_3, "field 'tvName3'");
    target.tvName3 = finder.castView(view, R.id.tv_name_3, "field 'tvName3'");
    view = finder.findRequiredView(source, R.id.tv_level_3, "field 'tvLevel3'");
    target.tvLevel3 = finder.castView(view, R.id.tv_level_3, "field 'tvLevel3'");
    view = finder.findRequiredView(source, R.id.tv_button_3, "field 'tvButton3'");
    target.tvButton3 = finder.castView(view, R.id.tv_button_3, "field 'tvButton3'");
  }

  /**
   * Clears all twelve fields in the same slot order that bind uses. A field added to bind needs a
   * matching line here so the holder drops every view reference.
   */
  @Override public void unbind(T target) {
    target.rivRank1 = null;
    target.tvName1 = null;
    target.tvLevel1 = null;
    target.tvButton1 = null;
    target.rivRank2 = null;
    target.tvName2 = null;
    target.tvLevel2 = null;
    target.tvButton2 = null;
    target.rivRank3 = null;
    target.tvName3 = null;
    target.tvLevel3 = null;
    target.tvButton3 = null;
  }
}
