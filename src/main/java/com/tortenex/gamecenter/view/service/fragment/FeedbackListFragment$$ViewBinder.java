/*
 * Assigns the XRecyclerView with id xrv_list to FeedbackListFragment's xrvList field, failing with
 * the field name if the id is missing. unbind sets the field back to null.
 */
package com.tortenex.gamecenter.view.service.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class FeedbackListFragment$$ViewBinder<T extends FeedbackListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrv_list, "field 'xrvList'");
        target.xrvList = finder.castView(view, R.id.xrv_list, "field 'xrvList'");
    }

    @Override
    public void unbind(T target) {
        target.xrvList = null;
    }
}
