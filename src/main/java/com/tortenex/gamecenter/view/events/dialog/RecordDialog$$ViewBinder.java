/*
 * Binds the views of a RecordDialog's content to its fields by resource id and clears them again,
 * doing by hand what the @Bind annotations on those fields declare. bind must run after the
 * content view is set, because each lookup requires the view to exist. unbind drops every
 * reference so the dialog holds no views afterwards.
 */
package com.tortenex.gamecenter.view.events.dialog;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecordDialog$$ViewBinder<T extends RecordDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which fails with the given field description if the id is
     * missing. castView then checks that the view has the field's declared type and reports the
     * same description on a mismatch.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup; only the cast result is stored on the
        // target.
        View view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.guide_line, "field 'guideLine'");
        // Unlike the others, this field is a constraint-layout Guideline rather than a TextView.
        target.guideLine = (Guideline) finder.castView(view, R.id.guide_line, "field 'guideLine'");
        view = finder.findRequiredView(source, R.id.tv_progress_left, "field 'tvProgressLeft'");
        target.tvProgressLeft = (TextView) finder.castView(view, R.id.tv_progress_left, "field 'tvProgressLeft'");
        view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
        target.tvProgress = (TextView) finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
        view = finder.findRequiredView(source, R.id.tv_platform_left, "field 'tvPlatformLeft'");
        target.tvPlatformLeft = (TextView) finder.castView(view, R.id.tv_platform_left, "field 'tvPlatformLeft'");
        view = finder.findRequiredView(source, R.id.tv_platform, "field 'tvPlatform'");
        target.tvPlatform = (TextView) finder.castView(view, R.id.tv_platform, "field 'tvPlatform'");
        view = finder.findRequiredView(source, R.id.tv_account_left, "field 'tvAccountLeft'");
        target.tvAccountLeft = (TextView) finder.castView(view, R.id.tv_account_left, "field 'tvAccountLeft'");
        view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
        target.tvAccount = (TextView) finder.castView(view, R.id.tv_account, "field 'tvAccount'");
        view = finder.findRequiredView(source, R.id.tv_game_left, "field 'tvGameLeft'");
        target.tvGameLeft = (TextView) finder.castView(view, R.id.tv_game_left, "field 'tvGameLeft'");
        view = finder.findRequiredView(source, R.id.tv_game, "field 'tvGame'");
        target.tvGame = (TextView) finder.castView(view, R.id.tv_game, "field 'tvGame'");
        view = finder.findRequiredView(source, R.id.tv_amount_left, "field 'tvAmountLeft'");
        target.tvAmountLeft = (TextView) finder.castView(view, R.id.tv_amount_left, "field 'tvAmountLeft'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_type_left, "field 'tvTypeLeft'");
        target.tvTypeLeft = (TextView) finder.castView(view, R.id.tv_type_left, "field 'tvTypeLeft'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    }

    /**
     * Sets all fourteen fields bound above to null, one for one, so the dialog keeps no view
     * references after unbinding.
     */
    @Override
    public void unbind(T target) {
		target.tvState = null;
		target.guideLine = null;
		target.tvProgressLeft = null;
		target.tvProgress = null;
		target.tvPlatformLeft = null;
		target.tvPlatform = null;
		target.tvAccountLeft = null;
		target.tvAccount = null;
		target.tvGameLeft = null;
		target.tvGame = null;
		target.tvAmountLeft = null;
		target.tvAmount = null;
		target.tvTypeLeft = null;
		target.tvType = null;
    }
}
