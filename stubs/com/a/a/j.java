// Stands in for Gson (com.google.gson.Gson) under its shrunk name com.a.a.j; hands on to Gson 2.9.0.
package com.a.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j {

	private final Gson gson = new Gson();

	/** fromJson */
	public <T> T a(String json, Type type) {
		return gson.fromJson(json, type);
	}
}
