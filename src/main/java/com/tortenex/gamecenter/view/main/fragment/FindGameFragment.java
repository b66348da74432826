/*
 * Builds the find-game tab from one network request: a header image, a horizontal tag row, a
 * horizontal topic row and a two-column category grid. onCreateView binds the views, registers for
 * events and sets up the lists behind a loading state. lazyLoad then fetches data for the current
 * uid and passes it to bindData, or shows an error view with a retry. Login and likes-change
 * events rerun lazyLoad. onDestroyView unbinds the views and unregisters, so events stop along
 * with the cleared fields.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FindGameBean;
import com.tortenex.gamecenter.bean.event.LikesChangeEvent;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GridDividerDecoration;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseLazyUpdateFragment;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.find_game.LikesActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.main.adapter.ClassifyAdapter;
import com.tortenex.gamecenter.view.main.adapter.HomeTopicsAdapter;
import com.tortenex.gamecenter.view.main.adapter.TagAdapter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindGameFragment extends BaseLazyUpdateFragment {
    @Bind(R.id.find_game_img)
    ImageView mFindGameImg;
    @Bind(R.id.tag_list)
    RecyclerView mTagList;
    @Bind(R.id.topic_list)
    RecyclerView mTopicList;
    @Bind(R.id.classify_list)
    RecyclerView mClassifyList;
    @Bind(R.id.layout)
    LinearLayout mLayout;
    @Bind(R.id.custom_layout)
    LinearLayout mCustomLayout;
    @Bind(R.id.custom_btn)
    ImageView mCustomBtn;

    private HomeTopicsAdapter topicsAdapter;
    private LoadPageHelper stateLayout;

    public static FindGameFragment newInstance() {
        return new FindGameFragment();
    }

    public FindGameFragment() {
        // Sets the page title at construction, before onCreateView runs.
        setTitle("找游戏");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_find_game, container, false);
        ButterKnife.bind(this, root);
        // This registration is paired with the unregister in onDestroyView, so it happens once per
        // created view.
        EventBus.getDefault().register(this);
        initView();
        return root;
    }

    private void initView() {
        // A logged-in user goes to the likes screen in mode 0; a logged-out user is redirected to
        // login and nothing else opens.
        mCustomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.isLogin()) {
                    new LoginManager().redirectToLogin(activity);
                    return;
                }
                startActivity(LikesActivity.createIntent(activity, 0));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagList.setLayoutManager(manager);
        // The topic adapter is created once and kept, so later loads only swap its items through
        // setItems. The tag and category lists get new adapters on every bindData.
        topicsAdapter = new HomeTopicsAdapter(activity);
        LinearLayoutManager topicManager = new LinearLayoutManager(activity);
        topicManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopicList.setLayoutManager(topicManager);
        mTopicList.setAdapter(topicsAdapter);
        GridLayoutManager classifyManager = new GridLayoutManager(activity, 2);
        classifyManager.setOrientation(GridLayoutManager.VERTICAL);
        mClassifyList.addItemDecoration(new GridDividerDecoration(activity));
        mClassifyList.setLayoutManager(classifyManager);
        // Nested scrolling is off for the tag and category lists; the topic list keeps its
        // default.
        mTagList.setNestedScrollingEnabled(false);
        mClassifyList.setNestedScrollingEnabled(false);
        // The loading state covers mLayout until lazyLoad reports either success or failure.
        stateLayout = new LoadPageHelper(mLayout);
        stateLayout.showLoading();
    }

    @Override
    public void lazyLoad() {
        // Every call, whether the first load, a retry or an event, issues a new request with the
        // uid current at that moment.
        NetService.getInstance(activity).getFindGame(App.getUserInfo().getUid(), new ResponseCallBack<FindGameBean>() {
            @Override
            public void onSuccess(int code, FindGameBean bean) {
                stateLayout.showContent();
                bindData(bean);
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                ToastUtils.showToast(activity, message);
                // The retry handler switches back to the loading state before calling lazyLoad
                // again, so the error view is not left showing during the new request.
                stateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateLayout.showLoading();
                        lazyLoad();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                // Answers with the fragment's active flag, which the callback interface uses as
                // its liveness check.
                return active;
            }
        });
    }

    private void bindData(final FindGameBean bean) {
        // A null or empty custom tag list selects the bundled GIF header and hides the custom row
        // and its button. Any tags instead load the bean's custom image into the header and an
        // animated GIF into the button.
        if (null == bean.getCustom_tag() || bean.getCustom_tag().size() == 0) {
            // Image loads are skipped while the host activity is not active, but visibility still
            // changes. The cast requires the host to be a BaseDownloadActivity.
            if (((BaseDownloadActivity)activity).isActive) {
                Glide.with(activity)
                        .load(R.drawable.find_game_gifcustom_img)
                        .asGif().placeholder(R.drawable.default_rectangle_holder)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mFindGameImg);
            }
            // INVISIBLE, not GONE, keeps the space of both views in the layout.
            mCustomLayout.setVisibility(View.INVISIBLE);
            mCustomBtn.setVisibility(View.INVISIBLE);
        } else {
            if (((BaseDownloadActivity)activity).isActive) {
                Glide.with(activity)
                        .load(bean.getCustom_img())
                        .into(mFindGameImg);
                Glide.with(activity)
                        .load(R.drawable.bg_find_game_gif_custom)
                        .asGif()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mCustomBtn);
            }
            mCustomLayout.setVisibility(View.VISIBLE);
            mCustomBtn.setVisibility(View.VISIBLE);
        }
        mTagList.setAdapter(new TagAdapter(activity, bean.getCustom_tag()));
        topicsAdapter.setItems(bean.getRecommend_list());
        mClassifyList.setAdapter(new ClassifyAdapter(activity, bean.getClassify_list()));
        mFindGameImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.isLogin()) {
                    new LoginManager().redirectToLogin(activity);
                    return;
                }
                // The tag check is repeated on the bean captured at bind time. For example, an
                // empty tag list opens the likes screen with 1, and a list of two tags opens it
                // with 0.
                if (null == bean.getCustom_tag() || bean.getCustom_tag().size() == 0) {
                    startActivity(LikesActivity.createIntent(activity, 1));
                } else {
                    startActivity(LikesActivity.createIntent(activity, 0));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering next to unbind keeps the event handlers below from starting reloads once
        // the bound fields are cleared.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent event) {
        // Reloads after login so the data matches the newly logged-in uid.
        lazyLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikesChangeEvent(LikesChangeEvent event) {
        lazyLoad();
    }
}
