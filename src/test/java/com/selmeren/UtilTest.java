/*
 * Checks the date and navigation helpers of DateTools and CommonUtil directly, with no login or
 * server. The tests cover the week a date falls in, parsing of year-month-day text, which dates
 * count as today or earlier, and starting an activity with a bundle and an optional finish.
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selmeren.activity.LoginActivity;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.DateTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

/** The util rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	/**
	 * Formats a Date as yyyy-MM-dd so results compare as plain strings.
	 */
	static String day(Date d) {
		return DateTools.date2String(d, "yyyy-MM-dd");
	}

	@Test
	public void dateToWeekGivesMondayToSundayOfTheNextDay() {
		// A Wednesday gives seven days from the Monday before it to the Sunday after it, while a
		// Sunday gives the week that starts the following day.
		List<Date> week = DateTools.dateToWeek(CommonUtil.strToDate("2024-05-15"));// a Wednesday
		assertEquals(7, week.size());
		assertEquals("2024-05-13", day(week.get(0)));
		assertEquals("2024-05-19", day(week.get(6)));
		assertEquals("2024-05-20", day(DateTools.dateToWeek(CommonUtil.strToDate("2024-05-19")).get(0)));// a Sunday
	}

	@Test
	public void strToDateReadsOnlyYearMonthDay() {
		// Leap days parse; text in any other layout gives null rather than an exception.
		assertEquals("2024-02-29", day(CommonUtil.strToDate("2024-02-29")));
		assertNull(CommonUtil.strToDate("29.02.2024"));
	}

	@Test
	public void isNewDateHoldsForTodayAndEarlier() {
		// Today and yesterday count as new dates, tomorrow does not.
		assertTrue(CommonUtil.isNewDate(DateTools.getNowDate()));
		assertTrue(CommonUtil.isNewDate(DateTools.addDay(-1)));
		assertFalse(CommonUtil.isNewDate(DateTools.addDay(1)));
	}

	@Test
	public void openActicityHandsOnTheBundleAndFinishesWhenAsked() {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle b = new Bundle();
		b.putString("Money", "12.50");
		CommonUtil.openActicity(from, LoginActivity.class, b);
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("12.50", i.getStringExtra("Money"));
		assertFalse(from.isFinishing());
		// Passing true as the last argument finishes the calling activity.
		CommonUtil.openActicity(from, LoginActivity.class, null, true);
		assertTrue(from.isFinishing());
	}
}
