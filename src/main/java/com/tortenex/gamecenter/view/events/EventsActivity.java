/*
 * Lists events in one XRecyclerView, either the full list from getEvents or keyword results from
 * getEventsByKeyword, sharing one adapter and one loading-state helper. Before each request, each
 * load method installs its own refresh and load-more listener, so whichever list was loaded last
 * decides what the pull and scroll gestures fetch. Each list keeps its own next-page field, and a
 * value of -1 there turns load-more off. A full-list response may also carry an app event, which
 * is shown as a header banner above the list. searchSerial lets a full-list response issued before
 * a later search be dropped instead of overwriting the search results.
 */
package com.tortenex.gamecenter.view.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.EventsBean;
import com.tortenex.gamecenter.bean.EventsByKeywordBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.detail.adapter.ActiveDecoration;
import com.tortenex.gamecenter.view.events.adapter.EventsAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.List;

/**
 * Activity events page
 */

public class EventsActivity extends CommonActivity {
    /**
     * Creates a plain intent with no extras; the screen loads all its data itself once it starts.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, EventsActivity.class);
    }

    /**
     * Holds the header banner view. It is inflated once in initContentView and added to the list
     * at most once by showActivityBanner, and the four views below are found inside it.
     */
    private View activityItemView;
    private ImageView activityImage;
    private TextView activityName;
    private TextView activityTime;
    private TextView statusText;
    private LoadPageHelper stateHelper;
    private EventsAdapter adapter;

    @Bind(R.id.search_et)
    EditText mSearchEt;
    @Bind(R.id.back_btn)
    ImageView mBackBtn;

