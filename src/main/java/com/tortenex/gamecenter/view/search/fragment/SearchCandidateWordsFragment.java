/*
 * Suggests candidate words while the user types and acts on the one tapped. search throttles and
 * dedupes the input, then requestTips cancels any in-flight call and asks the server for tips. On
 * success the tips list is replaced and pushed to the adapter. onClick reads a tip by its tag
 * index, records its name in history, tracks the tap and then routes by the tip's type.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.NewSearchBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.SearchHistoryManager;
import com.tortenex.gamecenter.view.base.BaseFragment;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.tortenex.gamecenter.view.search.adapter.SearchCandidateWordsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchCandidateWordsFragment extends BaseFragment implements View.OnClickListener {

    public static SearchCandidateWordsFragment newInstance() {
        return new SearchCandidateWordsFragment();
    }

    private SearchHistoryManager historyUtil;

    @Bind(R.id.rv_candidate_words)
    RecyclerView rvCandidateWords;

    /**
     * The in-flight request, or null once it has finished; requestTips cancels it before starting
     * another.
     */
    private Call call;
    private String keyword;
    /**
     * Set when a request is issued; search drops any call made within 100 ms of it.
     */
    private long lastRequestTime = 0;
    /**
     * Handed to the adapter and indexed by onClick through the tag, so row positions and list
     * indexes must match.
     */
    private List<GameTipBean> tips = new ArrayList<>();
    private SearchCandidateWordsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_candidate_words, container, false);
        ButterKnife.bind(this, view);
        historyUtil = new SearchHistoryManager(context);
        adapter = new SearchCandidateWordsAdapter(context, this);
        rvCandidateWords.setLayoutManager(new LinearLayoutManager(context));
        rvCandidateWords.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void search(String keyword) {
        // A call is dropped if it comes within 100 ms of the last request, if the text is empty or
        // shorter than 2 characters, or if it equals the current keyword. For example "a" is
        // dropped, "ab" is sent and a second "ab" is dropped. A throttled keyword is not stored,
        // so the same text can go through on a later call.
        if (System.currentTimeMillis() - lastRequestTime < 100 || TextUtils.isEmpty(keyword) || keyword.length() < 2
                || TextUtils.equals(keyword, this.keyword)) {
            return;
        }
        this.keyword = keyword;
        requestTips();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_content) {
            // The tag is the row position set by the adapter, used as an index into tips.
            GameTipBean bean = tips.get((int) v.getTag());
            // The name is recorded and tracked before the type switch, so every tap is kept in
            // history whatever the type.
            historyUtil.addRecord(bean.getName());
            AnalyticsTracker.trackSearchCandidateWords(context, bean.getName(), bean.getType());
            // Type 0 opens the tip's game list, 1 passes the tip name to the activity's search, and
            // 2 opens game detail. Any other type is only recorded and tracked.
            switch (bean.getType()) {
                case 0:
                    startActivity(TipGamesActivity.createIntent(context, bean.getTip_id(), bean.getType() + "", bean.getName()));
                    break;
                // This case casts context to NewSearchActivity, so the fragment must be hosted
                // there.
                case 1:
                    ((NewSearchActivity) context).searchIfResultTab(bean.getName(), bean.getType());
                    break;
                case 2:
                    startActivity(NewGameDetailActivity.createIntent(context, bean.getTip_id()));
                    break;
            }
        }
    }

    private void requestTips() {
        // Only one request stays in flight, so a slow reply for an older keyword is not left
        // running alongside the new one.
        if (null != call && !call.isCanceled()) {
            call.cancel();
        }
        // The throttle clock starts when a request is sent, not when it completes.
        lastRequestTime = System.currentTimeMillis();
        call = NetService.getInstance(context).getTipsByKeyWord(keyword, new ResponseCallBack<NewSearchBean>() {
            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int code, NewSearchBean bean) {
                call = null;
                // The list is cleared first, so a null body or null tips leaves an empty list and
                // the adapter shows no suggestions.
                tips.clear();
                if (null != bean && null != bean.getTips()) {
                    tips.addAll(bean.getTips());
                }
                adapter.setData(tips);
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                // On failure the tips already on screen are kept; only the finished call is
                // released.
                call = null;
            }
        });
    }

}
