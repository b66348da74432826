/*
 * Shows a paged list of discount games (TYPE_TAG 0) or other-type games (any other tag), with
 * pull-to-refresh, load-more and a popup that switches the sort between download count and release
 * time. initData binds the views, sets up the list and popup, reads the tag and requests page 1.
 * Every request goes through loadData, which numbers it so that only the newest response changes
 * the adapter, the page cursor and the loading page. currentPage holds the next page the server
 * reported, with -1 meaning there are no more, and isLoading keeps load-more calls from
 * overlapping.
 */
package com.tortenex.gamecenter.view.discount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountGameListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount.adapter.OtherTypeGameAdapter;

import java.util.List;

/**
 * 类描述：折扣/变态游戏列表
 */
public class OtherTypeGameActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.rv_discount_game)
    XRecyclerView mRvDiscountGame;
    @Bind(R.id.iv_more)
    ImageView moreIv;
    // 列表布局
    private LinearLayoutManager layoutManager;
    // 适配器
    private OtherTypeGameAdapter adapter;
    // 加载动画页面
    private LoadPageHelper loadingHelper;
    // 当前页码
    private int currentPage = 1;
    // 是否正在加载
    private boolean isLoading = false;
    // 最新请求序号
    private int requestSeq = 0;
    //根据下载数或发布时间
    private int sortType;
    //0：折扣 1：变态
    private int typeTag;
    //下载・发布顺序选择框
    private PopupWindow popupWindow;
    private TextView downloadTab;
    private TextView releaseTab;

    /**
     * Builds the launch intent; initData reads TYPE_TAG back and falls back to 0 (discount) when
     * the extra is absent.
     */
    public static Intent createIntent(Context context, int typeTag) {
        Intent intent = new Intent(context, OtherTypeGameActivity.class);
        intent.putExtra("TYPE_TAG", typeTag);
        return intent;
    }

    @Override
    protected void initData() {
        // Binding has to come first because initRecyclerView uses mRvDiscountGame;
        // initRecyclerView also runs initPopup, so the sort tabs exist before any click.
        ButterKnife.bind(this);
        initRecyclerView();
        // typeTag has to be set before loadData, which sends it with the request.
        typeTag = getIntent().getIntExtra("TYPE_TAG", 0);
        if (typeTag == 0){
            titleTextView.setText("折扣游戏");
        }else{
            titleTextView.setText("变态游戏");
        }
        // loadType 1 replaces the adapter contents and ends the refresh indicator; loadType 2
        // appends and ends the load-more footer.
        loadData(1, 1);
    }

    //初始化列表
    private void initRecyclerView() {
        DividerItemDecoration divider = new DividerItemDecoration(OtherTypeGameActivity.this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider_item_f2_1dp));
        mRvDiscountGame.addItemDecoration(divider);
        layoutManager = new LinearLayoutManager(this);
        mRvDiscountGame.setLayoutManager(layoutManager);
        adapter = new OtherTypeGameAdapter(OtherTypeGameActivity.this);
        mRvDiscountGame.setAdapter(adapter);
        mRvDiscountGame.setLoadingListener(this);
        // The loading page covers the list until a current response hides it or swaps it for an
        // error page.
        loadingHelper = new LoadPageHelper(mRvDiscountGame);
        loadingHelper.showLoading();
        // initPopup calls updateTabColor with sortType's default 0, so the download tab starts out
        // highlighted.
        initPopup();
    }

    // 加载游戏列表数据
    private void loadData(final int page, final int loadType) {
        // A load-more call made while a request is pending only ends its footer. Page-1 reloads
        // from refresh or a sort change replace the pending request, whose result is then ignored.
        if (isLoading && loadType != 1) {
            mRvDiscountGame.loadMoreComplete();
            return;
        }
        isLoading = true;
        // Each call raises requestSeq, and both callbacks compare their captured seq against it.
        // Example: a load-more sends seq 3 and a sort change sends seq 4; when seq 3 returns it
        // only ends the footer, and isLoading stays true until seq 4 answers.
        final int seq = ++requestSeq;
        NetService.getInstance(OtherTypeGameActivity.this).getOtherGameList(sortType, typeTag,page, new ResponseCallBack<List<DiscountGameListBean>>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int next_page, List<DiscountGameListBean> data) {
                // A stale response only ends the load-more footer it started; it leaves isLoading,
                // currentPage and the list untouched.
                if (seq != requestSeq) {
                    if (loadType == 2) mRvDiscountGame.loadMoreComplete();
                    return;
                }
                isLoading = false;
                loadingHelper.hide();
                // next_page is the page onLoadMore will ask for next; -1 marks the end and turns
                // load-more off.
                currentPage = next_page;
                if(currentPage == -1){
                    mRvDiscountGame.setLoadingMoreEnabled(false);
                }else {
                    mRvDiscountGame.setLoadingMoreEnabled(true);
                }
                if (loadType == 1) adapter.setData(data);
                else adapter.addData(data);
                if (loadType == 1) mRvDiscountGame.refreshComplete();
                else mRvDiscountGame.loadMoreComplete();
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                if (seq != requestSeq) {
                    if (loadType == 2) mRvDiscountGame.loadMoreComplete();
                    return;
                }
                isLoading = false;
                if (loadType == 1) mRvDiscountGame.refreshComplete();
                else mRvDiscountGame.loadMoreComplete();
                // Only code 1 shows the toast and the error page with a retry. Other codes only
                // stop the indicators and hide the loading page.
                if (1 == code) {
                    ToastUtils.showToast(OtherTypeGameActivity.this, message);
                    // The retry shows the loading page again and reloads page 1 through onRefresh,
                    // which also turns load-more back on.
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingHelper.showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    loadingHelper.hide();
                }
            }
        });
    }

    /**
     *  初始化popup
     */
    private void initPopup() {
        View view = LayoutInflater.from(OtherTypeGameActivity.this).inflate(R.layout.layout_first_charge_pop, null, false);
        // The popup has a fixed size of 100 by 93 dp, converted to pixels for the screen density.
        popupWindow = new PopupWindow(view, DensityUtils.dp2px(OtherTypeGameActivity.this, 100.0F),
                DensityUtils.dp2px(OtherTypeGameActivity.this, 93.0F));
        // A background drawable combined with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.first_charge_pop));
        popupWindow.setOutsideTouchable(true);
        downloadTab = (TextView) view.findViewById(R.id.tv_download);
        downloadTab.setText("下载次数");
        releaseTab = (TextView) view.findViewById(R.id.tv_release);
        updateTabColor(sortType);
        downloadTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a sort shows the loading page, recolours the tabs and reloads page 1;
                // because loadType is 1, this request runs even while another one is pending.
                loadingHelper.showLoading();
                sortType = 0;
                updateTabColor(sortType);
                loadData(1, 1);
                popupWindow.dismiss();
            }
        });
        releaseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingHelper.showLoading();
                sortType = 1;
                updateTabColor(sortType);
                loadData(1, 1);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 改变选中的tab的颜色
     */
    private void updateTabColor(int sortType) {
        // Highlights the chosen tab and greys the other one; a value other than 0 or 1 leaves both
        // colours as they are.
        switch (sortType) {
            case 0:
                downloadTab.setTextColor(Color.parseColor("#ff8565"));
                releaseTab.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                downloadTab.setTextColor(Color.parseColor("#666666"));
                releaseTab.setTextColor(Color.parseColor("#ff8565"));
                break;
        }
    }

    @OnClick({R.id.iv_more})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //打开下载・发布顺序选择框
            case R.id.iv_more:
                // Drops the popup below moreIv, shifted 16 dp to the left and 6 dp down.
                popupWindow.showAsDropDown(moreIv, -DensityUtils.dp2px(OtherTypeGameActivity.this, 16.0F),
                        DensityUtils.dp2px(OtherTypeGameActivity.this, 6.0F));
                break;
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Turns load-more back on, since an earlier last-page response may have turned it off.
        mRvDiscountGame.setLoadingMoreEnabled(true);
        loadData(1, 1);
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        // currentPage already holds the page the server said comes next, so it is requested as is
        // and not incremented.
        if (currentPage != -1) {
            loadData(currentPage, 2);
        } else {
            mRvDiscountGame.setLoadingMoreEnabled(false);
            ToastUtils.showToast(OtherTypeGameActivity.this, "没有更多了");
        }
    }

    /**
     * Nothing to prepare here; all setup happens in initData.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_game_list;
    }
}
