/*
 * Shows the share sheet, hands a tapped channel to ShareManager, and reports the opening and each
 * tap to AnalyticsTracker. onCreate fills the public fields, registers this activity as the
 * ShareManager listener, and shows or hides the channel buttons. onClick records shareWay and
 * starts the share. onActivityResult passes results on to ShareManager, which answers through the
 * ShareListener methods. Success, cancel and failure each post a ShareResultEvent, and a success
 * also returns RESULT_OK with shareWay and closes the panel.
 */
package com.tortenex.gamecenter.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.event.ShareResultEvent;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Share panel (route "/view/share"). QQ and QZone get the QQ title and text, WeChat and Moments the
 * WeChat ones. area_string lists the channels shown, with the button codes of
 * AnalyticsTracker.trackNewShareClick: 1 WeChat, 2 QQ, 3 Moments, 4 QZone; empty shows all four.
 * The optional "position" extra is the share position reported to AnalyticsTracker.
 */
public class Share2Activity extends AppCompatActivity implements View.OnClickListener, ShareListener {
    /**
     * Indexed by button code minus one: code 1 is index 0 (wechat_share) and code 4 is index 3
     * (qzone_share). The order must match the codes onClick reports.
     */
    private static final int[] CHANNEL_VIEWS = {R.id.wechat_share, R.id.qq_share, R.id.circle_share, R.id.qzone_share};

    /**
     * Set by Share2ActivityInjector at the start of onCreate; newIntent writes the extras under
     * the matching snake_case keys.
     */
    public String qqTitle;
    public String wechatTitle;
    public String qqContent;
    public String wechatContent;
    public String imageUrl;
    public String webpageUrl;
    public String topImage;
    public String areaString;

    /**
     * Read from the "position" extra, 0 when it is absent, and sent with every AnalyticsTracker
     * event.
     */
    private int position;
    /**
     * Last tapped channel, returned as the "shareWay" result extra on success; it is null if a
     * success arrives before any tap.
     */
    private String shareWay;

    /**
     * One title and text serve both QQ and WeChat. With no top image, area or position set, all
     * four channels show and position is 0.
     */
    public static Intent newIntent(Context context, String title, String content, String imageUrl, String webpageUrl) {
        return new Intent(context, Share2Activity.class)
                .putExtra("qq_title", title).putExtra("qq_content", content)
                .putExtra("wechat_title", title).putExtra("wechat_content", content)
                .putExtra("image_url", imageUrl).putExtra("webpage_url", webpageUrl);
    }

    /**
     * Same as the short newIntent under another name.
     */
    public static Intent createIntent(Context context, String title, String content, String imageUrl, String webpageUrl) {
        return newIntent(context, title, content, imageUrl, webpageUrl);
    }

    public static Intent newIntent(Context context, String qqTitle, String qqContent, String wechatTitle,
                                   String wechatContent, String imageUrl, String webpageUrl, String topImage,
                                   ArrayList<Integer> area, int position) {
        // The area list is joined with commas, so [1, 3] becomes "1,3" and shows only WeChat and
        // Moments. A null list puts no list in the extra, and all channels show.
        return new Intent(context, Share2Activity.class)
                .putExtra("qq_title", qqTitle).putExtra("qq_content", qqContent)
                .putExtra("wechat_title", wechatTitle).putExtra("wechat_content", wechatContent)
                .putExtra("image_url", imageUrl).putExtra("webpage_url", webpageUrl)
                .putExtra("top_image", topImage)
                .putExtra("area_string", area == null ? null : TextUtils.join(",", area))
                .putExtra("position", position);
    }

