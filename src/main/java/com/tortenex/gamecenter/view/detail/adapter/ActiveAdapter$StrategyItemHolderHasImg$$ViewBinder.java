/*
 * Wires an ActiveAdapter.StrategyItemHolderHasImg to its row view: bind fills an image, two texts,
 * a state text and a LinearLayout from the inflated layout, and unbind nulls the same five fields.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ActiveAdapter$StrategyItemHolderHasImg$$ViewBinder<T extends ActiveAdapter.StrategyItemHolderHasImg>
        implements ButterKnife.ViewBinder<T> {

    /**
     * The generic argument of each castView call fixes the expected view class. If an id resolves
     * to another class, or is absent, ButterKnife raises an error quoting the field name, so the
     * layout used for this holder must hold all five ids.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvImg = finder.<ImageView>castView(
                finder.<View>findRequiredView(source, R.id.iv_img, "field 'mIvImg'"), R.id.iv_img, "field 'mIvImg'");
        target.mActivityName = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.activity_name, "field 'mActivityName'"), R.id.activity_name, "field 'mActivityName'");
        target.mActivityTime = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.activity_time, "field 'mActivityTime'"), R.id.activity_time, "field 'mActivityTime'");
        target.mTvState = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.tv_state, "field 'mTvState'"), R.id.tv_state, "field 'mTvState'");
        target.mLayoutEvent = finder.<LinearLayout>castView(
                finder.<View>findRequiredView(source, R.id.layout_event, "field 'mLayoutEvent'"), R.id.layout_event, "field 'mLayoutEvent'");
    }

    /**
     * Reverses bind field for field; each field set in bind is cleared here.
     */
    @Override
    public void unbind(T target) {
        target.mIvImg = null;
        target.mActivityName = null;
        target.mActivityTime = null;
        target.mTvState = null;
        target.mLayoutEvent = null;
    }
}
