// Stands in for the request callback of the xUtils 2 library (RequestCallBack, shrunk to com.b.a.c.a.d).
package com.b.a.c.a;

import com.b.a.b.b;
import com.b.a.c.h;

public abstract class d<T> {

	public abstract void onSuccess(h<T> responseInfo);

	public abstract void onFailure(b error, String message);
}
