/*
 * Starts the system crop screen for an image Uri; the result arrives in the caller's
 * onActivityResult under the given request code.
 */
package com.selmeren.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CameraImageUtils {
	/**
	 * 调用系统裁剪, 结果以 Bitmap 放在返回 Intent 的 "data" 中
	 */
	public static void cropImage(Activity activity, Uri uri, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Aspect 1:1 with outputX and outputY of 300 keeps the returned bitmap square at 300 by
		// 300 pixels.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, requestCode);
	}
}
