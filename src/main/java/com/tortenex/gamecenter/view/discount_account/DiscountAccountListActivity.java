/*
 * Shows a paged, pull-to-refresh list of discount accounts and an introduction dialog explaining
 * the purchase steps. initData wires the XRecyclerView and adapter, builds the dialog, and
 * requests page 0 in refresh mode. loadList is the only path to the server: refresh replaces the
 * adapter's items, load-more appends them, and each success stores the next page number in
 * currentPage. The isRequesting flag is shared by both modes so only one request runs at a time.
 * The dialog opens from the introduction button, and once automatically after a successful load
 * while a UserPrefs flag still asks for it.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.bean.DiscountAccountListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount_account.adapter.DiscountAccountDialogAdapter;
import com.tortenex.gamecenter.view.discount_account.adapter.DiscountAccountListAdapter;

import java.util.List;

public class DiscountAccountListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.discount_account_list)
    XRecyclerView mDiscountAccountList;
    @Bind(R.id.iv_introduction)
    ImageButton ivIntroduction;
    @Bind(R.id.search_btn)
    ImageButton searchBtn;

    private DiscountAccountListAdapter adapter;

    /**
     * Allows only one list request at a time. A refresh or load-more started while another request
     * is in flight stops its own spinner and returns at once without requesting.
     */
    private boolean isRequesting = false;

    /**
     * Next page to request. It starts at 0 and is overwritten by every successful response's code,
     * so -1 means the server has no further pages; onLoadMore checks for that value before
     * requesting.
     */
    private int currentPage = 0;
    private LoadPageHelper loadingHelper;

    /**
     * Built once in initDialog and reused. onViewClicked, the success callback and onDestroy all
     * use it without a null check, so initDialog must run before any of them.
     */
    private Dialog dialog;
    private ViewPager viewPager;
    private ImageView icon1, icon2, icon3, arrow1, arrow2;
    private ImageView dot1, dot2, dot3;
    private TextView contentText;

    /**
     * Chooses whether results replace or append and which XRecyclerView spinner (refresh or
     * load-more) gets stopped afterwards.
     */
    private final int modeRefresh = 0;
    private final int modeLoadMore = 1;

    public static Intent createIntent(Context context) {
        return new Intent(context, DiscountAccountListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_account_list;
    }

    /**
     * Order matters: binding must come before any bound view is touched, and loadingHelper and the
     * dialog must exist before loadList, because its callbacks hide the helper and may show the
     * dialog.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mDiscountAccountList.setLayoutManager(new LinearLayoutManager(this));
        mDiscountAccountList.setLoadingListener(this);
        adapter = new DiscountAccountListAdapter();
        mDiscountAccountList.setAdapter(adapter);
        mDiscountAccountList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 1, R.color.line, false, true));
        // The helper is given the list, so its showLoading, showError and hide calls act on it.
        // The loading state shown here stays until the first response calls hide or showError.
        loadingHelper = new LoadPageHelper(mDiscountAccountList);
        loadingHelper.showLoading();
        initDialog();
        loadList(currentPage, modeRefresh);
    }

    /**
     * Inflates the dialog content, grabs the step icons, arrows, dots and caption, and gives the
     * ViewPager a page listener that restyles them to match the selected page.
     */
    private void initDialog() {
        dialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background means only the inflated layout's own drawing is visible
        // around the dialog content.
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        View view = LayoutInflater.from(this).inflate(R.layout.discount_account_list_dialog_layout, null, false);
        viewPager = (ViewPager) view.findViewById(R.id.vp_content);
        icon1 = (ImageView) view.findViewById(R.id.iv_icon1);
        icon2 = (ImageView) view.findViewById(R.id.iv_icon2);
        icon3 = (ImageView) view.findViewById(R.id.iv_icon3);
        arrow1 = (ImageView) view.findViewById(R.id.iv_arrow1);
        arrow2 = (ImageView) view.findViewById(R.id.iv_arrow2);
        dot1 = (ImageView) view.findViewById(R.id.iv_dot1);
        dot2 = (ImageView) view.findViewById(R.id.iv_dot2);
        dot3 = (ImageView) view.findViewById(R.id.iv_dot3);
        contentText = (TextView) view.findViewById(R.id.tv_content);
        viewPager.setAdapter(new DiscountAccountDialogAdapter(this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each case sets the caption and all eight images, so the result depends only on
                // the selected page and not on the previous one. A position outside 0 to 2 changes
                // nothing.
                switch (position) {
                    case 0:
                        contentText.setText("选择首充点击购买");
                        icon1.setImageResource(R.drawable.discount_account_dialog_icon1_red);
                        icon2.setImageResource(R.drawable.discount_account_dialog_icon2_gray);
                        icon3.setImageResource(R.drawable.discount_account_dialog_icon3_gray);
                        arrow1.setImageResource(R.drawable.discount_account_dialog_arrow_red);
                        arrow2.setImageResource(R.drawable.discount_account_dialog_arrow_gray);
                        dot1.setImageResource(R.drawable.home_dot_pre);
                        dot2.setImageResource(R.drawable.home_dot);
                        dot3.setImageResource(R.drawable.home_dot);
                        break;
                    case 1:
                        contentText.setText("下载完成后，打开游戏");
                        icon1.setImageResource(R.drawable.discount_account_dialog_icon1_gray);
                        icon2.setImageResource(R.drawable.discount_account_dialog_icon2_red);
                        icon3.setImageResource(R.drawable.discount_account_dialog_icon3_gray);
                        arrow1.setImageResource(R.drawable.discount_account_dialog_arrow_gray);
                        arrow2.setImageResource(R.drawable.discount_account_dialog_arrow_red);
                        dot1.setImageResource(R.drawable.home_dot);
                        dot2.setImageResource(R.drawable.home_dot_pre);
                        dot3.setImageResource(R.drawable.home_dot);
                        break;
                    case 2:
                        contentText.setText("在游戏充值页面使用之前购买的代金券");
                        icon1.setImageResource(R.drawable.discount_account_dialog_icon1_gray);
                        icon2.setImageResource(R.drawable.discount_account_dialog_icon2_gray);
                        icon3.setImageResource(R.drawable.discount_account_dialog_icon3_red);
                        arrow1.setImageResource(R.drawable.discount_account_dialog_arrow_gray);
                        arrow2.setImageResource(R.drawable.discount_account_dialog_arrow_red);
                        dot1.setImageResource(R.drawable.home_dot);
                        dot2.setImageResource(R.drawable.home_dot);
                        dot3.setImageResource(R.drawable.home_dot_pre);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
    }

    @Override
    protected void initVariables() {

    }

    @OnClick({R.id.iv_introduction, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_introduction:
                dialog.show();
                break;
            case R.id.search_btn:
                startActivity(SearchDiscountAccountActivity.createIntent(this));
                break;
        }
    }

    /**
     * Dismissing a dialog that is still showing before the activity is torn down keeps the
     * dialog's window from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Example: with currentPage 2, scrolling to the bottom calls loadList(2, modeLoadMore). A
     * response code of 3 appends the items and stores 3. A later code of -1 appends that page and
     * switches load-more off.
     */
    private void loadList(final int page, final int loadMode) {
        // The rejected call still stops the spinner for its own mode, because XRecyclerView
        // started it before calling the listener, and nothing else would stop it.
        if (isRequesting) {
            if (loadMode == modeRefresh) {
                mDiscountAccountList.refreshComplete();
            } else {
                mDiscountAccountList.loadMoreComplete();
            }
            return;
        }
        isRequesting = true;
        NetService.getInstance(this).getDiscountAccountList(page, new ResponseCallBack<List<DiscountAccountListBean>>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, List<DiscountAccountListBean> accounts) {
                loadingHelper.hide();
                // Cleared before the UI updates, so a refresh or load-more triggered by these
                // updates is not rejected.
                isRequesting = false;
                // the returned code is the next page to request, -1 when there are no more
                currentPage = code;
                // Only -1 disables load-more; any other code re-enables it, including after a
                // refresh that follows an exhausted list.
                if (currentPage == -1) {
                    mDiscountAccountList.setLoadingMoreEnabled(false);
                } else {
                    mDiscountAccountList.setLoadingMoreEnabled(true);
                }
                if (loadMode == modeRefresh) {
                    adapter.setItems(accounts);
                } else {
                    adapter.appendItems(accounts);
                }
                if (loadMode == modeRefresh) {
                    mDiscountAccountList.refreshComplete();
                } else {
                    mDiscountAccountList.loadMoreComplete();
                }
                // show the introduction dialog once, after the first successful load
                if (UserPrefs.getInstance(DiscountAccountListActivity.this).shouldShowDiscountAccountIntro()) {
                    dialog.show();
                    // The flag is cleared right after showing, so later successes on this or any
                    // future visit do not reopen the dialog automatically.
                    UserPrefs.getInstance(DiscountAccountListActivity.this).setShowDiscountAccountIntro(false);
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                isRequesting = false;
                ToastUtils.showToast(DiscountAccountListActivity.this, message);
                if (loadMode == modeRefresh) {
                    mDiscountAccountList.refreshComplete();
                } else {
                    mDiscountAccountList.loadMoreComplete();
                }
                if (1 == code) {
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
     * Always restarts from page 0. Load-more is re-enabled first because an earlier -1 may have
     * switched it off; currentPage itself changes only when the response arrives.
     */
    @Override
    public void onRefresh() {
        mDiscountAccountList.setLoadingMoreEnabled(true);
        loadList(0, modeRefresh);
    }

    @Override
    public void onLoadMore() {
        // Requesting with -1 is avoided: once the server reports no more pages, load-more is
        // switched off and a toast is shown instead.
        if (currentPage != -1) {
            loadList(currentPage, modeLoadMore);
        } else {
            mDiscountAccountList.setLoadingMoreEnabled(false);
            ToastUtils.showToast(this, "没有更多了");
        }
    }
}
