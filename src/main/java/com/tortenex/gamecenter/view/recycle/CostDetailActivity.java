/*
 * Lists the user's spending records for one game, page by page, under a header with the game name
 * and two totals. loadCostDetails does every fetch. Page 0 in REFRESH_MODE replaces the list and
 * header, and a later page in LOAD_MORE_MODE appends to costList. The code the server returns is
 * kept as nextPage, where -1 means no more pages, and it turns pull-to-load on or off. The loading
 * flag lets only one request run at a time, and loadStateHelper shows the loading, empty and error
 * states over the list.
 */
package com.tortenex.gamecenter.view.recycle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CostDetailBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.gamecenter.view.recycle.adapter.CostDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class CostDetailActivity extends CommonToolbarActivity implements View.OnClickListener, XListView.XListViewListener {

	@Bind(R.id.lv_cost_detail)
	XListView   lvCostDetail;
	@Bind(R.id.iv_customer)
	ImageView   ivCustomer;
	private TextView                gameNameText;
	private TextView                allCostText;
	private TextView                validCostText;
	private CustomServiceDialog     customerServiceHelper;
	private CostDetailAdapter       costAdapter;
	/**
	 * Holds every page loaded since the last refresh; the adapter is always given this same list.
	 */
	private List<CostDetailBean.ArrListBean> costList = new ArrayList<>();
	/**
	 * Page to request on the next load-more, or -1 once the server has reported no further pages.
	 */
	private int                     nextPage;
	private boolean                 loading    = false;
	private final int REFRESH_MODE  = 0x00;
	private final int LOAD_MORE_MODE = 0x01;
	private LoadPageHelper          loadStateHelper;
	private String                  appId;
	private String                  regameStyle;

	public static Intent newIntent(Context context, String appId, String regameStyle) {
		Intent intent = new Intent(context, CostDetailActivity.class);
		intent.putExtra("appid", appId);
		intent.putExtra("regame_style", regameStyle);
		return intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_cost_detail;
	}

	@Override
	protected void initVariables() {
		appId = getIntent().getStringExtra("appid");
		regameStyle = getIntent().getStringExtra("regame_style");
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		setupViews();
		// Uses loadStateHelper, which setupViews creates, so this call must come after it.
		loadStateHelper.showLoading();
		// Page 0 in REFRESH_MODE, so the first load fills the header. The error retry below uses
		// the same call.
		loadCostDetails(0, REFRESH_MODE);
	}

	private void setupViews() {
		// The header is added before setAdapter, the order that older ListView versions require.
		initHeaderView();
		lvCostDetail.setPullRefreshEnable(true);
		// Load-more stays off until a response reports a next page.
		lvCostDetail.setPullLoadEnable(false);
		lvCostDetail.setAutoLoadEnable(false);
		lvCostDetail.setXListViewListener(this);
		costAdapter = new CostDetailAdapter();
		lvCostDetail.setAdapter(costAdapter);
		ivCustomer.setOnClickListener(this);
		loadStateHelper = new LoadPageHelper(lvCostDetail);
		customerServiceHelper = new CustomServiceDialog(this);
		customerServiceHelper.createDialog();
	}

	private void initHeaderView() {
		View headerView = LayoutInflater.from(this).inflate(R.layout.layout_cost_detail_header, null);
		lvCostDetail.addHeaderView(headerView);
		gameNameText = (TextView) headerView.findViewById(R.id.tv_gamename);
		allCostText = (TextView) headerView.findViewById(R.id.tv_all_cost);
		validCostText = (TextView) headerView.findViewById(R.id.tv_valid_cost);
	}

	private void updateHeader(String gameName, String allCost, String validCost) {
		gameNameText.setText(gameName);
		// The totals get a 元 suffix, so 120 is shown as 120元.
		allCostText.setText(allCost + "元");
		validCostText.setText(validCost + "元");
	}

	private void loadCostDetails(final int page, final int mode) {
		// A call made while another is in flight only stops the indicator its gesture started, so
		// the spinner does not hang; the request is dropped, not queued.
		if (loading) {
			if (mode == REFRESH_MODE) {
				lvCostDetail.stopRefresh();
			} else {
				lvCostDetail.stopLoadMore();
			}
			return;
		}
		loading = true;
		NetService.getInstance(this)
				.getCostDetail(App.getUserInfo().getUid(), appId, page, regameStyle, new ResponseCallBack<CostDetailBean>() {

					@Override
					public boolean isAlive() {
						return isActive;
					}

					@Override
					public void onSuccess(int nextPage, CostDetailBean o) {
						loading = false;
						CostDetailActivity.this.nextPage = nextPage;
						// For example, a response code of 2 enables pull-to-load and the next
						// onLoadMore asks for page 2; a code of -1 disables it.
						if (CostDetailActivity.this.nextPage == -1) {
							lvCostDetail.setPullLoadEnable(false);
						} else {
							lvCostDetail.setPullLoadEnable(true);
						}
						// Only a refresh clears old rows and rewrites the header, so load-more
						// pages keep the totals from the first page.
						if (mode == REFRESH_MODE) {
							costList.clear();
							updateHeader(o.getGamename(), o.getRealmoney(), o.getRealpay());
						}
						if (o.getArr_list() != null) {
							costList.addAll(o.getArr_list());
						}
						costAdapter.setData(costList);
						costAdapter.notifyDataSetChanged();
						if (mode == REFRESH_MODE) {
							lvCostDetail.stopRefresh();
						} else {
							lvCostDetail.stopLoadMore();
						}
						// An empty game name shows the no-records message in place of the list.
						if (o == null || TextUtils.isEmpty(o.getGamename())) {
							loadStateHelper.showTextEmpty("您尚未在该款游戏产生消费记录！");
						} else {
							loadStateHelper.hide();
						}
					}

					@Override
					public void onFailure(int code, String message, Throwable e) {
						loading = false;
						ToastUtils.showToast(CostDetailActivity.this, message);
						if (mode == REFRESH_MODE) {
							lvCostDetail.stopRefresh();
						} else {
							lvCostDetail.stopLoadMore();
						}
						// The retry tap restarts from page 0 as a refresh, whichever page failed.
						loadStateHelper.showError(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadCostDetails(0, REFRESH_MODE);
							}
						});
					}
				});
	}

	@Override
	public void onRefresh() {
		// Load-more is turned off during a refresh; the result turns it back on when another page
		// exists.
		lvCostDetail.setPullLoadEnable(false);
		loadCostDetails(0, REFRESH_MODE);
	}

	@Override
	public void onLoadMore() {
		if (nextPage != -1) {
			loadCostDetails(nextPage, LOAD_MORE_MODE);
		} else {
			// Reached if the list still offers load-more after nextPage has become -1; this
			// switches it off and tells the user there is nothing more.
			lvCostDetail.setPullLoadEnable(false);
			ToastUtils.showToast(this, "没有更多了");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_customer) {
			customerServiceHelper.show();
		}
	}

}
