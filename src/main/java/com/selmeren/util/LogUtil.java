/*
 * Logs an error message tagged with the given class's simple name.
 */
package com.selmeren.util;

import android.util.Log;

public class LogUtil {
	public static void LogE(Class<?> cls, String msg) {
		Log.e(cls.getSimpleName(), msg);
	}
}
