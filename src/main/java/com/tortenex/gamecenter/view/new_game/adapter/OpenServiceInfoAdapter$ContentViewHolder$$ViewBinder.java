/*
 * Wires each OpenServiceInfoAdapter.ContentViewHolder field to its view in an inflated row and
 * clears the fields again. bind looks up each id in source and casts the view to the field's type;
 * the quoted field name is used in the error when a required view is missing or has the wrong
 * type. unbind sets all five fields back to null so the holder stops referencing the row's views.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class OpenServiceInfoAdapter$ContentViewHolder$$ViewBinder<T extends OpenServiceInfoAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView rejects a missing id, and castView checks that the found view fits the
        // field's type.
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvServiceName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'"), R.id
                .tv_service_name, "field 'tvServiceName'");
        target.tvButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.cardView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the fields in the same order they were bound.
        target.ivIcon = null;
        target.tvName = null;
        target.tvServiceName = null;
        target.tvButton = null;
        target.cardView = null;
    }
}
