/*
 * Lists the user's red-envelope records in a pull-to-refresh XRecyclerView, with pages fetched
 * from NetService. initData binds the views and initViews builds the adapter, loading helper and
 * record dialog before the first load, which relies on them. loadRecords uses requestCall as a
 * guard against parallel requests. Its callback either replaces or extends the shared records list
 * that the adapter reads, and it takes the next page number from the response code. Row button
 * clicks come back to onClick, which either opens sharing or shows the record in a dialog.
 */
package com.tortenex.gamecenter.view.events;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RedEnvelopeRecordBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.events.adapter.RedEnvelopeRecordAdapter;
import com.tortenex.gamecenter.view.events.dialog.RecordDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RedEnvelopeRecordActivity extends CommonToolbarActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    @Bind(R.id.xrv_record)
    XRecyclerView xrvRecord;

    private RecordDialog recordDialog;
    private RedEnvelopeRecordAdapter adapter;
    /**
     * Holds the page for the next load-more, copied from the response code; -1 means no further
     * pages.
     */
    private int nextPage = 0;
    /**
     * The adapter gets this same list, so the list is cleared and refilled in place rather than
     * replaced.
     */
    private final List<RedEnvelopeRecordBean.RecordListBean> records = new ArrayList<>();
    private LoadPageHelper loadingHelper;
    /**
     * Non-null exactly while a records request is running, from its start until either callback
     * clears it.
     */
    private Call requestCall;

    public static Intent createIntent(Context context) {
        return new Intent(context, RedEnvelopeRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelope_record;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initViews();
        // The full-page loading view covers the list until the first response hides it or swaps in
        // the error view.
        loadingHelper.showLoading();
        // The first load asks for page 0 in refresh mode.
        loadRecords(0, 0);
    }

    @Override
    protected void onDestroy() {
        if (recordDialog.isShowing()) recordDialog.dismiss();
        super.onDestroy();
    }

    private void initViews() {
        // The activity is passed in as the click listener, which is why row button clicks arrive
        // in onClick.
        adapter = new RedEnvelopeRecordAdapter(records, this);
        xrvRecord.setLayoutManager(new LinearLayoutManager(this));
        xrvRecord.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports a next page other than -1.
        xrvRecord.setLoadingMoreEnabled(false);
        xrvRecord.setLoadingListener(this);
        xrvRecord.setAdapter(adapter);
        loadingHelper = new LoadPageHelper(xrvRecord);
        recordDialog = new RecordDialog(this);
    }

    // mode: 0 refreshes the list, anything else loads more
    private void loadRecords(int page, final int mode) {
        // if loading now, skip
        if (requestCall != null) return;
        // The returned call is stored so that later loads and refreshes can see a request is still
        // running.
        requestCall = NetService.getInstance(this).getRedEnvelopeRecord(page, new ResponseCallBack<RedEnvelopeRecordBean>() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, RedEnvelopeRecordBean bean) {
                // The guard is cleared first, so a refresh or load-more can start as soon as this
                // response is handled.
                requestCall = null;
                loadingHelper.hide();
                if (mode == 0) {
                    xrvRecord.refreshComplete();
                    // Only a refresh drops the old rows. For example, with 20 rows shown, a
                    // refresh returning 10 leaves 10 rows, while a load-more returning 10 leaves
                    // 30.
                    records.clear();
                } else {
                    xrvRecord.loadMoreComplete();
                }
                // The response code is reused as the next page number. A value of -1 turns
                // load-more off, and any other value turns it on.
                nextPage = code;
                if (nextPage == -1) {
                    xrvRecord.setLoadingMoreEnabled(false);
                } else {
                    xrvRecord.setLoadingMoreEnabled(true);
                }
                records.addAll(bean.getRecord_list());
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                // The guard is cleared on failure as well; otherwise every later load would be
                // skipped.
                requestCall = null;
                if (mode == 0) {
                    xrvRecord.refreshComplete();
                } else {
                    xrvRecord.loadMoreComplete();
                }
                // The error view's retry restarts from page 0 in refresh mode, whichever mode
                // failed.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadRecords(0, 0);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_button:
                // The button's tag is read as an Integer index into records.
                RedEnvelopeRecordBean.RecordListBean bean = records.get((Integer) v.getTag());
                // A record with state 0 opens the share screen with its share fields. Any other
                // state shows the record in the reusable dialog.
                if (bean.getState() == 0) {
                    // click button to share
                    startActivity(Share2Activity.newIntent(this, bean.getShare_title(), bean.getShare_content(),
                            bean.getShare_icon(), bean.getShare_url()));
                } else {
                    recordDialog.setRecord(bean);
                    recordDialog.show();
                }
                break;
        }
    }

    /**
     * Ignored while another request is running; the refresh indicator is then stopped at once.
     */
    @Override
    public void onRefresh() {
        if (requestCall != null) {
            xrvRecord.refreshComplete();
            return;
        }
        // A refresh always asks for page 0 in mode 0, which clears the list once the response
        // arrives.
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // This asks for the page number stored by the last successful response, in append mode.
        loadRecords(nextPage, 1);
    }
}
