// Stand-in for GSYVideoPlayer's VideoAllCallBack: playback events of a StandardGSYVideoPlayer.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
