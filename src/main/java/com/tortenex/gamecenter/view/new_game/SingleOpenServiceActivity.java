/*
 * Lists the open-service entries of one game. The game's id arrives as an Intent extra set by
 * newIntent. initVariables reads the id, and initData builds the list and starts a single fetch,
 * with no paging or pull-to-refresh. A failed fetch shows an error page whose click retries the
 * same request.
 */
package com.tortenex.gamecenter.view.new_game;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OpenServiceBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.new_game.adapter.OpenServiceAdapter;

import java.util.List;

public class SingleOpenServiceActivity extends CommonToolbarActivity
{

	private OpenServiceAdapter adapter;
	private LoadPageHelper     loadingHelper;
	private boolean            loading = false;
	private String             gameId;
	@Bind(R.id.rv_service) RecyclerView rvService;

	public static Intent newIntent(Context context, String gameId)
	{
		Intent intent = new Intent(context, SingleOpenServiceActivity.class);
		// The key must match the one read in initVariables.
		intent.putExtra("game_id.extra", gameId);
		return intent;
	}

	@Override protected void initVariables()
	{
		// getStringExtra gives null when the extra is missing, and that value is passed on to the
		// request unchanged.
		gameId = getIntent().getStringExtra("game_id.extra");
	}

	@Override protected void initData()
	{
		initViews();
	}

	@Override public void onResume()
	{
		super.onResume();
	}


	private void initViews()
	{
		ButterKnife.bind(this);
		rvService.setLayoutManager(new LinearLayoutManager(this));
		adapter = new OpenServiceAdapter();
		rvService.setAdapter(adapter);
		loadingHelper = new LoadPageHelper(rvService);
		// The fetch starts as soon as the list and helper are set up.
		loadServices();
	}

	private void loadServices()
	{
		// Calls made while a request is running are ignored; both callbacks reset the flag.
		if (loading)
		{
			return;
		}
		loading = true;
		NetService.getInstance(this)
				.getSingleOpenServiceForm(gameId,
						new ResponseCallBack<List<OpenServiceBean>>()
						{
							@Override public boolean isAlive()
							{
								// Returns the activity's inherited isActive flag to the network
								// callback.
								return isActive;
							}


							@Override public void onSuccess(int i,
									List<OpenServiceBean> openServiceBeens)
							{
								loading = false;
								loadingHelper.hide();
								// The whole list is replaced, and the page-number argument is not
								// used.
								adapter.setOpenServices(openServiceBeens);
							}

							@Override public void onFailure(int i, String s,
									Throwable throwable)
							{
								loading = false;
								// Any failure, whatever its code, shows the error page; the retry
								// shows the loading page and fetches again.
								loadingHelper.showError(new View.OnClickListener()
								{
									@Override public void onClick(View v)
									{
										loadingHelper.showLoading();
										loadServices();
									}
								});
							}
						});
	}

	@Override protected int getLayoutId()
	{
		return R.layout.activity_single_open_service;
	}
}