    /* 单独活动分页 */
    private int nextSearchPage = 1;
    @Bind(R.id.rv_events)
    XRecyclerView rvEvents;
    /* 全部总活动分页 */
    private int nextEventsPage = 1;
    /**
     * modeRefresh replaces the list and ends the refresh. Any other value, modeLoadMore included,
     * appends to the list and ends load-more. Both lists use these modes.
     */
    final private int modeRefresh = 0, modeLoadMore = 1;
    /**
     * Set while a full-list request is in flight, and loadActivityEvents returns early while it is
     * true. The callbacks of both lists clear it.
     */
    private boolean loading = false;
    /**
     * Set the first time showActivityBanner runs, so the header is added at most once, even across
     * refreshes.
     */
    private boolean bannerShown = false;
    /**
     * Raised by each search request. Full-list responses issued before a search are not shown.
     */
    private int searchSerial = 0;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_events);
        ButterKnife.bind(this);
        // Inflated with no parent because it is handed to addHeaderView later rather than attached
        // here.
        activityItemView = LayoutInflater.from(this).inflate(R.layout.item_events, null);
        activityImage = (ImageView) activityItemView.findViewById(R.id.iv_img);
        activityName = (TextView) activityItemView.findViewById(R.id.activity_name);
        activityTime = (TextView) activityItemView.findViewById(R.id.activity_time);
        statusText = (TextView) activityItemView.findViewById(R.id.tv_state);

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //搜索活动
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves every
                // other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Arguments are (page, type): first page with modeRefresh, so results replace
                    // the current list.
                    loadSearchEvents(1, modeRefresh);
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        mSearchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. A touch counts as a
                // tap on it when its raw x lies within 1.5 drawable widths of the field's right
                // edge. Example: a right edge at 1000 px and a 40 px icon give a hit zone starting
                // at x 940.
                Drawable drawable = mSearchEt.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                } else if (event.getRawX() < mSearchEt.getRight() - 1.5 * drawable.getIntrinsicWidth()) {
                    return false;
                } else {
                    // Every touch inside the zone is consumed, but only the finger lift starts a
                    // search, so one tap runs one search.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        loadSearchEvents(1, modeRefresh);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0);
                    }
                    return true;
                }
            }
        });


        stateHelper = new LoadPageHelper(rvEvents);
        adapter = new EventsAdapter(this);
        rvEvents.setLayoutManager(new LinearLayoutManager(this));
        rvEvents.addItemDecoration(new ActiveDecoration());//默认分割线
        rvEvents.setAdapter(adapter);

        // The full list loads first; a search replaces it once the user submits a keyword.
        stateHelper.showLoading();
        loadActivityEvents(1, modeRefresh);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initVariables() {

    }

    /**
     * 加载输入的的活动:
     * 1. XRecyclerView 设置刷新和加载
     * 2. 根据返回状态更新view
     * 3. 请求失败回调,显示错误页
     *
     * @param page 请求页码
     * @param type 刷新模式（刷新或加载）
     */
    private void loadSearchEvents(int page, final int type) {
        // This listener is installed on every call. After any search, pull-refresh and load-more
        // fetch search pages until loadActivityEvents installs its own listener again.
        rvEvents.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // A refresh turns load-more back on, since onLoadMore may have switched it off at
                // the last page.
                rvEvents.setLoadingMoreEnabled(true);
                loadSearchEvents(1, modeRefresh);
            }

            @Override//加载不刷新
            public void onLoadMore() {
                // After the last page, nextSearchPage is -1. Load-more is then switched off and a
                // no-more toast is shown instead of sending a request.
                if (nextSearchPage != -1) {
                    loadSearchEvents(nextSearchPage, modeLoadMore);
                } else {
                    rvEvents.setLoadingMoreEnabled(false);
                    ToastUtils.showToast(EventsActivity.this, "没有更多了");
                }
            }
        });

        // Raising the serial before the request marks any full-list request still in flight as
        // stale, because its onSuccess compares the value it captured with this one.
        searchSerial++;
        String key = mSearchEt.getText().toString();
        if (TextUtils.isEmpty(key)) {
            key = "";
        } else {
            // Removes every space, not only the ones at the ends. Example: " summer  cup " becomes
            // "summercup".
            key = key.replaceAll(" +", "");
        }

        NetService.getInstance(this).getEventsByKeyword(page, key, new ResponseCallBack<List<EventsByKeywordBean>>() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            /**
             * 生成界面
             */
            @Override
            public void onSuccess(int nextPage, List<EventsByKeywordBean> listEvents) {
                loading = false;
                stateHelper.showContent();

                // Example: nextPage 3 keeps load-more on, and the next onLoadMore asks for page 3
                // with modeLoadMore; -1 turns load-more off.
                nextSearchPage = nextPage;
                if (nextSearchPage == -1) {
                    rvEvents.setLoadingMoreEnabled(false);
                } else {
                    rvEvents.setLoadingMoreEnabled(true);
                }

                if (type == modeRefresh) {
                    adapter.replaceEvents(listEvents);
                } else {
                    adapter.appendEvents(listEvents);
                }

                if (type == modeRefresh) {
                    rvEvents.refreshComplete();
                } else {
                    rvEvents.loadMoreComplete();
                }
            }

            /**
             * 请求失败
             */
            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                loading = false;
                if (type == modeRefresh) {
                    rvEvents.refreshComplete();
                } else {
                    rvEvents.loadMoreComplete();
                }
                //错误码为1时提示并显示错误页
                if (1 == code) {
                    ToastUtils.showToast(EventsActivity.this, msg);

                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry shows the loading state and turns load-more back on before
                            // asking for the first page again.
                            stateHelper.showLoading();
                            rvEvents.setLoadingMoreEnabled(true);
                            loadSearchEvents(1, modeRefresh);
                        }
                    });
                } else {
                    // Any code other than 1 keeps the current list visible; the only change is
                    // that the indicator ends.
                    stateHelper.showContent();
                }
            }
        });
    }

    /**
     * 加载所有的活动:
     * 1. XRecyclerView 设置刷新和加载
     * 2. 根据返回状态更新view
     * 3. 请求失败回调,显示错误页
     *
     * @param page 请求页码
     * @param type 刷新模式（刷新或加载）
     */
    private void loadActivityEvents(int page, final int type) {
        rvEvents.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                rvEvents.setLoadingMoreEnabled(true);
                loadActivityEvents(1, modeRefresh);
            }

            @Override//加载不刷新
            public void onLoadMore() {
                if (nextEventsPage != -1) {
                    loadActivityEvents(nextEventsPage, modeLoadMore);
                } else {
                    rvEvents.setLoadingMoreEnabled(false);
                    ToastUtils.showToast(EventsActivity.this, "没有更多了");
                }
            }
        });

        // A second full-list request while one is pending is skipped. A skipped refresh still ends
        // its pull indicator.
        if (loading) {
            if (type == modeRefresh) {
                rvEvents.refreshComplete();
            }
            return;
        }
        loading = true;
        // Captured before sending. If a search starts before the answer arrives, onSuccess sees a
        // different searchSerial and discards the page.
        final int serial = searchSerial;
        NetService.getInstance(this).getEvents(page, new ResponseCallBack<EventsBean>() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            /**
             * 生成界面
             */
            @Override
            public void onSuccess(int nextPage, EventsBean eventsBean) {
                loading = false;
                // A stale answer ends only the load-more indicator. It applies no page, no banner
                // and no next-page value.
                if (serial != searchSerial) {
                    if (type != modeRefresh) {
                        rvEvents.loadMoreComplete();
                    }
                    return;
                }
                stateHelper.showContent();

                // 显示未结束的应用活动
                if (eventsBean.getApp_act_data() != null
                        && eventsBean.getApp_act_data().getState() != 2) {
                    showActivityBanner(eventsBean.getApp_act_data());
                }

                nextEventsPage = nextPage;
                if (nextEventsPage == -1) {
                    rvEvents.setLoadingMoreEnabled(false);
                } else {
                    rvEvents.setLoadingMoreEnabled(true);
                }
                if (type == modeRefresh) {
                    // Only the game events go into the list; the app event is shown in the banner
                    // instead.
                    adapter.replaceEvents(eventsBean.getGame_act_data());
                } else {
                    adapter.appendEvents(eventsBean.getGame_act_data());
                }
                if (type == modeRefresh) {
                    rvEvents.refreshComplete();
                } else {
                    rvEvents.loadMoreComplete();
                }

            }

            /**
             * 请求失败
             */
            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                loading = false;
                if (type == modeRefresh) {
                    rvEvents.refreshComplete();
                } else {
                    rvEvents.loadMoreComplete();
                }
                //错误码为1时提示并显示错误页
                if (1 == code) {
                    ToastUtils.showToast(EventsActivity.this, msg);

                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rvEvents.setLoadingMoreEnabled(true);
                            loadActivityEvents(1, modeRefresh);
                        }
                    });
                } else {
                    stateHelper.showContent();
                }
            }
        });
    }

    /**
     * Fills the header banner and, on the first call, attaches it. It sets the image, state label,
     * name and time span, plus a click that records an analytics event and opens the event URL in
     * WebActivity.
     */
    private void showActivityBanner(final EventsBean.AppActDataBean banner) {
        if (!bannerShown) {
            bannerShown = true;

            // The header is added only when the banner has a URL. bannerShown is set even when it
            // has none, so a later banner that does have a URL is never added.
            if (banner != null && !TextUtils.isEmpty(banner.getUrl())) {
                rvEvents.addHeaderView(activityItemView);
            }
        }

        // 判断当前Activity是否存活
        if (isActive) {
            // The Glide request is only made while isActive holds, so a closing activity starts no
            // image load.
            Glide.with(this)
                    .load(banner.getImg())
                    .into(activityImage);
        }

        // States 0, 1 and 2 each get their own label text, colour and background, and any other
        // value leaves the label unchanged. The only caller never passes state 2.
        switch (banner.getState()) {
            case 0:
                statusText.setText("进行中");
                statusText.setTextColor(Color.parseColor("#FF81AD"));
                statusText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_activity_ing));
                break;

            case 1:
                statusText.setText("即将开始");
                statusText.setTextColor(Color.parseColor("#34C2FD"));
                statusText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_activity_start));
                break;

            case 2:
                statusText.setText("已结束");
                statusText.setTextColor(Color.parseColor("#999999"));
                statusText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_activity_end));
                break;
        }

        activityName.setText(banner.getName());
        activityTime.setText("活动时间:" + banner.getStart_time() + "-" + banner.getEnd_time());

        activityItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackAppEventsShow(v.getContext(), banner.getName(), banner.getUrl());
                startActivity(WebActivity.newUrlIntent(v.getContext(), banner.getUrl()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
