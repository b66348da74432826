/*
 * Binds DynamicFansListActivity's rvFansList field to the rv_fans_list view in source, failing
 * with the quoted description if it is missing or of the wrong type, and clears the field on
 * unbind.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicFansListActivity$$ViewBinder<T extends DynamicFansListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvFansList = finder.castView(finder.findRequiredView(source, R.id.rv_fans_list, "field 'rvFansList'"), R.id.rv_fans_list, "field 'rvFansList'");
    }

    @Override
    public void unbind(T target) {
        target.rvFansList = null;
    }
}
