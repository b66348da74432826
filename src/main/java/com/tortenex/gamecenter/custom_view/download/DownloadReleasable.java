package com.tortenex.gamecenter.custom_view.download;

/**
 * A download view that holds a registration with the download manager until release is called.
 */
public interface DownloadReleasable {
    void release();
}
