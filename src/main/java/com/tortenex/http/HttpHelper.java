/*
 * Static entry point that sends a RequestBean through the shared HttpPoster and returns the
 * response text.
 */
package com.tortenex.http;

import java.io.IOException;

public class HttpHelper {

	public static String executeRequest(RequestBean params) throws IOException {
		return HttpPoster.getInstance().postRequest(params);
	}
}
