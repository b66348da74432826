package com.tortenex.http;

/**
 * Runs synchronously on the caller's thread, so call it off the main thread.
 */
public class HttpHelper {

	public static String executeRequest(RequestBean params) {
		return HttpPoster.getInstance().postRequest(params);
	}
}
