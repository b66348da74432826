// Stand-in for the Alipay share SDK request base (com.alipay.share.sdk.openapi.BaseReq).
package com.alipay.share.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
