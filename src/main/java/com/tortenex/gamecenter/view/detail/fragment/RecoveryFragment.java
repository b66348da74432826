/*
 * Shows a game's recycle percentage in a tab and opens the recycle screen when its link is tapped.
 * The value reaches the label by two paths. newInstance stores it in the argument bundle, and
 * onCreateView reads that bundle only when no value is set yet. refresh sets the field directly
 * and updates the label if the view already exists.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.recycle.GameRecycleActivity;

/**
 * The "账号回收" tab: the share of the paid amount this game's accounts are bought back for, and
 * the way to the recycle screen.
 */
public class RecoveryFragment extends BaseTitleFragment {
    private String percent;
    private TextView tvPercent;

    /**
     * Only the percent goes into the argument bundle, under the key "percent" that onCreateView
     * reads back.
     */
    public static RecoveryFragment newInstance(String gameId, String percent) {
        RecoveryFragment fragment = new RecoveryFragment();
        Bundle args = new Bundle();
        args.putString("percent", percent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recovery, container, false);
        // A value set by refresh before the view is created takes priority over the argument, so
        // that value is kept when the view is built.
        if (percent == null && getArguments() != null) {
            percent = getArguments().getString("percent");
        }
        tvPercent = (TextView) view.findViewById(R.id.tv_percent);
        tvPercent.setText("回收比例：" + percent);
        view.findViewById(R.id.tv_recycle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GameRecycleActivity.createGameRecycleIntent(context, 0));
            }
        });
        return view;
    }

    public void refresh(String gameId, String percent) {
        this.percent = percent;
        // tvPercent stays null until onCreateView runs. Before then the new value is only stored,
        // and it is shown once the view is created.
        if (tvPercent != null) {
            tvPercent.setText("回收比例：" + percent);
        }
    }
}
