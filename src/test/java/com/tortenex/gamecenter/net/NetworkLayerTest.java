/*
 * Points both service clients at a MockWebServer and feeds them scripted replies, checking how
 * each client maps the JSON envelope onto its callbacks and how a request is encoded. Replies are
 * queued before the calls and served one per call in order. Each loop waits for the n-th result
 * before making the next call, so result i comes from reply i. A fresh server is started before
 * each test and shut down after it.
 */
package com.tortenex.gamecenter.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CustomerInfoBean;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.UserInfoBean;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The envelopes of both services and the request signing, through the real Retrofit stack. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private final MockWebServer web = new MockWebServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        web.start();
        context = RuntimeEnvironment.getApplication();
        // Passing the server's base URL sends the requests of both services to this server.
        Backend.connect(context, web.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        web.shutdown();
    }

    @Test
    public void remoteServiceSucceedsOnErrorOneFailsWithTheMessageAndErrsOnHttpFailure() {
        // RemoteService treats error 1 as success, error 0 as a failure carrying msg, and HTTP 500
        // as an error, which gives the three entries checked below.
        web.enqueue(json("{\"error\":1,\"msg\":\"\",\"data\":{\"usernick\":\"小明\"}}"));
        web.enqueue(json("{\"error\":0,\"msg\":\"用户不存在\"}"));
        web.enqueue(new MockResponse().setResponseCode(500));
        final List<String> got = new ArrayList<>();
        KResponse<UserInfoBean> listener = new KResponse<UserInfoBean>() {
            public void onSuccess(UserInfoBean user) { got.add("ok " + user.getUsernick()); }
            public void onFailure(String msg) { got.add("fail " + msg); }
            public void onError(Throwable e) { got.add("error"); }
        };
        for (int i = 1; i <= 3; i++) {
            RemoteService.getInstance(context).getUserInfo(listener, "10001");
            final int n = i;
            Backend.await(() -> got.size() == n);
        }
        assertEquals("[ok 小明, fail 用户不存在, error]", got.toString());
    }

    @Test
    public void requestsCarryTheFieldsAsBase64JsonWithItsMd5() throws Exception {
        // An error-1 reply with empty data lets the call finish. Only the request the server
        // receives is inspected, so a null listener is enough.
        web.enqueue(json("{\"error\":1,\"data\":{}}"));
        RemoteService.getInstance(context).getUserInfo(null, "10001");
        Map<String, String> form = new HashMap<>();
        // The body is a URL-encoded form. Each pair is split at its first equals sign and its
        // value decoded.
        for (String pair : web.takeRequest().getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        String data = form.get("reqdata");
        // reqdata holds the request fields as Base64 of a UTF-8 JSON object, so the decoded text
        // must contain the uid field.
        String fields = new String(Base64.decode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
        assertTrue(fields, fields.contains("\"uid\":\"10001\""));
        // reqkey is the lowercase hex MD5 of the Base64 text itself, not of the decoded JSON.
        // %032x pads the unsigned BigInteger to 32 digits, so leading zeros are kept.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), form.get("reqkey"));
    }

    @Test
    public void responseCallBackPassesPageDataRefusalsAndNetworkErrors() {
        // NetService sends error 1 to onSuccess with cpi as the code, 3 here. Other error values
        // go to onFailure with that value and msg, as 2 does here. HTTP 502 goes to onFailure with
        // code 1.
        web.enqueue(json("{\"error\":1,\"cpi\":3,\"data\":{\"state\":1,\"qq\":\"800\"}}"));
        web.enqueue(json("{\"error\":2,\"msg\":\"已领取\"}"));
        web.enqueue(new MockResponse().setResponseCode(502));
        final List<String> got = new ArrayList<>();
        ResponseCallBack<CustomerInfoBean> callBack = new ResponseCallBack<CustomerInfoBean>() {
            public void onSuccess(int code, CustomerInfoBean info) { got.add(code + " " + info.getQq()); }
            public void onFailure(int code, String msg, Throwable error) { got.add(code + " " + msg); }
            public boolean isAlive() { return true; }
        };
        for (int i = 1; i <= 3; i++) {
            NetService.getInstance(context).getCustomerInfo(callBack);
            final int n = i;
            Backend.await(() -> got.size() == n);
        }
        // The failure text for a network error is the app's toast_net_error string, so the
        // expectation reads it from resources.
        assertEquals("[3 800, 2 已领取, 1 " + context.getString(R.string.toast_net_error) + "]", got.toString());
    }

    @Test
    public void nothingReachesACallbackWhoseScreenIsGone() throws Exception {
        web.enqueue(json("{\"error\":1,\"data\":{\"state\":1}}"));
        final List<String> got = new ArrayList<>();
        // A callback answering false to isAlive stands for a screen that has closed, and neither
        // outcome may reach it.
        NetService.getInstance(context).getCustomerInfo(new ResponseCallBack<CustomerInfoBean>() {
            public void onSuccess(int code, CustomerInfoBean info) { got.add("delivered"); }
            public void onFailure(int code, String msg, Throwable error) { got.add("delivered"); }
            public boolean isAlive() { return false; }
        });
        // takeRequest blocks until the call reaches the server. The sleep then gives the reply
        // time to come back, and idling the main looper runs anything that was posted, before the
        // list is checked.
        web.takeRequest();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(got.isEmpty());
    }

    /**
     * Wraps a body in a default 200 reply with a JSON content type.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
