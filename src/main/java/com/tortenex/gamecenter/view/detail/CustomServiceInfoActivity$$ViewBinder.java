/*
 * Ties CustomServiceInfoActivity's fields and clicks to its inflated layout. bind finds eight
 * required views by id and casts each into the target field of the same name. It sends clicks on
 * the complaint and check views to the target's onViewClicked, which switches on the view id.
 * unbind nulls those eight fields. Every lookup is required, so the activity's layout must already
 * be in source before bind runs.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class CustomServiceInfoActivity$$ViewBinder<T extends CustomServiceInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description appears in the exception raised when the id is absent or the view
        // has the wrong type.
        target.etTime = finder.castView(finder.findRequiredView(source, R.id.et_time, "field 'etTime'"), R.id.et_time, "field 'etTime'");
        target.etWechat = finder.castView(finder.findRequiredView(source, R.id.et_wechat, "field 'etWechat'"), R.id.et_wechat, "field 'etWechat'");
        target.etQq = finder.castView(finder.findRequiredView(source, R.id.et_qq, "field 'etQq'"), R.id.et_qq, "field 'etQq'");
        target.layoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
        target.rlWechat = finder.castView(finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat'"), R.id.rl_wechat, "field 'rlWechat'");
        target.rlQq = finder.castView(finder.findRequiredView(source, R.id.rl_qq, "field 'rlQq'"), R.id.rl_qq, "field 'rlQq'");
        target.tvMessage = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        target.tvWechat = finder.castView(finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'"), R.id.tv_wechat, "field 'tvWechat'");

        View view;
        // The debouncing listener ignores rapid repeat taps, so a burst of taps reaches
        // onViewClicked once.
        view = finder.findRequiredView(source, R.id.tv_complaint, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners stay on the views; only the field references are dropped.
        target.etTime = null;
        target.etWechat = null;
        target.etQq = null;
        target.layoutContent = null;
        target.rlWechat = null;
        target.rlQq = null;
        target.tvMessage = null;
        target.tvWechat = null;
    }
}
