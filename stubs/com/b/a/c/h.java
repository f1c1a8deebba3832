// Stands in for the response of the xUtils 2 library (ResponseInfo, shrunk to com.b.a.c.h): field a holds the body.
package com.b.a.c;

public final class h<T> {

	public T a;
}
