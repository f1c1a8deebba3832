/*
 * Shared helpers for screens: toasts and simple dialogs, the Base64 wrapping used on request
 * parameters and server replies, activity navigation, yyyy-MM-dd parsing and comparison, phone
 * number checks and turning an image Uri into a file path.
 */
package com.selmeren.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommonUtil {
	/** 图片显示配置 */
	public static DisplayImageOptions Options = DisplayImageOptions.createSimple();
	/** 头像显示配置 */
	public static DisplayImageOptions headOptions = DisplayImageOptions.createSimple();

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 请求参数编码: UTF-8 的 Base64 (不换行), null 为 ""
	 */
	public static String encode(String value) {
		if (value == null) {
			return "";
		}
		try {
			// NO_WRAP keeps the output on one line so it can go straight into a body parameter.
			return Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * 返回数据解码: Base64 转为 json 字符串; 为空或无法解码时返回 null
	 */
	public static String fromtoJson(String body) {
		if (body == null || body.trim().length() == 0) {
			return null;
		}
		try {
			// Trimming drops surrounding whitespace or a trailing newline before decoding; input
			// that is not valid Base64 makes decode throw IllegalArgumentException, which is
			// caught below and returned as null.
			return new String(Base64.decode(body.trim(), Base64.DEFAULT), "UTF-8");
		} catch (IllegalArgumentException e) {
			return null;
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	public static void openActicity(Context context, Class<?> cls, Bundle bundle) {
		openActicity(context, cls, bundle, false);
	}

	/**
	 * 打开页面, bundle 作为 extras; finish 为 true 时关闭当前页面
	 */
	public static void openActicity(Context context, Class<?> cls,
			Bundle bundle, boolean finish) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Starting an activity from a context that is not an Activity, such as the application,
		// requires FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		if (finish && context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	/**
	 * yyyy-MM-dd 转为日期, 失败返回 null
	 */
	public static Date strToDate(String str) {
		if (str == null) {
			return null;
		}
		try {
			// A fresh SimpleDateFormat per call avoids sharing that class between threads; it is
			// lenient by default, so out-of-range fields roll over instead of failing.
			return new SimpleDateFormat("yyyy-MM-dd").parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 日期对应的星期, 如 "星期一"
	 */
	public static String dateOrWeek(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes WEEKS
		// directly: a Sunday gives index 0, 星期日.
		return DateTools.WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * yyyy-MM-dd 的日期是今天或以前时返回 true
	 */
	public static boolean isNewDate(String date) {
		// Zero-padded yyyy-MM-dd strings sort in date order, so a plain string compare works;
		// today itself compares equal and returns true.
		return date.compareTo(DateTools.getNowDate()) <= 0;
	}

	public static boolean isMobileNO(String mobile) {
		// Accepts exactly eleven digits that start with 1 and whose second digit is 3 to 9; null
		// returns false.
		return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 提示框
	 */
	public static void showProDialog(Context context, String msg) {
		new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton("确定", null).show();
	}

	/** 把Uri转换成文件路径 */
	@SuppressWarnings("deprecation")
	public static String getImagePathFromUri(Uri uri, Activity activity) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to the activity's lifecycle, so it is not closed here; the
		// first row's DATA column holds the path.
		Cursor cursor = activity.managedQuery(uri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	public static boolean stringisNULL(String str) {
		// Only the exact lowercase text "null" counts here, not other cases or the word with
		// spaces around it.
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}
}
