/*
 * Shows one comment with its author, game and votes in a header above a paged list of replies, and
 * lets the user post a reply, delete their own replies, change the reply order and open the game.
 * All loading goes through loadReplies: type 1 resets the cursor, replaces replyList and rebuilds
 * the header through populateHeader, while type 2 appends the next page using the cursor from the
 * previous success. The network callbacks and click handlers share cursor, sortType, msgId,
 * evaluateId, detailBean and the reply target (replyToName, replyToUid). Posting, deleting,
 * pull-to-refresh and sort changes all end in loadReplies(1). A layout listener on rootView
 * watches height changes to switch the input bar between its collapsed and expanded forms.
 */
package com.tortenex.gamecenter.view.comment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.statusbar.util.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.base.QGBaseDialog;
import com.tortenex.gamecenter.bean.CommentDetailBean;
import com.tortenex.gamecenter.bean.ReplyBean;
import com.tortenex.gamecenter.custom_view.CommentView;
import com.tortenex.gamecenter.custom_view.ShrinkTextview;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.detail.SubmitCommentActivity;
import com.tortenex.gamecenter.view.login.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailActivity extends CommonToolbarActivity implements View.OnClickListener,
        XRecyclerView.LoadingListener, CommentDetaileAdapter.OnReplyClickListener {

    /**
     * Read from the intent; when true, tapping the game info finishes this screen so the user
     * returns to the game detail that opened it.
     */
    private boolean fromGameDetail;
    /**
     * An empty replyToUid makes sendReply address the comment itself; onReplyClick sets it and
     * resetReplyHint clears it. A non-empty msgId asks the first request for a focused view, and
     * every successful load clears it.
     */
    private String replyToName, replyToUid = "", msgId = "";
    private LoadPageHelper refreshHelper;
    private CommentDetailBean detailBean;
    /**
     * Sent as the sort order with each page request: 1 while orderSysTv is selected (the initial
     * state), 0 while orderBackTv is selected.
     */
    private int sortType = 1;
    /**
     * Set while an addReply request is in flight, so repeated taps on send do not post the same
     * text twice.
     */
    private boolean sending;
    private QGBaseDialog deleteDialog;


    /**
     * One third of the display height, set in setupKeyboardListener; only a layout height change
     * larger than this counts as the keyboard opening or closing.
     */
    private int keyboardThreshold = 0;

    private EditText replyInput;
    private FrameLayout rootView;
    private CircleImageView avatarIv;
    private TextView usernameTv, amTv, editTv, gameTimeTv, sendTimeTv, gameNameTv, sendTv,allReplyTv,orderBackTv,orderSysTv;
    private ShrinkTextview contentTv;
    private List<ReplyBean> replyList = new ArrayList<>();
    private CommentView commentView;
    private CommentDetaileAdapter adapter;
    private ImageView gameIconIv;
    private LinearLayout gameInfoLayout;
    private FrameLayout maskLayout;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    XRecyclerView recyclerView;
    private String evaluateId;
    /**
     * Paging position sent with each request: 0 for the first page, then replaced by the
     * nextCursor of each successful response.
     */
    private int cursor = 0;


    /**
     * Opens the screen for a result with request code 1002. fromGameDetail becomes the
     * from-game-detail flag, which makes tapping the game info close this screen instead of
     * opening a new one.
     */
    public static void start(Activity activity, String evaluateId, boolean fromGameDetail) {
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        intent.putExtra("EVALUATE_ID", evaluateId);
        intent.putExtra("IS_FORM_GAME_DETAIL", fromGameDetail);
        activity.startActivityForResult(intent, 1002);
    }

    /**
     * Same as start but also passes MSG_ID and uses request code 1001, so the caller can tell the
     * two entry points apart in onActivityResult.
     */
    public static void startWithMsg(Activity activity, String evaluateId, boolean fromGameDetail, String msgId) {
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        intent.putExtra("EVALUATE_ID", evaluateId);
        intent.putExtra("IS_FORM_GAME_DETAIL", fromGameDetail);
        intent.putExtra("MSG_ID", msgId);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        super.initContentView();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        setLightStatusBar();
        // The header is inflated without a parent and added to the XRecyclerView, so it scrolls
        // together with the replies.
        final View view = LayoutInflater.from(this).inflate(R.layout.head_comment_detail, null);
        recyclerView = (XRecyclerView) findViewById(R.id.rv_reply);
        maskLayout = (FrameLayout) findViewById(R.id.fl_blk);
        recyclerView.addHeaderView(view);
        replyInput = (EditText) findViewById(R.id.et_reply);
        avatarIv = (CircleImageView) view.findViewById(R.id.iv_head);
        usernameTv = (TextView) view.findViewById(R.id.tv_username);
        amTv = (TextView) view.findViewById(R.id.is_am_comment);
        editTv = (TextView) view.findViewById(R.id.tv_edit);
        gameTimeTv = (TextView) view.findViewById(R.id.iv_game_time);
        sendTimeTv = (TextView) view.findViewById(R.id.tv_send_time);
        commentView = (CommentView) view.findViewById(R.id.comment_torp);
        contentTv = (ShrinkTextview) view.findViewById(R.id.tv_content);
        gameNameTv = (TextView) view.findViewById(R.id.game_name_tv);
        gameIconIv = (ImageView) view.findViewById(R.id.game_icon_iv);
        rootView = (FrameLayout) findViewById(R.id.root_view);
        sendTv = (TextView) findViewById(R.id.tv_send);
        gameInfoLayout = (LinearLayout) view.findViewById(R.id.game_info_ll);
        allReplyTv = (TextView) view.findViewById(R.id.all_reply_tv);
        orderBackTv = (TextView) view.findViewById(R.id.order_back_tv);
        orderSysTv = (TextView) view.findViewById(R.id.order_sysys_tv);

        orderBackTv.setOnClickListener(this);
        orderSysTv.setOnClickListener(this);
        // This initial selection matches the starting sortType of 1.
        orderSysTv.setSelected(true);
        orderBackTv.setSelected(false);

        allReplyTv.setOnClickListener(this);
        sendTv.setOnClickListener(this);

        gameInfoLayout.setOnClickListener(this);
        // The adapter holds the same replyList object that loadReplies clears and refills before
        // calling notifyDataSetChanged.
        adapter = new CommentDetaileAdapter(this, replyList);
        adapter.setListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider_item_f2_1dp));

        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The extras must be read before loadReplies(1) below, because the request uses evaluateId
        // and msgId. msgId is null when the screen was opened with start(); TextUtils.isEmpty
        // treats that the same as empty.
        evaluateId = getIntent().getStringExtra("EVALUATE_ID");
        fromGameDetail = getIntent().getBooleanExtra("IS_FORM_GAME_DETAIL", false);
        msgId = getIntent().getStringExtra("MSG_ID");

        setupKeyboardListener();
        refreshHelper = new LoadPageHelper(recyclerView);
        // The loading view stays until the first response, which either hides it or replaces it
        // with the error view.
        refreshHelper.showLoading();
        loadReplies(1);
    }

    /**
     * Called only after a type 1 load succeeds, so detailBean is already set; it refreshes every
     * header view and attaches the header click handlers.
     */
    private void populateHeader() {
        GlideImageLoader.loadRoundedImage(this, gameIconIv, detailBean.getGame_icon());
        gameNameTv.setText(detailBean.getGame_name());
        commentView.setCommentId(detailBean.getId());
        commentView.setCounts(detailBean.getFabulous_sum(), detailBean.getStep_sum(),
                detailBean.isIs_fabulous(), detailBean.isIs_step());
        // When the game time is empty, the row is removed from the layout instead of showing the
        // label alone.
        if (!TextUtils.isEmpty(detailBean.getGame_time())) {
            gameTimeTv.setText(String.format("游戏时长%s", detailBean.getGame_time()));
            gameTimeTv.setVisibility(View.VISIBLE);
        } else {
            gameTimeTv.setVisibility(View.GONE);
        }
        contentTv.setText(detailBean.getComment());
        sendTimeTv.setText(detailBean.getTime());
        usernameTv.setText(detailBean.getUsernick());
        GlideImageLoader.loadRoundedImage(this, avatarIv, detailBean.getAvatar());
        // An is_am value of 0 hides the edit button and its label with INVISIBLE, so the header
        // keeps its spacing.
        if (detailBean.getIs_am() == 0) {
            editTv.setVisibility(View.INVISIBLE);
            amTv.setVisibility(View.INVISIBLE);
        } else {
            editTv.setVisibility(View.VISIBLE);
            amTv.setVisibility(View.VISIBLE);
        }

        // populateHeader runs before loadReplies clears msgId, so this check still sees the msgId
        // used for this request. An empty value shows the sort buttons; a non-empty value hides
        // them and turns allReplyTv into a link to the full list.
        if(TextUtils.isEmpty(msgId)){
            orderSysTv.setVisibility(View.VISIBLE);
            orderBackTv.setVisibility(View.VISIBLE);
            allReplyTv.setText("全部回复（" + detailBean.getReply_sum() + "）");
        }else{
            orderSysTv.setVisibility(View.GONE);
            orderBackTv.setVisibility(View.GONE);
            allReplyTv.setText("查看全部"+detailBean.getReply_sum()+"条回复");

            // This replaces the activity's click listener on allReplyTv. When there is at least
            // one reply, it clears msgId and reloads the first page, which brings back the normal
            // list with its sort buttons.
            allReplyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(detailBean.getReply_sum()>0){
                        CommentDetailActivity.this.msgId = "";
                        loadReplies(1);
                    }
                }
            });
        }

        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 303 opens the comment editor prefilled with the current game and
                // comment text.
                startActivityForResult(SubmitCommentActivity.createIntent(CommentDetailActivity.this,
                        detailBean.getGameid(), detailBean.getGame_pkg(), detailBean.getComment()), 303);
            }
        });

        // Now that detailBean exists, this points the default reply target at the comment's
        // author.
        resetReplyHint();
    }

    /**
     * A type of 1 reloads from the first page and rebuilds the header; any other value appends the
     * next page. With no logged-in uid, it redirects to login and closes this screen without
     * sending a request.
     */
    private void loadReplies(final int type) {
        if (TextUtils.isEmpty(App.getUserInfo().getUid())) {
            (new LoginManager()).redirectToLogin(this);
            finish();
            return;
        }
        if (type == 1) {
            cursor = 0;
        }
        NetService.getInstance(this)
                .getReplyList(msgId,sortType,App.getUserInfo().getUid(), evaluateId,cursor, new ResponseCallBack<CommentDetailBean>() {
                    @Override
                    public void onSuccess(int nextCursor, CommentDetailBean data) {
                        recyclerView.refreshComplete();
                        refreshHelper.hide();
                        // When the response has type 2 and an empty reply list, a notice is shown,
                        // but the comment itself is still displayed.
                        if(data.getType() == 2 && data.getReply()!=null && data.getReply().size()<=0){
                            ToastUtils.showToast(CommentDetailActivity.this,"回复已删除");
                        }
                        // detailBean is replaced on both paths. The header views are refreshed
                        // only on type 1, so a load-more updates the data without redrawing the
                        // header.
                        CommentDetailActivity.this.detailBean = data;
                        // Later sendReply and delete calls use the id returned by the server
                        // rather than the id passed in the intent.
                        evaluateId = data.getId();
                        if (type == 1) {
                            populateHeader();
                            replyList.clear();
                            if (data.getReply() != null) {
                                replyList.addAll(data.getReply());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (detailBean.getReply() != null) {
                                replyList.addAll(detailBean.getReply());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Clearing msgId after any success means later refreshes and load-more
                        // requests fetch the normal list rather than the focused view.
                        cursor = nextCursor;
                        msgId = "";
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        recyclerView.refreshComplete();
                        ToastUtils.showToast(CommentDetailActivity.this, msg);
                        refreshHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadReplies(1);
                            }
                        });
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    private void setupKeyboardListener() {
        keyboardThreshold = getWindowManager().getDefaultDisplay().getHeight() / 3;
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Both bottoms must be non-zero, which skips the first layout pass. For example,
                // on a 1920 px display the threshold is 640, so a drop from 1800 to 1000 (800 px)
                // counts as the keyboard opening: the input expands to three top-aligned lines and
                // shows the send button and the mask.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
                    replyInput.setHint("回复" + replyToName);
                    replyInput.setGravity(Gravity.TOP);
                    replyInput.setMinLines(3);
                    replyInput.setBackgroundResource(R.drawable.bg_f2f2f2_2);
                    sendTv.setVisibility(View.VISIBLE);
                    maskLayout.setVisibility(View.VISIBLE);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
                    maskLayout.setVisibility(View.GONE);
                    replyInput.setMinLines(1);
                    replyInput.setGravity(Gravity.CENTER_VERTICAL);
                    replyInput.setBackgroundResource(R.drawable.bg_f2f2f2_100);
                    sendTv.setVisibility(View.GONE);
                    resetReplyHint();
                }
            }
        });
    }

    /**
     * Before the first load detailBean is null, so replyToName stays unchanged and only the uid
     * and the hint are reset.
     */
    private void resetReplyHint() {
        if (detailBean != null) {
            replyToName = detailBean.getUsernick();
        }
        replyToUid = "";
        replyInput.setHint("我也说两句");
    }

    private void clearInput() {
        // 切换软键盘并清空输入框
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        replyInput.setText("");
    }

    /**
     * reUid is the uid of the user being answered, or empty to reply to the comment. detailBean
     * must already be loaded for getGameid. The sending flag is cleared in both callbacks, so a
     * failed post can be tried again.
     */
    private void sendReply(String reUid) {
        if (sending) return;
        sending = true;
        String reply = replyInput.getText().toString().trim();
        NetService.getInstance(this).addReply(detailBean.getGameid(),
                reUid, App.getUserInfo().getUid(),
                evaluateId, reply,
                new ResponseCallBack<Object>() {
                    @Override
                    public void onSuccess(int code, Object data) {
                        ToastUtils.showToast(CommentDetailActivity.this, "回复成功");
                        // After a successful post, the input is cleared and the first page is
                        // reloaded, so the new reply appears in the current sort order.
                        clearInput();
                        loadReplies(1);
                        sending = false;
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        ToastUtils.showToast(CommentDetailActivity.this, msg);
                        sending = false;
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadReplies(1);
    }

    @Override
    public void onLoadMore() {
        loadReplies(2);
    }

    /**
     * Dispatches by view id. Each branch is separate, and the sort branches reload from the first
     * page because the cursor belongs to the old order.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.game_info_ll){
            if (fromGameDetail) {
                finish();
            } else {
                // Uses detailBean, so this tap only works after the first successful load.
                startActivity(NewGameDetailActivity.createIntent(this, detailBean.getGameid()));
            }
        }
        if(id == R.id.order_back_tv){
            orderSysTv.setSelected(false);
            orderBackTv.setSelected(true);
            sortType = 0;
            loadReplies(1);
        }
        if(id == R.id.order_sysys_tv){
            orderSysTv.setSelected(true);
            orderBackTv.setSelected(false);
            sortType = 1;
            loadReplies(1);
        }
        if(id == R.id.tv_send){
            sendReply(replyToUid);
        }

    }

    @Override
    public void onReplyClick(final ReplyBean reply) {
        replyToName = reply.getReply_name();
        replyToUid = reply.getUid();
        clearInput();
    }

    @Override
    public void onDeleteClick(ReplyBean reply) {
        showDeleteDialog(reply.getId());
    }

    /**
     * The dialog is kept in a field so both button listeners can dismiss it. On confirm, the reply
     * is deleted under the current evaluateId. On success the dialog closes and the list reloads;
     * on failure the dialog stays open and shows the server message.
     */
    private void showDeleteDialog(final String replyId) {
        deleteDialog = new QGBaseDialog(this).setContent("是否删除").setTitle("提示").setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        }).setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetService.getInstance(CommentDetailActivity.this).replyDel(evaluateId,
                        replyId, new ResponseCallBack<Object>() {
                            @Override
                            public void onSuccess(int code, Object data) {
                                deleteDialog.dismiss();
                                loadReplies(1);
                            }

                            @Override
                            public void onFailure(int code, String msg, Throwable e) {
                                ToastUtils.showToast(CommentDetailActivity.this,msg);
                            }

                            @Override
                            public boolean isAlive() {
                                return isActive;
                            }
                        });

            }
        });
        deleteDialog.show();

    }


}
