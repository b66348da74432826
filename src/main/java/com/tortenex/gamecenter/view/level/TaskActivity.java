/*
 * Runs the mission center screen, a ViewPager of task pages kept in step with a RadioGroup of
 * tabs, plus a sign-in item that opens a web page. initVariables reads the start page from the
 * intent. initData then binds views, builds the page list from the stored user type, attaches the
 * adapter, adjusts the third tab, wires both listeners and selects the start page. Page position i
 * is tied to child i of the group: a page change checks that child, and a checked child moves the
 * pager to its index.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.fragment.DailyTaskFragment;
import com.tortenex.gamecenter.view.level.fragment.InvitationGiftFragment;
import com.tortenex.gamecenter.view.level.fragment.NewbieTaskFragment;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends CommonToolbarActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {


    public static Intent createIntent(Context context) {
        return new Intent(context, TaskActivity.class);
    }

    /**
     * The "index" extra picks the first page shown and is read in initVariables.
     * Without the extra, the screen opens on page 0.
     */
    public static Intent createIntentWithIndex(Context context, int index) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("index",index);
        return intent;
    }

    @Bind(R.id.rb_daily_sign_in)
    TextView rbDailySignIn;
    @Bind(R.id.rb_daily_tasks)
    RadioButton rbDailyTasks;
    @Bind(R.id.rb_invitation_gift)
    RadioButton rbInvitationGift;
    @Bind(R.id.rb_newbie_task)
    RadioButton rbNewbieTask;
    @Bind(R.id.rg_parent)
    RadioGroup rgParent;
    @Bind(R.id.vp_mission_center)
    ViewPager vpMissionCenter;
    /**
     * Pages in pager order, filled once by addFragments and served by the adapter.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<Integer> pageIds=new ArrayList<>();
    private int currentTab = 0;
    private int pendingTab = 0;
    private DailyTaskFragment dailyFragment;
    private boolean firstResume=true;
    /**
     * Start page taken from the "index" extra.
     */
    private int startIndex=0;
    /**
     * User type 0, 1 or 2; it decides both the page set and the third tab.
     */
    private int userType;


    @Override
    protected void initVariables() {
        startIndex=getIntent().getIntExtra("index",0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task;
    }


    @Override
    protected void initData() {
        ButterKnife.bind(this);

        // Read here because addFragments and the tab switch below both branch on it.
        userType= UserPrefs.getInstance(this).getUserType();

        // Fills the list before setAdapter so the adapter reports the full page count from the
        // start.
        addFragments();
        vpMissionCenter.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments==null?null:fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // Tabs follow the same types as addFragments: type 0 has only two pages, so the third tab
        // is hidden, and types 1 and 2 label it to match the third page's title. Any other type
        // leaves the tab unchanged while addFragments adds no pages at all.
        switch (userType){
            case 0:
                rbNewbieTask.setVisibility(View.GONE);
                break;
            case 1:
                rbNewbieTask.setText("新手任务");
                break;
            case 2:
                rbNewbieTask.setText("回归任务");
                break;
        }
        // Both directions are wired, so swiping updates the checked tab and tapping a tab moves
        // the pager.
        vpMissionCenter.setOnPageChangeListener(this);
        rgParent.setOnCheckedChangeListener(this);

        rbDailySignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page URL carries the current user's uid as a query parameter.
                startActivity(WebActivity.newUrlIntent(TaskActivity.this,"http://sdk.taskcenter.example/app317/signintask?uid="+ App.getUserInfo().getUid()));
            }
        });

        // Example: startIndex 2 for a type 1 user shows the third page. ViewPager clamps an index
        // past the last page to the last one.
        if(startIndex!=0){
            vpMissionCenter.setCurrentItem(startIndex);
        }else {
            vpMissionCenter.setCurrentItem(0);
        }
    }

    /**
     * Builds the pages by user type: every known type gets the daily task and invitation gift
     * pages, and types 1 and 2 add a third task page whose title matches the tab label set in
     * initData.
     */
    private void addFragments() {
        switch (userType){
            case 0:
                fragments.add(dailyFragment.newInstance("日常任务"));
                fragments.add(InvitationGiftFragment.newInstance("邀请有礼"));
                break;
            case 1:
                fragments.add(dailyFragment.newInstance("日常任务"));
                fragments.add(InvitationGiftFragment.newInstance("邀请有礼"));
                fragments.add(NewbieTaskFragment.newInstance("新手任务"));
                break;
            case 2:
                fragments.add(dailyFragment.newInstance("日常任务"));
                fragments.add(InvitationGiftFragment.newInstance("邀请有礼"));
                fragments.add(NewbieTaskFragment.newInstance("回归任务"));
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checks the group child at the page's index. That fires onCheckedChanged, which asks the
        // pager for the page it already shows.
        rgParent.check(rgParent.getChildAt(position).getId());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Finds the checked child's index and shows that page; for example, checking the third
        // child shows page 2. An id that matches no child leaves the page unchanged.
        for(int i=0;i<group.getChildCount();i++){
            if(group.getChildAt(i).getId()==checkedId){
                vpMissionCenter.setCurrentItem(i);
                return;
            }
        }
    }

}
