/*
 * Writes a bitmap as a full-quality JPEG into the app's pictures directory, or into its internal
 * files directory when that is unavailable. The file is named by the current time in milliseconds,
 * and the media scanner is asked to index it.
 */
package com.selmeren.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
	/**
	 * 保存图片到相册目录, 返回文件路径; bitmap 为空或写入失败时返回 null
	 */
	public static String saveImageToGallery(Context context, Bitmap bmp) {
		if (bmp == null) {
			return null;
		}
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			// getExternalFilesDir returns null when external storage is not mounted.
			dir = context.getFilesDir();
		}
		dir.mkdirs();
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// 通知图库更新
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.fromFile(file)));
		return file.getAbsolutePath();
	}
}
