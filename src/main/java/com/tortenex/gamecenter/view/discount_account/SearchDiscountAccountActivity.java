/*
 * Searches discount accounts by keyword and shows the results in a paged list, while an empty
 * keyword fetches recommended games shown as tags. Every search goes through requestSearch, which
 * allows one request at a time using the loading flag and stores the most recent keyword requested
 * meanwhile in pendingKeyword. When a request finishes, success or failure, loading is cleared and
 * runPendingSearch sends that stored keyword as a new first-page search. onCreate loads the
 * recommendations; the keyboard's search action or a tap on the field's right-hand drawable calls
 * performSearch; and XRecyclerView's load-more callback fetches the page held in nextPage.
 * LoadPageHelper overlays the loading, empty and error states on the main layout.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountAccountListBean;
import com.tortenex.gamecenter.bean.DiscountAccountSearchBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.discount_account.adapter.DiscountAccountListAdapter;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.service.CreateNewIssueActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchDiscountAccountActivity extends BaseDownloadActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.tfl_hot)
    TagFlowLayout tflHot;
    @Bind(R.id.xrv_search_discount_account)
    XRecyclerView xrvSearchDiscountAccount;
    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;
    @Bind(R.id.search_et)
    EditText searchEt;

    private DiscountAccountListAdapter adapter;
    private List<DiscountAccountListBean> recommendList = new ArrayList<>();
    private List<DiscountAccountListBean> searchResultList = new ArrayList<>();

    /**
     * The page index for the next load-more, taken from the last successful response; -1 means
     * there are no further pages.
     */
    private int nextPage = 0;
    /**
     * The two loadType values: a refresh replaces the results starting from page 0, and a
     * load-more appends the next page.
     */
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    /**
     * True from the moment a request is sent until its success or failure callback runs; while it
     * is true, requestSearch only records the keyword.
     */
    private boolean loading = false;
    /**
     * A keyword searched for while a request was in flight; it is searched once that request ends.
     */
    private String pendingKeyword;
    private LoadPageHelper statusLayout;
    @Bind(R.id.ll_search_main)
    LinearLayout llSearchMain;

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchDiscountAccountActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_discount_account);
        ButterKnife.bind(this);
        setupListeners();
        statusLayout = new LoadPageHelper(llSearchMain);
        statusLayout.showLoading();
        // The first request uses an empty keyword, so only the recommendation tags are fetched.
        requestSearch("", 0, refreshType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupListeners() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden before finishing, but only if the input method is
                // active.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied field is handled: the result list is hidden and the
                // recommendation tags return. The overlay is hidden only in states 0 and 2; any
                // other state stays on screen.
                if (searchEt.getText().toString().length() == 0) {
                    switch (statusLayout.getState()) {
                        case 0:
                        case 2:
                            statusLayout.hide();
                            break;
                    }
                    xrvSearchDiscountAccount.setVisibility(View.GONE);
                    tflHot.setVisibility(View.VISIBLE);
                    tvSubTitle.setText("猜你想搜");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's search action; other actions fall through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. A touch whose raw x
                // lies within 1.5 drawable widths of the field's right edge counts as a tap on it;
                // for example, a right edge of 1000 and a width of 40 give a threshold of 940.
                Drawable drawable = searchEt.getCompoundDrawables()[2];
                if (drawable != null &&
                        event.getRawX() >= (searchEt.getRight() - drawable.getIntrinsicWidth() * 1.5)) {
                    // Every event in that zone is consumed so the EditText does not handle it, but
                    // only ACTION_UP searches, which gives one search per tap.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        performSearch();
                    }
                    return true;
                }
                return false;
            }
        });
        // 为TagFlowLayout设置点击监听事件
        tflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            /**
             * @param tagView 当前被点击的view
             * @param position 当前点击的位置
             * @param parent 父容器
             */
            @Override
            public boolean onTagClick(View tagView, int position, FlowLayout parent) {
                // position indexes recommendList, which is the same list given to the tag adapter
                // in onSuccess, so each tag matches its item.
                startActivity(DiscountAccountDetailActivity.getStartIntent
                        (SearchDiscountAccountActivity.this, recommendList.get(position).getApp_id()));
                return true;
            }
        });
        xrvSearchDiscountAccount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both gestures start disabled. Load-more is switched on only by a response that reports a
        // next page, so it is never switched on for a search with no results, which returns early.
        xrvSearchDiscountAccount.setLoadingMoreEnabled(false);
        xrvSearchDiscountAccount.setPullRefreshEnabled(false);
        xrvSearchDiscountAccount.setLoadingListener(this);
        adapter = new DiscountAccountListAdapter();
        xrvSearchDiscountAccount.setAdapter(adapter);
    }

    private void performSearch() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEt.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // An empty field reloads only the recommendations and leaves the tag view showing; a
        // keyword switches to the result list and requests its first page.
        if (searchEt.getText().toString().length() == 0) {
            statusLayout.showLoading();
            requestSearch("", 0, refreshType);
        } else {
            statusLayout.showLoading();
            requestSearch(searchEt.getText().toString(), 0, refreshType);
            tflHot.setVisibility(View.GONE);
            xrvSearchDiscountAccount.setVisibility(View.VISIBLE);
            tvSubTitle.setText(R.string.search_content);
        }
    }

    @Override
    public void onRefresh() {
        // onRefresh is also called by the error page's retry button. While a request is running,
        // the indicator is stopped at once and nothing is queued.
        if (loading) {
            xrvSearchDiscountAccount.refreshComplete();
            return;
        }
        xrvSearchDiscountAccount.setLoadingMoreEnabled(false);
        requestSearch(searchEt.getText().toString(), 0, refreshType);
    }

    @Override
    public void onLoadMore() {
        if (loading) {
            xrvSearchDiscountAccount.loadMoreComplete();
            return;
        }
        // A nextPage of -1 means the last response had no further page, so load-more is disabled
        // and the user is told.
        if (nextPage != -1) {
            requestSearch(searchEt.getText().toString(), nextPage, loadMoreType);
        } else {
            xrvSearchDiscountAccount.setLoadingMoreEnabled(false);
            ToastUtils.showToast(this, "没有更多了");
        }
    }

    /**
     * If a request is already in flight, the keyword is kept and searched for once that request
     * ends; a later one replaces it.
     */
    private void requestSearch(final String keyword, int page, final int loadType) {
        // Only the keyword is kept; the page and loadType of this call are dropped, because
        // runPendingSearch always restarts at page 0 as a refresh.
        if (loading) {
            pendingKeyword = keyword;
            return;
        }
        loading = true;
        NetService.getInstance(this).searchDiscountAccount(keyword, page, ChannelUtil.getChannel(this),
                new ResponseCallBack<DiscountAccountSearchBean>() {
                    @Override
                    public boolean isAlive() {
                        // The callback's liveness check reports the inherited isActive flag.
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int nextPage, DiscountAccountSearchBean baseBean) {
                        // loading is cleared first so that the runPendingSearch call at the end is
                        // able to send its request.
                        loading = false;
                        statusLayout.hide();
                        // The callback's nextPage parameter shadows the field, which is why the
                        // qualified this is needed.
                        SearchDiscountAccountActivity.this.nextPage = nextPage;
                        if (SearchDiscountAccountActivity.this.nextPage == -1) {
                            xrvSearchDiscountAccount.setLoadingMoreEnabled(false);
                        } else {
                            xrvSearchDiscountAccount.setLoadingMoreEnabled(true);
                        }
                        // The indicator matching the kind of request is stopped before the data is
                        // examined, so it also stops when the results are empty.
                        if (loadType == refreshType) {
                            xrvSearchDiscountAccount.refreshComplete();
                        } else {
                            xrvSearchDiscountAccount.loadMoreComplete();
                        }
                        // The branch is chosen by the keyword captured when the request was made,
                        // not by the field's current text, so a response for an empty keyword only
                        // refreshes the tags and never touches the result list.
                        if (TextUtils.isEmpty(keyword)) {
                            // A null recommend_data keeps the previous tags and recommendList.
                            if (baseBean.getRecommend_data() != null) {
                                recommendList = baseBean.getRecommend_data();
                                tflHot.setAdapter(new TagAdapter<DiscountAccountListBean>(recommendList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, DiscountAccountListBean o) {
                                        TextView tv = (TextView) LayoutInflater.from(SearchDiscountAccountActivity.this).inflate(R
                                                        .layout.layout_game_tips_item,
                                                tflHot, false);
                                        tv.setText(o.getGame_name());
                                        return tv;
                                    }
                                });
                            }
                        } else {
                            // On a refresh the old results are cleared before the new data is
                            // checked, so an empty response leaves the list empty.
                            if (loadType == refreshType) {
                                searchResultList.clear();
                                if (baseBean.getSearch_data() == null || baseBean.getSearch_data().size() < 1) {
                                    // With no results, the adapter is told of the cleared list,
                                    // the empty page is shown and the method returns.
                                    adapter.notifyDataSetChanged();
                                    statusLayout.showDiscountEmpty(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            switch(v.getId()) {
                                                case R.id.goto_wish_btn:
                                                    startActivity(CreateNewIssueActivity.createIntent(
                                                            SearchDiscountAccountActivity.this, "", 4));
                                                    break;
                                            }
                                        }
                                    });
                                    // The return below skips the runPendingSearch call at the end
                                    // of the method, so the pending search is run here instead.
                                    runPendingSearch();
                                    return;
                                }
                            }
                            if (loadType == refreshType) {
                                searchResultList.addAll(baseBean.getSearch_data());
                                // For example, a refresh with 10 results sets the adapter to
                                // searchResultList holding those 10; a later load-more of 10
                                // appends through the adapter, giving 20.
                                adapter.setItems(searchResultList);
                            } else {
                                // The adapter holds searchResultList, so appendItems adds the page to it.
                                adapter.appendItems(baseBean.getSearch_data());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        runPendingSearch();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Throwable t) {
                        loading = false;
                        ToastUtils.showToast(SearchDiscountAccountActivity.this, errorMsg);
                        // Only code 1 shows the error page, whose retry button reloads page 0 for
                        // the current text through onRefresh; any other code hides the overlay and
                        // leaves only the toast.
                        if (1 == code) {
                            statusLayout.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statusLayout.showLoading();
                                    onRefresh();
                                }
                            });
                        } else {
                            statusLayout.hide();
                        }
                        if (loadType == refreshType) {
                            xrvSearchDiscountAccount.refreshComplete();
                        } else {
                            xrvSearchDiscountAccount.loadMoreComplete();
                        }
                        runPendingSearch();
                    }
                });
    }

    /**
     * pendingKeyword is cleared before the request is sent. Otherwise each completion would find
     * it again and repeat the same search without end.
     */
    private void runPendingSearch() {
        if (pendingKeyword != null) {
            String keyword = pendingKeyword;
            pendingKeyword = null;
            statusLayout.showLoading();
            requestSearch(keyword, 0, refreshType);
        }
    }


}
