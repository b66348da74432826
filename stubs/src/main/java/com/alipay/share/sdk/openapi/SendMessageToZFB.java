// Stand-in for the Alipay share SDK send request (com.alipay.share.sdk.openapi.SendMessageToZFB).
package com.alipay.share.sdk.openapi;

public class SendMessageToZFB {
    public static class Req extends BaseReq {
        public APMediaMessage message;
        public int scene;
    }
}
