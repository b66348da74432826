/*
 * Attaches the footer row's container and text views to a HomeRankAdapter.FooterHolder by resource
 * id, and releases them again in unbind.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class HomeRankAdapter$FooterHolder$$ViewBinder<T extends HomeRankAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails if the id is absent from the footer layout; the quoted field name is
        // used only in that error message.
        target.llFooter = finder.castView((View) finder.findRequiredView(source, R.id.ll_footer, "field 'llFooter'"), R.id.ll_footer, "field 'llFooter'");
        target.tvFooter = finder.castView((View) finder.findRequiredView(source, R.id.tv_footer, "field 'tvFooter'"), R.id.tv_footer, "field 'tvFooter'");
    }

    @Override
    public void unbind(T target) {
        target.llFooter = null;
        target.tvFooter = null;
    }
}
