/*
 * Shows a user's profile header (avatar, name, level, counts, brief) above a two-tab pager of that
 * user's posts and liked posts. initVariables reads the target uid and registers with EventBus.
 * initData binds the views, shows a loading page, builds the tab fragments, starts loadDynamicInfo
 * and configures the pager and titles. The network callback fills the header through bindUserInfo.
 * A successful follow and a ModifyDynamicIntroduceBean event both reload the header.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.DynamicInfoBean;
import com.tortenex.gamecenter.bean.event.ModifyDynamicIntroduceBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.dynamic.fragment.MyDynamicFragment;
import com.tortenex.gamecenter.view.dynamic.fragment.OtherDynamicFragment;
import com.tortenex.gamecenter.view.login.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalDynamicActivity extends CommonToolbarActivity {

    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_level_icon)
    ImageView ivLevelIcon;
    @Bind(R.id.tv_is_follow)
    TextView tvIsFollow;
    @Bind(R.id.tv_dynamic_number)
    TextView tvDynamicNumber;
    @Bind(R.id.tv_fans_number)
    TextView tvFansNumber;
    @Bind(R.id.tv_follow_number)
    TextView tvFollowNumber;
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * List order is tab order: index 0 is the MyDynamicFragment, index 1 the OtherDynamicFragment.
     * Both title arrays follow the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyDynamicFragment myDynamicFragment;
    private OtherDynamicFragment otherDynamicFragment;

    private boolean isMine = true;
    private String[] TABS_TITLES_MINE = new String[]{"我的动态", "我赞过的"};
    private String[] TABS_TITLES_OTHER = new String[]{"TA的动态", "TA赞过的"};
    private String uid;
    private LoginManager loginManager;

    /**
     * Passing a uid equal to the signed-in user's uid gives the "mine" layout whatever isMine
     * says, because initData checks the uid last.
     */
    public static Intent createIntent(Context context, boolean isMine, String uid) {
        Intent intent = new Intent(context, PersonalDynamicActivity.class);
        intent.putExtra("isMine", isMine);
        intent.putExtra("uid", uid);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_dynamic;
    }

    @Override
    protected void initVariables() {
        isMine = getIntent().getBooleanExtra("isMine", true);
        uid = getIntent().getStringExtra("uid");
        // Registered here and unregistered in onDestroy. onModifyIntroduce is the subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        loginManager = new LoginManager();
        // Binding must come first, because LoadPageHelper wraps llParent, which is null before
        // bind.
        ButterKnife.bind(this);
        // statusHelper has to exist before loadDynamicInfo, whose callbacks call showContent or
        // showError on it.
        statusHelper = new LoadPageHelper(llParent);
        statusHelper.showLoading();
        // The fragments list has to be filled before the adapter is set, since getCount reads its
        // size.
        initFragments();
        loadDynamicInfo();
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int pos) {
                return fragments.get(pos);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // This isMine branch sets the title, tabs and follow button.
        if (isMine) {
            titleTextView.setText("我的动态");
            tabLayout.setViewPager(vpContent, TABS_TITLES_MINE);
            tvIsFollow.setVisibility(View.GONE);
        } else {
            titleTextView.setText("TA的动态");
            tabLayout.setViewPager(vpContent, TABS_TITLES_OTHER);
            tvIsFollow.setVisibility(View.VISIBLE);
        }

        // This uid check runs afterwards and overwrites all three. Example: isMine true but uid
        // belongs to someone else gives "TA的动态" with the follow button shown. isMine still reaches
        // MyDynamicFragment.
        if (TextUtils.equals(uid, App.getUserInfo().getUid())) {
            titleTextView.setText("我的动态");
            tabLayout.setViewPager(vpContent, TABS_TITLES_MINE);
            tvIsFollow.setVisibility(View.GONE);
        } else {
            titleTextView.setText("TA的动态");
            tabLayout.setViewPager(vpContent, TABS_TITLES_OTHER);
            tvIsFollow.setVisibility(View.VISIBLE);

        }

    }

    private LoadPageHelper statusHelper;

    private void bindUserInfo(DynamicInfoBean.UserBean userInfo) {
        // Switches the page from the loading state to the content.
        statusHelper.showContent();

        // Hides or styles the follow button from the server's follow flag.
        updateFollowButton(userInfo.isIs_follow());
        GlideImageLoader.loadImage(this, userIcon, userInfo.getAvatar());
        tvName.setText(userInfo.getName());
        // OptionLookupTable maps the level id to a drawable resource.
        GlideImageLoader.loadResourceImage(this, ivLevelIcon, OptionLookupTable.getAltValueId(userInfo.getLevel_id()));
        // Each count gets a text label, e.g. a fans_sum of 12 shows "粉丝： 12".
        tvDynamicNumber.setText("动态： " + userInfo.getDynamic_sum());
        tvFansNumber.setText("粉丝： " + userInfo.getFans_sum());
        tvFollowNumber.setText("关注： " + userInfo.getFollow_sum());
        tvBrief.setText(userInfo.getBrief());
        // On another user's profile the brief loses its drawables and is disabled, so it cannot
        // open the editor. On the user's own profile it stays clickable.
        if (!TextUtils.equals(userInfo.getUid(),App.getUserInfo().getUid())){
            getResources().getDrawable(R.drawable.modify_brief);
            tvBrief.setCompoundDrawables(null,null,null,null);
            tvBrief.setEnabled(false);
        }
    }

    /**
     * Holds the brief from the last successful load, for the editor launched from tv_brief.
     */
    private String brief;



    private void loadDynamicInfo() {
        // Success caches the brief, then binds the header.
        NetService.getInstance(this).getDynamicInfo(uid, 0, 0, new ResponseCallBack<DynamicInfoBean>() {
            @Override
            public void onSuccess(int code, DynamicInfoBean t) {
                brief = t.getUser().getBrief();
                bindUserInfo(t.getUser());
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                // Failure replaces the content with an error page whose retry action calls this
                // method again.
                statusHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDynamicInfo();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                // Uses the base class's isActive flag as the callback's liveness check.
                return isActive;
            }
        });
    }

    /**
     * The parameter shadows the uid field; onViewClicked passes that field. After a successful
     * follow, the reload refreshes the counts and the follow button.
     */
    private void followUser(String uid) {
        NetService.getInstance(this).follow(uid, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object t) {
                ToastUtils.showToast(PersonalDynamicActivity.this, "关注成功");
                loadDynamicInfo();
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                ToastUtils.showToast(PersonalDynamicActivity.this, message);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });

    }

    /**
     * The button is hidden when the user is already followed or the profile is the user's own.
     * Otherwise it shows an orange outlined "关注" button.
     */
    private void updateFollowButton(boolean isFollow) {
        if (isFollow) {
            tvIsFollow.setVisibility(View.GONE);
        } else {

            if (TextUtils.equals(uid, App.getUserInfo().getUid())){
                tvIsFollow.setVisibility(View.GONE);
            }else {
                tvIsFollow.setVisibility(View.VISIBLE);
                tvIsFollow.setBackgroundResource(R.drawable.rectangle_button_color_ff8565_stroke);
                tvIsFollow.setText("关注");
                tvIsFollow.setTextColor(Color.parseColor("#FF8565"));
            }

        }
    }


    /**
     * The null checks reuse existing fragment instances, but every call appends both to the list.
     * initData calls this once, leaving two entries.
     */
    private void initFragments() {
        if (myDynamicFragment == null) {
            myDynamicFragment = MyDynamicFragment.newInstance(uid, isMine);
        }
        if (otherDynamicFragment == null) {
            otherDynamicFragment = OtherDynamicFragment.newInstance(uid);
        }
        fragments.add(myDynamicFragment);
        fragments.add(otherDynamicFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Following needs a signed-in user, so a signed-out user is sent to login instead.
     */
    @OnClick({R.id.tv_is_follow, R.id.tv_dynamic_number, R.id.tv_fans_number, R.id.tv_follow_number, R.id.tv_brief})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_is_follow://关注
                if (!App.isLoggedIn()) {
                    loginManager.redirectToLogin(this);
                    return;
                }
                followUser(uid);
                break;
            // A click on the dynamic count does nothing.
            case R.id.tv_dynamic_number:
                break;
            case R.id.tv_fans_number://粉丝
                // The fans and follow lists open the same activity and differ only in the title
                // argument.
                startActivity(DynamicFansListActivity.newIntent(this, "粉丝", uid, ""));
                break;
            case R.id.tv_follow_number://关注（他关注了谁）
                startActivity(DynamicFansListActivity.newIntent(this, "关注", uid, ""));

                break;
            case R.id.tv_brief:
                // Passes the cached brief, which is still null if no load has succeeded yet.
                startActivity(EditBriefActivity.newIntent(this,brief));
                break;

        }
    }

    /**
     * MAIN thread mode means the reload starts on the main thread whenever a
     * ModifyDynamicIntroduceBean is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyIntroduce(ModifyDynamicIntroduceBean bean) {
        loadDynamicInfo();
    }


    /**
     * Although declared last, this field is bound together with the others, so it is set before
     * bindUserInfo can run.
     */
    @Bind(R.id.tv_brief)
    TextView tvBrief;

}
