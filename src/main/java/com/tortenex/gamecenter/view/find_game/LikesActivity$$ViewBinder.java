/*
 * Binds LikesActivity's rightIcon field to the right_icon view, failing with the quoted
 * description if the layout lacks that id, and nulls the field again in unbind.
 */
package com.tortenex.gamecenter.view.find_game;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LikesActivity$$ViewBinder<T extends LikesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rightIcon = finder.castView((View) finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'"), R.id.right_icon, "field 'rightIcon'");
    }

    @Override
    public void unbind(T target) {
        target.rightIcon = null;
    }
}
