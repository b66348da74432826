// Stand-in for the Alipay share SDK image object (com.alipay.share.sdk.openapi.APImageObject).
package com.alipay.share.sdk.openapi;

public class APImageObject implements APMediaMessage.IMediaObject {
    public String imageUrl;
}
