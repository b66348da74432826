package com.tortenex.gamecenter.download;

import com.tortenex.gamecenter.bean.GameBean;

/**
 * Told by a download button when its game's progress or state changes.
 */
public interface DownloadListener2 {
    void onProgressChanged(int progress);

    void onStateChanged(GameBean bean);
}
