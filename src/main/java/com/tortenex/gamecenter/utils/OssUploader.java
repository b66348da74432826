/*
 * Uploads one local file to an OSS bucket through the OSS Android SDK and reports the outcome on
 * the UI thread. Requests are signed by sending the content to sign to a remote signing service
 * over OkHttp. The upload carries server callback parameters describing the object, file size,
 * user and type. The constructor fixes the object name and file path, upload then sends the file,
 * and getUrl gives the CDN address built from the same object name.
 */
package com.tortenex.gamecenter.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.tortenex.config.Prefs;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.OSSCallBackParamBean;
import com.tortenex.gamecenter.bean.OSSSignBean;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OssUploader {

    String bucket;
    String objectName;
    String filePath;
    /**
     * Used only for reading the callback URL preference. Inside upload, that method's own Activity
     * parameter shadows this field, hence OssUploader.this.context below.
     */
    private Context context;
    public OssUploader(String objectKey, String filePath, Context context) {
        this.context = context;
        this.bucket = "";
        this.objectName = "" + objectKey;
        this.filePath = filePath;
    }

    /**
     * Built from objectName alone, so it is available before the upload finishes and says nothing
     * about whether the object exists.
     */
    public String getUrl() {
        return "http://cdn.example/" + objectName;
    }

    public void upload(final Activity context, final int type, final UploadCallback callback) {
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                // Makes a blocking HTTP call with the URL-encoded content and parses the JSON
                // reply as OSSSignBean, returning its data content as the signature. Any exception
                // along the way is printed and yields null.
                OkHttpClient client = new OkHttpClient();
                try {
                    String url = "https://sign-api.example/oss/getAppSign?content=" + URLEncoder.encode(content, "UTF-8");
                    Request request = new Request.Builder().url(url).build();
                    Response response = client.newCall(request).execute();
                    String res = response.body().string();
                    Gson gson = new Gson();
                    OSSSignBean bean = gson.fromJson(res, OSSSignBean.class);
                    return bean.getData().getContent();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        OSSClient oss = new OSSClient(context, "oss-cn-shanghai.aliyuncs.com", credentialProvider);


        PutObjectRequest put = new PutObjectRequest(bucket, objectName, filePath);
        // An anonymous HashMap subclass fills itself in its initializer. It adds the callback URL
        // from preferences, plus a JSON body with bucket, object, a fixed image/jpeg MIME type,
        // file size, current user id and type. File.length gives 0 for a missing file.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                OSSCallBackParamBean param = new OSSCallBackParamBean();
                param.setBucket(bucket);
                param.setObject(objectName);
                param.setMimeType("image/jpeg");
                param.setSize(new File(filePath).length());
                param.setUid(App.getUserInfo().getUid());
                param.setType(type);
                put("callbackUrl", Prefs.getString(OssUploader.this.context, Prefs.mainRealmName) + "");
                Gson gson = new Gson();
                put("callbackBody", gson.toJson(param));
                put("callbackBodyType", "application/json");
            }
        });
        // Both outcomes are posted to the activity's UI thread with runOnUiThread before the
        // callback runs.
        oss.asyncPutObject(put, new OSSCompletedCallback() {
            @Override
            public void onFailure(OSSRequest request, ClientException e, ServiceException serviceException) {
                handleFailure((PutObjectRequest) request, e, serviceException);
            }

            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                handleSuccess((PutObjectRequest) request, (PutObjectResult) result);
            }

            public void handleSuccess(PutObjectRequest request, PutObjectResult result) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            }

            public void handleFailure(PutObjectRequest request, ClientException e, ServiceException serviceException) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure("");
                    }
                });
            }
        });
    }

    /**
     * Receives the result of upload on the UI thread.
     */
    public interface UploadCallback {
        void onSuccess();
        void onFailure(String msg);
    }

}
