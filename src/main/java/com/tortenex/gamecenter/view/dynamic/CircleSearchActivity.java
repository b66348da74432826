/*
 * Runs a circle search screen: cleaned keywords from an EditText go to searchCircles, which asks
 * NetService for page 0 and hands the results to DynamicSearchAdapter. A LoadPageHelper around the
 * RecyclerView shows loading and error-with-retry states. A search starts from typing, the
 * keyboard search action, a tap on the field's right drawable, a chosen history keyword, or the
 * initial empty-keyword load. Submitted keywords go into a history persisted through UserPrefs,
 * and choosing a circle finishes with RESULT_OK, returning its name and id.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CircleListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleSearchActivity extends CommonActivity implements DynamicSearchAdapter.SearchCallback {
    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.rv_item)
    RecyclerView rvItem;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Replaced by the stored list in initViews; saveSearchHistory appends to it, onRecordRemoved
     * indexes into it, and each change is saved back whole.
     */
    private List<String> searchHistory = new ArrayList<>();
    private DynamicSearchAdapter searchAdapter;
    private LoadPageHelper stateHelper;
    private boolean jumpToDetails;

    public static Intent newIntent(Context context, boolean isJumpDetails) {
        Intent intent = new Intent(context, CircleSearchActivity.class);
        intent.putExtra("isJumpDetails", isJumpDetails);
        return intent;
    }

    @Override
    protected void initVariables() {
        // Defaults to false when the intent lacks the isJumpDetails extra, and is passed unchanged
        // to every updateResults call.
        jumpToDetails = getIntent().getBooleanExtra("isJumpDetails", false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_circle_search);
        // Binding must follow setContentView so the ids resolve, and initViews must follow binding
        // because it uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        stateHelper = new LoadPageHelper(rvItem);
        tvClear.setVisibility(View.GONE);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher searches only when the cleaned keyword has at least two characters.
                // Typing "a" sends nothing and "ab" searches, while deleting back to "a" (before
                // 1, length 1) returns early and leaves the last results on screen.
                String keyword = TextFormatter.removeInvalidChars(s.toString());
                if (before > 0 && keyword.length() < 2) return;
                if (keyword.length() > 1) {
                    searchCircles(keyword, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 软键盘搜索监听
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = TextFormatter.removeInvalidChars(searchEt.getText().toString());
                    searchCircles(keyword, false);
                    saveSearchHistory();
                    return true;
                }
                return false;
            }
        });

        // 搜索图标点击监听
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; without one the
                // touch falls through to normal EditText handling.
                Drawable drawable = searchEt.getCompoundDrawables()[2];
                if (drawable == null) return false;
                // The hit zone starts 1.5 drawable widths before the field's right edge: a 40 px
                // icon with right at 1000 gives a threshold of 940. Every event in the zone is
                // consumed, but only ACTION_UP runs the search.
                if (event.getRawX() >= (searchEt.getRight() - drawable.getIntrinsicWidth() * 1.5)) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        String keyword = TextFormatter.removeInvalidChars(searchEt.getText().toString());
                        searchCircles(keyword, false);
                        saveSearchHistory();
                    }
                    return true;
                }
                return false;
            }
        });

        searchHistory = UserPrefs.getInstance(this).getSearchHistory();
        searchAdapter = new DynamicSearchAdapter(this);
        rvItem.setAdapter(searchAdapter);
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter.setListener(this);

        // The first load uses an empty keyword with limitedCount set to true.
        searchCircles("", true);
    }

    /**
     * 搜索圈子
     */
    private void searchCircles(String keyword, final boolean limitedCount) {
        stateHelper.showLoading();
        NetService.getInstance(this).getCircleList(keyword, 0, new ResponseCallBack<CircleListBean>() {
            @Override
            public void onSuccess(int code, CircleListBean data) {
                stateHelper.hide();
                // The new results replace the list, with limitedCount passed through, so the
                // initial and retry loads differ from keyword searches only in that flag and the
                // empty keyword.
                searchAdapter.updateResults(data.getLabel_list(), true, jumpToDetails, limitedCount);
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                ToastUtils.showToast(CircleSearchActivity.this, msg);
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry always reloads with an empty keyword and limitedCount true,
                        // not with the keyword whose request failed.
                        searchCircles("", true);
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return CircleSearchActivity.this.isActive;
            }
        });
    }

    private void saveSearchHistory() {
        // Re-reads the field instead of taking a keyword, so it stores what is shown at submit
        // time. It runs only on the search action or icon tap, never for typed searches, and an
        // empty cleaned keyword is never stored.
        String keyword = TextFormatter.removeInvalidChars(searchEt.getText().toString());
        if (TextUtils.equals(keyword, "")) return;
        if (searchHistory.size() == 0) {
            searchHistory.add(keyword);
            UserPrefs.getInstance(CircleSearchActivity.this).setSearchHistory(searchHistory);
        } else {
            // The loop appends the keyword at most once. With history ["x"] and keyword "y", i=0
            // differs and "y" is absent, so it is added and saved; at i=1 the entry is "y" and
            // nothing happens. With ["y","x"] the first entry matches, and the second differs but
            // contains finds "y", so the loop breaks.
            for (int i = 0; i < searchHistory.size(); i++) {
                if (!TextUtils.equals(keyword, searchHistory.get(i))) {
                    if (searchHistory.contains(keyword)) break;
                    searchHistory.add(keyword);
                    UserPrefs.getInstance(CircleSearchActivity.this).setSearchHistory(searchHistory);
                }
            }
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.back_btn, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                goBack();
                break;
        }
    }

    @Override
    public void onRecordRemoved(int position) {
        // position indexes searchHistory directly, so it must lie in 0..size-1 for the list's
        // current order, or remove throws IndexOutOfBoundsException. The shortened list is saved
        // at once.
        searchHistory.remove(position);
        UserPrefs.getInstance(CircleSearchActivity.this).setSearchHistory(searchHistory);
    }

    @Override
    public void onKeywordSelected(String keyword) {
        // setText also fires the TextWatcher, which searches by itself when the cleaned keyword
        // has two or more characters; the explicit search below uses the keyword uncleaned.
        searchEt.setText(keyword);
        searchEt.setSelection(keyword.length());
        searchCircles(keyword, false);
    }

    @Override
    public void onCircleSelected(String name, String id) {
        Intent data = new Intent();
        data.putExtra("label", name);
        data.putExtra("id", id);
        // The caller receives the circle name under "label" and its id under "id".
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
