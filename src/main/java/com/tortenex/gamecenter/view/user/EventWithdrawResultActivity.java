/*
 * Shows the results of event withdrawals in a list. initData binds the views, wraps layoutContent
 * in a LoadPageHelper, attaches the adapter, then shows the loading state and fetches once. A
 * successful response hides the status view and passes the list and the objection value to the
 * adapter. A failure shows the message as a toast and an error view whose retry runs the fetch
 * again. Tapping tv_ok closes the screen.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.EventWithdrawBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.user.adapter.EventWithdrawResultAdapter;

public class EventWithdrawResultActivity extends CommonToolbarActivity {
	
    @Bind(R.id.layout_content) LinearLayout layoutContent;
    @Bind(R.id.rv_list) RecyclerView rvList;
    @Bind(R.id.tv_ok) TextView tvOk;

    private LoadPageHelper statusHelper;
    private EventWithdrawResultAdapter adapter;
    /**
     * Set while a fetch is outstanding, so a second loadResult call, such as a quick retry tap,
     * returns without sending another request.
     */
    private boolean isLoading = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, EventWithdrawResultActivity.class);
    }

    @Override protected void initVariables() {
        elevationEnabled = false;
    }

    @Override protected void initData() {
        // Binding has to come first, because layoutContent and rvList stay null until ButterKnife
        // fills them and both are used on the next lines.
        ButterKnife.bind(this);
        statusHelper = new LoadPageHelper(layoutContent);
        adapter = new EventWithdrawResultAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        statusHelper.showLoading();
        loadResult();
    }

    private void loadResult() {
        if (isLoading) return;
        isLoading = true;
        NetService.getInstance(this).getEventWithdraw(new ResponseCallBack<EventWithdrawBean>() {
            // Returns the activity's isActive flag, so handling of the response is tied to whether
            // this screen is still alive.
            @Override public boolean isAlive() {
                return EventWithdrawResultActivity.this.isActive;
            }

            @Override public void onSuccess(int code, EventWithdrawBean data) {
                // The flag is cleared on both outcomes before any UI work; otherwise the retry
                // button would hit the guard in loadResult and do nothing.
                isLoading = false;
                statusHelper.hide();
                adapter.setData(data.getList(), data.getObjection());
            }

            @Override public void onFailure(int code, String msg, Throwable error) {
                isLoading = false;
                ToastUtils.showToast(EventWithdrawResultActivity.this, msg);
                statusHelper.showError(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        statusHelper.showLoading();
                        loadResult();
                    }
                });
            }
        });
    }

    @OnClick(R.id.tv_ok) public void onViewClicked() {
        finish();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_event_withdraw_result;
    }
}
