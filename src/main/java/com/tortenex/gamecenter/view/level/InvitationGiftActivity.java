/*
 * Hosts a single InvitationGiftFragment, created with a title string, in the fl_content container;
 * the activity itself holds no other state or views.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.fragment.InvitationGiftFragment;

public class InvitationGiftActivity extends CommonToolbarActivity {

    private InvitationGiftFragment giftFragment;

    public static Intent createInvitationGiftIntent(Context packageContext) {
        return new Intent(packageContext, InvitationGiftActivity.class);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        giftFragment = InvitationGiftFragment.newInstance("邀请有礼");
        // The fragment is created on each initData call and passed with index 0 as the only
        // fragment given.
        loadMultipleRootFragment(R.id.fl_content, 0, giftFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_gift;
    }

}
