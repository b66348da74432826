/*
 * Looks up the five views of a privilege row by resource id, casts each one to its field's type
 * and stores it in the GameWelfareAdapter.PrivilegeHolder, then clears those fields on unbind. It
 * runs from ButterKnife.bind in the holder's constructor, before bindPrivilege uses any field.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GameWelfareAdapter$PrivilegeHolder$$ViewBinder<T extends GameWelfareAdapter.PrivilegeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id or a view of the wrong class fails here with the quoted field name.
        // bt_gift_receive is cast to TextView, so that view in the layout must be a TextView or a
        // subclass of it.
        target.ivPrivilegeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'"), R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'");
        target.tvPrivilegeContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_privilege_content, "field 'tvPrivilegeContent'"), R.id.tv_privilege_content, "field 'tvPrivilegeContent'");
        target.ivJumpIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_jump_icon, "field 'ivJumpIcon'"), R.id.iv_jump_icon, "field 'ivJumpIcon'");
        target.btGiftReceive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bt_gift_receive, "field 'btGiftReceive'"), R.id.bt_gift_receive, "field 'btGiftReceive'");
        target.rlPrivilegeParent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_privilege_parent, "field 'rlPrivilegeParent'"), R.id.rl_privilege_parent, "field 'rlPrivilegeParent'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's hold on the views, and any later use needs
        // another bind first.
        target.ivPrivilegeIcon = null;
        target.tvPrivilegeContent = null;
        target.ivJumpIcon = null;
        target.btGiftReceive = null;
        target.rlPrivilegeParent = null;
    }
}
