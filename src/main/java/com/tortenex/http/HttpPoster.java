/*
 * Sends a form-encoded HTTP POST with Apache HttpClient and returns the response body as a string.
 * postRequest builds the request and gets a new client from createClient for each call. It runs
 * the request with responseHandler, which decodes the body, and releaseResources then tears down
 * both request and client whether the call succeeded or threw. retryHandler decides which IO
 * failures get another attempt. The poster itself is a lazily created singleton.
 */
package com.tortenex.http;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpPoster {
	private static HttpPoster instance;
	public static HttpPoster getInstance(){
		if(instance == null)
			instance = new HttpPoster();
		return instance;
	}

	/**
	 * Returns "" for a null, empty or literal "null" URL. An IO failure is thrown to the caller.
	 */
	public String postRequest(RequestBean params) throws IOException {
		if (params == null || StringUtils.isEmpty(params.getUrl()) ||"null".equals(params.getUrl())) {
			Logger.logInfo("galurl 为空");
			return "";
		}
		HttpRequestBase request = null;
		DefaultHttpClient httpClient = null;
		// HttpPost parses the string as a URI, so leading or trailing spaces would make it throw
		// IllegalArgumentException, which no catch clause here handles.
		String url = params.getUrl().trim();
		try {
			request = new HttpPost(url);
			// When conditional headers are sent and the server answers 304, the response has no
			// entity, so the caller gets "".
			if (!StringUtils.isEmpty(params.getLastModified())) {
				request.addHeader("If-Modified-Since", params.getLastModified());
			}
			if (!StringUtils.isEmpty(params.getEtag())) {
				request.addHeader("If-None-Match", params.getEtag());
			}
			
	        
			// Without params the POST is sent with no body.
			if (params.getParams() != null) {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params.getParams(), CHARSET));
			}

			// Each call builds and later shuts down its own client, so no connections are shared
			// or reused between requests.
			httpClient = createClient(null);
	        // The handler does not look at the status code, so a 404 or 500 body is returned like
	        // a normal result.
	        return httpClient.execute(request,responseHandler);
		} catch (ClientProtocolException e) {
			
			// ClientProtocolException is a subclass of IOException, so this clause only logs the
			// same way and rethrows.
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			// finally runs after the handler has read the body, so tearing down here does not cut
			// off the returned string.
			releaseResources(request, httpClient);
		}
	}

	/**
	 * The only caller passes null, so the content charset is always CHARSET.
	 */
	private DefaultHttpClient createClient(String encoding) {
		DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpParams params = httpClient.getParams();

        // 设置整个连接池最大连接数
        ConnManagerParams.setMaxTotalConnections(params, 100);
        // 连接超时
        HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
        // 读取超时
        HttpConnectionParams.setSoTimeout(params, 30 * 1000);

        // 设置缓存大小
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        // 设置内容字符集
        httpClient.getParams().setParameter("http.protocol.content-charset", encoding != null ? encoding : CHARSET);
        httpClient.setHttpRequestRetryHandler(retryHandler);
        return httpClient;
	}

	private void releaseResources(HttpRequestBase request, HttpClient httpClient) {
        if (request != null && !request.isAborted()) {
            request.abort();
        }
        if (httpClient != null) {
        	// This closes the connections of this call's own client, so other requests in flight
        	// are not affected.
        	httpClient.getConnectionManager().shutdown();
        }
    }
	
	private ResponseHandler<String> responseHandler = new ResponseHandler<String>() {

		@Override
		public String handleResponse(HttpResponse response)
				throws ClientProtocolException, IOException {
			return readResponse(response);
		}
	    /**
         * 读取返回的内容
         */
        public String readResponse(HttpResponse response) throws ClientProtocolException, IOException {
            String result = "";
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                // The charset comes from Content-Type when present; e.g. "text/html; charset=GBK"
                // decodes as GBK, and with no charset the body is read as UTF-8.
                String charset = EntityUtils.getContentCharSet(entity) == null ? CHARSET : EntityUtils
                        .getContentCharSet(entity);
                result = new String(EntityUtils.toByteArray(entity), charset);
            }
            return result;
        }
	};
	
	private HttpRequestRetryHandler retryHandler = new HttpRequestRetryHandler() {

		@Override
		public boolean retryRequest(IOException exception, int executionCount,
				HttpContext context) {
			// executionCount is the number of attempts already made, so the calls with 1 and 2 may
			// retry and 3 stops: at most three attempts in all.
			if (executionCount >= 3) {// 超过3次则不再试
                return false;
            }
            if (exception instanceof NoHttpResponseException) {// 服务器无响应,则重试
                return true;
            }
            if (exception instanceof SSLHandshakeException) {// ssl握手异常
                return false;
            }
            // SocketTimeoutException is an InterruptedIOException, so a connect or read that runs
            // past 30 seconds is not retried.
            if (exception instanceof InterruptedIOException) {
                return false;
            }
            if (exception instanceof UnknownHostException) {// 未知主机
                return false;
            }
            if (exception instanceof ConnectException) {
            	return false;
			}
            // This is checked after SSLHandshakeException, its subclass, so any TLS failure ends
            // the request.
            if (exception instanceof SSLException) {
				return false;
			}
            // Any other failure is retried only for requests without a body; a POST with an entity
            // is entity-enclosing and gets false here.
            HttpRequest request = (HttpRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
            if (!(request instanceof HttpEntityEnclosingRequest)) {// 不带请求体的请求可以重试
            	return true;
            }
            return false;
		}
	};
	
	/**
	 * Used to encode the form, as the content-charset parameter and as the fallback when decoding
	 * responses.
	 */
	private static final String CHARSET = "UTF-8";
}
