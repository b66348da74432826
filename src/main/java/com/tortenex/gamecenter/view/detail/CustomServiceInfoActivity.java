/*
 * Shows the user's current exclusive service assignment. initData binds the views, puts the
 * loading state over layoutContent and fetches the record. The success callback fills the rows by
 * status: status 0 means a helper is still being assigned, so the QQ row is hidden and the WeChat
 * row shows a waiting message. Any other status shows the QQ and WeChat contacts. A failed load
 * shows a toast and a retry view, and two buttons open the complaint and check screens.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MyCustomServiceBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class CustomServiceInfoActivity extends CommonToolbarActivity {

    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.et_wechat)
    TextView etWechat;
    @Bind(R.id.et_qq)
    TextView etQq;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @Bind(R.id.rl_qq)
    RelativeLayout rlQq;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_wechat)
    TextView tvWechat;

    /**
     * Cleared in both callbacks, so a retry after a failure can start a new request.
     */
    private boolean isLoading = false;

    private LoadPageHelper loadingHelper;

    public static Intent newIntent(Context context) {
        return new Intent(context, CustomServiceInfoActivity.class);
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        // Views must be bound before LoadPageHelper receives layoutContent.
        ButterKnife.bind(this);

        loadingHelper = new LoadPageHelper(layoutContent);
        loadingHelper.showLoading();

        loadServiceInfo();
    }

    private void loadServiceInfo() {
        // Skips the call while a request is pending, so repeated retries never overlap.
        if (isLoading) return;

        isLoading = true;
        NetService.getInstance(this).getMyCustomService(new ResponseCallBack<MyCustomServiceBean>() {
            @Override
            public void onSuccess(int code, MyCustomServiceBean data) {
                isLoading = false;
                loadingHelper.hide();

                // Status 0 hides the QQ row and reuses the WeChat row to show the waiting text.
                if (data.getStatus() == 0) { // 分配中
                    rlQq.setVisibility(View.GONE);
                    etTime.setText(data.getCreate_time());
                    tvWechat.setText("专属管家");
                    etWechat.setText("正在为您分配管家");
                    tvMessage.setText("系统会尽快为您分配专属管家，请耐心等候！觉得系统分配过慢或其他不满，可以选择投诉");
                } else {
                    etQq.setText(data.getQq());
                    etWechat.setText(data.getWechat());
                    etTime.setText(data.getCreate_time());

                    rlQq.setVisibility(View.VISIBLE);
                    tvWechat.setText("专属管家微信号");
                    tvMessage.setText("平台已为您分配专属管家，我们的管家已发出好友申请，等待您的通过。如对您的专属管家感到任何不满，可以选择投诉");
                }
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                isLoading = false;
                ToastUtils.showToast(CustomServiceInfoActivity.this, msg);
                // The retry listener shows loading again and reruns the same request.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadServiceInfo();
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_service_info;
    }

    @OnClick({R.id.tv_complaint, R.id.tv_check})
    public void onViewClicked(View view) {
        // Both cases start a screen that needs none of this activity's loaded data, so they work
        // even before the load finishes.
        switch (view.getId()) {
            case R.id.tv_complaint:
                startActivity(ComplaintCustomServiceActivity.newIntent(this));
                break;
            case R.id.tv_check:
                startActivity(CheckCustomServiceActivity.newIntent(this));
                break;
        }
    }
}
