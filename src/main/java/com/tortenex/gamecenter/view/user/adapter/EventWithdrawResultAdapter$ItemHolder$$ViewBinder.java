/*
 * Binds the six views of a withdrawal record row to EventWithdrawResultAdapter.ItemHolder. bind
 * finds each required id in the source and stores it in its field, and unbind clears all six
 * fields. The binding runs from ItemHolder's constructor, so the row layout must contain every id
 * used here.
 */
package com.tortenex.gamecenter.view.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class EventWithdrawResultAdapter$ItemHolder$$ViewBinder<T extends EventWithdrawResultAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        // lineTop and lineBottom are plain View fields, so the found view is stored without
        // castView; line_bottom below works the same way.
        target.lineTop = view;
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = (View) finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.lineBottom = view;
        view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    }

    @Override
    public void unbind(T target) {
        target.tvDate = null;
        target.tvTime = null;
        target.lineTop = null;
        target.ivImg = null;
        target.lineBottom = null;
        target.tvTips = null;
    }
}
