/*
 * Lists the user's past withdrawals in a vertical RecyclerView fed by WithdrawalRecordAdapter.
 * initData sets up the adapter and layout manager before calling loadRecords, so the adapter
 * exists when the response arrives. loadRecords fetches a WithdrawalRecordBean from NetService and
 * hands its withdrawals list to the adapter. It shows an empty view when that list has no entries.
 * The loading flag blocks overlapping fetches, and both callbacks clear it.
 */
package com.tortenex.gamecenter.view.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.WithdrawalRecordBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.withdrawal.adapter.WithdrawalRecordAdapter;

import java.util.List;

public class WithdrawalRecordActivity extends CommonToolbarActivity {
    @Bind(R.id.rv_withdrawal_record)
    RecyclerView rvWithdrawalRecord;

    /**
     * Most recent list from the server. The same list is passed to the adapter.
     */
    private List<WithdrawalRecordBean.WithdrawalsBean> records;
    private WithdrawalRecordAdapter adapter;
    private LoadPageHelper pageState;
    private boolean loading = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, WithdrawalRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The helper shows its loading, error and empty states over the RecyclerView itself.
        pageState = new LoadPageHelper(rvWithdrawalRecord);
        adapter = new WithdrawalRecordAdapter(this);
        rvWithdrawalRecord.setLayoutManager(new LinearLayoutManager(this));
        rvWithdrawalRecord.setAdapter(adapter);

        loadRecords();
    }

    @Override
    protected void initVariables() {

    }

    private void loadRecords() {
        if (loading)
            return;
        loading = true;
        pageState.showLoading();
        NetService.getInstance(this).getWithdrawalRecord(App.getUserEntity().getUid(), App.getUserEntity().getCellphone(),
                new ResponseCallBack<WithdrawalRecordBean>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int status, WithdrawalRecordBean data) {
                        loading = false;
                        pageState.hide();
                        // The adapter receives the list even when it is empty, and the empty view
                        // is then shown on top of it.
                        records = data.getWithdrawals();
                        adapter.setData(records);
                        if (records.size() == 0) {
                            pageState.showWithdrawalEmpty();
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Throwable error) {
                        error.printStackTrace();
                        loading = false;
                        ToastUtils.showToast(WithdrawalRecordActivity.this, message);
                        // Only status 1 shows the error page, with a tap that retries. Any other
                        // status hides the overlay after the toast and leaves the list as it was.
                        if (status == 1) {
                            pageState.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadRecords();
                                }
                            });
                        } else {
                            pageState.hide();
                        }
                    }
                }
        );
    }

}
