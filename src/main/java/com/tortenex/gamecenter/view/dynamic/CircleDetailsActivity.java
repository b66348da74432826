/*
 * Shows one circle: a header with its name, description, icon and post count, above a
 * pull-to-refresh list of its posts held by DynamicHotAdapter. Every load goes through loadCircle,
 * which fills the header, replaces or extends the list, and records the page number that
 * onLoadMore requests next. Deleting a post first records its id and opens a confirmation dialog;
 * confirming deletes it and reloads the first page, while a report is sent at once. Video playback
 * in GSYVideoManager is paused, resumed and released along with the activity's lifecycle.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.base.QGBaseDialog;
import com.tortenex.gamecenter.bean.CircleDetailsBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicHotAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class CircleDetailsActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener, DynamicHotAdapter.DeleteListener, DynamicHotAdapter.ReportListener, DynamicHotAdapter.ItemClickListener, DynamicHotAdapter.ItemLongClickListener {
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.title_text_view)
    TextView titleTextView;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.rv_circle)
    XRecyclerView rvCircle;

    private DynamicHotAdapter adapter;
    private String circleId;
    private LoadPageHelper stateLayout;
    private String selectedDynamicId;
    private QGBaseDialog confirmDialog;
    /**
     * Page number the last successful response returned for the next load; -1 turns load-more off.
     */
    private int nextPage = 0;
    public static Intent newIntent(Context packageContext, String circleId) {
        Intent intent = new Intent(packageContext, CircleDetailsActivity.class);
        // Stored under "id", the key initVariables reads back.
        intent.putExtra("id", circleId);
        return intent;
    }

    @Override
    protected void initVariables() {
        circleId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Binding must come before initViews, which uses llParent and rvCircle.
        ButterKnife.bind(this);
        // The activity is passed in four times and also set as the delete listener; it implements
        // each of the adapter listener interfaces it declares.
        adapter = new DynamicHotAdapter(this, this, this, this);
        adapter.setDeleteListener(this);
        initViews();
        // First load uses replace mode and page 0.
        loadCircle(0, 0, circleId);
    }

    private void initViews() {
        stateLayout = new LoadPageHelper(llParent);
        // The loading view covers llParent until the first response hides it or replaces it with
        // an error view.
        stateLayout.showLoading();
        confirmDialog = new QGBaseDialog(this);
        confirmDialog.setTitle("");
        confirmDialog.setContent("你确定要删除该动态内容吗？");
        confirmDialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // Deletes the id that onDelete stored just before the dialog opened.
                deleteDynamic(selectedDynamicId);
            }
        });
        confirmDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        rvCircle.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports a next page other than -1.
        rvCircle.setLoadingMoreEnabled(false);
        rvCircle.setLoadingListener(this);
        rvCircle.setAdapter(adapter);
        rvCircle.setLayoutManager(new LinearLayoutManager(this));
    }

    // flag 0 replaces the list, any other value appends to it
    private void loadCircle(int flag, int page, String id) {
        NetService.getInstance(this).getCircleDetails(id, page, new ResponseCallBack<CircleDetailsBean>() {
            @Override
            public void onSuccess(int page, CircleDetailsBean bean) {
                // Header fields are rewritten on every successful load, whether it is a refresh or
                // a next page.
                stateLayout.hide();
                titleTextView.setText(bean.getLabel_name());
                tvTitle.setText("#" + bean.getLabel_name() + "#");
                tvNumber.setText(bean.getLabel_sum() + "条 动态");
                tvContent.setText("圈子简介：  " + bean.getLabel_brief());
                GlideImageLoader.loadImage(CircleDetailsActivity.this, ivIcon, bean.getLabel_icon());
                // For example, a response with page 2 makes onLoadMore ask for page 2 next, while
                // -1 turns load-more off.
                nextPage = page;
                if (nextPage == -1)
                    rvCircle.setLoadingMoreEnabled(false);
                else
                    rvCircle.setLoadingMoreEnabled(true);
                if (flag == 0) {
                    adapter.replaceData(bean.getCircle_list());
                    // Ends whichever indicator started this load: the pull-down one for replace,
                    // the footer one for append.
                    rvCircle.refreshComplete();
                } else {
                    adapter.appendData(bean.getCircle_list());
                    rvCircle.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg, Throwable throwable) {
                ToastUtils.showToast(CircleDetailsActivity.this, msg);
                // Any failure, including a failed next-page load, offers a retry that reloads page
                // 0 in replace mode.
                stateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCircle(0, 0, id);
                    }
                });
            }

            @Override
            public boolean isAlive() {
                // Hands the activity's isActive flag to NetService with each request.
                return isActive;
            }
        });
    }

    @Override
    public void onRefresh() {
        loadCircle(0, 0, circleId);
    }

    @Override
    public void onLoadMore() {
        // Appends the page recorded by the last successful load.
        loadCircle(1, nextPage, circleId);
    }

    private void reportDynamic(String id) {
        // Reports go out without confirmation; on success only a toast is shown.
        NetService.getInstance(this).report(id, 0, new ResponseCallBack() {
            @Override
            public void onSuccess(int errorCode, Object response) {
                ToastUtils.showToast(CircleDetailsActivity.this, "举报成功");
            }

            @Override
            public void onFailure(int errorCode, String msg, Throwable throwable) {
                ToastUtils.showToast(CircleDetailsActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    private void deleteDynamic(String id) {
        NetService.getInstance(this).deleteDynamic(id, 1, new ResponseCallBack() {
            @Override
            public void onSuccess(int errorCode, Object response) {
                // Reloads the first page so the deleted post leaves the list; any further pages
                // loaded earlier are replaced.
                loadCircle(0, 0, circleId);
                ToastUtils.showToast(CircleDetailsActivity.this, "删除成功");
            }

            @Override
            public void onFailure(int errorCode, String msg, Throwable throwable) {
                ToastUtils.showToast(CircleDetailsActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_details;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses shared video playback while the activity is hidden; onResume restarts it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all videos held by the shared player when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onReport(String id) {
        reportDynamic(id);
    }

    @Override
    public void onDelete(String id) {
        // The id is held until the user confirms; a second delete request before confirming
        // overwrites it.
        selectedDynamicId = id;
        confirmDialog.show();
    }
}
