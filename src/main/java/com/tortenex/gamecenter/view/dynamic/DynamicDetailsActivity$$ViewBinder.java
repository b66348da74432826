/*
 * Binds the activity's eleven annotated view fields to views found in its layout, and clears them
 * again on unbind. Each field is looked up by its resource id and then cast to the field's
 * declared type.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicDetailsActivity$$ViewBinder<T extends DynamicDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required: the finder is given a description such as "field 'rvReply'" to name
     * the missing or mistyped field in its error. All fields are assigned before initData in the
     * activity uses any of them.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_reply, "field 'rvReply'");
        target.rvReply = finder.castView(view, R.id.rv_reply, "field 'rvReply'");
        view = finder.findRequiredView(source, R.id.fl_blk, "field 'flBlk'");
        target.flBlk = finder.castView(view, R.id.fl_blk, "field 'flBlk'");
        view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
        target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
        view = finder.findRequiredView(source, R.id.ll_loadView, "field 'llLoadView'");
        target.llLoadView = finder.castView(view, R.id.ll_loadView, "field 'llLoadView'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.tv_reply_operation, "field 'tvReplyOperation'");
        target.tvReplyOperation = finder.castView(view, R.id.tv_reply_operation, "field 'tvReplyOperation'");
        view = finder.findRequiredView(source, R.id.tv_report_operation, "field 'tvReportOperation'");
        target.tvReportOperation = finder.castView(view, R.id.tv_report_operation, "field 'tvReportOperation'");
        view = finder.findRequiredView(source, R.id.tv_cancel_operation, "field 'tvCancelOperation'");
        target.tvCancelOperation = finder.castView(view, R.id.tv_cancel_operation, "field 'tvCancelOperation'");
        view = finder.findRequiredView(source, R.id.ll_operation, "field 'llOperation'");
        target.llOperation = finder.castView(view, R.id.ll_operation, "field 'llOperation'");
    }

    /**
     * Nulls every field that bind set, so the target stops holding references to views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.rvReply = null;
        target.flBlk = null;
        target.etReply = null;
        target.tvSend = null;
        target.rootView = null;
        target.llLoadView = null;
        target.llBottom = null;
        target.tvReplyOperation = null;
        target.tvReportOperation = null;
        target.tvCancelOperation = null;
        target.llOperation = null;
    }
}
