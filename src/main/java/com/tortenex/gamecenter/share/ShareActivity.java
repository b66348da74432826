/*
 * Screen offering WeChat chat, WeChat timeline, QQ, Weibo and Alipay share buttons for one title,
 * description, image and page URL taken from its intent. WeChat and QQ go through the ShareManager
 * singleton, which reports back through the ShareListener methods here. Weibo runs in
 * WeiboShareActivity and returns through onActivityResult, while Alipay runs in ShareEntryActivity
 * and returns an AliShareResponseBean over EventBus. Every route ends in the same success, cancel,
 * failure, not-installed and old-version handlers. Only success finishes the screen, returning
 * RESULT_OK with the channel recorded in shareWay.
 */
package com.tortenex.gamecenter.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.apshare.ShareEntryActivity;
import com.tortenex.gamecenter.bean.AliShareResponseBean;
import com.tortenex.gamecenter.utils.BitmapUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener, ShareListener {

    @Bind(R.id.wechat_share)
    TextView mShareWechatTextView;
    @Bind(R.id.circle_share)
    TextView mShareFriendTextView;
    @Bind(R.id.qq_share)
    TextView mShareQqTextView;
    @Bind(R.id.weibo_share)
    TextView mShareWeiboTextView;
    @Bind(R.id.ali_share)
    TextView mShareAliTextView;
    @Bind(R.id.tv_message)
    TextView tvMessage;

    public String title;
    public String content;
    public String imageUrl;
    public String webpageUrl;
    private String dialogTitle;
    private String dialogMessage;
    private ShareManager shareManager;
    /**
     * 当前分享渠道
     */
    private String shareWay;
    /**
     * Glide fills this asynchronously in initViews, so it stays null until the image loads or when
     * no image URL was given. The WeChat shares receive whatever it holds at the moment of the
     * tap.
     */
    private Bitmap shareBitmap = null;

    /**
     * These four extra keys are the ones readExtras and ShareActivityInjector read.
     */
    public static Intent newIntent(Context context, String title, String content, String imageUrl, String webpageUrl) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("title.extra", title);
        intent.putExtra("content.extra", content);
        intent.putExtra("image_url.extra", imageUrl);
        intent.putExtra("webpage_url.extra", webpageUrl);
        return intent;
    }

    /**
     * Adds the two dialog extras, and initViews shows the dialog message in tvMessage.
     */
    public static Intent newIntentWithDialog(Context context, String title, String content, String imageUrl, String webpageUrl, String dialogTitle, String dialogMessage) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("title.extra", title);
        intent.putExtra("content.extra", content);
        intent.putExtra("image_url.extra", imageUrl);
        intent.putExtra("webpage_url.extra", webpageUrl);
        intent.putExtra("dialog_title.extra", dialogTitle);
        intent.putExtra("dialog_message.extra", dialogMessage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // readExtras also registers with EventBus and ShareManager, so each creation must be
        // matched by the unregister in onDestroy.
        readExtras();

        super.onCreate(savedInstanceState);

        initViews();
    }

    protected void readExtras() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title.extra");
        content = intent.getStringExtra("content.extra");
        imageUrl = intent.getStringExtra("image_url.extra");
        webpageUrl = intent.getStringExtra("webpage_url.extra");
        dialogTitle = intent.getStringExtra("dialog_title.extra");
        dialogMessage = intent.getStringExtra("dialog_message.extra");

        // The shared ShareManager instance reports WeChat and QQ outcomes to this activity through
        // ShareListener.
        shareManager = ShareManager.getInstance();
        shareManager.setListener(this);
        // onAliResponse receives Alipay results only while this registration is active; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    protected void initViews() {
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        mShareWechatTextView.setOnClickListener(this);
        mShareFriendTextView.setOnClickListener(this);
        mShareQqTextView.setOnClickListener(this);
        mShareWeiboTextView.setOnClickListener(this);
        mShareAliTextView.setOnClickListener(this);

        if (imageUrl != null) {
            GlideImageLoader.loadBitmap(this, imageUrl, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    shareBitmap = resource;
                    // An image over 32 * 1024 (32768), as measured by BitmapUtils.getBitmapSize,
                    // is replaced with a compressed copy before it is handed to WeChat.
                    if (BitmapUtils.getBitmapSize(shareBitmap) > 32 * 1024) {
                        shareBitmap = BitmapUtils.compressBitmapToLimit(shareBitmap);
                    }
                }
            });

        }
        // A missing or empty dialog message sets the text view to an empty string.
        if (TextUtils.isEmpty(dialogMessage)) {
            tvMessage.setText("");
        } else {
            tvMessage.setText(dialogMessage);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each branch records the channel in shareWay before starting the share, because
        // onShareSuccess returns that value to the caller.
        if (v == mShareWechatTextView) {
            shareWay = "";
            shareManager.shareBitmapToWeChatSession(this, title, content, shareBitmap, webpageUrl);
        } else if (v == mShareFriendTextView) {
            shareWay = "";
            shareManager.shareBitmapToWeChatTimeline(this, title, content, shareBitmap, webpageUrl);
        } else if (v == mShareQqTextView) {
            shareWay = "QQ";
            // QQ receives the image URL rather than the loaded bitmap, so it does not depend on
            // the Glide load.
            shareManager.shareToQQ(this, title, content, imageUrl, webpageUrl);
        } else if (v == mShareWeiboTextView) {
            shareWay = "";
            shareToWeibo();
        } else if (v == mShareAliTextView) {
            shareWay = "";
            shareToAlipay();
        }
    }

    private void shareToWeibo() {
        String shareTitle = TextUtils.isEmpty(title) ? "" : title;

        Intent intent = WeiboShareActivity.newIntent(this, shareTitle, imageUrl, webpageUrl);

        // Request code 1 identifies the Weibo result in onActivityResult.
        startActivityForResult(intent, 1);
    }

    private void shareToAlipay() {
        String shareTitle = TextUtils.isEmpty(title) ? "" : title;
        Intent intent = new Intent(this, ShareEntryActivity.class);
        intent.putExtra("title.extra", shareTitle);
        intent.putExtra("content.extra", content);
        intent.putExtra("image_url.extra", imageUrl);
        intent.putExtra("webpage_url.extra", webpageUrl);
        // Started without asking for a result; the outcome comes back on EventBus as an
        // AliShareResponseBean. These keys are the ones AliShareActivity reads.
        startActivity(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Weibo results count only with RESULT_OK. A share_result of 0 is success, 2 is cancel,
        // and any other value, including 1, is failure.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                switch (data.getIntExtra("share_result.extra", 0)) {
                    case 0:
                        onShareSuccess(SharePlatform.WEIBO);
                        break;
                    case 2:
                        onShareCancel(SharePlatform.WEIBO);
                        break;
                    default:
                        onShareFail(SharePlatform.WEIBO);
                        break;
                }
            }
        }
        // Every result, whether from Weibo or not, is also passed to ShareManager so it can
        // process results for the shares it started.
        shareManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareNotInstalled(SharePlatform platform) {

        switch (platform) {
            case WECHAT:
                ToastUtils.showToast(this, "");
                break;
            case QQ:
                ToastUtils.showToast(this, "");
                break;
            case ALIPAY:
                ToastUtils.showToast(this, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onShareVersionLow(SharePlatform platform) {

        // Only WeChat and Alipay have an old-version message; other platforms get no feedback.
        switch (platform) {
            case WECHAT:
                ToastUtils.showToast(this, "当前微信版本过低，请升级！");
                break;
            case ALIPAY:
                ToastUtils.showToast(this, "当前支付宝版本不支持分享，请升级支付宝客户端");
                break;
            default:
                break;
        }
    }

    @Override
    public void onShareSuccess(SharePlatform platform) {
        // The result is set before finish, so the caller's onActivityResult sees RESULT_OK and the
        // shareWay extra.
        ToastUtils.showToast(this, "");
        Intent intent = new Intent();
        intent.putExtra("shareWay", shareWay);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onShareCancel(SharePlatform platform) {

        // Cancel and failure do not finish the screen, which leaves the other channels available.
        ToastUtils.showToast(this, "");
    }

    @Override
    public void onShareFail(SharePlatform platform) {

        ToastUtils.showToast(this, "");
    }

    /**
     * Delivered on the main thread, so the handlers can show toasts and finish the activity. Codes
     * follow AliShareActivity: 0 success, -1 cancel, -2 failure, -3 not installed and -4
     * unsupported; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAliResponse(AliShareResponseBean bean) {

        switch (bean.getResult()) {
            case 0:
                onShareSuccess(SharePlatform.ALIPAY);
                break;
            case -1:
                onShareCancel(SharePlatform.ALIPAY);
                break;
            case -2:
                onShareFail(SharePlatform.ALIPAY);
                break;
            case -3:
                onShareNotInstalled(SharePlatform.ALIPAY);
                break;
            case -4:
                onShareVersionLow(SharePlatform.ALIPAY);
                break;
            default:
                break;
        }
    }
}
