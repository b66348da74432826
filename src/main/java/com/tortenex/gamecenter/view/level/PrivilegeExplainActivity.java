/*
 * Shows the privilege explanations as two tabbed pages, recharge privilege and overdraft
 * privilege, in a ViewPager linked to a SlidingTabLayout. The caller picks the starting page with
 * the "index" extra, which initVariables reads and initData applies after the adapter and tabs are
 * set up.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.view.level.fragment.PrivilegeFragment;
import com.tortenex.gamecenter.view.level.fragment.PrivilegeFragment2;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeExplainActivity extends CommonToolbarActivity {

    @Bind(R.id.privilege_vp)
    ViewPager mPrivilegeVp;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    /**
     * Created lazily, so createFragments reuses existing instances if it is called again. The list
     * order makes tab 0 recharge and tab 1 overdraft.
     */
    private PrivilegeFragment rechargeFragment;
    private PrivilegeFragment2 overdraftFragment;

    private int index=0;//0:充值特权 1:透支特权

    /**
     * PrivilegeApplyActivity passes 1 to open on the overdraft tab. Only 1 switches pages; any
     * other value, or a missing extra, leaves tab 0.
     */
    public static Intent getStartIntent(Context context,int index) {
        Intent intent=new Intent(context, PrivilegeExplainActivity.class);
        intent.putExtra("index",index);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privilege_explain;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        index=getIntent().getIntExtra("index",0);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        CommonViewPagerAdapter adapter=new CommonViewPagerAdapter(getSupportFragmentManager(),
                createFragments());
        mPrivilegeVp.setOffscreenPageLimit(4);
        mPrivilegeVp.setAdapter(adapter);
        mTabLayout.setViewPager(mPrivilegeVp);
        // setCurrentItem comes after setAdapter and setViewPager, so the pager already has its
        // pages when the selection moves.
        if (1 == index) {
            mPrivilegeVp.setCurrentItem(1);
        }
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        if (rechargeFragment == null) {
            rechargeFragment = PrivilegeFragment.newInstance("充值特权");
            rechargeFragment.setTitle("充值特权");
        }
        if (overdraftFragment == null) {
            overdraftFragment = PrivilegeFragment2.newInstance("透支特权");
            overdraftFragment.setTitle("透支特权");
        }
        fragmentList.add(rechargeFragment);
        fragmentList.add(overdraftFragment);
        return fragmentList;
    }
}
