/*
 * Shows one post with its author, text, images or video, likes and a paged reply list, and lets
 * the user reply, like, follow, share, report or delete. initData binds the views, inflates the
 * post header into the reply list and calls loadDetail. Each successful load runs fillShareInfo
 * and bindCircle, then fills the reply adapter, and most actions (send, follow, like, delete a
 * reply, the edit event) end by reloading from page 0. Reply state set in onReply is read later by
 * onClick, and a layout listener on the root view reshapes the input area as the keyboard shows or
 * hides. When the screen is opened from a message, the first load turns the intent id into the
 * post id circleId, which later requests use.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.base.QGBaseDialog;
import com.tortenex.gamecenter.bean.DynamicDetailsBean;
import com.tortenex.gamecenter.bean.event.DeleteDynamicEvent;
import com.tortenex.gamecenter.bean.event.ModifyDynamicIntroduceBean;
import com.tortenex.gamecenter.custom_view.PileLayout;
import com.tortenex.gamecenter.custom_view.QGGSYVideoPlayer;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.utils.ExpandableTextHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicImgAdapter;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicLabelAdapter;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicReplyAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicDetailsActivity extends CommonToolbarActivity implements View.OnClickListener, XRecyclerView.LoadingListener, DynamicReplyAdapter.ReplyListener, DynamicReplyAdapter.PraiseListener, Runnable {

    @Bind(R.id.rv_reply)
    XRecyclerView rvReply;
    @Bind(R.id.fl_blk)
    FrameLayout flBlk;
    @Bind(R.id.et_reply)
    EditText etReply;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.root_view)
    FrameLayout rootView;
    @Bind(R.id.ll_loadView)
    LinearLayout llLoadView;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_reply_operation)
    TextView tvReplyOperation;
    @Bind(R.id.tv_report_operation)
    TextView tvReportOperation;
    @Bind(R.id.tv_cancel_operation)
    TextView tvCancelOperation;
    @Bind(R.id.ll_operation)
    LinearLayout llOperation;

    private LinearLayout headParentView;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView timeView;
    private TextView introView;
    private TextView followView;
    private TextView contentView;
    private RecyclerView imageRecycler;
    private ImageView praiseIconView;
    private TextView praiseCountView;
    private TextView shareView;
    private TextView reportView;
    private TextView replyCountView;
    private PileLayout praiserLayout;
    private TextView praiseLabelView;
    private QGGSYVideoPlayer videoPlayer;
    private DynamicLabelAdapter labelAdapter;
    private RecyclerView labelRecycler;
    private DynamicReplyAdapter replyAdapter;
    private DynamicImgAdapter imageAdapter;

    private QGBaseDialog actionDialog;

    /**
     * Id taken from the intent. In message mode the first load resolves it to circleId, and later
     * requests use circleId instead.
     */
    private String dynamicId;
    /**
     * Page value returned as the tag of the last load. A value of -1 turns load-more off, and any
     * other value is passed back as the page in onLoadMore.
     */
    private int nextPageState;
    /**
     * A third of the display height, set in watchKeyboardHeight. The root view's bottom edge must
     * move by more than this before the move counts as the keyboard opening or closing.
     */
    private int keyboardHeightThreshold = 0;
    private View.OnLayoutChangeListener keyboardListener;
    /**
     * True after a reply row was tapped, so that sending targets that reply. It is cleared by
     * cancel, by the report/delete action and when the keyboard closes.
     */
    private boolean hasReplyTarget = false;
    private boolean showCommentOnOpen;
    private String circleId;
    private String replyToUid;
    private String authorUid;
    /**
     * Parent id of the tapped reply. It is used instead of replyId when deleting a reply that
     * belongs to the current user.
     */
    private String parentReplyId;
    private LoadPageHelper loadingHelper;

    private List<String> fabulousList = new ArrayList<>();

    private String replyNickname;
    private List<String> pendingImages = new ArrayList<>();
    private boolean isOwnReply;
    private String shareContent;
    private String shareImage;
    private String shareTitle;

    private ExpandableTextHelper contentCollapser;
    private String replyId;
    /**
     * Whether the screen was opened from a message. It defaults to true when the intent lacks the
     * extra, and it chooses which load request and which post id are used throughout.
     */
    private boolean isMessageSource;
    /**
     * Set after the first message-mode load has resolved circleId. After that, message mode loads
     * by circleId with paging.
     */
    private boolean isLoaded = false;
    /**
     * Post data from the last successful load. The share click reads its uid and id.
     */
    private DynamicDetailsBean.CircleBean circleBean;


    /**
     * Packs the post id and two flags under the keys that initVariables reads back.
     */
    public static Intent newIntent(Context context, String dynamicId, boolean showComment, boolean isMsg) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra("id", dynamicId);
        intent.putExtra("isShowComment", showComment);
        intent.putExtra("isMsg", isMsg);
        return intent;
    }

    @Override
    protected void initVariables() {
        dynamicId = this.getIntent().getStringExtra("id");
        showCommentOnOpen = this.getIntent().getBooleanExtra("isShowComment", false);
        // Defaults to true, so an intent built without this extra is treated as a message entry.
        isMessageSource = this.getIntent().getBooleanExtra("isMsg", true);
    }

    @Override
    protected void initData() {
        // Must run before any bound field is used below.
        ButterKnife.bind(this);

        loadingHelper = new LoadPageHelper(llLoadView);
        loadingHelper.showLoading();

        // The header is inflated with llLoadView only for its layout params and is not attached.
        // It is added to the reply list as a header further down.
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_dynamic_details, llLoadView, false);
        headParentView = (LinearLayout) headerView.findViewById(R.id.ll_head_parent);
        avatarView = (CircleImageView) headerView.findViewById(R.id.iv_icon);
        nicknameView = (TextView) headerView.findViewById(R.id.tv_nickname);
        timeView = (TextView) headerView.findViewById(R.id.tv_time);
        followView = (TextView) headerView.findViewById(R.id.tv_is_follow);
        contentView = (TextView) headerView.findViewById(R.id.tv_text);
        imageRecycler = (RecyclerView) headerView.findViewById(R.id.rv_img);
        praiseIconView = (ImageView) headerView.findViewById(R.id.iv_praise);
        praiseCountView = (TextView) headerView.findViewById(R.id.tv_praise_number);
        shareView = (TextView) headerView.findViewById(R.id.tv_share);
        reportView = (TextView) headerView.findViewById(R.id.tv_report);
        praiserLayout = (PileLayout) headerView.findViewById(R.id.pl_img);
        praiseLabelView = (TextView) headerView.findViewById(R.id.tv_praise);
        replyCountView = (TextView) headerView.findViewById(R.id.tv_reply_number);
        videoPlayer = (QGGSYVideoPlayer) headerView.findViewById(R.id.jcPlayer);
        introView = (TextView) headerView.findViewById(R.id.tv_introduce);
        labelRecycler = (RecyclerView) headerView.findViewById(R.id.rv_label);

        tvSend.setOnClickListener(this);
        shareView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        tvReplyOperation.setOnClickListener(this);
        tvReportOperation.setOnClickListener(this);
        tvCancelOperation.setOnClickListener(this);
        praiserLayout.setOnClickListener(this);
        actionDialog = new QGBaseDialog(this);
        replyCountView.setOnClickListener(this);
        actionDialog.setTitle("");
        actionDialog.setContent("你确定要删除该动态内容吗？");
        actionDialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
                // Deletes the whole post (type 1): circleId in message mode, otherwise the intent
                // id. On success deleteDynamic posts the delete event and closes the screen.
                deleteDynamic(isMessageSource ? circleId : dynamicId, 1);
            }
        });
        actionDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });
        // Installs the keyboard listener before any data arrives. bindCircle and the reply action
        // replace it later with a named version.
        watchKeyboardHeight("");

        avatarView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openAuthorPage();
            }
        });

        nicknameView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openAuthorPage();
            }
        });
        followView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                followUser(authorUid);
            }
        });

        // The activity is passed as the reply, praise and context listener, so row taps come back
        // to onReply and onPraise.
        replyAdapter = new DynamicReplyAdapter(this, this, this, dynamicId);
        rvReply.addHeaderView(headerView);
        rvReply.setPullRefreshEnabled(true);
        // Load-more stays off until a load reports a next page through applyReplies.
        rvReply.setLoadingMoreEnabled(false);
        rvReply.setLoadingListener(this);
        rvReply.setLayoutManager(new LinearLayoutManager(this));
        rvReply.setAdapter(replyAdapter);
        // The first load uses mode 1 (refresh) and page 0.
        loadDetail(1, 0);
    }

    /**
     * Opens the author's personal page. The flag is true when the author is the current user, and
     * an author uid of "0" opens nothing.
     */
    private void openAuthorPage()
    {
        if (TextUtils.equals(authorUid, App.getUserInfo().getUid()))
        {
            if(TextUtils.equals(authorUid,"0")){return;}
            startActivity(PersonalDynamicActivity.createIntent(DynamicDetailsActivity.this,true,authorUid));
        }
        else
        {
            if(TextUtils.equals(authorUid,"0")){return;}
            startActivity(PersonalDynamicActivity.createIntent(DynamicDetailsActivity.this,false,authorUid));
        }

    }

    /**
     * Fills the header from one post and rebuilds its adapters and listeners. It runs on every
     * successful load, so each reload replaces the label adapter, the image adapter, the praise
     * click handler and the keyboard listener.
     */
    private void bindCircle(final DynamicDetailsBean.CircleBean circle)
    {
        // The author check sets the header action label to the delete text for one's own post and
        // to the report text otherwise. onClick later branches on this label.
        if (TextUtils.equals(authorUid, App.getUserInfo().getUid()))
        {
            reportView.setText("删除");
        }
        else
        {
            reportView.setText("举报");
        }

        labelAdapter = new DynamicLabelAdapter(false, this);

        labelRecycler.setAdapter(labelAdapter);
        labelAdapter.setLabel(circle.getLabel().getName());
        labelRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        imageAdapter = new DynamicImgAdapter(this, circle.getImg_url());

        bindFabulous(circle);
        // Each call replaces the layout listener on rootView with one using this name.
        watchKeyboardHeight(circle.getName());

        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // A null content clears the text. Otherwise the helper shows the text collapsed to 3
        // lines.
        if (circle.getContent() == null) contentView.setText("");
        else
            {
                contentCollapser = new ExpandableTextHelper(this, contentView);
                contentCollapser.setExpandableText(3, circle.getContent());
            }

        GlideImageLoader.loadImage(this, avatarView, circle.getAvatar());
        nicknameView.setText(circle.getName());
        timeView.setText(circle.getTime());
        introView.setText(circle.getBrief());
        updateFollowButton(circle.isIs_follow(), circle.getUid());
        updatePraiseIcon(circle.isIs_fabulous());
        praiseIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the like flag of the post bound at that moment. After a successful like,
                // the reload rebinds this listener with the new flag.
                if (circle.isIs_fabulous())
                {
                    ToastUtils.showToast(DynamicDetailsActivity.this, "你已点过赞");
                } else
                {
                    praiseDynamic(circle.getId(), 0);
                }
            }
        });
        praiseCountView.setText(circle.getFabulous_sum());
        replyCountView.setText("全部回复 （"+circle.getReply_sum()+")");

        // Only an exactly empty video URL counts as no video. Any other value shows the player and
        // hides the image grid.
        if(TextUtils.equals(circle.getVideo_url(),""))
        {
            videoPlayer.setVisibility(View.GONE);
            imageRecycler.setVisibility(View.VISIBLE);
        }
        else
        {
            videoPlayer.setVisibility(View.VISIBLE);
            imageRecycler.setVisibility(View.GONE);
            setupVideo(circle.getVideo_url());
        }

        imageRecycler.setAdapter(imageAdapter);
        // The column count follows the image count: 1 image gives 1 column, 2 or 4 give 2 columns,
        // and every other count, including 0, 3 and 5, gives 3 columns.
        if (circle.getImg_url().size() == 4 || circle.getImg_url().size() == 2)
        {
            imageRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        } else if (circle.getImg_url().size() == 1)
        {
            imageRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        } else
        {
            imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        }
    }

    /**
     * The follow button is hidden when the user already follows the author, when the author is the
     * current user, or when the uid is "0". Otherwise it shows the follow text in orange.
     */
    private void updateFollowButton(boolean isFollowing, String uid) {
        if (isFollowing)
        {
            followView.setVisibility(View.GONE);
        } else if (TextUtils.equals(uid, App.getUserInfo().getUid())||TextUtils.equals(uid, "0"))
        {
            followView.setVisibility(View.GONE);
        }
        else
        {
            followView.setVisibility(View.VISIBLE);
            followView.setBackgroundResource(R.drawable.rectangle_button_color_ff8565_stroke);
            followView.setText("关注");
            followView.setTextColor(Color.parseColor("#FF8565"));
        }
    }

    private void updatePraiseIcon(boolean isPraised) {
        if (isPraised)
        {
            praiseIconView.setBackgroundResource(R.drawable.praise_orange);
        } else
        {
            praiseIconView.setBackgroundResource(R.drawable.praise_gray);
        }
    }

    /**
     * Loads the post and replies. loadMode 1 replaces the list and ends a refresh, while 2 appends
     * and ends a load-more. page is the server page, and 0 is the first. Every failure shows a
     * toast, ends the list spinner and shows an error view whose retry reloads page 0.
     */
    private void loadDetail(final int loadMode, int page) {

        if(isMessageSource)
        {
            // isLoaded is only true after a message-mode load has set circleId, so that id is
            // known here.
            if (isLoaded)
            {
                NetService.getInstance(this).getDynamicDetails(circleId, page, new ResponseCallBack<DynamicDetailsBean>() {

                    @Override
                    public boolean isAlive() {
                        // Reports the activity's isActive flag to the network layer with each
                        // request.
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int tag, DynamicDetailsBean data) {
                        loadingHelper.hide();
                        fillShareInfo(data);
                        authorUid = data.getCircle().getUid();
                        bindCircle(data.getCircle());
                        circleBean = data.getCircle();
                        nextPageState = tag;
                        applyReplies(loadMode, data);
                    }

                    @Override
                    public void onFailure(int errorNo, String message, Throwable error) {
                        ToastUtils.showToast(DynamicDetailsActivity.this, message);
                        if (loadMode == 1) rvReply.refreshComplete();
                        else rvReply.loadMoreComplete();
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadDetail(1, 0);
                            }
                        });
                    }
                });
            } else
            {
                // First message-mode load: resolves the intent id to the post, records circleId
                // and marks isLoaded. Replies are always replaced and load-more stays off,
                // whatever loadMode is.
                NetService.getInstance(this).getMsgDynamicDetails(dynamicId, new ResponseCallBack<DynamicDetailsBean>() {

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int tag, DynamicDetailsBean data) {
                        loadingHelper.hide();
                        fillShareInfo(data);
                        circleId = data.getCircle().getId();
                        authorUid = data.getCircle().getUid();
                        bindCircle(data.getCircle());
                        circleBean = data.getCircle();
                        nextPageState = tag;
                        rvReply.setLoadingMoreEnabled(false);
                        replyAdapter.setReplies(data.getReply());
                        rvReply.refreshComplete();
                        isLoaded = true;
                    }

                    @Override
                    public void onFailure(int errorNo, String message, Throwable error) {
                        ToastUtils.showToast(DynamicDetailsActivity.this, message);
                        if (loadMode == 1) rvReply.refreshComplete();
                        else rvReply.loadMoreComplete();
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadDetail(1, 0);
                            }
                        });
                    }
                });
            }
        }
        else
        {
            NetService.getInstance(this).getDynamicDetails(dynamicId, page, new ResponseCallBack<DynamicDetailsBean>() {

                @Override
                public boolean isAlive() {
                    return isActive;
                }

                @Override
                public void onSuccess(int tag, DynamicDetailsBean data) {
                    loadingHelper.hide();
                    fillShareInfo(data);
                    authorUid = data.getCircle().getUid();
                    bindCircle(data.getCircle());
                    circleBean = data.getCircle();
                    nextPageState = tag;
                    applyReplies(loadMode, data);
                }

                @Override
                public void onFailure(int errorNo, String message, Throwable error) {
                    ToastUtils.showToast(DynamicDetailsActivity.this, message);
                    if (loadMode == 1) rvReply.refreshComplete();
                    else rvReply.loadMoreComplete();
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadDetail(1, 0);
                        }
                    });
                }
            });
        }
    }

    /**
     * nextPageState must already hold the new tag. It decides whether the list offers load-more,
     * and loadMode decides between replacing and appending.
     */
    private void applyReplies(int loadMode, DynamicDetailsBean replies) {
        if (nextPageState == -1)
            rvReply.setLoadingMoreEnabled(false);
        else rvReply.setLoadingMoreEnabled(true);
        if (loadMode == 1)
        {
            replyAdapter.setReplies(replies.getReply());
            rvReply.refreshComplete();
        }
        else
        {
            replyAdapter.addReplies(replies.getReply());
            rvReply.loadMoreComplete();
        }
    }

    /**
     * Uses the first image as the share image, or "" when there are none. Content longer than 15
     * characters is cut to its first 14, so 20 characters give 14 and exactly 15 are kept whole.
     * Empty content uses a fixed media text.
     */
    private void fillShareInfo(DynamicDetailsBean dynamic) {
        if (dynamic.getCircle().getImg_url().size() == 0)
            shareImage = "";
        else shareImage = dynamic.getCircle().getImg_url().get(0);
        shareTitle = "来自蓝莓乐园" + dynamic.getCircle().getName() + "的动态";

        if (TextUtils.isEmpty(dynamic.getCircle().getContent()))
        {
            shareContent = "分享图片/视频";
        } else
        {
            if (dynamic.getCircle().getContent().length() > 15)
                shareContent = dynamic.getCircle().getContent().substring(0, 14);
            else
                shareContent = dynamic.getCircle().getContent();
        }
    }

    /**
     * Posts the text from the input box. toUid and toId are "0" for a reply to the post itself.
     * Text that is empty after trimming sends nothing.
     */
    private void sendReply(String circleId, String toUid, String toId) {
        final String content = etReply.getText().toString().trim();
        if (TextUtils.equals(content, ""))
        {
            return;
        }
        // The send button stays disabled until the response arrives, so no second request can
        // start while one is pending. Both outcomes enable it again.
        tvSend.setEnabled(false);
        NetService.getInstance(this).reply(circleId, toUid, toId, content, new ResponseCallBack() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int tag, Object data) {
                tvSend.setEnabled(true);
                ToastUtils.showToast(DynamicDetailsActivity.this, "回复成功");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggling the soft input is what closes the keyboard here. The reload and the
                // cleared text follow.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                loadDetail(1, 0);
                etReply.setText("");
                resetReplyHint();
            }

            @Override
            public void onFailure(int errorNo, String message, Throwable error) {
                tvSend.setEnabled(true);
                ToastUtils.showToast(DynamicDetailsActivity.this, message);
            }
        });
    }

    private void followUser(String uid) {
        NetService.getInstance(this).follow(uid, new ResponseCallBack() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int tag, Object data) {
                ToastUtils.showToast(DynamicDetailsActivity.this, "关注成功");
                loadDetail(1, 0);
            }

            @Override
            public void onFailure(int errorNo, String message, Throwable error) {
                ToastUtils.showToast(DynamicDetailsActivity.this, message);
            }
        });
    }

    /**
     * type 1 deletes the whole post: it notifies other screens through the event bus and closes
     * this screen. Any other type deletes a reply and reloads the list.
     */
    private void deleteDynamic(final String id, final int type) {
        NetService.getInstance(this).deleteDynamic(id, type, new ResponseCallBack() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int tag, Object data) {
                if (type == 1)
                {
                    EventBus.getDefault().post(new DeleteDynamicEvent());
                    finish();
                }
                else loadDetail(1, 0);
                ToastUtils.showToast(DynamicDetailsActivity.this, "删除成功");
            }

            @Override
            public void onFailure(int errorNo, String message, Throwable error) {
                ToastUtils.showToast(DynamicDetailsActivity.this, message);
            }
        });
    }

    /**
     * type 0 likes the post and type 1 likes a reply (see onPraise). Success reloads so that
     * counts and icons update.
     */
    private void praiseDynamic(String id, int type) {
        NetService.getInstance(this).praise(id, type, new ResponseCallBack() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int tag, Object data) {
                ToastUtils.showToast(DynamicDetailsActivity.this, "点赞成功");
                loadDetail(1, 0);
            }

            @Override
            public void onFailure(int errorNo, String message, Throwable error) {
                ToastUtils.showToast(DynamicDetailsActivity.this, message);
            }
        });
    }

    /**
     * type 0 reports the post and type 1 reports a reply. No reload follows.
     */
    private void reportDynamic(String id, int type) {
        NetService.getInstance(this).report(id, type, new ResponseCallBack() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int tag, Object data) {
                ToastUtils.showToast(DynamicDetailsActivity.this, "举报成功");
            }

            @Override
            public void onFailure(int errorNo, String message, Throwable error) {
                ToastUtils.showToast(DynamicDetailsActivity.this, message);
            }
        });
    }

    /**
     * Records the share with the server and ignores the result, so the share screen opens either
     * way.
     */
    private void recordShare(String uid, String id) {
        NetService.getInstance(this).share(uid, id, new ResponseCallBack() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int tag, Object data) {

            }

            @Override
            public void onFailure(int errorNo, String message, Throwable error) {

            }
        });
    }

    private void setupVideo(String url) {

        videoPlayer.setUp(url, true, null, null, "");
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The thumbnail is loaded from the video URL with a snapshot query appended, so no
        // separate cover URL is needed.
        GlideImageLoader.loadImage(this, imageView, url + "?x-oss-process=video/snapshot,t_1000,w_0,h_0,ar_auto");

        videoPlayer.getThumbImageViewLayout();

        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回按键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                videoPlayer.startWindowFullscreen(DynamicDetailsActivity.this, false, true);
            }
        });
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
    }

    /**
     * Shows the like count and one avatar per liker. Existing avatars are removed first, so
     * repeated loads do not pile up duplicates.
     */
    private void bindFabulous(DynamicDetailsBean.CircleBean circle) {
        praiseLabelView.setText(circle.getFabulous_sum() + "人点赞");
        praiserLayout.removeAllViews();
        fabulousList = circle.getFabulous();
        for (int i = 0; i < fabulousList.size(); i++)
        {
            CircleImageView civ = (CircleImageView) LayoutInflater.from(this).inflate(R.layout.item_praise_icon, praiserLayout, false);
            GlideImageLoader.loadImage(this, civ, fabulousList.get(i));
            praiserLayout.addView(civ);
        }
    }

    /**
     * Watches the root view's bottom edge. A shrink of more than a third of the display height
     * counts as the keyboard opening, and a growth of more than that counts as closing. For
     * example, a 1920 px display gives a 640 px threshold. replyName is captured for the hint, and
     * any earlier listener is removed so that only one is active at a time.
     */
    private void watchKeyboardHeight(final String replyName) {
        final View rootView = this.rootView;
        Display display = getWindowManager().getDefaultDisplay();
        int displayHeight = display.getHeight();
        keyboardHeightThreshold = displayHeight / 3;

        if (keyboardListener != null) rootView.removeOnLayoutChangeListener(keyboardListener);
        keyboardListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A bottom of 0 on either side is ignored, so the first layout pass, when nothing
                // was measured yet, is not taken as a keyboard change.
                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyboardHeightThreshold)
                {

                    etReply.setHint(App.getUserInfo().getUsernick() + " 回复 " + replyName);
                    etReply.setGravity(Gravity.TOP);
                    etReply.setMinLines(3);
                    etReply.setBackgroundResource(R.drawable.bg_f2f2f2_2);
                    tvSend.setVisibility(View.VISIBLE);
                    flBlk.setVisibility(View.VISIBLE);
                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyboardHeightThreshold)
                {
                    flBlk.setVisibility(View.GONE);
                    etReply.setMinLines(1);
                    etReply.setGravity(Gravity.CENTER_VERTICAL);
                    etReply.setBackgroundResource(R.drawable.bg_f2f2f2_100);
                    tvSend.setVisibility(View.GONE);
                    // Closing the keyboard drops any reply target, so the next send goes to the
                    // post itself.
                    hasReplyTarget = false;
                    resetReplyHint();
                }
            }
        };
        rootView.addOnLayoutChangeListener(keyboardListener);
    }

    private void resetReplyHint() {
        etReply.setHint("我也说两句");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }


    @Override
    public void run() {

    }

    /**
     * Likes a reply (type 1), through the same request and reload as the post like.
     */
    @Override
    public void onPraise(String replyId) {
        praiseDynamic(replyId, 1);
    }

    @Override
    public void onRefresh() {
        loadDetail(1, 0);
    }

    /**
     * Requests the page number that the previous load returned. Load-more is only enabled when
     * that value was not -1.
     */
    @Override
    public void onLoadMore() {
        loadDetail(2, nextPageState);
    }

    /**
     * Called when a reply row is tapped. It stores the target for a later send or report and shows
     * the action panel in place of the input bar. For a reply with a subtitle that belongs to the
     * current user, the uid becomes "0".
     */
    @Override
    public void onReply(String replyId, String toUid, String parentId, String replyNickname, boolean isOwner, boolean hasSubtitle) {
        this.replyNickname = replyNickname;
        hasReplyTarget = true;
        this.replyId = replyId;
        if (hasSubtitle)
        {
            if (isOwner)
            {
                replyToUid = "0";
            } else
            {
                replyToUid = toUid;
            }
        } else
        {
            replyToUid = toUid;
        }
        this.parentReplyId = parentId;

        isOwnReply = isOwner;
        // Label text for the action chosen by uid: the delete text when the target uid is the
        // current user, otherwise the report text. The report/delete branch in onClick reads this
        // label back.
        if (TextUtils.equals(replyToUid, App.getUserInfo().getUid()))
        {
            tvReportOperation.setText("删除");
        } else
        {
            tvReportOperation.setText("举报");
        }
        flBlk.setVisibility(View.VISIBLE);
        llOperation.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send)
        {
            // With a reply target, the stored uid and reply id are sent. Without one, "0" for both
            // makes a reply to the post. Either way the post id is circleId in message mode and
            // the intent id otherwise.
            if (hasReplyTarget)
            {
                if (isMessageSource)
                    sendReply(circleId, replyToUid, replyId);

                else
                    sendReply(dynamicId, replyToUid, replyId);

            } else
            {
                if (isMessageSource)
                    sendReply(circleId, "0", "0");

                else
                    sendReply(dynamicId, "0", "0");
            }
        } else if (v.getId() == R.id.tv_share)
        {
            // Reads circleBean, which only a completed load sets.
            recordShare(circleBean.getUid(), circleBean.getId());
            startActivity(Share2Activity.newIntent(this, shareContent, shareTitle, shareImage, "http://share.example/moments/index.html?id=" + (isMessageSource ? circleId : dynamicId)));
        } else if (v.getId() == R.id.tv_report)
        {
            // Branches on the label that bindCircle set. Report is sent at once, while delete
            // first asks for confirmation in actionDialog.
            if (TextUtils.equals(reportView.getText().toString(), "举报"))
            {
                reportDynamic(isMessageSource ? circleId : dynamicId, 0);
            } else
            {
                actionDialog.show();
            }
        } else if (v.getId() == R.id.tv_reply_operation)
        {
            // Toggles the soft input to open the keyboard. The keyboard listener then expands the
            // input box when the layout shrinks.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // Replaces the listener with one whose hint names the tapped reply's author. It takes
            // effect once the keyboard opens.
            watchKeyboardHeight(replyNickname);
            etReply.setFocusable(true);
            etReply.setFocusableInTouchMode(true);
            etReply.requestFocus();
            etReply.findFocus();
            llOperation.setVisibility(View.GONE);
            flBlk.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_report_operation)
        {
            if (TextUtils.equals(tvReportOperation.getText().toString(), "删除"))
            {
                // Deleting one's own reply uses its parent id. Deleting another reply uses the
                // reply id. Both delete with type 0, which reloads the list.
                if (isOwnReply)
                {
                    deleteDynamic(parentReplyId, 0);
                } else
                {
                    deleteDynamic(replyId, 0);
                }
            } else
            {
                reportDynamic(replyId, 1);
            }
            llOperation.setVisibility(View.GONE);
            flBlk.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            // Clears the target after the action, so a later send goes to the post.
            hasReplyTarget = false;
        } else if (v.getId() == R.id.tv_cancel_operation)
        {
            hasReplyTarget = false;
            llOperation.setVisibility(View.GONE);
            flBlk.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else if (v.getId()== R.id.tv_reply_number)
        {
            // Tapping the reply count reloads the post and replies from page 0.
            loadDetail(1, 0);
        }else if (v.getId()==R.id.pl_img)
        {
            startActivity(DynamicFansListActivity.newIntent(this,"点赞玩家",authorUid,dynamicId));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the player manager when the activity is destroyed.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Removes the player's callback before the activity goes back.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    //编辑动态介绍
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyIntroduce(ModifyDynamicIntroduceBean bean)
    {
        // When the event bus delivers an intro change on the main thread, the post is reloaded
        // from page 0.
        loadDetail(1, 0);
    }
}
