/*
 * Attaches and releases the six views of StrategyAdapter.ActivityHolder. bind finds each view by
 * its id under source, casts it to the field's type and assigns it. It fails with the quoted field
 * name when a required view is absent. unbind nulls the same six fields. ActivityHolder's
 * constructor triggers bind through ButterKnife.bind, so these fields are set before the
 * constructor reads tvActivityState.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class StrategyAdapter$ActivityHolder$$ViewBinder<T extends StrategyAdapter.ActivityHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        target.ivActivityCover = finder.castView(finder.findRequiredView(source, R.id.iv_activity_cover, "field 'ivActivityCover'"), R.id.iv_activity_cover, "field 'ivActivityCover'");
        target.ivActivityTitle = finder.castView(finder.findRequiredView(source, R.id.iv_activity_title, "field 'ivActivityTitle'"), R.id.iv_activity_title, "field 'ivActivityTitle'");
        target.tvActivityTitle = finder.castView(finder.findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityTitle'"), R.id.tv_activity_title, "field 'tvActivityTitle'");
        target.tvActivityContent = finder.castView(finder.findRequiredView(source, R.id.tv_activity_content, "field 'tvActivityContent'"), R.id.tv_activity_content, "field 'tvActivityContent'");
        target.tvActivityState = finder.castView(finder.findRequiredView(source, R.id.tv_activity_state, "field 'tvActivityState'"), R.id.tv_activity_state, "field 'tvActivityState'");
        target.rlWelfareActivity = finder.castView(finder.findRequiredView(source, R.id.rl_welfare_activity, "field 'rlWelfareActivity'"), R.id.rl_welfare_activity, "field 'rlWelfareActivity'");
    }

    @Override public void unbind(T target)
    {
        // Clears every field bind set, so the holder keeps no view references afterwards.
        target.ivActivityCover = null;
        target.ivActivityTitle = null;
        target.tvActivityTitle = null;
        target.tvActivityContent = null;
        target.tvActivityState = null;
        target.rlWelfareActivity = null;
    }
}
