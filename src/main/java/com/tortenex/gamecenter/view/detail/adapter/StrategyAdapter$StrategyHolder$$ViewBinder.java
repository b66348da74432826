/*
 * Attaches and releases the six views of StrategyAdapter.StrategyHolder. bind finds each view by
 * its id under source, casts it to the field's declared type and assigns it. It fails with the
 * quoted field name when a required view is absent. unbind nulls the same six fields.
 * StrategyHolder's constructor calls ButterKnife.bind, which runs this binding before any bind of
 * the holder's own.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class StrategyAdapter$StrategyHolder$$ViewBinder<T extends StrategyAdapter.StrategyHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        target.tvStrategyTitle = finder.castView(finder.findRequiredView(source, R.id.tv_strategy_title, "field 'tvStrategyTitle'"), R.id.tv_strategy_title, "field 'tvStrategyTitle'");
        target.ivStrategyTitle = finder.castView(finder.findRequiredView(source, R.id.iv_strategy_title, "field 'ivStrategyTitle'"), R.id.iv_strategy_title, "field 'ivStrategyTitle'");
        target.tvStrategyContent = finder.castView(finder.findRequiredView(source, R.id.tv_strategy_content, "field 'tvStrategyContent'"), R.id.tv_strategy_content, "field 'tvStrategyContent'");
        target.tvStrategyTime = finder.castView(finder.findRequiredView(source, R.id.tv_strategy_time, "field 'tvStrategyTime'"), R.id.tv_strategy_time, "field 'tvStrategyTime'");
        target.tvStrategyAuthor = finder.castView(finder.findRequiredView(source, R.id.tv_strategy_author, "field 'tvStrategyAuthor'"), R.id.tv_strategy_author, "field 'tvStrategyAuthor'");
        target.rlWelfareStrategy = finder.castView(finder.findRequiredView(source, R.id.rl_welfare_strategy, "field 'rlWelfareStrategy'"), R.id.rl_welfare_strategy, "field 'rlWelfareStrategy'");
    }

    @Override public void unbind(T target)
    {
        // Matches the six assignments in bind one for one.
        target.tvStrategyTitle = null;
        target.ivStrategyTitle = null;
        target.tvStrategyContent = null;
        target.tvStrategyTime = null;
        target.tvStrategyAuthor = null;
        target.rlWelfareStrategy = null;
    }
}
