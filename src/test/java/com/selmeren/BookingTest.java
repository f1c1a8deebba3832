/*
 * Exercises the bookings screen, reached through the home tile after a fresh login against the
 * test server's data. The tests cover stepping a day back and forward, and picking a date on the
 * calendar screen and returning it as an activity result. They also cover the empty state for a
 * day without bookings, expanding a row to confirm boarding or call the learner, and the server
 * refusing to board before the class day. Dates come from the real clock, so assertions follow
 * today's date.
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selmeren.activity.AdminClassActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.SelectDateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class BookingTest extends AppTest {
	/**
	 * Compared as ISO strings (yyyy-MM-dd) with the first line of the screen's date label.
	 */
	static final LocalDate TODAY = LocalDate.now(), TOMORROW = TODAY.plusDays(1);

	/**
	 * Every test logs in again and opens the tile, so each one starts on today's list.
	 */
	AdminClassActivity bookings() {
		NewMainActivity home = HomeTest.home(this);
		click(home, R.id.newmain_rl_classifies);
		return follow(home, AdminClassActivity.class);
	}

	static String day(AdminClassActivity a) {
		return text(a, R.id.adminclass_tv_time).split("\n")[0];
	}

	static int rows(AdminClassActivity a) {
		return a.getmListView().getAdapter().getCount();
	}

	/** The row of this learner, expanded by its icon. */
	static View expand(AdminClassActivity a, String name) {
		ListView list = a.getmListView();
		MessageTest.row(list, name).findViewById(R.id.adminclass_item_iv_isgone).performClick();
		settle();
		// The row is looked up again after settle, because expanding can rebuild the list's item
		// views.
		View row = MessageTest.row(list, name);
		assertEquals(View.VISIBLE, row.findViewById(R.id.adminclass_item_rel_isgone).getVisibility());
		return row;
	}

	static String boarding(AdminClassActivity a, String name) {
		return ((TextView) MessageTest.row(a.getmListView(), name).findViewById(R.id.item_stu_btn_shangche))
				.getText().toString();
	}

	@Test
	public void todayAndIncomeThenOtherDaysByStepAndByCalendar() throws Exception {
		// Books schedule 302 through the admin endpoint before the screen loads its data.
		HomeTest.admin(server, "action", "book", "schedule_id", "302", "phone", "13900000003");
		AdminClassActivity a = bookings();
		assertEquals(TODAY.toString(), day(a));
		assertTrue(text(a, R.id.adminclass_tv_time).contains("星期"));
		assertEquals("收入 ￥0.00", text(a, R.id.adminclass_tv_money));
		assertEquals(2, rows(a));
		MessageTest.row(a.getmListView(), "张丽");

		click(a, R.id.adminclass_tv_nextday);
		assertEquals(TOMORROW.toString(), day(a));
		assertEquals(2, rows(a));
		MessageTest.row(a.getmListView(), "赵强");
		click(a, R.id.adminclass_tv_updayday);
		assertEquals(TODAY.toString(), day(a));
		MessageTest.row(a.getmListView(), "李明");

		click(a, R.id.adminclass_tv_time);
		SelectDateActivity pick = follow(a, SelectDateActivity.class);
		// The calendar opens on the current month, so it is advanced first when tomorrow falls in
		// the next month.
		if (TOMORROW.getMonthValue() != TODAY.getMonthValue()) {
			click(pick, R.id.rel_nowTimeNext);
		}
		View cal = pick.findViewById(R.id.cdv_new_time);
		// A 700×700 layout makes each of the 7×7 cells 100 px, matching the tap coordinates below.
		cal.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
		cal.layout(0, 0, 700, 700);
		// getValue counts Monday as 1 through Sunday as 7, and % 7 puts Sunday in column 0. For
		// example, a month starting on Wednesday with tomorrow on the 10th gives cell 12.
		int cell = TOMORROW.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + TOMORROW.getDayOfMonth() - 1;
		// x = column×100 + 50 and y = (row + 1)×100 + 50 hit the centre of the cell below the
		// header row. Only ACTION_UP is sent, because that is the event CalendarView acts on.
		cal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell % 7 * 100 + 50, cell / 7 * 100 + 150, 0));
		// The title-bar confirm finishes the picker; back() then delivers its result to the
		// bookings screen.
		click(pick, R.id.txt_titlelogin_id);
		assertTrue(pick.isFinishing());
		back(a, pick);
		assertEquals(TOMORROW.toString(), day(a));
		MessageTest.row(a.getmListView(), "陈静");

		click(a, R.id.titleinclude_layout_id);
		assertTrue(a.isFinishing());
	}

	@Test
	public void aDayWithoutBookingsShowsTheEmptyState() {
		AdminClassActivity a = bookings();
		// Yesterday has no bookings, so the error panel replaces both the list and the income
		// summary.
		click(a, R.id.adminclass_tv_updayday);
		assertEquals(TODAY.minusDays(1).toString(), day(a));
		assertEquals(View.VISIBLE, a.getmLinErr().getVisibility());
		assertEquals(View.GONE, a.getmLinSuccess().getVisibility());
		assertEquals(View.GONE, a.getmListView().getVisibility());
		click(a, R.id.adminclass_tv_nextday);
		assertEquals(View.GONE, a.getmLinErr().getVisibility());
		assertEquals(View.VISIBLE, a.getmListView().getVisibility());
	}

	@Test
	public void aRowExpandsConfirmsBoardingAndOffersACall() {
		AdminClassActivity a = bookings();
		View row = expand(a, "李明");
		assertEquals("确认上车", boarding(a, "李明"));
		row.findViewById(R.id.item_stu_btn_shangche).performClick();
		settle();
		assertEquals("已经上车", boarding(a, "李明"));
		assertEquals("确认上车", boarding(a, "张丽"));
		// Leaving the day and returning reloads it, showing that the boarding state and the income
		// were stored on the server.
		click(a, R.id.adminclass_tv_nextday);
		click(a, R.id.adminclass_tv_updayday);
		assertEquals("收入 ￥120.00", text(a, R.id.adminclass_tv_money));
		assertEquals("已经上车", boarding(a, "李明"));

		expand(a, "张丽").findViewById(R.id.item_stu_phone).performClick();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否呼叫该学员？", shadowOf(ask).getMessage().toString());
		// Confirming the dialog starts an ACTION_CALL intent for the learner's number.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000002", call.getDataString());
	}

	@Test
	public void boardingBeforeTheClassDayShowsTheStandInsMessage() {
		AdminClassActivity a = bookings();
		click(a, R.id.adminclass_tv_nextday);
		// A booking for tomorrow cannot be boarded yet; the server's message appears as a toast
		// and the button keeps its label.
		expand(a, "陈静").findViewById(R.id.item_stu_btn_shangche).performClick();
		settle();
		assertEquals("还未到上课日期", toast());
		assertEquals("确认上车", boarding(a, "陈静"));
	}
}
