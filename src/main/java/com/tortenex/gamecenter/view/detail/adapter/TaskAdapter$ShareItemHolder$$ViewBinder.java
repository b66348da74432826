/*
 * ButterKnife binder for TaskAdapter.ShareItemHolder. bind finds the required task-info view by id
 * and casts it to a TextView, and unbind clears the field.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TaskAdapter$ShareItemHolder$$ViewBinder<T extends TaskAdapter.ShareItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTaskInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_task_info, "field 'tvTaskInfo'"), R.id.tv_task_info, "field 'tvTaskInfo'");
    }

    @Override
    public void unbind(T target) {
        target.tvTaskInfo = null;
    }
}
