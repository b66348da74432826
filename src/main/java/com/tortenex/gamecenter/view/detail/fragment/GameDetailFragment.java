/*
 * Shows one game's detail page: a media strip, a foldable description, a notice marquee,
 * open-service and QQ-group rows, and capped previews of activities, benefits, comments and
 * recommended games. onCreate reads the settings packed by newInstance. onCreateView binds views,
 * arms the description folding and starts the first request, while onActivityCreated builds the
 * adapters that the reply fills. loadGameDetail fetches a GameDetailBean; its success callback
 * shows or hides each section and ends with bindGameInfo. The loading flag and the generation
 * counter keep one request per id and let updateGameId discard replies for an older id. Clicks
 * open other screens, copy or open the QQ group, or ask the host to switch tabs through
 * TabSwitchListener.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CommentBean;
import com.tortenex.gamecenter.bean.GameBenefitsBean;
import com.tortenex.gamecenter.bean.GameDetailBean;
import com.tortenex.gamecenter.bean.OtherRecommendBean;
import com.tortenex.gamecenter.custom_view.GridSpacingItemDecoration;
import com.tortenex.gamecenter.custom_view.MarqueeView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.qq.QqActions;
import com.tortenex.gamecenter.utils.ClipboardUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.detail.ServiceDetailActivity;
import com.tortenex.gamecenter.view.detail.SubmitCommentActivity;
import com.tortenex.gamecenter.view.detail.adapter.ActiveAdapter;
import com.tortenex.gamecenter.view.detail.adapter.CommentAdapter;
import com.tortenex.gamecenter.view.detail.adapter.GameBenefitsAdapter;
import com.tortenex.gamecenter.view.detail.adapter.GameResAdapter;
import com.tortenex.gamecenter.view.detail.adapter.OtherRecommendAdapter;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情内容模块
 * 游戏详情里，主要分为以下几块：
 * 1. 视频与图片。
 * 2. 活动攻略。
 * 3. 福利。
 * 4. 精彩评论。
 */
