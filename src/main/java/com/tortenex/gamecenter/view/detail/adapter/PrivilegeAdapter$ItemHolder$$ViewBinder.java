/*
 * Connects PrivilegeAdapter's row holder to its layout and disconnects it again. bind finds each
 * required view by id and casts it to the field's type. ButterKnife reports a missing view under
 * the quoted field name. unbind clears the same five fields so that the holder stops referencing
 * the views.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class PrivilegeAdapter$ItemHolder$$ViewBinder<T extends PrivilegeAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line finds the view for one id, casts it and stores it. A missing id or a wrong
        // view type fails here, while the holder is being built.
        target.ivPrivilegeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'"), R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'");
        target.ivNewSub = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_new_sub, "field 'ivNewSub'"), R.id.iv_new_sub, "field 'ivNewSub'");
        target.tvLowDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.low_discount, "field 'tvLowDiscount'"), R.id.low_discount, "field 'tvLowDiscount'");
        target.tvPrivilegeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_privilege_name, "field 'tvPrivilegeName'"), R.id.tv_privilege_name, "field 'tvPrivilegeName'");
        target.layoutPrivilege = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_privilege, "field 'layoutPrivilege'"), R.id.layout_privilege, "field 'layoutPrivilege'");
    }

    @Override
    public void unbind(T target) {
        // The order matches bind; every field bind sets is reset to null.
        target.ivPrivilegeIcon = null;
        target.ivNewSub = null;
        target.tvLowDiscount = null;
        target.tvPrivilegeName = null;
        target.layoutPrivilege = null;
    }
}
