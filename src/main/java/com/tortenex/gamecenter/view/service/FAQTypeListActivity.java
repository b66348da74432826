/*
 * Shows the FAQ entries of one category as a list, with loading, empty and error states.
 * createIntent passes the category key and title. initData binds the views, sets the title and
 * calls setupViews, which attaches an FAQAdapter and a LoadPageHelper wrapping layoutContent
 * before requestFaqList fetches the entries. The isLoading flag, shared by the request and its
 * callbacks, keeps at most one fetch in flight.
 */
package com.tortenex.gamecenter.view.service;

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
import com.tortenex.gamecenter.bean.FAQTypeBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.service.adapter.FAQAdapter;

/**
 * FAQ 类型
 */
public class FAQTypeListActivity extends CommonToolbarActivity {


    private String typeKey;
    private String title;

    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.rv_faq)
    RecyclerView rvFaq;
    private FAQAdapter faqAdapter;
    private LoadPageHelper loadingHelper;

    /**
     * Set just before a request and cleared in both callbacks, so a retry tap that arrives while a
     * request is pending is ignored.
     */
    private boolean isLoading = false;

    public static Intent createIntent(Context context, String key, String title) {
        Intent intent = new Intent(context, FAQTypeListActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void initVariables() {
        typeKey = getIntent().getStringExtra("key");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title_text_view)).setText(title);
        setupViews();
    }


    /**
     * Only defers to the base class; the list is loaded once through setupViews, not again on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_type_list;
    }

    private void setupViews() {
        ButterKnife.bind(this);
        rvFaq.setLayoutManager(new LinearLayoutManager(this));
        faqAdapter = new FAQAdapter(this);
        rvFaq.setAdapter(faqAdapter);
        // The helper must exist before requestFaqList, which calls showLoading on it at once.
        loadingHelper = new LoadPageHelper(layoutContent);
        requestFaqList();
    }

    private void requestFaqList() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        loadingHelper.showLoading();
        NetService.getInstance(this).getFAQ(typeKey, new ResponseCallBack<FAQTypeBean>() {

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int i, FAQTypeBean faqTypeBean) {
                isLoading = false;
                // A null bean, a null list or an empty list all lead to the same empty page with
                // its message and image; only a list with at least one item hides the helper and
                // hands the items to the adapter.
                if (faqTypeBean == null || faqTypeBean.getList() == null || faqTypeBean.getList().size() < 1) {
                    loadingHelper.showCommonEmpty("该类型尚未存在FAQ", "", R.drawable.empty_issue_img, null);
                } else {
                    loadingHelper.hide();
                    faqAdapter.setItems(faqTypeBean.getList());
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                isLoading = false;
                ToastUtils.showToast(FAQTypeListActivity.this, s);
                // Code 1 shows an error page whose click calls requestFaqList again; any other
                // code just hides the helper after the toast.
                if (i == 1) {
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestFaqList();
                        }
                    });
                } else {
                    loadingHelper.hide();
                }
            }
        });
    }


    @OnClick(R.id.commonToolbar)
    public void onClick() {
        // Bound by @OnClick to the commonToolbar view, so a tap on the toolbar starts the issue
        // creation screen with an empty string and -1 as arguments.
        startActivity(CreateNewIssueActivity.createIntent(this, "", -1));
    }

}
