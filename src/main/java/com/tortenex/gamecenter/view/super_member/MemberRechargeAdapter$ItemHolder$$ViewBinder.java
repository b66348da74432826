/*
 * Binds the four views of one tier row (coin text, price text, background layout and check mark)
 * onto an ItemHolder, and unbind clears them. ItemHolder's constructor calls ButterKnife.bind, so
 * each holder has these views before bindHolder writes to them.
 */
package com.tortenex.gamecenter.view.super_member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MemberRechargeAdapter$ItemHolder$$ViewBinder<T extends MemberRechargeAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup searches within the row view passed as source.
        target.tvCoin = finder.castView((View) finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'"), R.id.tv_coin, "field 'tvCoin'");
        target.tvMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.itemLayout = finder.castView((View) finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'"), R.id.item_layout, "field 'itemLayout'");
        target.ivChecked = finder.castView((View) finder.findRequiredView(source, R.id.iv_checked, "field 'ivChecked'"), R.id.iv_checked, "field 'ivChecked'");
    }

    @Override
    public void unbind(T target) {
        target.tvCoin = null;
        target.tvMoney = null;
        target.itemLayout = null;
        target.ivChecked = null;
    }
}
