/*
 * Receives the result of a background request from ThreadedRequester, tagged with the caller's id.
 */
package com.tortenex.http;

public interface ResultCallback {

	void onSuccess(String result, int requestId);

	void onError(int requestId, Exception error);
}
