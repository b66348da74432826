/*
 * Connects the fifteen header views of DiscountGameListAdapter.HeadHolder to the holder's fields,
 * and releases them again. bind looks up each view in the header layout by its resource id and
 * stores it in the matching field. unbind sets every one of those fields back to null. The
 * holder's constructor call ButterKnife.bind(this, itemView) is what runs bind, so each field is
 * usable once that constructor returns.
 */
package com.tortenex.gamecenter.view.discount.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * T is bounded by HeadHolder, so the field writes below compile against HeadHolder's
 * package-private fields. That is only possible from the same package.
 */
public class DiscountGameListAdapter$HeadHolder$$ViewBinder<T extends DiscountGameListAdapter.HeadHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each line finds a view by id in source, which is the holder's itemView, and casts it to the
     * field's type. The quoted text names the field and appears in the message ButterKnife reports
     * when the view is missing or has the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvIcon2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_2, "field 'mIvIcon2'"), R.id.iv_icon_2, "field 'mIvIcon2'");
        target.mDiscount2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.discount_2, "field 'mDiscount2'"), R.id.discount_2, "field 'mDiscount2'");
        target.mTvName2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_2, "field 'mTvName2'"), R.id.tv_name_2, "field 'mTvName2'");
        target.mBtnDetail2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_detail_2, "field 'mBtnDetail2'"), R.id.btn_detail_2, "field 'mBtnDetail2'");
        target.mLayout2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_2, "field 'mLayout2'"), R.id.layout_2, "field 'mLayout2'");
        target.mIvIcon1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_1, "field 'mIvIcon1'"), R.id.iv_icon_1, "field 'mIvIcon1'");
        target.mDiscount1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.discount_1, "field 'mDiscount1'"), R.id.discount_1, "field 'mDiscount1'");
        target.mTvName1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_1, "field 'mTvName1'"), R.id.tv_name_1, "field 'mTvName1'");
        target.mBtnDetail1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_detail_1, "field 'mBtnDetail1'"), R.id.btn_detail_1, "field 'mBtnDetail1'");
        target.mLayout1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_1, "field 'mLayout1'"), R.id.layout_1, "field 'mLayout1'");
        target.mIvIcon3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_3, "field 'mIvIcon3'"), R.id.iv_icon_3, "field 'mIvIcon3'");
        target.mDiscount3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.discount_3, "field 'mDiscount3'"), R.id.discount_3, "field 'mDiscount3'");
        target.mTvName3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_3, "field 'mTvName3'"), R.id.tv_name_3, "field 'mTvName3'");
        target.mBtnDetail3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_detail_3, "field 'mBtnDetail3'"), R.id.btn_detail_3, "field 'mBtnDetail3'");
        target.mLayout3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_3, "field 'mLayout3'"), R.id.layout_3, "field 'mLayout3'");
    }

    /**
     * Drops all fifteen references so the holder no longer keeps the header views. After this
     * call, any use of those fields meets null.
     */
    @Override
    public void unbind(T target) {
         target.mIvIcon2 = null;
         target.mDiscount2 = null;
         target.mTvName2 = null;
         target.mBtnDetail2 = null;
         target.mLayout2 = null;
         target.mIvIcon1 = null;
         target.mDiscount1 = null;
         target.mTvName1 = null;
         target.mBtnDetail1 = null;
         target.mLayout1 = null;
         target.mIvIcon3 = null;
         target.mDiscount3 = null;
         target.mTvName3 = null;
         target.mBtnDetail3 = null;
         target.mLayout3 = null;
    }
}
