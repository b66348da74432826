/*
 * Connects the four ItemHolder fields to their views in one clothes item. bind finds each id in
 * the source view and casts the result to the field's declared type, and unbind sets the same four
 * fields back to null. ItemHolder's constructor reaches this class through ButterKnife.bind, so
 * every id named here must exist in the item layout.
 */
package com.tortenex.gamecenter.view.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ChangeClothesAdapter$ItemHolder$$ViewBinder<T extends ChangeClothesAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws an error naming the quoted field when the id is absent, so a
        // layout without iv_clothes fails at binding time instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.iv_clothes, "field 'ivClothes'");
        target.ivClothes = finder.castView(view, R.id.iv_clothes, "field 'ivClothes'");
        view = (View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
        target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        target.ivClothes = null;
        target.ivSelect = null;
        target.tvName = null;
        target.layoutContent = null;
    }
}
