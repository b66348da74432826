/*
 * Wires the two views of a search-history row into a RecordHolder. bind looks up each required
 * view by id in the source, casts it and stores it on the holder's field. unbind clears both
 * fields so the holder keeps no view references.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicSearchAdapter$RecordHolder$$ViewBinder<T extends DynamicSearchAdapter.RecordHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is missing, so a broken
        // layout is reported here instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field \'ivDelete\'");
        target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field \'ivDelete\'");
        view = (View) finder.findRequiredView(source, R.id.tv_keyword, "field \'tvKeyword\'");
        target.tvKeyword = (TextView) finder.castView(view, R.id.tv_keyword, "field \'tvKeyword\'");
    }

    @Override
    public void unbind(T target) {
        target.ivDelete = null;
        target.tvKeyword = null;
    }
}
