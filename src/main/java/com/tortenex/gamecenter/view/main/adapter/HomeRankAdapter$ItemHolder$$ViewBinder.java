/*
 * Fills the eight view fields of a HomeRankAdapter.ItemHolder from the inflated rank row, and
 * clears them in unbind. The holder's constructor calls ButterKnife.bind, which reaches this bind,
 * so every field is set before bindData runs. Each field's declared type decides the cast: the
 * tags area must be a TagFlowLayout and the card a LinearLayout.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeRankAdapter$ItemHolder$$ViewBinder<T extends HomeRankAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is missing from the row layout, and castView then
        // casts to the target field's type, so a layout change that alters a view's class breaks
        // binding here.
        target.mRankNumImg = finder.castView((View) finder.findRequiredView(source, R.id.rank_num_img, "field 'mRankNumImg'"), R.id.rank_num_img, "field 'mRankNumImg'");
        target.mGameIcon = finder.castView((View) finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'"), R.id.game_icon, "field 'mGameIcon'");
        target.mGameName = finder.castView((View) finder.findRequiredView(source, R.id.game_name, "field 'mGameName'"), R.id.game_name, "field 'mGameName'");
        target.mGameIntro = finder.castView((View) finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'"), R.id.game_intro, "field 'mGameIntro'");
        target.mDiscountBtn = finder.castView((View) finder.findRequiredView(source, R.id.discount_btn, "field 'mDiscountBtn'"), R.id.discount_btn, "field 'mDiscountBtn'");
        target.tflTips = finder.castView((View) finder.findRequiredView(source, R.id.tfl_tips, "field 'tflTips'"), R.id.tfl_tips, "field 'tflTips'");
        target.mCardView = finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'mCardView'"), R.id.card_view, "field 'mCardView'");
        target.discountNumTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount_num, "field 'discountNumTv'"), R.id.tv_discount_num, "field 'discountNumTv'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference lets the row views be collected once the holder is unbound.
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
