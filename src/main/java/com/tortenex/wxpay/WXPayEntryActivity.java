/*
 * Receives the WeChat SDK's result callback and forwards the payment outcome to PayActivity. Both
 * onCreate and onNewIntent hand the incoming intent to the IWXAPI, which calls onReq or onResp.
 * For a type 5 response, the error code is mapped to a code and a message, PayActivity is started
 * with start_flag 2, and this activity finishes. Requests are only logged.
 */
package com.tortenex.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tortenex.view.PayActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() matching the newest delivery when this activity instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("onReq", "start");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("BaseWXPayEntryActivity", "pay_callback");
        // 5: WeChat pay response type
        if (baseResp.getType() == 5) {
            String msg;
            int code;
            // errCode 0 maps to code 1 and -1 maps to -1. Any other value, for example -2, maps to
            // 0 with the cancel message.
            if (baseResp.errCode == 0) {
                Log.e("wxpay", "充值成功");
                msg = "充值成功";
                code = 1;
            } else if (baseResp.errCode == -1) {
                Log.e("wxpay", "充值失败");
                msg = "充值失败";
                code = -1;
            } else {
                Log.e("wxpay", "充值取消");
                msg = "充值取消";
                code = 0;
            }
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("start_flag", 2);
            intent.putExtra("code", code);
            intent.putExtra("msg", msg);
            // CLEAR_TOP removes the activities above an existing PayActivity in the task, so the
            // result reaches that screen rather than a copy stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
