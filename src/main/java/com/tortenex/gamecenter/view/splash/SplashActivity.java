/*
 * Runs the launch screen, choosing in onCreate between two ViewStub layouts: a three-page guide
 * carousel when App.hasPendingChanges() is true, otherwise a splash image fetched from the server.
 * On the splash path the fetched SplashBean's image is loaded with Glide, and navigate queues one
 * JumpRunnable on the handler that opens Main2Activity with an action and a src, then finishes.
 * The handler and runnable are created only on the splash path. The alive flag, set in onCreate
 * and cleared in onDestroy, stops late callbacks from showing an image or navigating. The guide
 * path leaves for Main2Activity when the last page is tapped or pushed past.
 */
package com.tortenex.gamecenter.view.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.SplashBean;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.net.SplashNetService;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.PackageUtils;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.main.Main2Activity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements View.OnClickListener {


    private SplashBean splashBean;
    private ImageView splashImage;
    private TextView cancelButton;
    private Handler handler;
    private JumpRunnable jumpRunnable;
    private ConvenientBanner guideBanner;
    @Bind(R.id.vs_splash)
    ViewStub vsSplash;
    @Bind(R.id.vs_guide)
    ViewStub vsGuide;

    /**
     * True from onCreate until onDestroy; the splash response callback and navigate check it
     * before touching the screen.
     */
    boolean alive = false;
    private List<Integer> guideImages = new ArrayList<>();
    /**
     * Counts consecutive onPageScrolled reports of the last guide page at rest, and is reset by
     * any other report.
     */
    private int guideScrollCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alive = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // The four consent and guide flags are written on a plain background thread, so the guide
        // may already be on screen before they are stored.
        if (App.hasPendingChanges()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UserPrefs prefs = UserPrefs.getInstance(SplashActivity.this);
                    prefs.setPermissionsGranted(true);
                    prefs.setAgreementAccepted(true);
                    prefs.setNewUserGuideShown(true);
                    prefs.setPrivacyAccepted(true);
                }
            }).start();
            initGuideView();
        } else {
            // Created on the main thread, so every jump posted to it runs there; the guide path
            // never creates it, so navigate must not be reached from that path.
            handler = new Handler();
            jumpRunnable = new JumpRunnable();
            initSplashView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        alive = false;
        // handler is null on the guide path, hence the check; removing the runnable keeps a queued
        // jump from opening Main2Activity after the screen is gone.
        if (handler != null) {
            handler.removeCallbacks(jumpRunnable);
        }
    }

    private void initSplashView() {
        vsSplash.inflate();
        splashImage = (ImageView) findViewById(R.id.splash_img);
        cancelButton = (TextView) findViewById(R.id.cancel_btn);

        splashImage.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The image stays unclickable until Glide reports it ready, so onClick cannot read
        // splashBean before showSplash has set it.
        splashImage.setEnabled(false);
        requestSplashData();
    }

    private void initGuideView() {
        vsGuide.inflate();
        guideBanner = (ConvenientBanner) findViewById(R.id.guide_vp);
        guideImages.add(R.drawable.guide_img1);
        guideImages.add(R.drawable.guide_img2);
        guideImages.add(R.drawable.guide_img3);
        App.setLevelInfo(PackageUtils.getLevelInfo(this));

        // With looping off, the last page really is the end, and both exit checks below depend on
        // that.
        guideBanner.setCanLoop(false);
        guideBanner.setPageIndicator(new int[]{R.drawable.guide_dot_gray, R.drawable.guide_dot_red});
        guideBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        guideBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }
        }, guideImages);

        guideBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only a tap on the last page, index 2 with three images, leaves; taps on earlier
                // pages do nothing.
                if (guideImages.size() - 1 == position) {
                    startActivity(new Intent(SplashActivity.this, Main2Activity.class));
                    finish();
                }
            }
        });


        guideBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Arriving at rest on the last page moves the count from 0 to 1. A further report
                // at rest, such as from dragging against the end, finds 1 and opens Main2Activity.
                // Any report for another page, or one with a nonzero offset, sets the count back
                // to 0.
                if (position == guideImages.size() - 1
                        && positionOffset == 0
                        && positionOffsetPixels == 0) {
                    if (guideScrollCount == 1) {
                        startActivity(new Intent(SplashActivity.this, Main2Activity.class));
                        finish();
                    }
                    guideScrollCount++;
                } else {
                    guideScrollCount = 0;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected void requestSplashData() {
        SplashNetService.getInstance(this).getSplash(new ResponseCallBack<SplashBean>() {
            @Override
            public void onSuccess(int i, SplashBean splashBean) {
                // A screen already destroyed shows no image and schedules no jump.
                if (alive) {
                    showSplash(splashBean);
                }

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // A failed request still leaves the splash after 500 ms, with action 0 and src
                // "-1".
                navigate(0, "-1", 500);

            }

            @Override
            public boolean isAlive() {
                return true;
            }
        });
    }

    public void showSplash(SplashBean splashBean) {
        // The skip button appears 3000 ms after the data arrives, and only when an image URL was
        // given.
        if (splashBean.getSplash_img_url() != null) {
            cancelButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }, 3000);
        }
        this.splashBean = splashBean;
        // Both listener methods return false, so Glide still puts the placeholder or the loaded
        // image into splashImage as usual.
        Glide.with(this)
                .load(splashBean.getSplash_img_url())
                .listener(new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                        navigate(0, "-1", 500);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String
                            model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        splashImage.setEnabled(true);
                        // A shown image stays for 3000 ms unless a tap replaces the queued jump.
                        navigate(0, "-1", 3000);
                        return false;
                    }
                })
                .placeholder(R.drawable.default_splash)
                .centerCrop()
                .into(splashImage);
    }

    private void navigate(int action, String src, long wait) {
        // Any queued jump is dropped first, so the latest call wins. For example, a tap at 1 s
        // into the 3000 ms wait replaces it with a 500 ms one. A wait of 0 or less starts at once.
        // An action other than 0 or 1 only finishes. A destroyed screen does nothing.
        if (!alive) {
            return;
        }
        handler.removeCallbacks(jumpRunnable);
        if (wait > 0) {
            jumpRunnable.setArgs(action, src);
            handler.postDelayed(jumpRunnable, wait);
        } else {
            switch (action) {
                case 0:
                    startActivity(Main2Activity.buildIntent(this, 0, src));
                    break;
                case 1:
                    startActivity(Main2Activity.buildIntent(this, 1, src));
                    break;
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_img:
                // Only a src that starts with "qiguoapp:" counts as a target; an empty src or any
                // other src makes the tap do nothing, and the timed jump goes on.
                if (TextUtils.isEmpty(splashBean.getSrc())
                        || !splashBean.getSrc().startsWith("qiguoapp:")) {
                    return;
                }
                AnalyticsTracker.trackSplashClick(this, splashBean.getSplash_img_url(), splashBean.getSrc());
                // The tap is tracked first, then the queued jump is replaced by a 500 ms one that
                // carries action 1 and the bean's src.
                navigate(1, splashBean.getSrc(), 500);
                break;
            case R.id.cancel_btn:
                navigate(0, "-1", 500);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, including Back, so keys cannot close the screen while
        // it runs.
        return true;
    }

    /**
     * Builds the guide banner's pages: createView makes a full-size, center-cropped ImageView and
     * UpdateUI gives it that page's drawable id. Each holder keeps the one view it made, so
     * createHolder returns a new holder every time.
     */
    static class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<Integer> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    /**
     * One instance is reused for every posted jump, and setArgs overwrites action and src. This
     * works because navigate removes any queued copy before posting again. run opens Main2Activity
     * only for action 0 or 1 and finishes in every case.
     */
    public class JumpRunnable implements Runnable {

        public int action;
        public String src;

        public void setArgs(int action, String src) {
            this.action = action;
            this.src = src;
        }

        @Override
        public void run() {
            switch (action) {
                case 0:
                    startActivity(Main2Activity.buildIntent(SplashActivity.this, 0, src));
                    break;
                case 1:
                    startActivity(Main2Activity.buildIntent(SplashActivity.this, 1, src));
                    break;
            }
            finish();
        }
    }
}
