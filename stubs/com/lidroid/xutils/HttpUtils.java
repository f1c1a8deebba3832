// Stands in for the HTTP client of the xUtils 2 library (HttpUtils), over HttpURLConnection.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpUtils {

	private static final AtomicInteger inFlight = new AtomicInteger();

	/** Takes the one numeric setting the app gives (always 0); no request is cached, so it changes nothing. */
	public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
		return this;
	}

	/**
	 * Sends the form on a worker thread and calls back on the main looper: onSuccess below status 300,
	 * otherwise or on an I/O error onFailure.
	 */
	public void send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<String> callback) {
		inFlight.incrementAndGet();
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				Runnable result;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(target(url)).openConnection();
					conn.setConnectTimeout(15000);
					conn.setReadTimeout(15000);
					conn.setRequestMethod(method.name());
					conn.setDoOutput(true);
					params.write(conn);
					final int code = conn.getResponseCode();
					final String message = conn.getResponseMessage();
					if (code < 300) {
						final ResponseInfo<String> info = new ResponseInfo<String>();
						info.result = read(conn.getInputStream());
						result = new Runnable() {
							@Override
							public void run() {
								callback.onSuccess(info);
							}
						};
					} else {
						result = failure(callback, new HttpException(code + " " + message, null), message);
					}
					conn.disconnect();
				} catch (Exception e) {
					result = failure(callback, new HttpException(e.getMessage(), e), e.getMessage());
				}
				new Handler(Looper.getMainLooper()).post(result);
				inFlight.decrementAndGet();
			}
		});
		worker.setDaemon(true);
		worker.start();
	}

	/**
	 * Waits until every request sent so far has posted its callback to the main looper.
	 *
	 * @return false when requests are still in flight after ms milliseconds
	 */
	public static boolean awaitIdle(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (inFlight.get() > 0) {
			if (System.currentTimeMillis() >= end) {
				return false;
			}
			Thread.sleep(10);
		}
		return true;
	}

	/**
	 * With the system property server.url set, the URL's path and query go to that address instead of its host; repeated
	 * slashes in the path are made one, as the local server takes no path starting with two.
	 */
	static String target(String url) throws Exception {
		String base = System.getProperty("server.url");
		if (base == null || base.isEmpty()) {
			return url;
		}
		URL u = new URL(url);
		String query = u.getQuery() == null ? "" : "?" + u.getQuery();
		return base.replaceAll("/+$", "") + u.getPath().replaceAll("/{2,}", "/") + query;
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}

	private static Runnable failure(final RequestCallBack<String> callback, final HttpException error, final String message) {
		return new Runnable() {
			@Override
			public void run() {
				callback.onFailure(error, message);
			}
		};
	}
}
