// Stand-in for the Alipay share SDK response base (com.alipay.share.sdk.openapi.BaseResp).
package com.alipay.share.sdk.openapi;

public abstract class BaseResp {
    public int errCode;
}
