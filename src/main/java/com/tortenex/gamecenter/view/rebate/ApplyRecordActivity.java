/*
 * Lists the user's rebate applications for one game, page by page, in an auto-loading list.
 * createIntent stores the extras and initVariables reads them back. initData then binds the views,
 * shows a loading state and requests page nextPage (at first 0) in refresh mode. The code in each
 * successful response becomes the next page to request, with -1 marking the end, and onLoadMore
 * keeps requesting until then. The mode passed to loadRecords decides whether results replace or
 * extend the adapter's data and which list spinner is stopped.
 */
package com.tortenex.gamecenter.view.rebate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ApplyRecordListBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.rebate.adapter.ApplyRecordListAdapter;

public class ApplyRecordActivity extends CommonToolbarActivity implements XListView.XListViewListener {
    @Bind(R.id.apply_record_list)
    XListView mApplyRecordList;
    @Bind(R.id.game_name)
    TextView mGameName;

    private ApplyRecordListAdapter recordAdapter;

    /**
     * Mode values for loadRecords: refresh replaces the adapter's data, load-more appends to it.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    private LoadPageHelper statusHelper;
    /**
     * Page to request next. It starts at 0 and is overwritten by the code of each successful
     * response.
     */
    private int nextPage;

    String appId;
    String gameName;

    public static Intent createIntent(Context context, String appId, String gameName) {
        Intent intent = new Intent(context, ApplyRecordActivity.class);
        intent.putExtra("app_id", appId);
        intent.putExtra("game_name", gameName);
        return intent;
    }

    @Override
    protected void initVariables() {
        appId = getIntent().getStringExtra("app_id");
        gameName = getIntent().getStringExtra("game_name");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mGameName.setText(gameName);

        // Pull-to-refresh is off while pull and auto load-more are on, so after the first page new
        // data arrives only through onLoadMore.
        mApplyRecordList.setPullRefreshEnable(false);
        mApplyRecordList.setPullLoadEnable(true);
        mApplyRecordList.setAutoLoadEnable(true);
        mApplyRecordList.setXListViewListener(this);

        recordAdapter = new ApplyRecordListAdapter();

        mApplyRecordList.setAdapter(recordAdapter);
        statusHelper = new LoadPageHelper(mApplyRecordList);
        statusHelper.showLoading();
        loadRecords(nextPage, refreshMode);
    }

    private void loadRecords(int page, final int mode) {
        NetService.getInstance(this).getApplyRecord(appId, App.getUserInfo().getUid(), page, new ResponseCallBack<ApplyRecordListBean>() {
            @Override
            public boolean isAlive() {
                return ApplyRecordActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, ApplyRecordListBean bean) {
                // The response code doubles as the next page number. For example, code 2 makes the
                // next onLoadMore ask for page 2, while -1 turns load-more off here and in
                // onLoadMore.
                ApplyRecordActivity.this.nextPage = code;
                statusHelper.hide();
                //-1为最后一页无更多
                if (code == -1) {
                    mApplyRecordList.setPullLoadEnable(false);
                } else {
                    mApplyRecordList.setPullLoadEnable(true);
                }
                // A null bean or list leaves the adapter untouched, but the matching spinner below
                // is still stopped.
                if (bean != null && bean.getList() != null) {
                    if (mode == refreshMode) {
                        recordAdapter.setData(bean.getList());
                    } else {
                        recordAdapter.addData(bean.getList());
                    }
                }

                if (mode == refreshMode) {
                    mApplyRecordList.stopRefresh();
                } else {
                    mApplyRecordList.stopLoadMore();
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                // Code 1 shows an error view whose tap puts up the loading state again. Any other
                // code shows the empty text. Both paths also toast the server message and stop the
                // spinner.
                if (1 == code) {
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    statusHelper.showTextEmpty("暂无申请记录");
                }

                ToastUtils.showToast(ApplyRecordActivity.this, message);
                if (mode == refreshMode) {
                    mApplyRecordList.stopRefresh();
                } else {
                    mApplyRecordList.stopLoadMore();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_record;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Once the last page has been reached (-1), no request is made: load-more is disabled and
        // the user is told there is nothing more.
        if (nextPage != -1) {
            loadRecords(nextPage, loadMoreMode);
        } else {
            mApplyRecordList.setPullLoadEnable(false);
            ToastUtils.showToast(ApplyRecordActivity.this, "没有更多了");
        }
    }
}
