/*
 * Connects CircleDetailsActivity's seven view fields to views in its layout and releases them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description when the view is absent, and castView then converts it to the field's type. unbind
 * sets every field back to null so the activity no longer holds the views.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class CircleDetailsActivity$$ViewBinder<T extends CircleDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.rv_circle, "field 'rvCircle'");
        target.rvCircle = finder.castView(view, R.id.rv_circle, "field 'rvCircle'");
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
        target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    }

    @Override
    public void unbind(T target) {
        target.titleTextView = null;
        target.tvContent = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvNumber = null;
        target.rvCircle = null;
        target.llParent = null;
    }
}
