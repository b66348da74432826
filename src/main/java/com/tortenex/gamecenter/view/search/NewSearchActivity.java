/*
 * Search screen that keeps three fragments in one container, default suggestions, candidate words
 * and results, and switchTab shows one while hiding the one recorded in currentTab. Typing drives
 * the switching: two or more valid characters query candidates and show tab 1, and deleting below
 * two returns to tab 0. The keyboard search action, a touch on the box's right-hand drawable or a
 * call to search records the keyword in history, passes it with the popular searches and labels to
 * the result fragment and shows tab 2, falling back to the hint when the box is empty. The hint
 * and gift mode come from the intent built by createIntent.
 */
package com.tortenex.gamecenter.view.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.NewestSearchBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.SearchHistoryManager;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.search.fragment.NewSearchResultFragment;
import com.tortenex.gamecenter.view.search.fragment.SearchCandidateWordsFragment;
import com.tortenex.gamecenter.view.search.fragment.SearchDefaultFragment;
import com.tortenex.gamecenter.view.search.fragment.SearchResultFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 搜索
 */
public class NewSearchActivity extends CommonActivity {

    /**
     * The hint is shown in the box and used as the keyword when a search is made with an empty
     * box; the gift flag is passed on to every result search.
     */
    public static Intent createIntent(Context context, String hint, boolean gift) {
        Intent intent = new Intent(context, NewSearchActivity.class);
        intent.putExtra(HINT, hint);
        intent.putExtra(GIFT_MODE, gift);
        return intent;
    }

