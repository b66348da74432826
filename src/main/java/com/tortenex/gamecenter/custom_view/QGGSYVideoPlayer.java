package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's GSY video player, used for dynamic posts.
 */
public class QGGSYVideoPlayer extends StandardGSYVideoPlayer {

    public QGGSYVideoPlayer(Context context) {
        super(context);
    }

    public QGGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
