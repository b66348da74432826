// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a plain player view over android.widget.VideoView with a
// thumb layer, start/pause button, title, back and fullscreen buttons; fullscreen covers the activity's content.
package com.shuyu.gsyvideoplayer.video;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

/**
 * Unlike the library's player, this one has no seek bar, time labels, loading indicator or screen
 * lock, so a user can only start, pause, resume and switch fullscreen.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final RelativeLayout thumbLayout;
    private final ImageView startButton, backButton, fullscreenButton;
    private final TextView titleView;
    private String url, title;
    private Map<String, String> headers;
    private VideoAllCallBack callBack;
    private boolean started, showFullAnimation;
    private StandardGSYVideoPlayer origin;
    private boolean hidStatusBar, hidActionBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbLayout = new RelativeLayout(context);
        addView(thumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine();
        top.addView(titleView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!started) startPlay(0);
                else if (isPlaying()) onVideoPause();
                else onVideoResume();
            }
        };
        startButton.setOnClickListener(toggle);
        thumbLayout.setOnClickListener(toggle);
        OnClickListener exit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (origin != null) exitFullscreen();
            }
        };
        backButton.setOnClickListener(exit);
        fullscreenButton.setOnClickListener(exit);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (callBack != null) callBack.onPrepared(url, title);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                if (callBack != null) callBack.onAutoComplete(url, title);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // An error only resets the player to its thumb. The library would also report
                // onPlayError to the callback, and the callback type in these stubs has no such
                // method.
                release();
                return true;
            }
        });
    }

    /** cacheWithPlay and cachePath are ignored: VideoView streams without a cache. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (started) release();
        this.url = url;
        this.headers = mapHeadData;
        this.title = title;
        titleView.setText(title);
        return true;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return thumbLayout;
    }

    public void setThumbImageView(View view) {
        thumbLayout.removeAllViews();
        thumbLayout.addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    // List position, audio-focus release and touch gestures are engine options this stand-in does not model.
    public void setPlayPosition(int playPosition) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public boolean isPlaying() {
        return started && videoView.isPlaying();
    }

    private void startPlay(int position) {
        if (url == null) return;
        GSYVideoManager.setCurrent(this);
        videoView.setVideoURI(Uri.parse(url), headers);
        if (position > 0) videoView.seekTo(position);
        videoView.start();
        started = true;
        thumbLayout.setVisibility(GONE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void onVideoPause() {
        if (isPlaying()) videoView.pause();
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void onVideoResume() {
        if (!started) return;
        videoView.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void release() {
        videoView.stopPlayback();
        started = false;
        thumbLayout.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null) return null;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(activity);
        full.origin = this;
        full.setUp(url, false, null, headers, title);
        full.callBack = callBack;
        full.setBackgroundColor(Color.BLACK);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.hidStatusBar = true;
        }
        if (actionBar) full.hidActionBar = showActionBar(activity, false);
        if (started) {
            int position = videoView.getCurrentPosition();
            release();
            full.startPlay(position);
        }
        // This stub fades the fullscreen player in over 300 ms, where the library grows it from
        // the inline player's place on screen.
        if (showFullAnimation) {
            full.setAlpha(0f);
            full.animate().alpha(1f).setDuration(300);
        }
        return full;
    }

    private void exitFullscreen() {
        boolean playing = started;
        int position = videoView.getCurrentPosition();
        release();
        Activity activity = activityOf(getContext());
        if (activity != null) {
            if (hidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (hidActionBar) showActionBar(activity, true);
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (playing) origin.startPlay(position);
        origin = null;
    }

    /** Shows or hides the activity's action bar; true if that changed it. */
    private static boolean showActionBar(Activity activity, boolean show) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            android.support.v7.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar.isShowing() == show) return false;
            if (show) bar.show();
            else bar.hide();
            return true;
        }
        ActionBar bar = activity.getActionBar();
        if (bar == null || bar.isShowing() == show) return false;
        if (show) bar.show();
        else bar.hide();
        return true;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
