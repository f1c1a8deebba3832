// Stands in for Gson's TypeToken under its shrunk name com.a.a.c.a; is Gson 2.9.0's (used as new a<X>() {}).
package com.a.a.c;

import com.google.gson.reflect.TypeToken;

public class a<T> extends TypeToken<T> {

	protected a() {
	}
}
