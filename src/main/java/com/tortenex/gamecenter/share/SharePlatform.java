/*
 * Names the service that a share or login result belongs to.
 */
package com.tortenex.gamecenter.share;

public enum SharePlatform {
    WECHAT, QQ, WEIBO, ALIPAY
}
