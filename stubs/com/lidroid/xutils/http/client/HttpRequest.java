// Stands in for the request of the xUtils 2 library (HttpRequest): only its HTTP method enum is used.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		POST
	}
}
