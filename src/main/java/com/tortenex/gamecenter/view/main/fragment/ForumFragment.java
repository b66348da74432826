/*
 * Runs the forum tab: a web view loaded with a fixed page, an avatar button, a publish button, and
 * a four-page pager of feeds under a sliding tab strip. onCreateView binds the views, configures
 * and loads the web view, and fills the page list. onActivityCreated then registers for events,
 * wires the buttons and attaches the pager adapter, so the page list must be filled first. Event
 * handlers refresh the avatar when user info changes and jump to the second page after a publish,
 * each checking first for unbound views.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ForumBean;
import com.tortenex.gamecenter.bean.event.PublishDynamicEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.dynamic.PersonalDynamicActivity;
import com.tortenex.gamecenter.view.dynamic.SubmitDynamicActivity;
import com.tortenex.gamecenter.view.dynamic.fragment.DynamicCircleFragment;
import com.tortenex.gamecenter.view.dynamic.fragment.DynamicFollowFragment;
import com.tortenex.gamecenter.view.dynamic.fragment.DynamicHotFragment;
import com.tortenex.gamecenter.view.dynamic.fragment.DynamicNewFragment;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.main.adapter.ForumAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForumFragment extends BaseTitleFragment implements View.OnClickListener {

    @Bind(R.id.iv_dynamic)
    CircleImageView ivDynamic;
    @Bind(R.id.iv_publish)
    ImageView ivPublish;
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    @Bind(R.id.wb_content)
    WebView wbContent;

    private ForumAdapter forumAdapter;

    /**
     * Handed to the forum adapter in onActivityCreated; nothing in this class adds to it.
     */
    private List<ForumBean> forums = new ArrayList<>();

    private DynamicNewFragment newFragment;
    private DynamicHotFragment hotFragment;
    private DynamicCircleFragment circleFragment;
    private DynamicFollowFragment followFragment;
    /**
     * Titles pair by index with the pages list filled in initFragments, so both must keep the same
     * order and the same count of four.
     */
    private String[] tabTitles = {"热门", "最新", "圈子", "关注"};
    private List<Fragment> pages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The login helper is created with each view so it exists before any click or page change
        // uses it.
        loginLauncher = new LoginManager();
        View view = inflater.inflate(R.layout.fragment_forum, container, false);
        ButterKnife.bind(this, view);

        // JavaScript, DOM storage, database and app cache are all enabled, while the cache mode is
        // set to LOAD_NO_CACHE so each load fetches from the network.
        WebSettings webSettings = wbContent.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        //设置可以缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 Geolocation 位置信息定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //5.0以上需设置,禁止http与https混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //支持网页对话框
        wbContent.setWebChromeClient(new WebChromeClient());
        //支持下载
        wbContent.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in place; the URL is handed to whichever app handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        wbContent.loadUrl("https://testweb.example/");
        // initFragments runs here, before onActivityCreated sets the pager adapter that reads the
        // pages list.
        initFragments();
        return view;
    }

    private LoginManager loginLauncher;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard avoids a second registration, since onActivityCreated can run again for a new
        // view while the fragment stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ivDynamic.setOnClickListener(this);
        // Shows the user's avatar when logged in and the app logo otherwise; onUserInfoChange
        // repeats the same choice later.
        if (App.isLogin()) {
            GlideImageLoader.loadImage(activity, ivDynamic, App.getUserInfo().getAvatar());
        } else {
            GlideImageLoader.loadResourceImage(activity, ivDynamic, R.mipmap.logo);
        }

        ivPublish.setOnClickListener(this);

        // With four pages, the farthest page is three positions away, so a limit of 4 keeps every
        // page alive while switching tabs.
        vpContent.setOffscreenPageLimit(4);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The follow tab needs a logged-in user
                if (position != 3)
                    return;
                // Selecting the follow page while logged out opens login but does not move the
                // pager off that page.
                if (!App.isLogin()) {
                    loginLauncher.redirectToLogin(activity);
                    return;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter is given the child fragment manager, so the pages belong to this fragment,
        // and getItem returns the stored instances instead of creating new ones.
        vpContent.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // The tab strip is attached after the adapter and matches the titles to the pager's four
        // pages by index.
        tabLayout.setViewPager(vpContent, tabTitles);
        DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_divider_item_f2_1dp));
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        forumAdapter = new ForumAdapter(forums, activity);
    }

    private void initFragments() {
        // Existing page fragments are reused when the view is recreated. The list is cleared
        // before refilling, so it always holds exactly these four in tab order.
        if (hotFragment == null)
            hotFragment = DynamicHotFragment.newInstance();
        if (newFragment == null)
            newFragment = DynamicNewFragment.newInstance();
        if (circleFragment == null)
            circleFragment = DynamicCircleFragment.newInstance();
        if (followFragment == null)
            followFragment = DynamicFollowFragment.newInstance();
        pages.clear();
        pages.add(hotFragment);
        pages.add(newFragment);
        pages.add(circleFragment);
        pages.add(followFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps events arriving between the two
        // callbacks; the handlers' null checks cover the gap after unbind.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons require a login, and a logged-out tap on either one only opens login.
        if (id == R.id.iv_publish) {
            if (!App.isLogin()) {
                loginLauncher.redirectToLogin(activity);
            } else {
                startActivity(SubmitDynamicActivity.newIntent(activity));
            }
        }
        if (id == R.id.iv_dynamic) {
            if (!App.isLogin()) {
                loginLauncher.redirectToLogin(activity);
            } else {
                startActivity(PersonalDynamicActivity.createIntent(activity, true, App.getUserInfo().getUid()));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed before unbind, because unbind nulls the field it is reached
        // through.
        wbContent.destroy();
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        // After onDestroyView the bound field is null while the fragment is still registered, so
        // the update is skipped.
        if (ivDynamic == null)
            return;
        if (App.isLogin()) {
            GlideImageLoader.loadImage(activity, ivDynamic, App.getUserInfo().getAvatar());
        } else {
            GlideImageLoader.loadResourceImage(activity, ivDynamic, R.mipmap.logo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishdynamic(PublishDynamicEvent event) {
        if (vpContent == null)
            return;
        // Moves to page 1, the second tab, after a new post is published.
        vpContent.setCurrentItem(1);
    }
}
