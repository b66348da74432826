package com.tortenex.gamecenter.share;

public interface ShareListener {

    void onShareNotInstalled(SharePlatform platform);

    void onShareVersionLow(SharePlatform platform);


    void onShareSuccess(SharePlatform platform);

    void onShareCancel(SharePlatform platform);

    void onShareFail(SharePlatform platform);
}
