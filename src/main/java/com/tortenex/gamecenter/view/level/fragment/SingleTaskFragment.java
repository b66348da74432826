/*
 * Shows a titled list of single tasks through SingleTaskAdapter inside TaskActivity. The title is
 * read from the "name" argument in onCreate, and getTitle falls back to an empty string when it is
 * missing. onCreateView binds the RecyclerView and hands the adapter the fragment's tasks list.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewTaskBean;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.level.adapter.SingleTaskAdapter;

import java.util.ArrayList;

public class SingleTaskFragment extends BaseTitleFragment {
    @Bind(R.id.single_task_rv)
    RecyclerView mSingleTaskRv;
    private String title;
    private boolean loading = false;
    private SingleTaskAdapter taskAdapter;
    private final int typeFirst = 0;
    private final int typeSecond = 1;

    private int position = 0;

    private ArrayList<NewTaskBean.SingleTasksBean> tasks = new ArrayList<>();

    public SingleTaskFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("name");
            setTitle(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_single_task, container, false);
        ButterKnife.bind(this, view);
        // The cast requires this fragment to be hosted by TaskActivity. active is passed as its
        // value at the moment the view is created.
        taskAdapter = new SingleTaskAdapter((TaskActivity) activity,active);
        mSingleTaskRv.setLayoutManager(new LinearLayoutManager(activity));
        mSingleTaskRv.setAdapter(taskAdapter);
        taskAdapter.setTasks(tasks);

        return view;
    }

    @Override
    public String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "";
    }

    /**
     * ButterKnife.unbind clears mSingleTaskRv, so the list must not be touched after the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

}
