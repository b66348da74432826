/*
 * Copies view references from an inflated layout into the 28 fields of
 * CustomLevelRightsView.ViewHolder, and clears them again. bind looks up each id under source with
 * findRequiredView. castView then narrows the result to the field's type, and bind stores it.
 * unbind sets every one of those fields to null. The two methods cover the same 28 fields, so a
 * field added to one must be added to the other. The holder's fields stay null until bind has run
 * for it.
 */
package com.tortenex.gamecenter.custom_view;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * T is bounded by ViewHolder, so target can be that holder or any subclass of it. The fields it
 * writes have no access modifier in the holder, so this binder has to sit in the same package to
 * reach them.
 */
public class CustomLevelRightsView$ViewHolder$$ViewBinder<T extends CustomLevelRightsView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding stops at the first failure. findRequiredView fails when an id is missing under source,
   * and castView fails when the view is not the field's type; each error names the quoted field.
   * Fields bound before the failure stay set and later ones stay null. One view local is reused
   * for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Icons, content labels and growth labels are bound column by column for columns 1 to 7. The
    // order has no effect on the result, because each pair of calls touches only its own field.
    view = finder.findRequiredView(source, R.id.iv_icon_1, "field 'ivIcon1'");
    target.ivIcon1 = finder.castView(view, R.id.iv_icon_1, "field 'ivIcon1'");
    view = finder.findRequiredView(source, R.id.tv_content_1, "field 'tvContent1'");
    target.tvContent1 = finder.castView(view, R.id.tv_content_1, "field 'tvContent1'");
    view = finder.findRequiredView(source, R.id.tv_growth_1, "field 'tvGrowth1'");
    target.tvGrowth1 = finder.castView(view, R.id.tv_growth_1, "field 'tvGrowth1'");
    view = finder.findRequiredView(source, R.id.iv_icon_2, "field 'ivIcon2'");
    target.ivIcon2 = finder.castView(view, R.id.iv_icon_2, "field 'ivIcon2'");
    view = finder.findRequiredView(source, R.id.tv_content_2, "field 'tvContent2'");
    target.tvContent2 = finder.castView(view, R.id.tv_content_2, "field 'tvContent2'");
    view = finder.findRequiredView(source, R.id.tv_growth_2, "field 'tvGrowth2'");
    target.tvGrowth2 = finder.castView(view, R.id.tv_growth_2, "field 'tvGrowth2'");
    view = finder.findRequiredView(source, R.id.iv_icon_3, "field 'ivIcon3'");
    target.ivIcon3 = finder.castView(view, R.id.iv_icon_3, "field 'ivIcon3'");
    view = finder.findRequiredView(source, R.id.tv_content_3, "field 'tvContent3'");
    target.tvContent3 = finder.castView(view, R.id.tv_content_3, "field 'tvContent3'");
    view = finder.findRequiredView(source, R.id.tv_growth_3, "field 'tvGrowth3'");
    target.tvGrowth3 = finder.castView(view, R.id.tv_growth_3, "field 'tvGrowth3'");
    view = finder.findRequiredView(source, R.id.iv_icon_4, "field 'ivIcon4'");
    target.ivIcon4 = finder.castView(view, R.id.iv_icon_4, "field 'ivIcon4'");
    view = finder.findRequiredView(source, R.id.tv_content_4, "field 'tvContent4'");
    target.tvContent4 = finder.castView(view, R.id.tv_content_4, "field 'tvContent4'");
    view = finder.findRequiredView(source, R.id.tv_growth_4, "field 'tvGrowth4'");
    target.tvGrowth4 = finder.castView(view, R.id.tv_growth_4, "field 'tvGrowth4'");
    view = finder.findRequiredView(source, R.id.iv_icon_5, "field 'ivIcon5'");
    target.ivIcon5 = finder.castView(view, R.id.iv_icon_5, "field 'ivIcon5'");
    view = finder.findRequiredView(source, R.id.tv_content_5, "field 'tvContent5'");
    target.tvContent5 = finder.castView(view, R.id.tv_content_5, "field 'tvContent5'");
    view = finder.findRequiredView(source, R.id.tv_growth_5, "field 'tvGrowth5'");
    target.tvGrowth5 = finder.castView(view, R.id.tv_growth_5, "field 'tvGrowth5'");
    view = finder.findRequiredView(source, R.id.iv_icon_6, "field 'ivIcon6'");
    target.ivIcon6 = finder.castView(view, R.id.iv_icon_6, "field 'ivIcon6'");
    view = finder.findRequiredView(source, R.id.tv_content_6, "field 'tvContent6'");
    target.tvContent6 = finder.castView(view, R.id.tv_content_6, "field 'tvContent6'");
    view = finder.findRequiredView(source, R.id.tv_growth_6, "field 'tvGrowth6'");
    target.tvGrowth6 = finder.castView(view, R.id.tv_growth_6, "field 'tvGrowth6'");
    view = finder.findRequiredView(source, R.id.iv_icon_7, "field 'ivIcon7'");
    target.ivIcon7 = finder.castView(view, R.id.iv_icon_7, "field 'ivIcon7'");
    view = finder.findRequiredView(source, R.id.tv_content_7, "field 'tvContent7'");
    target.tvContent7 = finder.castView(view, R.id.tv_content_7, "field 'tvContent7'");
    view = finder.findRequiredView(source, R.id.tv_growth_7, "field 'tvGrowth7'");
    target.tvGrowth7 = finder.castView(view, R.id.tv_growth_7, "field 'tvGrowth7'");
    // The seven column containers come last. CustomLevelRightsView attaches click listeners to
    // layout2 through layout7 right after binding, so those six must be non-null by the time bind
    // returns.
    view = finder.findRequiredView(source, R.id.layout_1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout_1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout_2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.layout_3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout_3, "field 'layout3'");
    view = finder.findRequiredView(source, R.id.layout_4, "field 'layout4'");
    target.layout4 = finder.castView(view, R.id.layout_4, "field 'layout4'");
    view = finder.findRequiredView(source, R.id.layout_5, "field 'layout5'");
    target.layout5 = finder.castView(view, R.id.layout_5, "field 'layout5'");
    view = finder.findRequiredView(source, R.id.layout_6, "field 'layout6'");
    target.layout6 = finder.castView(view, R.id.layout_6, "field 'layout6'");
    view = finder.findRequiredView(source, R.id.layout_7, "field 'layout7'");
    target.layout7 = finder.castView(view, R.id.layout_7, "field 'layout7'");
  }

  /**
   * Drops each view reference so the holder no longer keeps the view tree reachable. After this
   * every field reads as null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivIcon1 = null;
    target.tvContent1 = null;
    target.tvGrowth1 = null;
    target.ivIcon2 = null;
    target.tvContent2 = null;
    target.tvGrowth2 = null;
    target.ivIcon3 = null;
    target.tvContent3 = null;
    target.tvGrowth3 = null;
    target.ivIcon4 = null;
    target.tvContent4 = null;
    target.tvGrowth4 = null;
    target.ivIcon5 = null;
    target.tvContent5 = null;
    target.tvGrowth5 = null;
    target.ivIcon6 = null;
    target.tvContent6 = null;
    target.tvGrowth6 = null;
    target.ivIcon7 = null;
    target.tvContent7 = null;
    target.tvGrowth7 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
  }
}
