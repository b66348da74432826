/*
 * Binds and clears the single list view of a NoticeFragment: bind finds xrv_shelf in source,
 * failing through the finder if it is absent, casts it to XRecyclerView and stores it, and unbind
 * sets the field back to null.
 */
package com.tortenex.gamecenter.view.new_game;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.xrv_shelf, "field 'xrvShelf'");
        target.xrvShelf = (XRecyclerView) finder.castView(view, R.id.xrv_shelf, "field 'xrvShelf'");
    }

    @Override
    public void unbind(T target) {
        target.xrvShelf = null;
    }
}
