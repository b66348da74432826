/*
 * Links each ItemHolder field to its child view in a row. bind looks up every view by id, casts it
 * to the field's type and assigns it, and unbind clears all six fields. bind must run before the
 * holder's fields are read.
 */
package com.tortenex.gamecenter.view.coupon_store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CouponStoreAdapter$ItemHolder$$ViewBinder<T extends CouponStoreAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is missing from the
        // source, so all six views must exist in the row layout.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_gamename, "field 'mTvGamename'");
        target.mTvGamename = finder.castView(view, R.id.tv_gamename, "field 'mTvGamename'");
        view = finder.findRequiredView(source, R.id.privilege_list, "field 'mPrivilegeList'");
        target.mPrivilegeList = finder.castView(view, R.id.privilege_list, "field 'mPrivilegeList'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'mTvButton'");
        target.mTvButton = finder.castView(view, R.id.tv_button, "field 'mTvButton'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
        target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields makes the holder drop its view references; they stay null until bind
        // runs again.
        target.mIvIcon = null;
        target.mTvGamename = null;
        target.mPrivilegeList = null;
        target.mTvDesc = null;
        target.mTvButton = null;
        target.mCardView = null;
    }
}
