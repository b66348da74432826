/*
 * Connects PersonalDynamicActivity's annotated view fields to views found in the given source, and
 * sends clicks on five of those views to the activity's onViewClicked. bind must run before any of
 * those fields are read; the activity calls ButterKnife.bind at the start of setup. unbind clears
 * every field it set.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortenex.gamecenter.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The generic bound lets the same binder fill subclasses of the activity.
 */
public class PersonalDynamicActivity$$ViewBinder<T extends PersonalDynamicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // findRequiredView throws when the id is missing from the source. The quoted text names
        // the field or method that needed it, for the error message.
        view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");

        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.iv_level_icon, "field 'ivLevelIcon'");
        target.ivLevelIcon = finder.castView(view, R.id.iv_level_icon, "field 'ivLevelIcon'");

        view = finder.findRequiredView(source, R.id.tv_is_follow, "field 'tvIsFollow' and method 'onViewClicked'");
        target.tvIsFollow = finder.castView(view, R.id.tv_is_follow, "field 'tvIsFollow'");
        // DebouncingOnClickListener drops a click that arrives while a previous click is still
        // being dispatched, so rapid taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The dynamic, fans and follow counters share one handler; onViewClicked tells them apart
        // by view id.
        view = finder.findRequiredView(source, R.id.tv_dynamic_number, "field 'tvDynamicNumber' and method 'onViewClicked'");
        target.tvDynamicNumber = finder.castView(view, R.id.tv_dynamic_number, "field 'tvDynamicNumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_fans_number, "field 'tvFansNumber' and method 'onViewClicked'");
        target.tvFansNumber = finder.castView(view, R.id.tv_fans_number, "field 'tvFansNumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_follow_number, "field 'tvFollowNumber' and method 'onViewClicked'");
        target.tvFollowNumber = finder.castView(view, R.id.tv_follow_number, "field 'tvFollowNumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The tab layout, pager and parent layout get fields only, with no click handling.
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");

        view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
        target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");

        view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
        target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");

        // tvBrief is declared at the end of the activity, but it is bound here like the others and
        // routes its clicks the same way.
        view = finder.findRequiredView(source, R.id.tv_brief, "field 'tvBrief' and method 'onViewClicked'");
        target.tvBrief = finder.castView(view, R.id.tv_brief, "field 'tvBrief'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All eleven fields are set to null, while the click listeners stay attached to the views.
        target.userIcon = null;
        target.tvName = null;
        target.ivLevelIcon = null;
        target.tvIsFollow = null;
        target.tvDynamicNumber = null;
        target.tvFansNumber = null;
        target.tvFollowNumber = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.llParent = null;
        target.tvBrief = null;
    }
}
