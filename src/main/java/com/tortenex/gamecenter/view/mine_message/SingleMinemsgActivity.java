/*
 * Shows one app's messages in a pull-to-refresh list, requesting them page by page into a single
 * list that is shared with the adapter. initVariables reads the app id, then initData binds the
 * views and starts the first load. bindViews has to run first because the callbacks use the list
 * view and stateHelper that it sets up. The loading and marking flags each allow only one list
 * request and one read-all request to run at a time. onDestroy undoes the event-bus registration
 * made while binding.
 */
package com.tortenex.gamecenter.view.mine_message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.MinemsgSubBean;
import com.tortenex.gamecenter.bean.event.MsgStatusChangeEvent;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.mine_message.adapter.MineMsgAdapter;
import com.tortenex.gamecenter.view.web.WebPush;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleMinemsgActivity extends LoginCommonToolbarActivity
        implements AdapterView.OnItemClickListener, XListView.XListViewListener {
    @Bind(R.id.mine_message_list)
    XListView minemsgListView;
    @Bind(R.id.tv_read_all)
    TextView tvReadAll;
    /**
     * Sent with every list request; it is an empty string when the intent carried no id.
     */
    private String appId;
    /**
     * The next page to request; -1 means there is no further page.
     */
    private int page = 1;
    /**
     * Null unless App.getFirstFlag() was set when the data was initialised or onLogin has run.
     */
    private String uid;

    private MineMsgAdapter adapter;
    private List<MinemsgSubBean> messages;
    private LoadPageHelper stateHelper;

    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;
    /**
     * Set before a list request and cleared in both callbacks; while it is true, further
     * loadMessages calls return at once.
     */
    private boolean loading = false;
    private boolean marking = false;


    /**
     * The extra key must match the one read in initVariables.
     */
    public static Intent newIntent(Context context, String appId) {
        Intent intent = new Intent(context, SingleMinemsgActivity.class);
        intent.putExtra("app_id.extra", appId);
        return intent;
    }

    @Override
    public void onLogin() {
        // Takes the newly logged-in user's id and reloads from page 1. This relies on initData
        // having already created the message list, because onRefresh clears it.
        uid = App.getUserInfo().getUid();
        onRefresh();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_minemsg;
    }

    @Override
    protected void initVariables() {
        appId = getIntent().getStringExtra("app_id.extra");
        if (appId == null)
            appId = "";
    }

    @Override
    protected void initData() {
        bindViews();
        messages = new ArrayList<>();
        if (App.getFirstFlag()) {
            uid = App.getUserInfo().getUid();
        } else {
            uid = null;
        }
        loadMessages(page, MODE_REFRESH);
    }

    private void loadMessages(final int page, final int mode) {
        // A call made while another request is running is dropped, together with its mode.
        if (loading) return;
        loading = true;
        NetService.getInstance(this)
                .getSingleMineMsg(appId, Integer.toString(page), uid, new ResponseCallBack<
                                List<MinemsgSubBean>>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int code, List<MinemsgSubBean> result) {
                        loading = false;
                        stateHelper.hide();
                        // The response code becomes the next page. For example, a page-1 response
                        // with code 2 makes the next load-more request ask for page 2.
                        SingleMinemsgActivity.this.page = code;
                        minemsgListView.setPullRefreshEnable(true);
                        // Load-more is only ever turned on here; onLoadMore turns it off once page
                        // is -1.
                        if (SingleMinemsgActivity.this.page != -1)
                            minemsgListView.setPullLoadEnable(true);
                        // A refresh replaces the list, and load-more appends to it.
                        if (mode == MODE_REFRESH)
                            messages.clear();
                        messages.addAll(result);
                        // If there are no messages after merging, the empty placeholder is shown
                        // and the adapter is neither created nor notified.
                        if (messages.size() == 0) {
                            stateHelper.showActiveEmpty(R.drawable.active_empty, "\u6682\u65e0\u4fe1\u606f");
                        }
                        else {
                            // The adapter is built once, on the first non-empty result, around the
                            // same messages list, so later results only need a notify.
                            if (adapter == null) {
                                adapter = new MineMsgAdapter(SingleMinemsgActivity.this,
                                        messages);
                                minemsgListView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        if (mode == MODE_REFRESH) {
                            minemsgListView.stopRefresh();
                        } else {
                            minemsgListView.stopLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        loading = false;
                        ToastUtils.showToast(SingleMinemsgActivity.this, message);
                        if (mode == MODE_REFRESH) {
                            minemsgListView.stopRefresh();
                        } else {
                            minemsgListView.stopLoadMore();
                        }

                        // Code 1 shows the error view, whose click shows loading and refreshes.
                        // Any other failure code just hides the state view and keeps the current
                        // list.
                        switch (code) {
                            case 1:
                                stateHelper.showError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        stateHelper.showLoading();
                                        onRefresh();
                                    }
                                });
                                break;
                            default:
                                stateHelper.hide();
                                break;
                        }
                    }
                });
    }


    private void bindViews() {
        ButterKnife.bind(this);
        tvReadAll.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        minemsgListView.setPullLoadEnable(false);
        minemsgListView.setPullRefreshEnable(true);
        minemsgListView.setXListViewListener(this);
        minemsgListView.setOnItemClickListener(this);
        stateHelper = new LoadPageHelper(minemsgListView);
        stateHelper.showLoading();
    }

    @Override
    public void onRefresh() {
        // Clears before reloading. If a request is already in flight, the refresh is dropped and its
        // indicator stopped, leaving the current list as it is.
        if (loading) {
            minemsgListView.stopRefresh();
            return;
        }
        messages.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // Always restarts from page 1, even after the last page (-1) was reached.
        page = 1;
        loadMessages(page, MODE_REFRESH);
    }

    @Override
    public void onLoadMore() {
        // At -1 no request is sent; instead load-more is switched off and a toast is shown.
        if (page != -1)
            loadMessages(page, MODE_LOAD_MORE);
        else {
            minemsgListView.setPullLoadEnable(false);
            ToastUtils.showToast(SingleMinemsgActivity.this, "\u6ca1\u6709\u66f4\u591a\u4e86");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of message indexes, so position 1 reads messages.get(0).
        MinemsgSubBean minemsgBean = messages.get(position - 1);
        // The read flag is set only locally before the message page opens; nothing is sent to the
        // server here.
        if (!minemsgBean.is_read()) {
            minemsgBean.setIs_read(true);
            adapter.notifyDataSetChanged();
        }
        startActivity(WebPush.newIntent(this, minemsgBean.getMsg_url(), minemsgBean.getMsg_title(),
                minemsgBean.getMsg_id()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindViews.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_read_all)
    public void onViewClicked() {
        // Drops taps while a read-all request is still running.
        if (marking) return;
        marking = true;
        NetService.getInstance(this)
                .postCheckedMsg(App.getUserInfo().getUid(), "", "2", new ResponseCallBack() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int code, Object result) {
                        marking = false;
                        // Reloads page 1 in refresh mode. If a list request is already running,
                        // loadMessages returns and this reload does not happen.
                        loadMessages(1, MODE_REFRESH);
                        // Sets the stored unread count to "0" and posts MsgStatusChangeEvent so
                        // subscribers elsewhere can update.
                        App.getUserInfo().setNotice_no_read("0");
                        EventBus.getDefault().post(new MsgStatusChangeEvent());
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        // On failure the flag is cleared so the user can try again; the list and
                        // the unread count stay as they were.
                        ToastUtils.showToast(SingleMinemsgActivity.this, message);
                        marking = false;
                    }
                });
    }
}
