/*
 * Connects a ScreeningDialog's view fields and click handling to its inflated layout. bind looks
 * up each required view by id in source, casts it to the field's declared type and stores it on
 * target. For the four category radio buttons and the confirm button, it also installs a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind nulls the same
 * eight fields. bind needs the dialog's content view to be set first, because every lookup here is
 * a required one.
 */
package com.tortenex.gamecenter.view.find_game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ScreeningDialog$$ViewBinder<T extends ScreeningDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recommentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recomment_tv, "field 'recommentTv'"), R.id.recomment_tv, "field 'recommentTv'");
        // The local view is reused for each clickable widget. The description names both the field
        // and the handler, so a lookup failure reports both.
        View view = (View) finder.findRequiredView(source, R.id.discount_game_lable, "field 'discountGameLable' and method 'onViewClicked'");
        target.discountGameLable = (RadioButton) finder.castView(view, R.id.discount_game_lable, "field 'discountGameLable'");
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.undiscount_game_lable, "field 'undiscountGameLable' and method 'onViewClicked'");
        target.undiscountGameLable = (RadioButton) finder.castView(view, R.id.undiscount_game_lable, "field 'undiscountGameLable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_game_lable, "field 'btGameLable' and method 'onViewClicked'");
        target.btGameLable = (RadioButton) finder.castView(view, R.id.bt_game_lable, "field 'btGameLable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.h5_game_lable, "field 'h5GameLable' and method 'onViewClicked'");
        target.h5GameLable = (RadioButton) finder.castView(view, R.id.h5_game_lable, "field 'h5GameLable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The radio group and the recycler view are only stored; neither gets a click listener
        // here.
        target.groupId = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.group_Id, "field 'groupId'"), R.id.group_Id, "field 'groupId'");
        target.gameTypeRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.game_type_rv, "field 'gameTypeRv'"), R.id.game_type_rv, "field 'gameTypeRv'");
        view = (View) finder.findRequiredView(source, R.id.determine_btn, "field 'determineBtn' and method 'onViewClicked'");
        target.determineBtn = (TextView) finder.castView(view, R.id.determine_btn, "field 'determineBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recommentTv = null;
        target.discountGameLable = null;
        target.undiscountGameLable = null;
        target.btGameLable = null;
        target.h5GameLable = null;
        target.groupId = null;
        target.gameTypeRv = null;
        target.determineBtn = null;
    }
}
