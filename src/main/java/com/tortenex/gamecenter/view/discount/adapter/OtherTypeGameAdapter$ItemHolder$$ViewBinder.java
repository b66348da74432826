/*
 * Binds an OtherTypeGameAdapter.ItemHolder to the views of one list row: bind finds eight required
 * views by id inside the row and casts each into the matching holder field, and unbind sets every
 * field back to null. findRequiredView throws when an id is missing, so the row layout inflated by
 * the adapter must contain all eight ids, and castView fails when a view's type does not match the
 * field's type.
 */
package com.tortenex.gamecenter.view.discount.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class OtherTypeGameAdapter$ItemHolder$$ViewBinder<T extends OtherTypeGameAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rank_num_img, "field 'mRankNumImg'");
        target.mRankNumImg = finder.castView(view, R.id.rank_num_img, "field 'mRankNumImg'");
        view = finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'");
        target.mGameIcon = finder.castView(view, R.id.game_icon, "field 'mGameIcon'");
        view = finder.findRequiredView(source, R.id.game_name, "field 'mGameName'");
        target.mGameName = finder.castView(view, R.id.game_name, "field 'mGameName'");
        view = finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'");
        target.mGameIntro = finder.castView(view, R.id.game_intro, "field 'mGameIntro'");
        view = finder.findRequiredView(source, R.id.discount_btn, "field 'mDiscountBtn'");
        target.mDiscountBtn = finder.castView(view, R.id.discount_btn, "field 'mDiscountBtn'");
        // tfl_tips must be a TagFlowLayout in the layout, because the holder sets a tag adapter
        // and a tag click listener on it.
        view = finder.findRequiredView(source, R.id.tfl_tips, "field 'tflTips'");
        target.tflTips = finder.castView(view, R.id.tfl_tips, "field 'tflTips'");
        // card_view is cast to the holder's LinearLayout field, so that id has to be a
        // LinearLayout or a subclass of it.
        view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
        target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
        view = finder.findRequiredView(source, R.id.tv_discount_num, "field 'discountNumTv'");
        target.discountNumTv = finder.castView(view, R.id.tv_discount_num, "field 'discountNumTv'");
    }

    @Override
    public void unbind(T target) {
        target.mRankNumImg = null;
        target.mGameIcon = null;
        target.mGameName = null;
        target.mGameIntro = null;
        target.mDiscountBtn = null;
        target.tflTips = null;
        target.mCardView = null;
        target.discountNumTv = null;
    }
}
