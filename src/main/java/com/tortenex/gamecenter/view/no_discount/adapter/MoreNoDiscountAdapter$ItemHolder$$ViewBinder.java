/*
 * Wires each MoreNoDiscountAdapter.ItemHolder field to its view in an inflated row and clears the
 * fields again. bind looks up each of the six ids in source, casts the view to the field's
 * declared type and assigns it; the quoted field name labels the error when a required view is
 * missing or has the wrong type. unbind sets every field back to null so the holder no longer
 * references the row's views.
 */
package com.tortenex.gamecenter.view.no_discount.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MoreNoDiscountAdapter$ItemHolder$$ViewBinder<T extends MoreNoDiscountAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mGameIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'"), R.id.game_icon, "field 'mGameIcon'");
        target.mGameName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_name, "field 'mGameName'"), R.id.game_name, "field 'mGameName'");
        target.mGameIntro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'"), R.id.game_intro, "field 'mGameIntro'");
        target.mInfoBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_btn, "field 'mInfoBtn'"), R.id.info_btn, "field 'mInfoBtn'");
        // The privilege strip must be a RecyclerView, because bindData gives it a layout manager
        // and a tag adapter.
        target.mPrivilegeList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.privilege_list, "field 'mPrivilegeList'"), R.id.privilege_list, "field 'mPrivilegeList'");
        // The card is cast to LinearLayout, which matches the holder's field type.
        target.mCardView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'mCardView'"), R.id.card_view, "field 'mCardView'");
    }

    @Override
    public void unbind(T target) {
        // All six fields are nulled, matching the six assigned in bind.
        target.mGameIcon = null;
        target.mGameName = null;
        target.mGameIntro = null;
        target.mInfoBtn = null;
        target.mPrivilegeList = null;
        target.mCardView = null;
    }
}
