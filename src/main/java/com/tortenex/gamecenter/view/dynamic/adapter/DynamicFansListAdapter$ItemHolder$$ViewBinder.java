/*
 * Finds the six views of a fans-list row (avatar, name, follow button, two count labels and level
 * icon) by resource id and assigns them to the matching DynamicFansListAdapter.ItemHolder fields.
 * castView converts each found view to the field's declared type, including the circular avatar
 * image. unbind sets all six fields back to null, which undoes bind so the holder keeps no view
 * references.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicFansListAdapter$ItemHolder$$ViewBinder<T extends DynamicFansListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View findRequiredView;
        // A missing id in the row layout stops binding here with an error that names the field,
        // rather than leaving a null field to fail later when the row is drawn.
        findRequiredView = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(findRequiredView, R.id.user_icon, "field 'userIcon'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(findRequiredView, R.id.tv_name, "field 'tvName'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_is_follow, "field 'tvIsFollow'");
        target.tvIsFollow = finder.castView(findRequiredView, R.id.tv_is_follow, "field 'tvIsFollow'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_dynamic_number, "field 'tvDynamicNumber'");
        target.tvDynamicNumber = finder.castView(findRequiredView, R.id.tv_dynamic_number, "field 'tvDynamicNumber'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_fans_number, "field 'tvFansNumber'");
        target.tvFansNumber = finder.castView(findRequiredView, R.id.tv_fans_number, "field 'tvFansNumber'");
        findRequiredView = finder.findRequiredView(source, R.id.iv_level_icon, "field 'ivLevelIcon'");
        target.ivLevelIcon = finder.castView(findRequiredView, R.id.iv_level_icon, "field 'ivLevelIcon'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same six fields in the same order bind filled them.
        target.userIcon = null;
        target.tvName = null;
        target.tvIsFollow = null;
        target.tvDynamicNumber = null;
        target.tvFansNumber = null;
        target.ivLevelIcon = null;
    }
}
