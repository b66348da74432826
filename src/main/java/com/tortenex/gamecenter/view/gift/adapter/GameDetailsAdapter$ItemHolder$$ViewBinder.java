/*
 * Fills the five widget fields of a GameDetailsAdapter.ItemHolder from an inflated row layout, and
 * clears them again. bind resolves each id with findRequiredView and casts it with castView to the
 * field's type. unbind nulls the same five fields.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.tortenex.gamecenter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameDetailsAdapter$ItemHolder$$ViewBinder<T extends GameDetailsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id or a view of the wrong type fails here, with the quoted field name in the error
     * message.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'");
        target.ivGameIcon = finder.castView(view, R.id.iv_game_icon, "field 'ivGameIcon'");
        view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
        target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
        view = finder.findRequiredView(source, R.id.tv_consume, "field 'tvConsume'");
        target.tvConsume = finder.castView(view, R.id.tv_consume, "field 'tvConsume'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.gift_progress, "field 'giftProgress'");
        target.giftProgress = finder.castView(view, R.id.gift_progress, "field 'giftProgress'");
    }

    /**
     * Only the bound views are cleared. The holder's progressAnimator is not touched.
     */
    @Override public void unbind(T target) {
        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvConsume = null;
        target.tvInfo = null;
        target.giftProgress = null;
    }
}
