/*
 * Reuses the parent fragment's layout and title handling and only swaps the explanation for the
 * overdraft string.
 */
package com.tortenex.gamecenter.view.level.fragment;

import com.tortenex.gamecenter.R;

/**
 * 透支特权说明 (second tab of PrivilegeExplainActivity).
 */
public class PrivilegeFragment2 extends PrivilegeFragment {

    /**
     * Has its own factory so that a PrivilegeFragment2 is created; the arguments come from the
     * shared titleArgs.
     */
    public static PrivilegeFragment2 newInstance(String title) {
        PrivilegeFragment2 fragment = new PrivilegeFragment2();
        fragment.setArguments(titleArgs(title));
        return fragment;
    }

    @Override
    protected int explainText() {
        return R.string.privilege_overdraft_explain;
    }
}
