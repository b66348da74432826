/*
 * Shows the office ranking as a paged, pull-to-refresh list of OfficeRankBean rows, loaded through
 * NetService.getOfficeRankList into an OfficeRankAdapter. An mIsLoading flag lets only one request
 * run at a time, and a gesture that arrives while a request is in flight has its indicator ended
 * at once. A scroll listener remembers the first and last attached row views and stops video
 * playback in a row once that row leaves through the edge it was on. A refresh that returns no
 * rows shows an empty-text page.
 */
package com.tortenex.gamecenter.view.rank.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.bean.OfficeRankBean;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.rank.adapter.OfficeRankAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class OfficeRankFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {

    private XRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private OfficeRankAdapter mAdapter;
    private LoadPageHelper mStatusViewHelper;

    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;

    private int mNextPage = 0;
    /**
     * True from the moment a request is sent until either callback runs; loadData checks it to
     * drop overlapping requests.
     */
    private boolean mIsLoading = false;
    /**
     * First and last visible positions from the last snapshot. Both start at 0, and the scroll
     * listener compares new positions with them to tell which edge a row left through.
     */
    private int mLastFirstVisible, mLastLastVisible;
    /**
     * The row views at the top and bottom of the screen at the last snapshot, kept so their video
     * can be released after they scroll away.
     */
    private View mFirstVisibleView;
    private View mLastVisibleView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_rank, container, false);
        initView(view);
        mStatusViewHelper.showLoading();
        loadData(0, MODE_REFRESH);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.rv_office_rank);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, 8, R.color.transparent, true, true));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new OfficeRankAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mStatusViewHelper = new LoadPageHelper(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取屏幕内的最后一个元素的位置
                    int lastChildIndex = linearLayoutManager.getChildCount() - 1;
                    // Scrolling down raises the first visible position. For example, when it goes
                    // from 2 to 3, the view that was at the top is released and a new snapshot is
                    // taken. Scrolling up lowers the last visible position, which releases the old
                    // bottom view instead. If neither edge moved, the snapshot is left unchanged.
                    if (mLastFirstVisible < firstVisiblePosition) {
                        mLastFirstVisible = firstVisiblePosition;
                        mLastLastVisible = lastVisiblePosition;
                        releaseVideo(mFirstVisibleView);
                        mFirstVisibleView = recyclerView.getChildAt(0);
                        // With no attached children, lastChildIndex is -1 and getChildAt returns
                        // null, which releaseVideo ignores.
                        mLastVisibleView = recyclerView.getChildAt(lastChildIndex);
                    } else if (mLastLastVisible > lastVisiblePosition) {
                        mLastFirstVisible = firstVisiblePosition;
                        mLastLastVisible = lastVisiblePosition;
                        releaseVideo(mLastVisibleView);
                        mFirstVisibleView = recyclerView.getChildAt(0);
                        mLastVisibleView = recyclerView.getChildAt(lastChildIndex);
                    }
                }
            }

            public void releaseVideo(View view) {
                if (view != null && view.findViewById(R.id.game_video) != null) {
                    JCVideoPlayerStandard videoPlayerStandard = (JCVideoPlayerStandard) view.findViewById(R.id.game_video);
                    // Only a player that is playing or in the error state is changed: it is
                    // switched to the auto-complete UI, and releaseAllVideos is a static call that
                    // is not limited to this view.
                    if (videoPlayerStandard != null
                            && (videoPlayerStandard.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING
                            || videoPlayerStandard.currentState == JCVideoPlayer.CURRENT_STATE_ERROR)) {
                        videoPlayerStandard.setUiWitStateAndScreen(JCVideoPlayer.CURRENT_STATE_AUTO_COMPLETE);
                        JCVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });

    }

    private void loadData(int page, final int mode) {
        // A call made while a request is pending sends nothing and only ends the refresh or
        // load-more indicator that its gesture started.
        if (!mIsLoading) {
            mIsLoading = true;
            NetService.getInstance(getContext()).getOfficeRankList(page, new ResponseCallBack<List<OfficeRankBean>>() {
                @Override
                public boolean isAlive() {
                    return active;
                }

                @Override
                public void onSuccess(int nextPage, List<OfficeRankBean> list) {
                    mStatusViewHelper.showContent();
                    mIsLoading = false;
                    mNextPage = nextPage;
                    if (mNextPage == -1) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                    } else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                    }
                    if (mode == MODE_REFRESH) {
                        mAdapter.setData(list);
                        // Only a refresh can switch to the empty page; an empty load-more page is
                        // appended and the list stays as it is.
                        if (list == null || list.isEmpty())
                            mStatusViewHelper.showTextEmpty(null);
                    } else {
                        mAdapter.addData(list);
                    }
                    if (mode == MODE_REFRESH) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onFailure(int code, String message, Throwable e) {
                    ToastUtils.show(getContext(), message);
                    // The flag is cleared before the error page is shown, so a tap on that page
                    // can start a new refresh.
                    mIsLoading = false;
                    if (mode == MODE_REFRESH) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                    }
                    // Code 1 replaces the list with an error page whose tap runs onRefresh; any
                    // other code keeps the list after the toast.
                    if (1 == code) {
                        mStatusViewHelper.showError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onRefresh();
                                    }
                                }
                        );
                    } else {
                        mStatusViewHelper.showContent();
                    }
                }
            });
        } else if (mode == MODE_REFRESH) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched back on before page 1 is requested, because a last page of -1
        // turned it off.
        mRecyclerView.setLoadingMoreEnabled(true);
        loadData(1, MODE_REFRESH);
    }

    @Override
    public void onLoadMore() {
        // An mNextPage of -1 means the last response reported no next page, so no request is sent.
        if (mNextPage != -1) {
            loadData(mNextPage, MODE_LOAD_MORE);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
            ToastUtils.show(context, "没有更多了");
        }
    }

}