    private static final String GIFT_MODE = "gift.extra";
    private static final String HINT = "hint.extra";

    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.layout_content)
    FrameLayout layoutContent;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Slot 0 holds the default fragment, 1 the candidate words and 2 the results; switchTab and
     * the casts below rely on this order.
     */
    private SupportFragment[] fragments = new SupportFragment[3];
    /**
     * Starts at 0 because loadMultipleRootFragment shows index 0 first.
     */
    private int currentTab = 0;

    private SearchDefaultFragment defaultFragment;

    private String hintText;
    private boolean giftMode;
    private List<NewestSearchBean.PopularSearchBean> popularSearches = new ArrayList<>();
    private List<NewestSearchBean.PopularLabelBean> popularLabels = new ArrayList<>();
    private List<GameBean> gameList;
    private List<String> recentKeywords = new ArrayList<>();
    private LoadPageHelper stateHelper;
    private SearchHistoryManager historyHelper;

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        giftMode = intent.getBooleanExtra(GIFT_MODE, false);
        hintText = intent.getStringExtra(HINT);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        historyHelper = new SearchHistoryManager(this);
        stateHelper = new LoadPageHelper(llParent);
        loadSearchInfo();//搜索首页信息

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = TextFormatter.removeInvalidChars(s.toString());
                // before > 0 means characters were removed or replaced; e.g. deleting "abc" down
                // to "a" returns to the default tab, typing "a" into an empty box changes nothing,
                // and typing a second character searches candidates.
                if (before > 0 && keyword.length() < 2) {
                    switchTab(0, currentTab);
                } else if (keyword.length() > 1) {
                    ((SearchCandidateWordsFragment) fragments[1]).search(keyword);
                    switchTab(1, currentTab);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search("");
                    return true;
                }
                return false;
            }
        });
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; without one, touches
                // go to the EditText as usual.
                Drawable drawable = searchEt.getCompoundDrawables()[2];
                if (null == drawable)
                    return false;

                // 触摸的是Drawable
                if (event.getRawX() >= (searchEt.getRight() - 1.5 * drawable.getIntrinsicWidth())) {
                    // The search runs only on ACTION_UP, but true is returned for every touch in
                    // the zone so the EditText does not handle it; e.g. with getRight() 1000 and a
                    // 40px drawable, raw x of 940 or more is in the zone.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        search("");
                    }
                    return true;
                }
                return false;
            }
        });

        initFragments();
    }

    private void loadSearchInfo() {
        NetService.getInstance(this).getSearchInfo(new ResponseCallBack<NewestSearchBean>() {
            @Override
            public void onSuccess(int code, NewestSearchBean newestSearchBeen) {
                stateHelper.showContent();
                // Kept so later result searches can receive the same popular data.
                popularSearches = newestSearchBeen.getPopular_search();
                popularLabels = newestSearchBeen.getPopular_label();
                // The intent's hint wins; the saved hint is used only when it is null or empty,
                // and either is set on the box only after this response arrives.
                if (TextUtils.isEmpty(hintText)) {
                    hintText = UserPrefs.getInstance(NewSearchActivity.this).getSearchHint();
                }
                searchEt.setHint(hintText);
                defaultFragment = (SearchDefaultFragment) fragments[0];
                defaultFragment.showPopularLabels(newestSearchBeen.getPopular_label());
                defaultFragment.showPopularSearches(newestSearchBeen.getPopular_search());
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {

            }
        });
    }


    /**
     * A keyword that still has text after removeInvalidChars wins; otherwise the box text is used,
     * then the hint, and with a null hint only the keyboard is hidden. Setting the box text fires
     * the TextWatcher, which can switch to tab 1, so switchTab(2, currentTab) at the end hides
     * whichever tab that left showing.
     */
    public void search(String keyword) {
        hideKeyboard();

        String searchText = TextFormatter.removeInvalidChars(searchEt.getText().toString());
        if (TextFormatter.removeInvalidChars(keyword).isEmpty()) {
            keyword = searchText;
        }
        if (TextUtils.isEmpty(keyword)) {
            if (hintText == null) {
                return;
            }
            searchEt.setText(hintText);
            searchEt.setSelection(hintText.length());
            historyHelper.addRecord(hintText);

            NewSearchResultFragment searchFragment = (NewSearchResultFragment) fragments[2];
            searchFragment.showSearchResult(hintText,popularSearches,popularLabels, giftMode);
            // Hint searches and typed searches are reported as separate analytics events.
            AnalyticsTracker.trackSearchDefault(this, hintText);
        } else {
            searchEt.setText(keyword);
            searchEt.setSelection(keyword.length());
            historyHelper.addRecord(keyword);

            NewSearchResultFragment searchFragment = (NewSearchResultFragment) fragments[2];
            searchFragment.showSearchResult(keyword,popularSearches,popularLabels, giftMode);
            AnalyticsTracker.trackSearchKeyword(this, keyword);
        }
        switchTab(2, currentTab);
    }

    public void searchIfResultTab(String keyword, int tipType) {
        // Only tipType 1 triggers a search, and an empty keyword is ignored.
        if (tipType == 1){
            if(TextUtils.isEmpty(keyword)){
                return;
            }
            // Unlike search, this leaves the box text and history untouched.
            NewSearchResultFragment searchFragment = (NewSearchResultFragment) fragments[2];
            searchFragment.showSearchResult(keyword,popularSearches,popularLabels, giftMode);
            switchTab(2, currentTab);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private void initFragments() {
        // A null saved state means a first creation; otherwise the fragment manager has restored
        // the fragments and they are found by class so none are added twice.
        if (savedState == null) {
            fragments[0] = SearchDefaultFragment.newInstance();
            fragments[1] = SearchCandidateWordsFragment.newInstance();
            fragments[2] = NewSearchResultFragment.newInstance();
            loadMultipleRootFragment(R.id.layout_content, 0, fragments);
        } else {
            fragments[0] = findFragment(SearchDefaultFragment.class);
            fragments[1] = findFragment(SearchCandidateWordsFragment.class);
            fragments[2] = findFragment(NewSearchResultFragment.class);
        }
    }

    public void setGameResults(List<GameBean> gameList) {
        // A null list is ignored and the previous one kept; it is forwarded only when slot 2 holds
        // a SearchResultFragment.
        if (gameList == null) {
            return;
        }
        this.gameList = gameList;
        if (fragments != null) {
            if (fragments[2] instanceof SearchResultFragment) {
                SearchResultFragment searchFragment = (SearchResultFragment) fragments[2];
                searchFragment.setGameList(this.gameList);
            }
        }
    }


    private void switchTab(int to, int from) {
        // Returning here avoids hiding and then showing the same fragment; otherwise the hide and
        // show go out in one commit and currentTab follows.
        if (to == from) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.hide(fragments[from]);
        transaction.show(fragments[to]);
        transaction.commit();
        currentTab = to;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // The decor view's token is used so the keyboard hides whichever view has focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        goBack();
    }

    @Override
    public void goBack() {
        // The keyboard is hidden before leaving, whether by the back button or another caller of
        // goBack.
        hideKeyboard();
        super.goBack();
    }
}
