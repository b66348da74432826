/*
 * Attaches FAQFragment's list view and content container from the inflated layout to the
 * fragment's fields, failing with the field name when an id is missing. unbind clears both fields
 * again, so the fragment holds no views after it is unbound.
 */
package com.tortenex.gamecenter.view.service.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class FAQFragment$$ViewBinder<T extends FAQFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_faq, "field 'rvFaq'");
        target.rvFaq = finder.castView(view, R.id.rv_faq, "field 'rvFaq'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        target.rvFaq = null;
        target.layoutContent = null;
    }
}
