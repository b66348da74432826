/*
 * Shows the static page of recycle rules. newInstance gives the fragment an empty Bundle, which
 * goes through the overridden setArguments and sets the 回收说明 title, and onCreateView inflates the
 * fixed layout unattached. The lazy-load hook has nothing to fetch.
 */
package com.tortenex.gamecenter.view.recycle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.LazyFragment;

/**
 * 回收说明: a fixed page of the recycle rules.
 */
public class RecycleExplainFragment extends LazyFragment {

    public static RecycleExplainFragment newInstance() {
        RecycleExplainFragment fragment = new RecycleExplainFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        setTitle("回收说明");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycle_explain, container, false);
    }

    @Override
    protected void onLazyLoad(View view) {
    }
}
