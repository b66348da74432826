/*
 * Binding for CommentFragment: bind looks up five views in the source by id and stores them in the
 * fragment's fields. It gives three of them click listeners that all call onViewClick, which tells
 * them apart by view id. unbind clears the same five fields.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mCommentRecyclerView = finder.castView(
                (View) finder.findRequiredView(source, R.id.rv_game_comment, "field 'mCommentRecyclerView'"),
                R.id.rv_game_comment, "field 'mCommentRecyclerView'");
        // Each lookup is required; the quoted text names the field and method for the error raised
        // when the id is missing from the layout.
        View viewNew = (View) finder.findRequiredView(source, R.id.tv_new, "field 'newTypeTv' and method 'onViewClick'");
        target.newTypeTv = finder.castView(viewNew, R.id.tv_new, "field 'newTypeTv'");
        // DebouncingOnClickListener filters out clicks that arrive before the previous click has
        // finished dispatching.
        viewNew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View viewHot = (View) finder.findRequiredView(source, R.id.tv_hot, "field 'hotTypeTv' and method 'onViewClick'");
        target.hotTypeTv = finder.castView(viewHot, R.id.tv_hot, "field 'hotTypeTv'");
        viewHot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.commentTypeRl = finder.castView(
                (View) finder.findRequiredView(source, R.id.comment_type_rl, "field 'commentTypeRl'"),
                R.id.comment_type_rl, "field 'commentTypeRl'");
        View viewSubmit = (View) finder.findRequiredView(source, R.id.tv_commit_comment,
                "field 'mSubmitComment' and method 'onViewClick'");
        target.mSubmitComment = finder.castView(viewSubmit,
                R.id.tv_commit_comment, "field 'mSubmitComment'");
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are reset; the click listeners set in bind are not removed from the
        // views.
        target.mCommentRecyclerView = null;
        target.newTypeTv = null;
        target.hotTypeTv = null;
        target.commentTypeRl = null;
        target.mSubmitComment = null;
    }
}
