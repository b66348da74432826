/*
 * Shows one explanation string. newInstance puts the title into the arguments, and onCreateView
 * inflates the layout, fills in the text from explainText and, when no title is set yet, takes the
 * title from those arguments.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;

/**
 * 充值特权说明 (first tab of PrivilegeExplainActivity).
 */
public class PrivilegeFragment extends BaseTitleFragment {

    public static PrivilegeFragment newInstance(String title) {
        PrivilegeFragment fragment = new PrivilegeFragment();
        fragment.setArguments(titleArgs(title));
        return fragment;
    }

    /**
     * Package-private so the subclass builds the same Bundle; the "title" key must match the one
     * read in onCreateView.
     */
    static Bundle titleArgs(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        return args;
    }

    /**
     * Subclasses override this to show a different string resource in the same layout.
     */
    protected int explainText() {
        return R.string.privilege_recharge_explain;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privilege_explain, container, false);
        ((TextView) view.findViewById(R.id.tv_privilege_explain)).setText(explainText());
        if (getTitle() == null && getArguments() != null) {
            setTitle(getArguments().getString("title"));
        }
        return view;
    }
}
