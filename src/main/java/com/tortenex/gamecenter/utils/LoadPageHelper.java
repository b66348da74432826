/*
 * Switches a host view between its own content and three overlay states (loading, empty and error)
 * by asking a LoadStateView to show an inflated layout or restore the original. Every show method
 * sets the state code, inflates its layout on first use and caches it, wires listeners or data,
 * then hands the view to showLayout. hide and showContent go back to the content. All empty-state
 * variants share one cached emptyView, so the layout inflated by the first empty call on a helper
 * is the one later empty calls reuse.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.NewestSearchBean;
import com.tortenex.gamecenter.custom_view.LoadStateView;
import com.tortenex.gamecenter.custom_view.ViewReplacer;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.gamecenter.view.recycle.adapter.RecycleEmptyAdapter;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.tortenex.gamecenter.view.search.adapter.SearchRecommendAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LoadPageHelper {

    /**
     * Does the actual view swapping: each show method ends with showLayout, and hide ends with
     * restoreView.
     */
    private LoadStateView stateView;

    // 0 normal, 1 loading, 2 empty, 3 error
    private int state = 0;
    /**
     * Cached after the first inflation, so repeated showLoading calls reuse the same view.
     */
    private View loadingView;
    /**
     * Shared by every empty-state method. Once any of them inflates a layout, all later empty
     * calls reuse that view instead of inflating their own layout.
     */
    private View emptyView;
    private View errorView;

    /**
     * Replaced by a fresh dialog on each showSearchResultEmpty call. The service click listener
     * reads this field at click time, so it shows the most recently built dialog.
     */
    private CustomServiceDialog customServiceDialog;

    /**
     * Wraps a plain view in a ViewReplacer so the other constructor can drive it as a
     * LoadStateView.
     */
    public LoadPageHelper(View view) {
        this(new ViewReplacer(view));
    }

    public LoadPageHelper(LoadStateView stateView) {
        this.stateView = stateView;
    }

    public void showError(View.OnClickListener listener) {
        state = 3;
        if (errorView == null) {
            errorView = stateView.inflate(R.layout.loadpage_error);
        }
        // The listener is rebound on every call because the cached view would otherwise keep the
        // listener from the first call.
        errorView.findViewById(R.id.refresh_btn).setOnClickListener(listener);
        stateView.showLayout(errorView);
    }

    public void showWishEmpty(View.OnClickListener listener) {
        state = 2;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.loadpage_empty);
        }
        emptyView.findViewById(R.id.goto_wish_btn).setOnClickListener(listener);
        stateView.showLayout(emptyView);
    }

    public void showSearchRecommend(Context context, List<GameBean> data, View.OnClickListener listener) {
        state = 2;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.loadpage_empty_4_search);
        }
        TextView tv = (TextView) emptyView.findViewById(R.id.goto_wish_btn);

        RecyclerView recyclerView = (RecyclerView) emptyView.findViewById(R.id.rv_recommend);
        // The layout manager is installed only once, and on reuse the context is not used for it.
        // The adapter below is rebuilt from the new data on every call.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        SearchRecommendAdapter adapter = new SearchRecommendAdapter(context, data);
        recyclerView.setAdapter(adapter);
        tv.setOnClickListener(listener);
        stateView.showLayout(emptyView);
    }

    /**
     * Requires context to be a BaseDownloadActivity, because it is cast for the customer service
     * dialog. Both lists must be non-null, since their sizes are read. activity may be null, in
     * which case keyword tags only log the click.
     */
    public void showSearchResultEmpty(Context context, List<NewestSearchBean.PopularSearchBean> newestSearch,
                                      List<NewestSearchBean.PopularLabelBean> popularLabel, View.OnClickListener listener,
                                      String tip, boolean showService, NewSearchActivity activity) {
        state = 2;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.layout_search_result_empty);
        }
        TagFlowLayout flSearch = (TagFlowLayout) emptyView.findViewById(R.id.tfl_search);
        TagFlowLayout flPopular = (TagFlowLayout) emptyView.findViewById(R.id.tfl_popular);

        TextView tvService = (TextView) emptyView.findViewById(R.id.tv_customer_service);
        TextView tvTip = (TextView) emptyView.findViewById(R.id.tv_no_content);
        TextView tvHotSearch = (TextView) emptyView.findViewById(R.id.tv_hot_search);
        TextView tvHotLabel = (TextView) emptyView.findViewById(R.id.tv_hot_label);

        // Each section heading is hidden on its own when its list is empty. For example, no
        // popular searches makes tv_hot_search GONE while the label heading can still show.
        if (newestSearch.size() == 0) {
            tvHotSearch.setVisibility(View.GONE);
        } else {
            tvHotSearch.setVisibility(View.VISIBLE);
        }

        if (popularLabel.size() == 0) {
            tvHotLabel.setVisibility(View.GONE);
        } else {
            tvHotLabel.setVisibility(View.VISIBLE);
        }

        tvTip.setText(tip);
        // A new dialog is built and created on every call, replacing the previous one held in the
        // field.
        customServiceDialog = new CustomServiceDialog((BaseDownloadActivity) context);
        customServiceDialog.createDialog();
        if (showService) {
            tvService.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the service entry's space in the layout when it is
            // switched off.
            tvService.setVisibility(View.INVISIBLE);
        }
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customServiceDialog.show();
            }
        });

        // Each tag is a fresh TextView inflated against flSearch without being attached, showing
        // the bean's search keyword.
        flSearch.setAdapter(new TagAdapter<NewestSearchBean.PopularSearchBean>(newestSearch) {
            @Override
            public View getView(FlowLayout parent, int position, NewestSearchBean.PopularSearchBean bean) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_search_default_game_item, flSearch, false);
                tv.setText(bean.getSearch_keyword());
                return tv;
            }
        });

        flSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                AnalyticsTracker.trackHotSearchClick(context);
                if (activity != null) {
                    activity.search(newestSearch.get(position).getSearch_keyword());
                }
                // Returning true marks the tag click as handled.
                return true;
            }
        });


        flPopular.setAdapter(new TagAdapter<NewestSearchBean.PopularLabelBean>(popularLabel) {
            @Override
            public View getView(FlowLayout parent, int position, NewestSearchBean.PopularLabelBean bean) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_hot_tags, flPopular, false);
                tv.setText(bean.getName());
                return tv;
            }
        });


        flPopular.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                AnalyticsTracker.trackHotLabelClick(context);
                NewestSearchBean.PopularLabelBean bean = popularLabel.get(position);
                // The label's type is converted to a string before being passed, with its tip id
                // and name, to TipGamesActivity.
                context.startActivity(TipGamesActivity.createIntent(context, bean.getTip_id(), bean.getType() + "", bean.getName()));
                return true;
            }
        });
        stateView.showLayout(emptyView);
    }

    public void showRecycleEmpty(Context context, List<GameBean> data, View.OnClickListener listener) {
        state = 2;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.layout_recycle_empty);
        }
        RecyclerView recyclerView = (RecyclerView) emptyView.findViewById(R.id.rv_empty);
        if (recyclerView.getLayoutManager() == null) {
            // Four columns. Like the recommend list's manager, it is installed only the first
            // time.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(layoutManager);
        }
        RecycleEmptyAdapter adapter = new RecycleEmptyAdapter(context, listener);
        recyclerView.setAdapter(adapter);
        // The click listener goes into the adapter's constructor, and the data is set after the
        // adapter is attached.
        adapter.setData(data);
        stateView.showLayout(emptyView);
    }

    public void showDiscountEmpty(View.OnClickListener listener) {
        state = 2;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.loadpage_empty_search_discount_account);
        }
        emptyView.findViewById(R.id.goto_wish_btn).setOnClickListener(listener);
        stateView.showLayout(emptyView);
    }

    public void showActiveEmpty(int resId, String content) {
        state = 2;
        if (emptyView == null) {
            // The image and text are applied only on first inflation, so later calls ignore new
            // resId and content values. The image is set as a background, not as the image source.
            emptyView = stateView.inflate(R.layout.empty_active);
            ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.empty_img);
            TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.empty_text_view);
            imgEmpty.setBackgroundResource(resId);
            tvEmptyText.setText(content);
        }
        stateView.showLayout(emptyView);
    }

    public void showWithdrawalEmpty() {
        state = 2;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.empty_withdrawal_record);
        }
        stateView.showLayout(emptyView);
    }

    public void showTextEmpty(String text) {
        state = 2;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.empty_text);
            // A null or empty text leaves the layout's own default message. Like the other fields,
            // it is set only on first inflation.
            if (!TextUtils.isEmpty(text)) {
                TextView tvTip = (TextView) emptyView.findViewById(R.id.tv_empty);
                tvTip.setText(text);
            }
        }
        stateView.showLayout(emptyView);
    }

    public void showCommonEmpty(String tip, String buttonText, int resId, View.OnClickListener listener) {
        state = 2;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.empty_common);
            TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_text_view);
            ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.empty_img);
            Button emptyButton = (Button) emptyView.findViewById(R.id.empty_btn);
            if (!TextUtils.isEmpty(tip)) {
                tvEmpty.setText(tip);
            }
            // A resId of -1 keeps the layout's default image, and a null listener hides the button
            // entirely. All four settings apply only when the view is first inflated.
            if (-1 != resId) {
                imgEmpty.setImageResource(resId);
            }
            if (!TextUtils.isEmpty(buttonText)) {
                emptyButton.setText(buttonText);
            }
            if (listener == null) {
                emptyButton.setVisibility(View.GONE);
            } else {
                emptyButton.setOnClickListener(listener);
            }
        }
        stateView.showLayout(emptyView);
    }

    public void showLoading() {
        state = 1;
        if (loadingView == null) {
            loadingView = stateView.inflate(R.layout.loadpage_loading);
        }
        stateView.showLayout(loadingView);
    }

    /**
     * Resets the state to 0 and asks the state view to bring back the original content.
     */
    public void hide() {
        this.state = 0;
        stateView.restoreView();
    }

    /**
     * Same effect as hide.
     */
    public void showContent() {
        hide();
    }

    /**
     * Returns the code set by the last show or hide call, using the mapping in the field comment.
     */
    public int getState() {
        return state;
    }

    public void showCommentEmpty(View.OnClickListener listener) {
        state = 2;
        if (emptyView == null) {
            // The contact view's text and listener are set only on first inflation, so later calls
            // keep the listener bound then.
            emptyView = stateView.inflate(R.layout.empty_comment);
            TextView tvContact = (TextView) emptyView.findViewById(R.id.iv_contact_customer);
            SpannableString spannableString = new SpannableString("");
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContact.setText(spannableString);
            tvContact.setOnClickListener(listener);
        }
        stateView.showLayout(emptyView);
    }

    public void showContentEmpty(String content) {
        state = 2;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.empty_view);
        }
        // Unlike most empty variants, the message text is refreshed on every call.
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_content);
        tv.setText(content);
        stateView.showLayout(emptyView);
    }

    public void showCommentListEmpty() {
        state = 2;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.empty_comment_list);
        }
        stateView.showLayout(emptyView);
    }
}
