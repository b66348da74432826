/*
 * Wires the views of a PlayedFragment layout into the fragment's annotated fields and clears them
 * again. bind looks up each required id in source through the finder, casts the found view to the
 * field's type and stores it on the target. unbind nulls the same six fields, so the fragment
 * holds no views once its view is gone. bind must run before the fragment touches any of these
 * fields.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class PlayedFragment$$ViewBinder<T extends PlayedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted field
        // description names the field in that error; castView then checks that the view has the
        // field's type.
        view = (View) finder.findRequiredView(source, R.id.rv_game_other, "field 'rvGameOther'");
        target.rvGameOther = (RecyclerView) finder.castView(view, R.id.rv_game_other, "field 'rvGameOther'");
        view = (View) finder.findRequiredView(source, R.id.rl_no_game, "field 'rlNoGame'");
        target.rlNoGame = (RelativeLayout) finder.castView(view, R.id.rl_no_game, "field 'rlNoGame'");
        view = (View) finder.findRequiredView(source, R.id.im_game_length, "field 'imGameLength'");
        target.imGameLength = (ImageView) finder.castView(view, R.id.im_game_length, "field 'imGameLength'");
        view = (View) finder.findRequiredView(source, R.id.tv_switch_content, "field 'tvSwitchContent'");
        target.tvSwitchContent = (TextView) finder.castView(view, R.id.tv_switch_content, "field 'tvSwitchContent'");
        view = (View) finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
        target.rlParent = (RelativeLayout) finder.castView(view, R.id.rl_parent, "field 'rlParent'");
        view = (View) finder.findRequiredView(source, R.id.rv_played_games, "field 'rvPlayedGames'");
        target.rvPlayedGames = (XRecyclerView) finder.castView(view, R.id.rv_played_games, "field 'rvPlayedGames'");
    }

    @Override
    public void unbind(T target) {
        target.rvGameOther = null;
        target.rlNoGame = null;
        target.imGameLength = null;
        target.tvSwitchContent = null;
        target.rlParent = null;
        target.rvPlayedGames = null;
    }
}
