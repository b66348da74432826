/*
 * Shows one type of gift record in a list that loads lazily and supports pull-to-refresh and
 * load-more. The type comes from the mark argument given to newInstance. A loading overlay shows
 * when the view is created, onLazyLoad wires up the list and fetches page 1, and each response
 * either replaces or extends the records list that backs the adapter. The loading flag lets only
 * one request run at a time, and currentPage holds the next page the server reports.
 */
package com.tortenex.gamecenter.view.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.GiftRecordAdapter;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftRecord;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;

import java.util.ArrayList;
import java.util.List;

public final class GiftRecordFragment extends LazyFragment implements XListView.XListViewListener {

    /**
     * The list handed to the adapter. It is filled in place with clear and addAll, so
     * notifyDataSetChanged shows the changes without a new adapter.
     */
    private final List<GiftRecord> records = new ArrayList<>();

    @Bind(R.id.list_view)
    XListView mListView;

    private GiftRecordAdapter recordAdapter;
    private LoadPageHelper loadingHelper;

    /**
     * The next page to request, taken from each successful response; -1 means no more pages.
     */
    private int currentPage = 1;
    /**
     * True while a request is running; both callbacks clear it so later refreshes or load-mores
     * can run.
     */
    private boolean loading = false;
    private String recordType;


    public static GiftRecordFragment newInstance(int mark) {
        Bundle args = new Bundle();
        args.putInt("type.args", mark);
        GiftRecordFragment fragment = new GiftRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A mark of 0 selects the "lb" record type; any other value selects "tao".
        recordType = getArguments().getInt("type.args") == 0 ? "lb" : "tao";
        setTitle("礼包记录");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_gift_record, container, false);
        ButterKnife.bind(this, view);
        loadingHelper = new LoadPageHelper(mListView);
        loadingHelper.showLoading();
        return view;
    }

    @Override
    protected void onLazyLoad(View view) {
        // The adapter and list listeners are set up only on the lazy load, after the view exists,
        // and page 1 is then fetched.
        recordAdapter = new GiftRecordAdapter(getContext(), records);
        mListView.setAdapter(recordAdapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        loadRecords(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void loadRecords(final int page) {
        // Ignores refresh or load-more requests while one is still running, so pages are not
        // fetched or appended twice.
        if (loading) {
            return;
        }
        loading = true;
        NetService.getInstance(getContext()).getGiftList(new ResponseCallBack<List<GiftRecord>>() {
            @Override
            public boolean isAlive() {
                return GiftRecordFragment.this.active;
            }

            @Override
            public void onSuccess(int nextPage, List<GiftRecord> list) {
                loadingHelper.hide();
                currentPage = nextPage;
                // Page 1 means a refresh, so old records are cleared before the new ones are
                // added; later pages are appended.
                if (page == 1) {
                    records.clear();
                }
                records.addAll(list);
                recordAdapter.notifyDataSetChanged();
                mListView.stopRefresh();
                mListView.stopLoadMore();
                loading = false;
                // When the server reports -1 as the next page, pull-to-load is disabled; onRefresh
                // turns it back on.
                if (currentPage == -1) {
                    mListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                loading = false;
                ToastUtils.showToast(getContext(), s);
                // A failure code of 1 shows the error view with a retry that reloads page 1; other
                // codes just hide the overlay and keep the records already shown.
                if (1 == i) {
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
        }, App.getUserInfo().getUid(), recordType, page);
    }

    @Override
    public void onRefresh() {
        mListView.setPullLoadEnable(true);
        loadRecords(1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page the last response reported as next.
        loadRecords(currentPage);
    }
}
