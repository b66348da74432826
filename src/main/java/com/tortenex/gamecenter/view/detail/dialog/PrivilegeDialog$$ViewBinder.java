/*
 * Connects a PrivilegeDialog to its layout. bind finds eight required views by ID and stores each
 * one in its matching field. The description and button views also get debouncing click listeners
 * that both call onViewClicked, which tells them apart by ID. unbind sets all eight fields back to
 * null, but the click listeners stay on the views.
 */
package com.tortenex.gamecenter.view.detail.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class PrivilegeDialog$$ViewBinder<T extends PrivilegeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        // This view is both stored and clickable, so the lookup text names both the field and the
        // method for any missing-view error.
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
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
