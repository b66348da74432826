/*
 * Binds the submit activity's views by resource id into its fields and attaches click listeners to
 * the back image, the publish text and the add-label text, each of which calls the activity's
 * onViewClicked. bind must run before the activity touches any of these fields, and unbind sets
 * them back to null.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SubmitDynamicActivity$$ViewBinder<T extends SubmitDynamicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null, so a layout without this id fails
        // here at bind time instead of later.
        view = (View) finder.findRequiredView(source, R.id.back_image_view, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = (ImageView) finder.castView(view, R.id.back_image_view, "field 'backImageView'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one step; the local view variable is
        // reused only for views that also get a listener.
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'");
        view = (View) finder.findRequiredView(source, R.id.tv_dynamic_publish, "field 'tvDynamicPublish' and method 'onViewClicked'");
        target.tvDynamicPublish = (TextView) finder.castView(view, R.id.tv_dynamic_publish, "field 'tvDynamicPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlDynamicParent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_dynamic_parent, "field 'rlDynamicParent'"), R.id.rl_dynamic_parent, "field 'rlDynamicParent'");
        target.etDynamicContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_dynamic_content, "field 'etDynamicContent'"), R.id.et_dynamic_content, "field 'etDynamicContent'");
        target.rvUploadImg = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_upload_img, "field 'rvUploadImg'"), R.id.rv_upload_img, "field 'rvUploadImg'");
        target.rvLabel = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_label, "field 'rvLabel'"), R.id.rv_label, "field 'rvLabel'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_label, "field 'tvAddLabel' and method 'onViewClicked'");
        target.tvAddLabel = (TextView) finder.castView(view, R.id.tv_add_label, "field 'tvAddLabel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.backImageView = null;
        target.titleTextView = null;
        target.tvDynamicPublish = null;
        target.rlDynamicParent = null;
        target.etDynamicContent = null;
        target.rvUploadImg = null;
        target.rvLabel = null;
        target.tvAddLabel = null;
    }
}
