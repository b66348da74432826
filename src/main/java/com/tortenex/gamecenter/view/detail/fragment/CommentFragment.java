/*
 * Shows a game's comments in an XRecyclerView, sorted by hot or new, and opens the submit screen
 * for writing or editing a comment. onActivityCreated reads the arguments from newInstance, sets
 * up the list, and then either shows an empty state (comment type 0) or starts the first load.
 * loadComments drives every fetch. Its loading flag blocks overlapping calls, while requestSeq
 * lets callers that reset the flag (sort switch, setGameId) start a new request and ignore the old
 * one's reply. nextPage carries the page each reply returns, and -1 ends paging.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CommentBean;
import com.tortenex.gamecenter.bean.CommentDataBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.detail.SubmitCommentActivity;
import com.tortenex.gamecenter.view.detail.adapter.CommentAdapter;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener, CommentAdapter.OnEditListener {

    @Bind(R.id.rv_game_comment)
    XRecyclerView mCommentRecyclerView;
    @Bind(R.id.tv_new)
    TextView newTypeTv;
    @Bind(R.id.tv_hot)
    TextView hotTypeTv;
    @Bind(R.id.comment_type_rl)
    LinearLayout commentTypeRl;
    @Bind(R.id.tv_commit_comment)
    TextView mSubmitComment;
    private View rootView;

    private CommentAdapter adapter;
    private LoadPageHelper pageStatusHelper;
    /**
     * Cached from getActivity in onActivityCreated; used for the network service, for toasts and
     * for starting the submit screen.
     */
    private Activity activity;
    private CustomServiceDialog customServiceDialog;

    private String gamePkgName, gameId;
    /**
     * With commentType 0 no list is fetched; commentType 1 with isMyComment false shows the submit
     * button, and regComment must be 1 for that button to open the submit screen.
     */
    private int regComment, commentType;

    private boolean loading = false;
    /**
     * Number of the latest request. Replies to earlier requests are ignored.
     */
    private int requestSeq = 0;

    /**
     * List handed to the adapter when it is created; replies go to adapter.setComments or
     * appendComments, not to this field.
     */
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * Page sent with the next request: reset to 1 on every refresh, then replaced by each reply's
     * page, where -1 stops further requests.
     */
    private int nextPage = 1;
    private int sortType = 1;//排序方式  1 HOT 2 NEW
    /**
     * Returned by isAlive to the network callback, and cleared in onDestroy.
     */
    private boolean attached = true;
    private boolean isMyComment = true;

    /**
     * Packs the values under the keys read in onActivityCreated: IS_COMMENT feeds commentType and
     * IS_REG_COMMENT feeds regComment.
     */
    public static CommentFragment newInstance(String gameId,
                                              String pkgName,
                                              int isComment,
                                              boolean isMyComment,
                                              int regComment) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        args.putString("GAME_PKG_NAME", pkgName);
        args.putInt("IS_COMMENT", isComment);
        args.putBoolean("IS_MY_COMMENT", isMyComment);
        args.putInt("IS_REG_COMMENT", regComment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            gameId = getArguments().getString("game_id");
            gamePkgName = getArguments().getString("GAME_PKG_NAME");
            // Missing keys fall back to 0 or false. When there are no arguments, isMyComment
            // keeps its initial true, so the submit button stays hidden.
            commentType = getArguments().getInt("IS_COMMENT", 0);
            isMyComment = getArguments().getBoolean("IS_MY_COMMENT", false);
            regComment = getArguments().getInt("IS_REG_COMMENT", 0);
        }
        // Hot is selected first, matching sortType's initial value of 1.
        hotTypeTv.setSelected(true);
        newTypeTv.setSelected(false);
        // For example, commentType 1 with isMyComment false shows the button, while commentType 1
        // with isMyComment true, or any other type, hides it.
        if (commentType == 1 && !isMyComment) {
            mSubmitComment.setVisibility(View.VISIBLE);
        } else {
            mSubmitComment.setVisibility(View.GONE);
        }
        // The adapter reports edit requests back through onEdit.
        adapter = new CommentAdapter(getActivity(), comments);
        adapter.setOnEditListener(this);
        mCommentRecyclerView.setLoadingMoreEnabled(true);
        mCommentRecyclerView.setPullRefreshEnabled(true);
        mCommentRecyclerView.setLoadingListener(this);
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommentRecyclerView.setAdapter(adapter);
        setupCommentList();
    }

    /**
     * Touches the bound button, so it can only be called while the view is bound.
     */
    public void hideSubmitComment() {
        mSubmitComment.setVisibility(View.GONE);
    }

    private void setupCommentList() {
        // The helper is created here, so onViewClick and the request callbacks rely on this method
        // having run first.
        pageStatusHelper = new LoadPageHelper(mCommentRecyclerView);
        if (commentType == 0) {
            commentTypeRl.setVisibility(View.GONE);
            pageStatusHelper.showCommentEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the host activity to be a BaseDownloadActivity; any other
                    // host throws ClassCastException when the empty state is tapped.
                    customServiceDialog = new CustomServiceDialog((BaseDownloadActivity) getActivity());
                    customServiceDialog.createDialog();
                    customServiceDialog.show();
                }
            });
        } else {
            commentTypeRl.setVisibility(View.VISIBLE);
            pageStatusHelper.showLoading();
            loadComments(0);
        }
    }

    /**
     * type 0 reloads from page 1 and replaces the list; any other value fetches nextPage and
     * appends to it.
     */
    public void loadComments(final int type) {
        if (loading) {
            // The dropped request still stops its own indicator.
            if (type == 0) {
                mCommentRecyclerView.refreshComplete();
            } else {
                mCommentRecyclerView.loadMoreComplete();
            }
            return;
        }
        loading = true;
        // Each accepted call takes a new sequence number, which the callback captures so only the
        // reply to the latest call is applied. Example: a hot-sort request gets seq 3, and tapping
        // new resets loading and sends seq 4; when the reply to 3 arrives, 3 differs from
        // requestSeq 4, so it is dropped.
        final int seq = ++requestSeq;
        if (type == 0) {
            nextPage = 1;
        }
        // When the previous reply reported -1, a load-more sends no request.
        if (nextPage == -1) return;
        // The user id comes from the app-wide user info and is sent with each request.
        String uid = App.getUserInfo().getUid();

        NetService.getInstance(activity).getCommentList(uid, nextPage, gameId, sortType, new ResponseCallBack<CommentDataBean>() {
            @Override
            public void onSuccess(int page, CommentDataBean commentDataBean) {
                if (seq != requestSeq) {
                    // A replaced load-more still stops its footer.
                    if (type != 0) mCommentRecyclerView.loadMoreComplete();
                    return;
                }
                // An earlier empty result may have hidden the sort bar, so a successful reply
                // shows it again.
                if (commentTypeRl != null) commentTypeRl.setVisibility(View.VISIBLE);
                loading = false;
                pageStatusHelper.hide();
                // page is the next page to request; -1 turns load-more off.
                if (page == -1) {
                    mCommentRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    mCommentRecyclerView.setLoadingMoreEnabled(true);
                }

                if (type == 0) {
                    // An empty first page hides the sort bar and shows the empty-list state. It
                    // returns before nextPage is updated, so nextPage stays 1.
                    if (commentDataBean.getComment_list().size() == 0) {
                        commentTypeRl.setVisibility(View.GONE);
                        pageStatusHelper.showCommentListEmpty();
                        mCommentRecyclerView.refreshComplete();
                        return;
                    }
                    adapter.setComments(commentDataBean.getComment_list());
                    mCommentRecyclerView.refreshComplete();
                } else {
                    adapter.appendComments(commentDataBean.getComment_list());
                    mCommentRecyclerView.loadMoreComplete();
                }
                nextPage = page;
            }

            @Override
            public void onFailure(int page, String msg, Throwable error) {
                if (seq != requestSeq) {
                    if (type != 0) mCommentRecyclerView.loadMoreComplete();
                    return;
                }
                // The toast is skipped for a null or empty message; the retry on the error view
                // reloads from page 1 in the current sort.
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.showToast(activity, msg);
                if (type == 0) {
                    mCommentRecyclerView.refreshComplete();
                } else {
                    mCommentRecyclerView.loadMoreComplete();
                }
                loading = false;
                pageStatusHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageStatusHelper.showLoading();
                        loadComments(0);
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return attached;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops later callbacks through isAlive. Clearing loading keeps the flag from blocking
        // requests.
        attached = false;
        loading = false;
    }

    public void setGameId(String gameId) {
        // A null or empty id is ignored. Otherwise the list reloads from page 1, and the reply to
        // a request still running is ignored.
        if (TextUtils.isEmpty(gameId)) return;
        this.gameId = gameId;
        loading = false;
        loadComments(0);
    }

    @OnClick({R.id.tv_new, R.id.tv_hot, R.id.tv_commit_comment})
    public void onViewClick(View view) {
        // Switching sort clears loading so that a request still running cannot block the reload;
        // the sequence check in loadComments then drops that request's reply.
        switch (view.getId()) {
            case R.id.tv_new:
                pageStatusHelper.showLoading();
                sortType = 2;
                hotTypeTv.setSelected(false);
                newTypeTv.setSelected(true);
                loading = false;
                loadComments(0);
                break;
            case R.id.tv_hot:
                pageStatusHelper.showLoading();
                sortType = 1;
                hotTypeTv.setSelected(true);
                newTypeTv.setSelected(false);
                loading = false;
                loadComments(0);
                break;
            case R.id.tv_commit_comment:
                // Only regComment 1 opens the submit screen, with an empty comment text. Because
                // the activity starts it, the result goes to the host activity under request code
                // 303, not to this fragment.
                if (regComment == 1) {
                    activity.startActivityForResult(SubmitCommentActivity.createIntent(activity, gameId, gamePkgName, ""),
                            303);
                } else {
                    ToastUtils.showToast(activity, "下载并体验过游戏才可进行评价，请进入游戏体验");
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadComments(0);
    }

    @Override
    public void onLoadMore() {
        // Passes type 1, so the reply is appended; a call made while another request runs only
        // stops the footer.
        loadComments(1);
    }

    @Override
    public void onEdit(String comment) {
        // Opens the same submit screen as the submit button, passing the edited comment's text as
        // the last argument, under the same request code 303.
        activity.startActivityForResult(SubmitCommentActivity.createIntent(activity, gameId, gamePkgName, comment),
                303);
    }
}