public class GameDetailFragment extends BaseTitleFragment
        implements CommentAdapter.OnEditListener, GameBenefitsAdapter.OnBenefitClickListener {
    /**
     * The binder fills these fields in onCreateView and nulls them in onDestroyView, so they are
     * valid only between those calls. They must stay non-private because the binder assigns them
     * directly.
     */
    @Bind(R.id.gameDescTextView)
    TextView gameDescTextView;
    /**
     * Declared as a TextView. It holds the show-all or collapse label, and its activated state
     * records whether the description is currently folded.
     */
    @Bind(R.id.iv_show_more)
    TextView ivShowMore;
    @Bind(R.id.rv_game_detail_img)
    RecyclerView gameVideoRecyclerView;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.rv_game_comment)
    RecyclerView mCommentRecyclerView;
    @Bind(R.id.rv_game_strategy)
    RecyclerView mStrategyRecyclerView;
    @Bind(R.id.rv_game_benefits)
    RecyclerView mGameBenefitsRecyclerView;
    @Bind(R.id.rv_game_other)
    RecyclerView mOtherGameRecyclerView;

    @Bind(R.id.rl_notice)
    RelativeLayout rlNotice;
    @Bind(R.id.iv_notice)
    ImageView ivNotice;
    @Bind(R.id.tv_notice_left)
    TextView tvNoticeLeft;
    /**
     * Cycles through the notice titles. Its getPosition is used as an index into
     * gameDetail.getNotices(), so the title list and the notice list must stay in the same order.
     */
    @Bind(R.id.mv_notice)
    MarqueeView mvNotice;
    @Bind(R.id.tv_notice_button)
    TextView tvNoticeButton;

    @Bind(R.id.rl_open_service)
    RelativeLayout rlOpenService;
    @Bind(R.id.tv_open_service_left)
    TextView tvOpenServiceLeft;
    @Bind(R.id.tv_open_service)
    TextView tvOpenService;
    @Bind(R.id.tv_open_service_button)
    TextView tvOpenServiceButton;

    @Bind(R.id.rl_qq_group)
    RelativeLayout rlQqGroup;
    @Bind(R.id.iv_qq_group)
    ImageView ivQqGroup;
    @Bind(R.id.tv_qq_group_left)
    TextView tvQqGroupLeft;
    @Bind(R.id.tv_qq_group)
    TextView tvQqGroup;
    @Bind(R.id.tv_qq_group_button)
    TextView tvQqGroupButton;


    @Bind(R.id.tv_commit_comment)
    TextView commitCommentTv;

    @Bind(R.id.tv_more_game_benefits)
    TextView moreGameBenefitsTv;
    @Bind(R.id.tv_more_game_strategy)
    TextView moreGameStrategyTv;
    @Bind(R.id.tv_more_game_comment)
    TextView moreGameCommentTv;
    @Bind(R.id.tv_more_game_other)
    TextView moreGameRecommandTv;

    @Bind(R.id.ll_game_other)
    LinearLayout gameOtherLL;
    @Bind(R.id.ll_game_comment)
    LinearLayout gameCommentLL;
    @Bind(R.id.ll_game_strategy)
    LinearLayout gameStrategyLL;
    @Bind(R.id.ll_game_benefits)
    LinearLayout gameBenefitsLL;

    private GameResAdapter gameResAdapter;
    private CommentAdapter commentAdapter;
    private ActiveAdapter activeAdapter;
    private GameBenefitsAdapter benefitsAdapter;
    private OtherRecommendAdapter otherAdapter;
    /**
     * Handed to the adapters when they are built in setupRecyclerViews. Nothing in this class adds
     * to these lists afterwards; replies reach the adapters through their limited setters.
     */
    private List<CommentBean> comments = new ArrayList<>();
    private List<GameBenefitsBean> benefits = new ArrayList<>();
    private List<OtherRecommendBean> recommends = new ArrayList<>();
    private String gameId, gamePkgName, appId;
    /**
     * True while a request is outstanding, which stops loadGameDetail from starting another. A
     * success, a failure, or updateGameId with a different id clears it.
     */
    private boolean loading = false;
    /**
     * Raised each time updateGameId switches to a different id. Each request captures the current
     * value, and its callbacks return early once it no longer matches.
     */
    private int generation = 0;
    /**
     * Lets the pre-draw line-count check in onCreateView act only on the first pass that sees it
     * true.
     */
    private boolean descPending = true;
    private Activity activity;
    /**
     * On a successful load, 0 hides the comment section. Any other value shows it, provided the
     * reply contains comments.
     */
    private int commentMode;
    private int regCommentFlag;//是否可写评论，1可写
    /**
     * When true, each successful load keeps the commit button hidden. hideCommentButton sets it so
     * that a reload does not bring the button back.
     */
    private boolean isMyComment;

    private LoadPageHelper statusHelper;

    /**
     * Holds the latest successful reply. bindGameInfo and the notice and QQ click paths read it,
     * and they assume a load has already succeeded.
     */
    private GameDetailBean gameDetail;
    private TabSwitchListener tabListener;

    public void setTabListener(TabSwitchListener tabListener) {
        this.tabListener = tabListener;
    }

    public GameDetailFragment() {
    }

    /**
     * Packs every setting into the argument bundle so the values survive the system recreating the
     * fragment. onCreate reads them back under the same keys.
     */
    public static GameDetailFragment newInstance(String gameId, int commentMode, String gamePkgName, String appId,
                                                 boolean isMyComment, int regCommentFlag) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        args.putInt("IS_COMMENT", commentMode);
        args.putString("GAME_PKG_NAME", gamePkgName);
        args.putString("APP_ID", appId);
        args.putBoolean("IS_MY_COMMENT", isMyComment);
        args.putInt("IS_REG_COMMENT", regCommentFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default: null ids and package name, commentMode
        // 0, regCommentFlag 0 and isMyComment false.
        if (getArguments() != null) {
            gameId = getArguments().getString("game_id");
            commentMode = getArguments().getInt("IS_COMMENT", 0);
            gamePkgName = getArguments().getString("GAME_PKG_NAME");
            appId = getArguments().getString("APP_ID");
            isMyComment = getArguments().getBoolean("IS_MY_COMMENT", false);
            regCommentFlag = getArguments().getInt("IS_REG_COMMENT", 0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail, container, false);
        ButterKnife.bind(this, view);

        // Cached for use in callbacks and clicks. onSuccess stops before binding any views while
        // this is null.
        activity = getActivity();

        /**
         * 这个listener用来实现详情界面点击显示全部功能：
         * 首次绘制时，简介超过两行则折叠为两行并显示按钮。
         */
        gameDescTextView.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The first pre-draw pass is the earliest point where getLineCount
                        // reflects the laid-out text. Example: a five-line text is cut to two
                        // lines and the button is shown and activated. A two-line text instead
                        // gets the 50-line cap and no button.
                        if (descPending) {
                            if (gameDescTextView.getLineCount() > 2) {
                                gameDescTextView.setMaxLines(2);
                                ivShowMore.setVisibility(View.VISIBLE);
                                ivShowMore.setText("显示全部");
                                ivShowMore.setActivated(true);
                            } else {
                                gameDescTextView.setMaxLines(50);
                                ivShowMore.setVisibility(View.GONE);
                            }
                            descPending = false;
                        }
                        // Returning true lets the frame go ahead and draw.
                        return true;
                    }
                });

        // With nested scrolling off, the outer NestedScrollView owns vertical drags while this
        // single-row horizontal grid scrolls sideways.
        gameVideoRecyclerView.setNestedScrollingEnabled(false);
        gameVideoRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

        // The helper shows a loading or error state in place of the scroll view until showContent
        // is called from the success callback.
        statusHelper = new LoadPageHelper(scrollView);
        statusHelper.showLoading();
        // The request starts before onActivityCreated builds the adapters. The reply must
        // therefore arrive after that point for the adapter calls in onSuccess to find them.
        loadGameDetail();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the adapters over the fragment's own lists and gives each list its layout. Benefits
     * use a two-column grid with spacing 20. Comments use a vertical list with nested scrolling
     * off. Activities use a horizontal list with white dividers. Recommendations use a
     * three-column grid.
     */
    private void setupRecyclerViews() {
        activeAdapter = new ActiveAdapter(getActivity());

        commentAdapter = new CommentAdapter(getActivity(), comments);
        commentAdapter.setOnEditListener(this);

        benefitsAdapter = new GameBenefitsAdapter(getActivity(), benefits);
        benefitsAdapter.setOnBenefitClickListener(this);

        otherAdapter = new OtherRecommendAdapter(getActivity(), recommends);

        GridLayoutManager mGlm = new GridLayoutManager(getContext(), 2);
        mGameBenefitsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        mGameBenefitsRecyclerView.setLayoutManager(mGlm);
        mGameBenefitsRecyclerView.setAdapter(benefitsAdapter);

        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommentRecyclerView.setAdapter(commentAdapter);
        mCommentRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        linearLayout.setOrientation(OrientationHelper.HORIZONTAL);
        mStrategyRecyclerView.setLayoutManager(linearLayout);
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(activity, OrientationHelper.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_divider_item_white));
        mStrategyRecyclerView.addItemDecoration(itemDecoration);
        mStrategyRecyclerView.setAdapter(activeAdapter);

        mOtherGameRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mOtherGameRecyclerView.setAdapter(otherAdapter);
    }

    /**
     * Requires gameDetail and its basics to be set. Fills the QQ, notice and open-service rows
     * from them and hides each row whose data is empty.
     */
    private void bindGameInfo() {
        if (TextUtils.isEmpty(gameDetail.getBasics().getQq_group())) {
            rlQqGroup.setVisibility(View.GONE);
        } else {
            tvQqGroup.setText(gameDetail.getBasics().getQq_group());
            // With a group number but no key, the button copies the number. With a key, it opens
            // the group through QqActions. This matches the branch in onViewClicked, so both must
            // change together.
            if (TextUtils.isEmpty(gameDetail.getBasics().getQq_group_key())) {
                tvQqGroupButton.setText("复制");
            } else {
                tvQqGroupButton.setText("加群");
            }
            rlQqGroup.setVisibility(View.VISIBLE);
        }

        // A null notice list and an empty one both hide the row.
        if (gameDetail.getNotices() != null && gameDetail.getNotices().size() > 0) {
            rlNotice.setVisibility(View.VISIBLE);
            List<String> titles = new ArrayList<>();
            for (GameDetailBean.NoticesBean bean : gameDetail.getNotices()) {
                titles.add(bean.getTitle());
            }
            mvNotice.showNotices(titles, R.anim.anim_bottom_in, R.anim.anim_top_out);
            mvNotice.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // position indexes the notice list directly, relying on the titles having been
                    // added in the same order. A notice with no URL is ignored.
                    GameDetailBean.NoticesBean bean = gameDetail.getNotices().get(position);
                    if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
                        return;
                    }
                    startActivity(WebActivity.newTitleIntent(activity, bean.getUrl(), bean.getTitle()));
                }
            });
            // Each layout pass of the marquee rechecks the notice now shown. A preview notice
            // (is_preview 1) makes the button INVISIBLE rather than GONE, so its space stays and
            // the row does not shift.
            mvNotice.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    if (gameDetail.getNotices().get(mvNotice.getPosition()).getIs_preview() == 1) {
                        tvNoticeButton.setVisibility(View.INVISIBLE);
                    } else {
                        tvNoticeButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            rlNotice.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(gameDetail.getBasics().getOpen_service())) {
            rlOpenService.setVisibility(View.GONE);
        } else {
            tvOpenService.setText(gameDetail.getBasics().getOpen_service());
            rlOpenService.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every listed id reaches this method through the binder, and the switch tells them apart by
     * the clicked view's id.
     */
    @OnClick({R.id.tv_commit_comment, R.id.tv_notice_button, R.id.tv_open_service_button, R.id.tv_qq_group_button,
            R.id.tv_more_game_benefits, R.id.tv_more_game_comment, R.id.tv_more_game_other, R.id.tv_more_game_strategy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit_comment:
                // Only a regCommentFlag of exactly 1 opens the editor. Request code 303 is started
                // on the host activity, so the result goes to the activity's onActivityResult
                // rather than to this fragment's.
                if (regCommentFlag == 1) {
                    activity.startActivityForResult(SubmitCommentActivity.createIntent(activity, gameId, gamePkgName, ""), 303);
                } else {
                    ToastUtils.showToast(activity, "下载并体验过游戏才可进行评价，请进入游戏体验");
                }
                break;
            case R.id.tv_notice_button:
                // Uses the marquee's current position, so the button acts on the notice being
                // displayed. A null notice or an empty URL does nothing.
                GameDetailBean.NoticesBean bean = gameDetail.getNotices().get(mvNotice.getPosition());
                if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
                    return;
                }
                startActivity(WebActivity.newTitleIntent(activity, bean.getUrl(), bean.getTitle()));
                break;
            case R.id.tv_open_service_button:
                startActivity(ServiceDetailActivity.newIntent(activity, gameId));
                break;
            case R.id.tv_qq_group_button:
                if (TextUtils.isEmpty(gameDetail.getBasics().getQq_group_key())) {
                    ClipboardUtils.copyText(gameDetail.getBasics().getQq_group(), activity);
                    ToastUtils.showToast(getActivity(), "已复制至剪贴板");
                } else {
                    QqActions.INSTANCE.openQqQrCode(getActivity(),gameDetail.getBasics().getQq_group_key());
                }
                break;
            case R.id.tv_more_game_benefits:
                // Tab indices used in this class are 1 for comments, 2 for benefits and 3 for
                // activities. With no listener set, the click does nothing.
                if (tabListener != null) {
                    tabListener.switchTab(2);
                }
                break;
            case R.id.tv_more_game_comment:
                if (tabListener != null) {
                    tabListener.switchTab(1);
                }
                break;
            case R.id.tv_more_game_other:
                // Jump type 4 is passed to Main2Activity unchanged.
                Main2Activity.launchWithJumpType(getActivity(), 4);
                break;
            case R.id.tv_more_game_strategy:
                if (tabListener != null) {
                    tabListener.switchTab(3);
                }
                break;

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the adapters and layout managers
        // are attached.
        setupRecyclerViews();
    }

    /**
     * An empty id is ignored and the current content stays. If a request for the same id is
     * already in flight, no new request starts; a new id replaces it and its reply is ignored.
     */
    public void updateGameId(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        // Example: a request for id A is in flight at generation 0. updateGameId(B) raises
        // generation to 1 and clears loading, so a new request starts. A's later reply sees 0 != 1
        // and is dropped. Calling again with the id already in flight leaves generation alone, and
        // loading blocks the duplicate.
        if (!TextUtils.equals(this.gameId, gameId)) {
            generation++;
            loading = false;
        }
        this.gameId = gameId;
        // statusHelper exists only after onCreateView, so before that no loading state is shown.
        if (statusHelper != null) {
            statusHelper.showLoading();
        }
        loadGameDetail();
    }

    private void loadGameDetail() {
        if (loading) {
            return;
        }
        loading = true;
        // Captured per request so each callback can compare it with generation at the time it
        // runs.
        final int requestGen = generation;
        NetService.getInstance(context).getGameDetail(appId, App.getUserInfo().getUid(), gameId,
                ChannelUtil.getChannel(context), new ResponseCallBack<GameDetailBean>() {
                    @Override
                    public boolean isAlive() {
                        return active;
                    }

                    @Override
                    public void onSuccess(int code, GameDetailBean detail) {
                        // A stale reply returns without touching loading, because updateGameId
                        // already reset it for the newer request.
                        if (requestGen != generation) return;
                        if (statusHelper != null) {
                            statusHelper.showContent();
                        }
                        loading = false;
                        gameDetail = detail;

                        // The adapter is built before the activity check, but it is attached to
                        // the list only when activity is set.
                        gameResAdapter = new GameResAdapter(context, R.layout.gamevideoitem, detail.getGame_res());
                        if (activity == null) {
                            return;
                        }
                        // The divider is added only while no adapter is attached, which keeps
                        // repeat loads from stacking extra dividers on the same list.
                        if (gameVideoRecyclerView.getAdapter() == null) {
                            DividerItemDecoration itemDecoration =
                                    new DividerItemDecoration(activity, OrientationHelper.HORIZONTAL);
                            itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_divider_item_white));
                            gameVideoRecyclerView.addItemDecoration(itemDecoration);
                        }
                        gameVideoRecyclerView.setAdapter(gameResAdapter);

                        gameDescTextView.setText(detail.getNotes());


                        // Each section appears only for a non-empty list. The activity count comes
                        // from activity_sum, the benefit count from the list size and the comment
                        // count from comment_sum, each formatted through format_more. Previews are
                        // capped at 5 activities, 4 benefits and 3 recommendations.
                        if (detail.getActivity() != null && detail.getActivity().size() > 0) {
                            moreGameStrategyTv.setText(String.format(getResources().
                                            getString(R.string.format_more),
                                    gameDetail.getActivity_sum()));
                            gameStrategyLL.setVisibility(View.VISIBLE);
                            activeAdapter.setItemsLimited(detail.getActivity(), 5);
                        } else {
                            gameStrategyLL.setVisibility(View.GONE);
                        }
                        if (detail.getWelfare() != null && detail.getWelfare().size() > 0) {
                            gameBenefitsLL.setVisibility(View.VISIBLE);
                            moreGameBenefitsTv.setText(String.format(getResources().
                                            getString(R.string.format_more),
                                    gameDetail.getWelfare().size()));
                            benefitsAdapter.setBenefitsLimited(detail.getWelfare(), 4);
                        } else {
                            gameBenefitsLL.setVisibility(View.GONE);
                        }

                        if (detail.getRecommend() != null && detail.getRecommend().size() > 0) {
                            moreGameRecommandTv.setText("更多");
                            gameOtherLL.setVisibility(View.VISIBLE);
                            otherAdapter.setLimitedData(detail.getRecommend(), 3);
                        } else {
                            gameOtherLL.setVisibility(View.GONE);
                        }


                        // The comment section is decided in two steps. commentMode 0 hides it, and
                        // an empty comment list hides it afterwards even when commentMode allows
                        // it. Example: commentMode 1 with zero comments ends hidden. getComments
                        // must not return null here.
                        if (commentMode == 0) {
                            gameCommentLL.setVisibility(View.GONE);
                        } else {
                            gameCommentLL.setVisibility(View.VISIBLE);
                            if (isMyComment) {
                                commitCommentTv.setVisibility(View.GONE);
                            } else {
                                commitCommentTv.setVisibility(View.VISIBLE);
                            }
                        }
                        if (detail.getComments().size() <= 0) {
                            gameCommentLL.setVisibility(View.GONE);
                        } else {
                            moreGameCommentTv.setText(String.format(getResources().
                                            getString(R.string.format_more),
                                    gameDetail.getComment_sum()));
                            commentAdapter.setCommentsLimited(detail.getComments(), 3);
                        }

                        // Runs last, after gameDetail has been stored, because it reads from that
                        // field.
                        bindGameInfo();
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        // Stale failures are dropped the same way as stale replies.
                        if (requestGen != generation) return;
                        // Cleared before the error view appears, so the retry's loadGameDetail
                        // call is not blocked.
                        loading = false;
                        // Either branch shows an error view whose retry shows loading again and
                        // reloads the current gameId. The message is then shown as a toast.
                        if (1 == code) {
                            statusHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statusHelper.showLoading();
                                    loadGameDetail();
                                }
                            });
                        } else {
                            statusHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statusHelper.showLoading();
                                    loadGameDetail();
                                }
                            });
                        }
                        ToastUtils.showToast(context, msg);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    /**
     * Sets isMyComment as well as hiding the button, so the next successful load keeps it hidden.
     * The view must be bound when this is called.
     */
    public void hideCommentButton() {
        isMyComment = true;
        commitCommentTv.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_show_more)
    public void onViewClicked() {
        // Activated means folded. Example: while folded at two lines, a tap sets the 50-line cap,
        // labels the button as collapse and clears activated. The next tap returns to two lines.
        if (ivShowMore.isActivated()) {
            //展开全部，按钮变为收起
            gameDescTextView.setMaxLines(50);
            ivShowMore.setText("收起");
            ivShowMore.setActivated(false);
        } else {
            //折叠为两行，按钮变为显示全部
            gameDescTextView.setMaxLines(2);
            ivShowMore.setText("显示全部");
            ivShowMore.setActivated(true);
        }
    }

    /**
     * 点击福利项时的回调
     * 切换tab
     */
    @Override
    public void onBenefitClick(GameBenefitsBean benefit) {
        // Every benefit click goes to the benefits tab, index 2. Which benefit was clicked is not
        // used.
        if (tabListener != null) {
            tabListener.switchTab(2);
        }
    }

    /**
     * 在评论界面发表评论时的回调
     */
    @Override
    public void onEdit(String content) {
        // Opens the editor prefilled with content, using the same request code 303 as the commit
        // button. This path does not check regCommentFlag.
        activity.startActivityForResult(SubmitCommentActivity.createIntent(activity, gameId, gamePkgName, content), 303);
    }

    /**
     * Implemented by the host. This class passes indices 1, 2 and 3, as used in the click
     * handlers.
     */
    public interface TabSwitchListener {
        void switchTab(int tabIndex);
    }
}
