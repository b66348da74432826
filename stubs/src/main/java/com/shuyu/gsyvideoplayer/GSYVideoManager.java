// Stand-in for GSYVideoPlayer's GSYVideoManager: tracks the one player that plays and pauses, resumes or stops it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> current;
    private static boolean pausedByManager;

    /** Called by a player that starts: any other playing player stops. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = current == null ? null : current.get();
        if (old != null && old != player) old.release();
        current = new WeakReference<>(player);
        pausedByManager = false;
    }

    private static StandardGSYVideoPlayer current() {
        return current == null ? null : current.get();
    }

    public static void onPause() {
        StandardGSYVideoPlayer p = current();
        if (p != null && p.isPlaying()) {
            p.onVideoPause();
            pausedByManager = true;
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer p = current();
        if (p != null && pausedByManager) p.onVideoResume();
        pausedByManager = false;
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer p = current();
        current = null;
        pausedByManager = false;
        if (p != null) p.release();
    }
}
