// Stands in for the response of the xUtils 2 library (ResponseInfo): field result holds the body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	public T result;
}
