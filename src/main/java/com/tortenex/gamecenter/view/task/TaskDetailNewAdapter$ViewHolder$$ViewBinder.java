/*
 * Fills TaskDetailNewAdapter.ViewHolder's three view fields from an item view by id, casting each
 * to its declared type, and unbind sets them back to null. The holder's constructor runs this
 * through ButterKnife.bind.
 */
package com.tortenex.gamecenter.view.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TaskDetailNewAdapter$ViewHolder$$ViewBinder<T extends TaskDetailNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each id must be present in item_task_detail_info_new; a missing or mistyped view fails
        // with the quoted field description.
        target.ivHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.tvTaskStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_task_status, "field 'tvTaskStatus'"), R.id.tv_task_status, "field 'tvTaskStatus'");
        target.tvTaskStatusExplain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_task_status_explain, "field 'tvTaskStatusExplain'"), R.id.tv_task_status_explain, "field 'tvTaskStatusExplain'");
    }

    public void unbind(T target) {
        target.ivHead = null;
        target.tvTaskStatus = null;
        target.tvTaskStatusExplain = null;
    }
}
