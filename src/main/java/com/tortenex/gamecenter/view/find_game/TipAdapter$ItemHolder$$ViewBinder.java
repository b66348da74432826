/*
 * Binds the single TextView of a TipAdapter row. bind looks up tv_content in source and stores it
 * on the holder; unbind clears it again.
 */
package com.tortenex.gamecenter.view.find_game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TipAdapter$ItemHolder$$ViewBinder<T extends TipAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvContent = null;
    }
}
