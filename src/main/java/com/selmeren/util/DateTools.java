/*
 * Date helpers built around yyyy-MM-dd strings: converting between strings and Dates, adding days,
 * listing the seven days of a week, reading today's date and weekday, and showing a date picker
 * that writes the chosen date into a TextView.
 */
package com.selmeren.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具, 日期字符串均为 yyyy-MM-dd
 */
public class DateTools {
	private static final String PATTERN = "yyyy-MM-dd";
	static final String[] WEEKS = { "星期日", "星期一", "星期二", "星期三", "星期四",
			"星期五", "星期六" };

	public static String date2String(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 日期加减天数, days 为负时向前
	 */
	public static String dateReduction(String date, int days) {
		Calendar c = Calendar.getInstance();
		// date must parse as yyyy-MM-dd; otherwise strToDate returns null and setTime throws.
		c.setTime(CommonUtil.strToDate(date));
		// add rolls over month and year boundaries, so one day added to the last day of a month
		// gives the first of the next month.
		c.add(Calendar.DAY_OF_MONTH, days);
		return date2String(c.getTime(), PATTERN);
	}

	/**
	 * 取 date 后一天所在的一周(星期一到星期日)的七天
	 */
	public static List<Date> dateToWeek(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int dow = c.get(Calendar.DAY_OF_WEEK) - 1;// 星期日为 0
		// Moves to that week's Monday: a Wednesday (dow 3) goes back two days, a Monday stays, and
		// a Sunday (dow 0) goes forward one day, to the following week's Monday.
		c.add(Calendar.DAY_OF_MONTH, 1 - dow);
		List<Date> list = new ArrayList<Date>();
		for (int i = 0; i < 7; i++) {
			list.add(c.getTime());
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		return list;
	}

	public static String formatDate(long time) {
		return date2String(new Date(time), PATTERN);
	}

	/**
	 * 弹出日期选择, 以 now 为初始日期, 选中的日期写入 tv
	 */
	public static void GetTime(Activity activity, String now, TextView tv) {
		GetTime(activity, now, tv, 0, "");
	}

	/**
	 * mode 2 时选中的日期不能早于 start (开始日期)
	 */
	public static void GetTime(final Activity activity, String now,
			final TextView tv, final int mode, final String start) {
		Calendar c = Calendar.getInstance();
		c.setTime(CommonUtil.strToDate(now));
		new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				Calendar picked = Calendar.getInstance();
				// DatePicker months are zero-based like Calendar.MONTH, so they pass through
				// unchanged; formatting keeps only the date part.
				picked.set(year, month, day);
				String date = date2String(picked.getTime(), PATTERN);
				// The string compare follows date order; with any mode other than 2 no check is
				// made.
				if (mode == 2 && date.compareTo(start) < 0) {
					CommonUtil.showToast(activity, "结束时间不能早于开始时间");
					return;
				}
				tv.setText(date);
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH)).show();
	}

	public static String getNowDate() {
		return formatDate(System.currentTimeMillis());
	}

	public static String getWeek() {
		return CommonUtil.dateOrWeek(new Date());
	}

	/**
	 * 今天加 n 天
	 */
	public static String addDay(int n) {
		// addDay(-1) gives yesterday and addDay(1) tomorrow.
		return dateReduction(getNowDate(), n);
	}
}
