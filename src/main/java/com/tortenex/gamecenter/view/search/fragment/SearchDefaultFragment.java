/*
 * Shows the search page before a query is entered: history tags, popular searches and popular
 * labels. onCreateView binds the views, loads history, builds the two confirmation dialogs and
 * requests the default data, which is passed to the activity's setGameResults. The popular lists
 * arrive through showPopularLabels and showPopularSearches. History is reloaded whenever the
 * fragment becomes visible and after any deletion. Tapping a history tag or popular search runs
 * the activity's search, while a popular label opens TipGamesActivity.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.base.QGBaseDialog;
import com.tortenex.gamecenter.bean.NewSearchBean;
import com.tortenex.gamecenter.bean.NewestSearchBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.SearchHistoryManager;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseFragment;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchDefaultFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tfl_hot)
    TagFlowLayout tflHot;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.rl_record)
    RelativeLayout rlRecord;
    @Bind(R.id.tv_hot_label)
    TextView tvHotLabel;
    @Bind(R.id.tv_hot_search)
    TextView tvHotSearch;
    @Bind(R.id.tfl_search)
    TagFlowLayout tflSearch;
    @Bind(R.id.tfl_popular)
    TagFlowLayout tflPopular;

    /**
     * Both dialogs are built once in initDialogs and reused for every clear or delete request.
     */
    private QGBaseDialog clearHistoryDialog;
    private QGBaseDialog deleteHistoryDialog;
    /**
     * Set by a long-press on a history tag and read when the delete dialog is confirmed; it
     * indexes the reversed history list.
     */
    private int selectedPosition;
    private SearchHistoryManager historyUtil;
    /**
     * Holds the records in reverse of the order getAllRecords returns; tag positions and
     * selectedPosition index into this order.
     */
    private List<String> history = new ArrayList<>();
    private LoadPageHelper loadingHelper;
    /**
     * True while a default-data request is in flight, so a repeat call to requestDefaultData
     * returns at once.
     */
    private boolean loading = false;
    private NewSearchActivity searchActivity;
    private NewSearchBean defaultData;

    private List<NewestSearchBean.PopularSearchBean> popularSearches = new ArrayList<>();
    private List<NewestSearchBean.PopularLabelBean> popularLabels = new ArrayList<>();

    public static SearchDefaultFragment newInstance() {
        return new SearchDefaultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_default, container, false);
        ButterKnife.bind(this, view);
        searchActivity = (NewSearchActivity) getActivity();
        // The loading, error and content states are drawn over layoutContent.
        loadingHelper = new LoadPageHelper(layoutContent);
        // Only the delete icon is wired to onClick; the tags get their own listeners.
        ivDelete.setOnClickListener(this);
        historyUtil = new SearchHistoryManager(context);
        loadHistory();
        initDialogs();
        // The loading state is shown before the request, and onSuccess hides it.
        loadingHelper.showLoading();
        requestDefaultData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        loadHistory();
    }

    public void showPopularLabels(List<NewestSearchBean.PopularLabelBean> popularLabels) {
        // An empty list only hides the header and returns; the previous adapter and stored list
        // stay as they were.
        if (popularLabels.size() == 0) {
            tvHotLabel.setVisibility(View.GONE);
            return;
        }
        tvHotLabel.setVisibility(View.VISIBLE);
        // Stored before the click listener is set, because the listener reads the field by
        // position instead of the parameter.
        this.popularLabels = popularLabels;
        tflPopular.setAdapter(new TagAdapter<NewestSearchBean.PopularLabelBean>(popularLabels) {
            @Override
            public View getView(FlowLayout flowLayout, int position, NewestSearchBean.PopularLabelBean bean) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_hot_tags, tflPopular, false);
                textView.setText(bean.getName());
                return textView;
            }
        });
        tflPopular.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                AnalyticsTracker.trackHotLabelClick(context);
                // The position from the tag flow layout indexes the stored list, which matches the
                // adapter's data.
                NewestSearchBean.PopularLabelBean bean = SearchDefaultFragment.this.popularLabels.get(position);
                context.startActivity(TipGamesActivity.createIntent(context, bean.getTip_id(),
                        bean.getType() + "", bean.getName()));
                return true;
            }
        });
    }

    public void showPopularSearches(List<NewestSearchBean.PopularSearchBean> popularSearches) {
        // Same rule as labels: an empty list hides the header and leaves the earlier tags and list
        // in place.
        if (popularSearches.size() == 0) {
            tvHotSearch.setVisibility(View.GONE);
            return;
        }
        tvHotSearch.setVisibility(View.VISIBLE);
        this.popularSearches = popularSearches;
        tflSearch.setAdapter(new TagAdapter<NewestSearchBean.PopularSearchBean>(popularSearches) {
            @Override
            public View getView(FlowLayout flowLayout, int position, NewestSearchBean.PopularSearchBean bean) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_search_default_game_item, tflSearch, false);
                textView.setText(bean.getSearch_keyword());
                return textView;
            }
        });
        tflSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                AnalyticsTracker.trackHotSearchClick(context);
                // A tap on a popular search runs the activity's search with that entry's keyword.
                searchActivity.search(SearchDefaultFragment.this.popularSearches.get(position).getSearch_keyword());
                return true;
            }
        });
    }

    private void initDialogs() {
        clearHistoryDialog = new QGBaseDialog(context);
        clearHistoryDialog.setContent("确定要清空历史记录吗？");
        clearHistoryDialog.setTitle("提示");
        clearHistoryDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistoryDialog.dismiss();
            }
        });
        clearHistoryDialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses, clears all stored records, then reloads, which hides the history row
                // because the list is now empty.
                clearHistoryDialog.dismiss();
                historyUtil.clearRecords();
                loadHistory();
            }
        });

        deleteHistoryDialog = new QGBaseDialog(context);
        deleteHistoryDialog.setContent("确定删除该条历史记录吗？");
        deleteHistoryDialog.setTitle("提示");
        deleteHistoryDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteHistoryDialog.dismiss();
            }
        });
        deleteHistoryDialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteHistoryDialog.dismiss();
                // Removes the entry long-pressed last. For example, with history ["c", "b", "a"]
                // and a long-press on index 1, "b" is removed and the list is reloaded.
                historyUtil.removeRecord(history.get(selectedPosition));
                loadHistory();
            }
        });

    }

    private void loadHistory() {
        // Each call replaces the history list and rebuilds the adapter, so the tags always match
        // storage.
        history = historyUtil.getAllRecords();
        Collections.reverse(history);

        // The history row is shown only when at least one record exists.
        if (history.size() == 0) {
            rlRecord.setVisibility(View.GONE);
        } else {
            rlRecord.setVisibility(View.VISIBLE);
        }

        tflHot.setAdapter(new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout flowLayout, final int position, final String s) {
                // Each tag's listeners capture that tag's position and text.
                TextView textView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.layout_game_tips_item, tflHot, false);
                //设置长按点击监听
                textView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The delete dialog does not know which tag opened it; it reads this field
                        // when confirmed.
                        SearchDefaultFragment.this.selectedPosition = position;
                        deleteHistoryDialog.show();
                        return true;
                    }
                });
                //设置点击搜索
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsTracker.trackHistoricalRecordsClick(context);
                        searchActivity.search(s);
                    }
                });
                textView.setText(s);
                return textView;
            }
        });
    }

    private void requestDefaultData() {
        // Prevents overlapping requests from the initial load and the retry button.
        if (loading) {
            return;
        }

        loading = true;
        NetService.getInstance(context).getDefaultSearch(new ResponseCallBack<NewSearchBean>() {
            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int code, NewSearchBean bean) {
                // The flag is reset first on both paths, so the retry button can issue a new
                // request. The game list from the response is passed to the activity, which must
                // be a NewSearchActivity.
                loading = false;
                loadingHelper.hide();
                defaultData = bean;
                ((NewSearchActivity) context).setGameResults(defaultData.getGames());
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                loading = false;
                ToastUtils.showToast(context, msg);
                // Retry shows the loading state again and re-enters requestDefaultData, which
                // passes the guard because loading was reset above.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        requestDefaultData();
                    }
                });
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Only iv_delete registers this listener, so any other view id is ignored.
        if (v.getId() == R.id.iv_delete) {
            clearHistoryDialog.show();
        }
    }

}
