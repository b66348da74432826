/*
 * Runs HttpHelper requests on a shared cached thread pool and reports each result or exception to
 * a ResultCallback along with the caller's request id. Callbacks run on the pool thread, not on
 * Android's main thread.
 */
package com.tortenex.http;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadedRequester {

	private static ThreadedRequester instance;

	private static ThreadPoolExecutor executor;

	public static synchronized ThreadedRequester getInstance() {
		if (executor == null)
			executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		if (instance == null)
			instance = new ThreadedRequester();
		return instance;
	}

	public void execute(final RequestBean request,
			final ResultCallback callback, final int requestId) {
		// The executor is created here as well, so execute still works if getInstance has not set
		// it up.
		if (executor == null)
			executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// 同步的请求方式
					String result = HttpHelper.executeRequest(request);
					callback.onSuccess(result, requestId);
				} catch (Exception e) {
					// An exception thrown by onSuccess itself is also caught here, so the same
					// request can reach onError after onSuccess.
					callback.onError(requestId, e);
					e.printStackTrace();
				}
			}
		});
	}
}
