// Stands in for the HTTP error of the xUtils 2 library (HttpException).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
