/*
 * Connects an OrderLossProgressAdapter row holder to its two text views. bind looks up each id
 * under the source view and stores the cast result in the holder's field, and unbind sets both
 * fields back to null. ButterKnife.bind on the holder finds this class by its name.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class OrderLossProgressAdapter$ItemHolder$$ViewBinder<T extends OrderLossProgressAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field when the id is not found under
        // source.
        view = finder.findRequiredView(source, R.id.tv_processing_time, "field 'tvProcessingTime'");
        target.tvProcessingTime = finder.castView(view, R.id.tv_processing_time, "field 'tvProcessingTime'");
        view = finder.findRequiredView(source, R.id.tv_processing_results, "field 'tvProcessingResults'");
        target.tvProcessingResults = finder.castView(view, R.id.tv_processing_results, "field 'tvProcessingResults'");
    }

    @Override
    public void unbind(T target) {
        target.tvProcessingTime = null;
        target.tvProcessingResults = null;
    }
}
