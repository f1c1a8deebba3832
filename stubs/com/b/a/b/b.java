// Stands in for the HTTP error of the xUtils 2 library (HttpException, shrunk to com.b.a.b.b).
package com.b.a.b;

public class b extends Exception {

	public b(String message, Throwable cause) {
		super(message, cause);
	}
}
