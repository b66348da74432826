/*
 * Connects ChooseLikesFragment's fields and its single click handler to the views of an inflated
 * layout. bind looks up each id in source and stores the cast view in the matching target field.
 * For the switch view, the ten tip views and the next button, it also installs a click listener
 * that forwards the tap to target.onViewClicked. unbind nulls every field that bind set, so the
 * fragment keeps no references to views after its view is torn down.
 */
package com.tortenex.gamecenter.view.find_game;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

import me.grantland.widget.AutofitTextView;

/**
 * T is limited to ChooseLikesFragment or a subclass, so its package-visible fields and
 * onViewClicked can be reached through target.
 */
public class ChooseLikesFragment$$ViewBinder<T extends ChooseLikesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the layout lacks the id, so a
        // layout missing any of these views stops binding at that view; castView then casts the
        // result to the field's declared type, here ConstraintLayout.
        target.layoutContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
        target.ivTop = finder.castView((View) finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'"), R.id.iv_top, "field 'ivTop'");
        // The same View is both stored in a field and given a listener, which is why the
        // description names both uses for the failure message.
        View view = (View) finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
        target.tvSwitch = finder.castView(view, R.id.tv_switch, "field 'tvSwitch'");
        // DebouncingOnClickListener filters rapid repeat taps before doClick runs; target is
        // declared final so the anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on unchanged, and onViewClicked tells the twelve
                // clickable views apart by id, so they all share one handler.
                target.onViewClicked(v);
            }
        });
        // tv_tip_1 to tv_tip_10 each repeat this pattern, in the same order as the fragment's
        // tipViewIds array, which maps a clicked id back to a tag index.
        view = (View) finder.findRequiredView(source, R.id.tv_tip_1, "field 'tvTip1' and method 'onViewClicked'");
        target.tvTip1 = finder.castView(view, R.id.tv_tip_1, "field 'tvTip1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tip_2, "field 'tvTip2' and method 'onViewClicked'");
        target.tvTip2 = finder.castView(view, R.id.tv_tip_2, "field 'tvTip2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tip_3, "field 'tvTip3' and method 'onViewClicked'");
        target.tvTip3 = finder.castView(view, R.id.tv_tip_3, "field 'tvTip3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tip_4, "field 'tvTip4' and method 'onViewClicked'");
        target.tvTip4 = finder.castView(view, R.id.tv_tip_4, "field 'tvTip4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tip_5, "field 'tvTip5' and method 'onViewClicked'");
        target.tvTip5 = finder.castView(view, R.id.tv_tip_5, "field 'tvTip5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tip_6, "field 'tvTip6' and method 'onViewClicked'");
        target.tvTip6 = finder.castView(view, R.id.tv_tip_6, "field 'tvTip6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tip_7, "field 'tvTip7' and method 'onViewClicked'");
        target.tvTip7 = finder.castView(view, R.id.tv_tip_7, "field 'tvTip7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tip_8, "field 'tvTip8' and method 'onViewClicked'");
        target.tvTip8 = finder.castView(view, R.id.tv_tip_8, "field 'tvTip8'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tip_9, "field 'tvTip9' and method 'onViewClicked'");
        target.tvTip9 = finder.castView(view, R.id.tv_tip_9, "field 'tvTip9'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tip_10, "field 'tvTip10' and method 'onViewClicked'");
        target.tvTip10 = finder.castView(view, R.id.tv_tip_10, "field 'tvTip10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvLikesTop and rvLikes are bound as plain fields with no click listener.
        target.tvLikesTop = finder.castView((View) finder.findRequiredView(source, R.id.tv_likes_top, "field 'tvLikesTop'"), R.id.tv_likes_top, "field 'tvLikesTop'");
        target.rvLikes = finder.castView((View) finder.findRequiredView(source, R.id.rv_likes, "field 'rvLikes'"), R.id.rv_likes, "field 'rvLikes'");
        // tvNext is the last view bound; its listener routes to onViewClicked, where the next
        // button submits the chosen tags.
        view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the order they were bound; once layoutContent is null, the
        // fragment's load callback skips repainting views.
        target.layoutContent = null;
        target.ivTop = null;
        target.tvSwitch = null;
        target.tvTip1 = null;
        target.tvTip2 = null;
        target.tvTip3 = null;
        target.tvTip4 = null;
        target.tvTip5 = null;
        target.tvTip6 = null;
        target.tvTip7 = null;
        target.tvTip8 = null;
        target.tvTip9 = null;
        target.tvTip10 = null;
        target.tvLikesTop = null;
        target.rvLikes = null;
        target.tvNext = null;
    }
}
