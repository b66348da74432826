/*
 * Binds RedEnvelopeRecordActivity's record list view into its xrvRecord field through ButterKnife,
 * and clears that field again on unbind.
 */
package com.tortenex.gamecenter.view.events;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class RedEnvelopeRecordActivity$$ViewBinder<T extends RedEnvelopeRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // This throws when the layout lacks the view, so a missing id fails at bind time.
        view = finder.findRequiredView(source, R.id.xrv_record, "field 'xrvRecord'");
        target.xrvRecord = finder.<XRecyclerView>castView(view, R.id.xrv_record, "field 'xrvRecord'");
    }

    @Override
    public void unbind(T target) {
        target.xrvRecord = null;
    }
}
