/*
 * Attaches SubscribePrivilegeDialog's eight annotated views. bind finds each required id in the
 * source, casts it to the declared field type and assigns it. For tv_desc and tv_button it also
 * installs a debounced listener that forwards to the dialog's single onViewClicked, which switches
 * on the view id. unbind clears the same eight fields so the dialog no longer holds those views.
 */
package com.tortenex.gamecenter.view.subscribe.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SubscribePrivilegeDialog$$ViewBinder<T extends SubscribePrivilegeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description if the id is absent, so the
        // privilege dialog layout must include all eight ids.
        view = finder.findRequiredView(source, R.id.tv_privilege_name, "field 'tvPrivilegeName'");
        target.tvPrivilegeName = finder.castView(view, R.id.tv_privilege_name, "field 'tvPrivilegeName'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.rv_info, "field 'rvInfo'");
        target.rvInfo = finder.castView(view, R.id.rv_info, "field 'rvInfo'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        // Both listeners share one handler. The debounce drops a second tap arriving right after
        // the first, so a quick double tap on tv_button reaches the confirm branch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay attached to the views; only the field references are
        // released.
        target.tvPrivilegeName = null;
        target.ivIcon = null;
        target.tvName = null;
        target.rvInfo = null;
        target.tvTime = null;
        target.tvDesc = null;
        target.tvButton = null;
        target.tvInfo = null;
    }
}
