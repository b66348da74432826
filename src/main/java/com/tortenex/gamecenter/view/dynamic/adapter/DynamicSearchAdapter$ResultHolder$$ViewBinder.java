/*
 * Fills the five views of a circle search-result row into a ResultHolder. bind runs one
 * lookup-then-cast pair per field, each pair reusing the single local view variable. The string
 * passed with each call names the field for error messages. unbind nulls the same five fields, so
 * any field added to the holder needs a matching line in both methods.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicSearchAdapter$ResultHolder$$ViewBinder<T extends DynamicSearchAdapter.ResultHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_rank, "field \'tvRank\'");
        target.tvRank = (TextView) finder.castView(view, R.id.tv_rank, "field \'tvRank\'");
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field \'ivImg\'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field \'ivImg\'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field \'tvContent\'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field \'tvContent\'");
        view = (View) finder.findRequiredView(source, R.id.tv_number, "field \'tvNumber\'");
        target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field \'tvNumber\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the item views be released while the holder object itself
        // survives.
        target.tvRank = null;
        target.ivImg = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvNumber = null;
    }
}