    public static Intent createIntent(Context context, String qqTitle, String qqContent, String wechatTitle,
                                      String wechatContent, String imageUrl, String webpageUrl, String topImage,
                                      ArrayList<Integer> area, int position) {
        return newIntent(context, qqTitle, qqContent, wechatTitle, wechatContent, imageUrl, webpageUrl, topImage, area, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are filled before the layout is set, because the top image and the channel
        // list below read them.
        new Share2ActivityInjector().inject(this);
        position = getIntent().getIntExtra("position", 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share2);
        // Results of the shares started in onClick come back through this activity's ShareListener
        // methods.
        ShareManager.getInstance().setListener(this);

        ImageView topImageView = (ImageView) findViewById(R.id.iv_top);
        if (TextUtils.isEmpty(topImage)) {
            topImageView.setVisibility(View.GONE);
        } else {
            GlideImageLoader.loadImage(this, topImageView, topImage);
        }
        boolean[] shown = new boolean[CHANNEL_VIEWS.length];
        // Every run of digits counts, whatever the separator, so "1,3" and "1 3" both give codes 1
        // and 3. Codes outside 1..4 are ignored, so "0,9" leaves any false and shows all four
        // buttons.
        Matcher matcher = Pattern.compile("\\d+").matcher(areaString == null ? "" : areaString);
        boolean any = false;
        while (matcher.find()) {
            int code = Integer.parseInt(matcher.group());
            if (code >= 1 && code <= CHANNEL_VIEWS.length) {
                // The chained assignment marks the button and records that at least one valid code
                // was seen.
                shown[code - 1] = any = true;
            }
        }
        for (int i = 0; i < CHANNEL_VIEWS.length; i++) {
            View view = findViewById(CHANNEL_VIEWS[i]);
            // With no valid code every button shows; otherwise only the listed ones do.
            view.setVisibility(!any || shown[i] ? View.VISIBLE : View.GONE);
            view.setOnClickListener(this);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Taps on the root outside the sheet, like the cancel button, reach the else branch of
        // onClick and close the panel.
        findViewById(R.id.layout_root).setOnClickListener(this);
        AnalyticsTracker.trackNewShareStart(this, position);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        ShareManager manager = ShareManager.getInstance();
        if (id == R.id.wechat_share) {
            shareWay = "wechat";
            // The codes 1 to 4 follow the CHANNEL_VIEWS order, as the area list does.
            AnalyticsTracker.trackNewShareClick(this, position, 1);
            manager.shareToWeChatSession(this, wechatTitle, wechatContent, imageUrl, webpageUrl);
        } else if (id == R.id.qq_share) {
            shareWay = "QQ";
            AnalyticsTracker.trackNewShareClick(this, position, 2);
            manager.shareToQQ(this, qqTitle, qqContent, imageUrl, webpageUrl);
        } else if (id == R.id.circle_share) {
            shareWay = "moments";
            AnalyticsTracker.trackNewShareClick(this, position, 3);
            manager.shareToWeChatTimeline(this, wechatTitle, wechatContent, imageUrl, webpageUrl);
        } else if (id == R.id.qzone_share) {
            shareWay = "qzone";
            AnalyticsTracker.trackNewShareClick(this, position, 4);
            manager.shareToQZone(this, qqTitle, qqContent, imageUrl, webpageUrl);
        } else {
            // Finishing without setResult leaves the caller's result as RESULT_CANCELED.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ShareManager sees the result first, so a platform reply that arrives as an activity
        // result comes back as one of the callbacks below.
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareNotInstalled(SharePlatform platform) {
        // The not-installed and low-version cases only show a toast: they post no event and leave
        // the panel open.
        ToastUtils.showToast(this, R.string.screens_share_not_installed);
    }

    @Override
    public void onShareVersionLow(SharePlatform platform) {
        ToastUtils.showToast(this, R.string.screens_share_version_low);
    }

    @Override
    public void onShareSuccess(SharePlatform platform) {
        ToastUtils.showToast(this, R.string.screens_share_success);
        // The result is set before finish, so the caller receives RESULT_OK together with the
        // channel name.
        setResult(RESULT_OK, new Intent().putExtra("shareWay", shareWay));
        EventBus.getDefault().post(new ShareResultEvent(true));
        finish();
    }

    @Override
    public void onShareCancel(SharePlatform platform) {
        ToastUtils.showToast(this, R.string.screens_share_cancel);
        // Cancel and failure leave the panel open, so the user can pick another channel.
        EventBus.getDefault().post(new ShareResultEvent(false));
    }

    @Override
    public void onShareFail(SharePlatform platform) {
        ToastUtils.showToast(this, R.string.screens_share_fail);
        EventBus.getDefault().post(new ShareResultEvent(false));
    }
}
