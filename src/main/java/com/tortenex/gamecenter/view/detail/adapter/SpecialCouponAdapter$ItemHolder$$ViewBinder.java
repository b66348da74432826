/*
 * Fills and clears the ten view fields of SpecialCouponAdapter.ItemHolder. bind looks up each view
 * by its resource id under source, casts it to the field's declared type and stores it on the
 * target. The quoted string names the field in the error raised when a view is missing or of the
 * wrong type. unbind sets the same ten fields back to null so the holder stops referencing the
 * views. ItemHolder's constructor reaches this class through ButterKnife.bind.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SpecialCouponAdapter$ItemHolder$$ViewBinder<T extends SpecialCouponAdapter.ItemHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        // findRequiredView fails rather than returning null, so each of these ids must exist in
        // the inflated coupon item layout.
        target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tvCouponValidity = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'"), R.id.tv_coupon_validity, "field 'tvCouponValidity'");
        target.llLeft = finder.castView(finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'"), R.id.ll_left, "field 'llLeft'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
        target.tvValue = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'"), R.id.tv_value, "field 'tvValue'");
        target.tvRemaining = finder.castView(finder.findRequiredView(source, R.id.tv_remaining, "field 'tvRemaining'"), R.id.tv_remaining, "field 'tvRemaining'");
        target.pbRemaining = finder.castView(finder.findRequiredView(source, R.id.pb_remaining, "field 'pbRemaining'"), R.id.pb_remaining, "field 'pbRemaining'");
        target.llMiddle = finder.castView(finder.findRequiredView(source, R.id.ll_middle, "field 'llMiddle'"), R.id.ll_middle, "field 'llMiddle'");
        target.tvBuy = finder.castView(finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'"), R.id.tv_buy, "field 'tvBuy'");
    }

    @Override public void unbind(T target)
    {
        // This must list every field that bind assigns, or that view stays referenced after
        // unbinding.
        target.tvAmount = null;
        target.tvCouponValidity = null;
        target.llLeft = null;
        target.tvPrice = null;
        target.tvDiscount = null;
        target.tvValue = null;
        target.tvRemaining = null;
        target.pbRemaining = null;
        target.llMiddle = null;
        target.tvBuy = null;
    }
}
