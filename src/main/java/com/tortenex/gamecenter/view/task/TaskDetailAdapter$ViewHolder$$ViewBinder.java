/*
 * Fills TaskDetailAdapter.ViewHolder's five view fields from an item view by id and casts each to
 * its declared type, and unbind sets them all back to null. The ViewHolder constructor runs this
 * binding before it reads the text colours, so the fields must be set by then.
 */
package com.tortenex.gamecenter.view.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TaskDetailAdapter$ViewHolder$$ViewBinder<T extends TaskDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: a missing id fails with the quoted field description, and
        // castView reports the same description if the view has the wrong type.
        target.headIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'headIv'"), R.id.iv_head, "field 'headIv'");
        target.replacementTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_replacement, "field 'replacementTv'"), R.id.tv_replacement, "field 'replacementTv'");
        target.mTaskStatusTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_task_status, "field 'mTaskStatusTv'"), R.id.tv_task_status, "field 'mTaskStatusTv'");
        target.mTaskStatusExplainTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_task_status_explain, "field 'mTaskStatusExplainTv'"), R.id.tv_task_status_explain, "field 'mTaskStatusExplainTv'");
        target.mTaskCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_task_create_time, "field 'mTaskCreateTime'"), R.id.tv_task_create_time, "field 'mTaskCreateTime'");
    }

    public void unbind(T target) {
        target.headIv = null;
        target.replacementTv = null;
        target.mTaskStatusTv = null;
        target.mTaskStatusExplainTv = null;
        target.mTaskCreateTime = null;
    }
}
