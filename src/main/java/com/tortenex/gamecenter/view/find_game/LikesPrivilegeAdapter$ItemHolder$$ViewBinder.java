/*
 * Fills LikesPrivilegeAdapter.ItemHolder's privilegeIcon from the required privilege_icon view and
 * clears it on unbind.
 */
package com.tortenex.gamecenter.view.find_game;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LikesPrivilegeAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.find_game.LikesPrivilegeAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The view must exist under that id and be castable to the field's ImageView type, or the
        // bind ends with an error.
        view = finder.findRequiredView(source, R.id.privilege_icon, "field 'privilegeIcon'");
        target.privilegeIcon = finder.castView(view, R.id.privilege_icon, "field 'privilegeIcon'");
    }

    @Override
    public void unbind(T target) {
        target.privilegeIcon = null;
    }
}
