/*
 * Adds a silent mode to the JieCao standard player by setting the volume of the media player held
 * by JCMediaManager. The flag takes effect when it is set and again when playback is prepared, so
 * it holds whether it is set before or after startPlayback.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The JieCao player with a silent mode (sound off while playing) and a call to start playback.
 */
public class QGVideoPlayerStandard extends JCVideoPlayerStandard {
    private boolean silence;

    public QGVideoPlayerStandard(Context context) {
        super(context);
    }

    public QGVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSilencePattern(boolean silence) {
        this.silence = silence;
        applyVolume();
    }

    public void startPlayback() {
        startVideo();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Applies the flag again once preparation finishes, since a call to setSilencePattern
        // before this point may have been skipped by the checks in applyVolume.
        applyVolume();
    }

    private void applyVolume() {
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        if (player != null && currentState != CURRENT_STATE_NORMAL) {
            // Zero mutes both channels and one restores full volume.
            float volume = silence ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }
}
