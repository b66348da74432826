/*
 * Shows a paged list of messages of one type, read from the TYPE_TAG argument, in an XRecyclerView
 * fed by NetService.getMyMsg. loadReplies(1) restarts from page 0 and replaces the list, while any
 * other load type appends the next page. A load starts from onActivityCreated when the fragment is
 * visible, from setUserVisibleHint once setup is done, and from refresh, pull refresh, load more
 * and the error page's retry. All of these paths share page and the replies list behind the
 * adapter.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MsgReplyBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.mine_message.adapter.MsgReplyAdapter;

import java.util.ArrayList;
import java.util.List;

public class MsgReplyFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.reply_rv)
    XRecyclerView replyRv;

    /**
     * Message type taken from the arguments. The values 0, 1 and 2 each pick a different empty
     * text in loadReplies.
     */
    private int type;
    /**
     * Page sent to getMyMsg. It is 0 for a refresh, then the server's newPage after each reply
     * that reaches the end of onSuccess.
     */
    private int page;
    private MsgReplyAdapter adapter;
    private List<MsgReplyBean> replies = new ArrayList<>();
    private LoadPageHelper stateHelper;

    /**
     * onActivityCreated reads TYPE_TAG from the arguments, so the fragment must be created here to
     * have them.
     */
    public static MsgReplyFragment newInstance(int type){
        MsgReplyFragment fragment = new MsgReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_TAG", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void refresh(){
        loadReplies(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // stateHelper is set only near the end of onActivityCreated's setup, so a non-null value
        // marks that the views exist. If the hint is already true before then, onActivityCreated
        // loads instead.
        if (isVisibleToUser && stateHelper != null){
            loadReplies(1);
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_reply_msg, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getInt("TYPE_TAG");
        adapter = new MsgReplyAdapter(context, replies);
        replyRv.setPullRefreshEnabled(true);
        replyRv.setLoadingMoreEnabled(true);
        replyRv.setLoadingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        replyRv.setLayoutManager(manager);
        replyRv.setAdapter(adapter);
        stateHelper = new LoadPageHelper(replyRv);
        stateHelper.showLoading();
        if (getUserVisibleHint()){
            loadReplies(1);
        }
    }

    // loadType 1: refresh from the first page, otherwise append the next page
    private void loadReplies(final int loadType){
        if (loadType == 1){
            page = 0;
        }
        NetService.getInstance(context).getMyMsg(page, type, new ResponseCallBack<List<MsgReplyBean>>() {
            @Override
            public void onSuccess(int newPage, List<MsgReplyBean> data) {
                if (loadType == 1){
                    // An empty first page clears the list, shows the empty text for its type and
                    // returns. page is not updated, and hide is not called.
                    if (data.size() == 0){
                        replies.clear();
                        adapter.notifyDataSetChanged();
                        replyRv.refreshComplete();
                        // For a type other than 0, 1 or 2, no state view method is called on an
                        // empty first page.
                        if (type==0){
                            stateHelper.showContentEmpty("你还没有任何回复，赶紧给游戏进行评价吧");
                        }
                        if (type==1) {
                            stateHelper.showContentEmpty("你还没有任何点赞，赶紧给游戏进行评价吧");
                        }
                        if (type==2) {
                            stateHelper.showContentEmpty("暂无任何通知");
                        }
                        return;
                    }else{
                        replies.clear();
                        replies.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    replies.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                // Example: a refresh sends page 0. If the reply gives newPage 1, the next
                // onLoadMore requests page 1.
                page = newPage;
                replyRv.refreshComplete();
                stateHelper.hide();
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                replyRv.refreshComplete();
                // A failure of either load type shows the error page and leaves page unchanged.
                // Its retry reloads from page 0.
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadReplies(1);
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }


    @Override
    public void onRefresh() {
        loadReplies(1);
    }

    @Override
    public void onLoadMore() {
        loadReplies(2);
    }

}
