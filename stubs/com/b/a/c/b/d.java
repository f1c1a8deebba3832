// Stands in for the HTTP method of the xUtils 2 library (HttpRequest.HttpMethod, shrunk to com.b.a.c.b.d).
package com.b.a.c.b;

public enum d {
	POST
}
