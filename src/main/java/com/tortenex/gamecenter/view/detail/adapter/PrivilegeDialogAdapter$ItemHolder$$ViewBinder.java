/*
 * Connects PrivilegeDialogAdapter's row holder to its single text view on bind and clears that
 * reference on unbind.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class PrivilegeDialogAdapter$ItemHolder$$ViewBinder<T extends PrivilegeDialogAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Finds the required text view by id and casts it; a missing view fails while the holder
        // is being built.
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvContent = null;
    }
}
