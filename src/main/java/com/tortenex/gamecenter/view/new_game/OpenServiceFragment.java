/*
 * Shows a pull-to-refresh list of open-service entries for one type, fetched page by page through
 * NetService and drawn by OpenServiceAdapter. The type arrives in the arguments Bundle. lazyLoad
 * starts the first fetch, and pull-to-refresh and load-more both go through loadData. A shared
 * loading flag keeps at most one request in flight. nextPage carries the server's next page number
 * from each success into the next load-more call, and load-more stays off until a success reports
 * a non-negative next page.
 */
package com.tortenex.gamecenter.view.new_game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OpenServiceBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseLazyUpdateFragment;
import com.tortenex.gamecenter.view.new_game.adapter.OpenServiceAdapter;

import java.util.List;

public class OpenServiceFragment extends BaseLazyUpdateFragment implements XRecyclerView.LoadingListener
{

	/**
	 * refreshMode and loadMoreMode are flags. loadData compares its flag with refreshMode to
	 * choose between replacing and appending.
	 */
	private int    refreshMode  = 0;
	private int    loadMoreMode = 1;
	/**
	 * Next page to ask for on load-more, copied from the last successful response; a negative
	 * value turns load-more off.
	 */
	private int    nextPage     = 0;
	private int    type;
	/**
	 * True while a request is in flight; both onSuccess and onFailure clear it so the next call
	 * can run.
	 */
	private boolean loading    = false;
	private OpenServiceAdapter adapter;
	private LinearLayoutManager layoutManager;
	private LoadPageHelper      loadingHelper;
	@Bind(R.id.xrv_notice) XRecyclerView xrvNotice;

	public OpenServiceFragment()
	{
		setTitle("开服表");
	}

	/**
	 * Puts type into the arguments Bundle, where the overridden setArguments reads it back into
	 * the field.
	 */
	public static OpenServiceFragment newInstance(int type)
	{
		OpenServiceFragment fragment = new OpenServiceFragment();
		Bundle              args     = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Reads type as soon as arguments are attached, defaulting to 0 when the key is absent; args
	 * must not be null here, or getInt throws.
	 */
	@Override public void setArguments(Bundle args)
	{
		super.setArguments(args);
		type = args.getInt("type", 0);
	}

	@Override public View onCreateView(LayoutInflater inflater,
									   ViewGroup container,
									   Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_notice, container, false);
		initViews(view);
		return view;
	}

	/**
	 * First fetch: shows the loading page, then asks for page 0 in replace mode.
	 */
	@Override public void lazyLoad()
	{
		loadingHelper.showLoading();
		loadData(0, refreshMode);
	}

	private void initViews(View view)
	{
		// Binding must come before xrvNotice is used below; onDestroyView undoes it.
		ButterKnife.bind(this, view);
		layoutManager = new LinearLayoutManager(getContext());
		xrvNotice.setLayoutManager(layoutManager);
		xrvNotice.setLoadingListener(this);
		// Load-more starts off and is switched on only by a successful response that reports a
		// next page.
		xrvNotice.setLoadingMoreEnabled(false);
		xrvNotice.setPullRefreshEnabled(true);
		adapter = new OpenServiceAdapter();
		xrvNotice.setAdapter(adapter);
		// lazyLoad and the callbacks all use loadingHelper, so they rely on initViews having run
		// first.
		loadingHelper = new LoadPageHelper(xrvNotice);
	}

	// flag equal to refreshMode replaces the list, otherwise the result is appended
	private void loadData(final int page, final int flag)
	{
		// A second request while one is running is dropped, but the matching refresh or load-more
		// indicator is still stopped so the list does not stay in its loading state.
		if (loading)
		{
			if (refreshMode == flag)
			{
				xrvNotice.refreshComplete();
			}
			else
			{
				xrvNotice.loadMoreComplete();
			}
			return;
		}
		loading = true;
		NetService.getInstance(context)
		          .getOpenServiceForm(type, page, new ResponseCallBack<List<OpenServiceBean>>()
				  {
					  // Returns the fragment's inherited active flag to the network callback.
					  @Override public boolean isAlive()
					  {
						  return active;
					  }

					  @Override public void onSuccess(int next_page,
									   List<OpenServiceBean> result)
					  {
						  loading = false;
						  loadingHelper.hide();
						  // Example: next_page 2 makes the next onLoadMore ask for page 2, while
						  // -1 or any other negative value disables load-more.
						  nextPage = next_page;
						  if (nextPage < 0)
						  {
							  xrvNotice.setLoadingMoreEnabled(false);
						  }
						  else
						  {
							  xrvNotice.setLoadingMoreEnabled(true);
						  }
						  // The flag captured when loadData was called decides the outcome:
						  // refresh replaces the adapter's list and load-more appends to it.
						  if (refreshMode == flag)
						  {
							  xrvNotice.refreshComplete();
							  adapter.setOpenServices(result);
						  }
						  else
						  {
							  xrvNotice.loadMoreComplete();
							  adapter.addOpenServices(result);
						  }
					  }

					  @Override public void onFailure(int code, String error,
											  Throwable t)
					  {
						  loading = false;
						  ToastUtils.showToast(getContext(), error);
						  // Code 1 shows the full error page with a retry that reloads page 0; any
						  // other code only hides the loading page and keeps the current list.
						  if (1 == code)
						  {
							  loadingHelper.showError(new View.OnClickListener()
							  {
								  @Override public void onClick(View v)
								  {
									  loadingHelper.showLoading();
									  loadData(0, refreshMode);
								  }
							  });
						  }
						  else
						  {
							  loadingHelper.hide();
						  }
						  if (refreshMode == flag)
						  {
							  xrvNotice.refreshComplete();
						  }
						  else
						  {
							  xrvNotice.loadMoreComplete();
						  }
					  }
				  });
	}


	@Override public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override public void onRefresh()
	{
		loadData(0, refreshMode);
	}

	@Override public void onLoadMore()
	{
		loadData(nextPage, loadMoreMode);
	}
}
