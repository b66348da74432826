/*
 * Fills the four TextView fields of an ActiveAdapter.StrategyItemHolder from its row view when
 * ButterKnife binds the holder, and sets them back to null on unbind.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ActiveAdapter$StrategyItemHolder$$ViewBinder<T extends ActiveAdapter.StrategyItemHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required: a missing id, or a view that is not a TextView, makes ButterKnife
     * fail with a message naming the field, so the inflated layout must contain all four ids.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mActivityName = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.activity_name, "field 'mActivityName'"), R.id.activity_name, "field 'mActivityName'");
        target.mActivityTime = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.activity_time, "field 'mActivityTime'"), R.id.activity_time, "field 'mActivityTime'");
        target.mActivityContent = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.activity_content, "field 'mActivityContent'"), R.id.activity_content, "field 'mActivityContent'");
        target.mActivityAuthor = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.activity_author, "field 'mActivityAuthor'"), R.id.activity_author, "field 'mActivityAuthor'");
    }

    /**
     * Clears every field bound above, so the holder keeps no reference to the old views.
     */
    @Override
    public void unbind(T target) {
        target.mActivityName = null;
        target.mActivityTime = null;
        target.mActivityContent = null;
        target.mActivityAuthor = null;
    }
}
