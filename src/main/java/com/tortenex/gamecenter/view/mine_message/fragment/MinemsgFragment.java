/*
 * Shows the user's messages in an XListView, fetched page by page from NetService.getMineMsg for
 * msgType. onActivityCreated calls initListView, which wires the listeners and the loading state
 * and requests page 1. Pull refresh restarts from page 1, and pull load asks for the next page.
 * Requests share page, which each server reply replaces, the messages list behind the adapter, and
 * the isLoading flag checked by loadMessages. Clicking an item marks it read and opens its URL in
 * WebPush.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MinemsgSubBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.mine_message.adapter.MineMsgAdapter;
import com.tortenex.gamecenter.view.web.WebPush;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *我的  消息
 */

public class MinemsgFragment extends BaseTitleFragment implements XListView.XListViewListener, AdapterView.OnItemClickListener {
    @Bind(R.id.mine_message_list)
    XListView minemsgListView;

    private MineMsgAdapter adapter;
    private String msgType;
    /**
     * Page number sent on the next request. Each success replaces it with the server's newPage,
     * and -1 means no further page exists.
     */
    private int page = 1;
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    private List<MinemsgSubBean> messages = new ArrayList<>();
    /**
     * Set while a request is pending and cleared in both callbacks, so a second call to
     * loadMessages during that time does nothing.
     */
    private boolean isLoading = false;
    private LoadPageHelper stateHelper;

    private boolean isInitialized = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_minemsg, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListView();
    }

    //网络请求
    private void loadMessages(final int type) {
        if(isLoading) return;
        isLoading = true;
        NetService.getInstance(context).getMineMsg(Integer.toString(page), msgType, new ResponseCallBack<List<MinemsgSubBean>>() {

            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int newPage, List<MinemsgSubBean> data) {
                isLoading = false;
                stateHelper.hide();
                // Load more is enabled only when newPage is not -1. A -1 leaves it as it was, and
                // the next onLoadMore then disables it.
                page = newPage;
                minemsgListView.setPullRefreshEnable(true);
                if (page != -1)
                    minemsgListView.setPullLoadEnable(true);
                // A refresh replaces the list with this page, while a load more appends to it.
                if (type == refreshType){
                    messages.clear();
                }
                messages.addAll(data);
                if (messages.size() != 0){
                    // The adapter is built from this messages list on the first non-empty result
                    // and kept afterwards, so later results only notify it.
                    if (adapter == null){
                        adapter = new MineMsgAdapter(context, messages);
                        minemsgListView.setAdapter(adapter);
                    }else{
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    stateHelper.showActiveEmpty(R.drawable.active_empty, "暂无信息");
                }

                //执行刷新完成的动作
                if (type == refreshType){
                    minemsgListView.stopRefresh();
                }else{
                    minemsgListView.stopLoadMore();
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                isLoading = false;
                ToastUtils.showToast(context, message);
                //执行刷新完成的动作
                if (type == refreshType){
                    minemsgListView.stopRefresh();
                }else{
                    minemsgListView.stopLoadMore();
                }
                // Code 1 shows the error page, whose retry shows loading again and calls
                // onRefresh, restarting from page 1. Any other code only toasts the message and
                // hides the state view.
                if(1 == code) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateHelper.showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    stateHelper.hide();
                }
            }

        });
    }



    //列表监听，刷新时调用加载消息
    private void initListView(){
        // Load more stays off until a successful reply carries a page other than -1.
        minemsgListView.setPullLoadEnable(false);
        minemsgListView.setPullRefreshEnable(true);
        minemsgListView.setXListViewListener(this);
        minemsgListView.setOnItemClickListener(this);
        // The adapter field outlives the view, so a recreated list view gets the existing adapter
        // back before the reload.
        if (adapter != null){
            minemsgListView.setAdapter(adapter);
        }
        stateHelper = new LoadPageHelper(minemsgListView);
        stateHelper.showLoading();
        page = 1;
        loadMessages(refreshType);
    }


    @Override
    public void onRefresh() {
        // No request starts while one is pending, so the refresh spinner is stopped here instead
        // of by a callback.
        if (isLoading){
            minemsgListView.stopRefresh();
            return;
        }
        page = 1;
        // Clearing before the request empties the shown list at once, and the refresh reply then
        // fills it.
        messages.clear();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        loadMessages(refreshType);
    }

    @Override
    public void onLoadMore() {
        if (page != -1){
            loadMessages(loadMoreType);
        }else{
            minemsgListView.setPullLoadEnable(false);
            ToastUtils.showToast(context, "没有更多了");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of messages, so position 1 is messages index 0.
        MinemsgSubBean bean = messages.get(position - 1);
        if (!bean.is_read()){
            bean.setIs_read(true);
            adapter.notifyDataSetChanged();
        }
        startActivity(WebPush.newIntent(context, bean.getMsg_url(), bean.getMsg_title(), bean.getMsg_id()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
