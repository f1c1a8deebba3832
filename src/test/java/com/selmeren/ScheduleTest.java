/*
 * Exercises the coach's class schedule: the week strip, the day list, a class's detail, creating a
 * class, and managing training addresses. Every test logs in and reaches the schedule through
 * schedule(). day() finds a date's cell in the shown week or the next one, and create() builds on
 * it to open the form for a new class on that date. The static helpers read highlighted cells and
 * list text, tap list rows and dialog items, and pause and resume a screen. RowClassTest reuses
 * resume().
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.selmeren.activity.AddClassInfoActivity;
import com.selmeren.activity.AddressAddActivity;
import com.selmeren.activity.AddressListActivity;
import com.selmeren.activity.MyClassActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.PeixundizhiActivity;
import com.selmeren.activity.SetdizhiActivity;
import com.selmeren.activity.YuYueDetailActivity;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

/** The class schedule by week and day, a class's detail, creating a class, training addresses. */
public class ScheduleTest extends AppTest {
	/**
	 * Column index 0 to 6 maps to the cell views, Monday first, as weekShowsItsDaysAndMovesByWeek
	 * checks against the Monday of the week.
	 */
	static final int[] CELL = { R.id.tv_week1, R.id.tv_week2, R.id.tv_week3, R.id.tv_week4, R.id.tv_week5,
			R.id.tv_week6, R.id.tv_week7 };
	static final LocalDate TODAY = LocalDate.now();

	MyClassActivity schedule() {
		NewMainActivity home = follow(login("13800000001"), NewMainActivity.class);
		click(home, R.id.newmain_rl_class);
		return follow(home, MyClassActivity.class);
	}

	/** Taps the cell of the given day, moving a week on when it is not in the shown week. */
	static void day(MyClassActivity my, LocalDate d) {
		for (int w = 0; w < 2; w++) {
			List<Date> days = my.getmView().getmDays();
			for (int i = 0; i < 7; i++) {
				// The cell's Date formatted as yyyy-MM-dd matches LocalDate.toString, which prints
				// the same ISO form.
				if (new SimpleDateFormat("yyyy-MM-dd").format(days.get(i)).equals(d.toString())) {
					click(my, CELL[i]);
					return;
				}
			}
			// Moving on changes the days returned by getmDays, so they are read again at the top
			// of the next pass.
			click(my, R.id.iv_next);
		}
		throw new AssertionError("no cell for " + d);
	}

	static AddClassInfoActivity create(MyClassActivity my, int days) {
		day(my, TODAY.plusDays(days));
		click(my, R.id.tv_create_class);
		return follow(my, AddClassInfoActivity.class);
	}

	/**
	 * A cell whose background is a ColorDrawable counts as plain, and the texts of all other cells
	 * are joined; with only the 15th marked, the result is "15", and with none it is "".
	 */
	static String highlighted(Activity my) {
		String s = "";
		for (int i = 0; i < 7; i++) {
			s += my.findViewById(CELL[i]).getBackground() instanceof ColorDrawable ? "" : text(my, CELL[i]);
		}
		return s;
	}

	static String list(Activity a, int id) {
		ListView lv = a.findViewById(id);
		// A hidden list gives "", so an empty day compares equal to the empty string.
		return lv.getVisibility() == View.VISIBLE ? screen(lv) : "";
	}

	static void item(Activity a, int id, int pos) {
		ListView lv = a.findViewById(id);
		// Unlike RowClassTest.hour, this passes the row's child view, for listeners that read
		// views in the row.
		lv.performItemClick(lv.getChildAt(pos), pos, pos);
		settle();
	}

	/**
	 * Pausing and then resuming through Instrumentation triggers the screen's onResume reload
	 * without finishing it.
	 */
	static void resume(Activity a) {
		new Instrumentation().callActivityOnPause(a);
		new Instrumentation().callActivityOnResume(a);
		settle();
	}

	/**
	 * Clicks the item at that index in the latest AlertDialog, for the time lists on the class
	 * form.
	 */
	static void pick(int which) {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(d).clickOnItem(which);
		settle();
	}

	/**
	 * Pads the day to two digits, the form the week cells show, for example 5 becomes "05".
	 */
	static String dd(LocalDate d) {
		return String.format("%02d", d.getDayOfMonth());
	}

	@Test
	public void weekShowsItsDaysAndMovesByWeek() {
		MyClassActivity my = schedule();
		// with(MONDAY) stays inside the ISO week, Monday to Sunday, so on a Sunday it goes six
		// days back.
		LocalDate monday = TODAY.with(DayOfWeek.MONDAY);
		for (int i = 0; i < 7; i++) assertEquals(dd(monday.plusDays(i)), text(my, CELL[i]));
		assertEquals(dd(TODAY), highlighted(my));
		assertTrue(list(my, R.id.listview).contains("8:00"));
		// The create button is hidden while the current week is shown.
		assertEquals(View.GONE, my.findViewById(R.id.tv_create_class).getVisibility());

		click(my, R.id.iv_next);
		assertEquals(dd(monday.plusDays(7)), text(my, R.id.tv_week1));
		// In a later week, its Monday is the marked cell and the create button opens the form for
		// that Monday.
		assertEquals(dd(monday.plusDays(7)), highlighted(my));
		assertEquals(View.GONE, my.findViewById(R.id.iv_today).getVisibility());
		click(my, R.id.tv_create_class);
		AddClassInfoActivity add = follow(my, AddClassInfoActivity.class);
		assertEquals(monday.plusDays(7).toString(), text(add, R.id.tv_schooldate));

		// Two steps back from next week land on last week, where creating is hidden again.
		click(my, R.id.iv_up);
		click(my, R.id.iv_up);
		assertEquals(dd(monday.minusDays(7)), text(my, R.id.tv_week1));
		assertEquals(View.GONE, my.findViewById(R.id.tv_create_class).getVisibility());

		click(my, R.id.iv_next);
		// Taps Sunday, or Saturday when today is Sunday, so the tapped cell is never today and the
		// today button has to move the mark back.
		click(my, CELL[TODAY.getDayOfWeek() == DayOfWeek.SUNDAY ? 5 : 6]);
		click(my, R.id.iv_today);
		assertEquals(dd(TODAY), highlighted(my));
	}

	@Test
	public void dayListsItsClassesOrTheEmptyState() {
		MyClassActivity my = schedule();
		day(my, TODAY.plusDays(2));
		// Two days on holds a class at 9:00 and hides the empty-state view.
		assertTrue(list(my, R.id.listview).contains("9:00"));
		assertEquals(View.GONE, my.findViewById(R.id.lin_is_show).getVisibility());
		day(my, TODAY.plusDays(3));
		// Three days on has no classes, so the list is hidden and the empty-state view shows.
		assertEquals("", list(my, R.id.listview));
		assertEquals(View.VISIBLE, my.findViewById(R.id.lin_is_show).getVisibility());
	}

	@Test
	public void detailShowsTheClassAndClearRemovesIt() {
		MyClassActivity my = schedule();
		// The first class today is booked: its detail shows the time, no clear control and two
		// booking rows.
		item(my, R.id.listview, 0);
		YuYueDetailActivity booked = follow(my, YuYueDetailActivity.class);
		assertEquals("上课时间:" + TODAY + " 08:00-10:00", text(booked, R.id.tv_yuyue_detail_time));
		assertEquals(View.GONE, booked.findViewById(R.id.lin_title_clear_all).getVisibility());
		assertEquals(2, ((ListView) booked.findViewById(R.id.list_yuyue_detail_all)).getAdapter().getCount());

		day(my, TODAY.plusDays(2));
		item(my, R.id.listview, 0);
		YuYueDetailActivity free = follow(my, YuYueDetailActivity.class);
		// Clearing a class with no bookings finishes the detail screen, and the day's list is
		// empty once the schedule is back in front.
		click(free, R.id.tv_title_clear_all);
		assertTrue(free.isFinishing());
		back(my, free);
		assertEquals("", list(my, R.id.listview));
	}

	@Test
	public void createOnAFutureDayWithAnotherAddress() {
		MyClassActivity my = schedule();
		// Creating on today, the day shown first, is refused with a toast.
		click(my, R.id.tv_create_class);
		assertEquals("您不能添加当天或过去时间的排班", toast());

		AddClassInfoActivity add = create(my, 3);
		assertEquals("安达驾校西三旗训练场", text(add, R.id.tv_address));
		click(add, R.id.rel_address);
		AddressListActivity addresses = follow(add, AddressListActivity.class);
		// Choosing the second address row hands it back to the form, which shows it once the list
		// screen is gone.
		item(addresses, R.id.addresslist_listview, 1);
		back(add, addresses);
		assertEquals("北京-北京市朝阳区东坝考场练习场", text(add, R.id.tv_address));

		click(add, R.id.tv_starttiem);
		pick(13);
		click(add, R.id.tv_endtime);
		pick(15);
		// Checks the second radio button, the subject that the day list is then expected to name.
		add.getmRad().check(add.getmRad().getChildAt(1).getId());
		// A class size of 3 and an hourly price of 150 complete the form.
		type(add, R.id.et_num, "3");
		type(add, R.id.et_timeprice, "150");
		click(add, R.id.tv_btn);
		assertEquals("排课成功", toast());
		back(my, add);
		assertTrue(list(my, R.id.listview).contains("14:00"));
		assertTrue(list(my, R.id.listview).contains("科目三"));
	}

	@Test
	public void createRefusesWrongHours() {
		MyClassActivity my = schedule();
		AddClassInfoActivity add = create(my, 2);
		click(add, R.id.tv_starttiem);
		// The same item for start and end is refused first; a later end then clashes with the
		// class already set two days on.
		pick(9);
		click(add, R.id.tv_endtime);
		pick(9);
		click(add, R.id.tv_btn);
		assertEquals("结束时间必须晚于开始时间", toast());
		click(add, R.id.tv_endtime);
		pick(11);
		click(add, R.id.tv_btn);
		assertEquals("该时间段已有排班", toast());
	}

	@Test
	public void trainingAddressesAreDeletedEditedAndAdded() {
		MyClassActivity my = schedule();
		AddClassInfoActivity add = create(my, 3);
		click(add, R.id.rel_address);
		AddressListActivity list = follow(add, AddressListActivity.class);
		assertTrue(list(list, R.id.addresslist_listview).contains("安达驾校西三旗训练场"));

		ListView lv = list.findViewById(R.id.addresslist_listview);
		// Calls the long-click listener directly, with the row's view, to raise the delete
		// confirmation.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		// After the delete is confirmed, the address is gone from the list.
		assertTrue(!list(list, R.id.addresslist_listview).contains("安达驾校西三旗训练场"));

		// Tapping this view in a row opens the editor for that address.
		lv.getChildAt(0).findViewById(R.id.address_iv_del).performClick();
		AddressAddActivity edit = follow(list, AddressAddActivity.class);
		// Moves the province wheel to its second item before the street text is changed.
		edit.getmWvProvince().setCurrentItem(1);
		type(edit, R.id.addressadd_et_addr, "川沙新场地");
		click(edit, R.id.txt_titlelogin_id);
		assertEquals("修改成功", toast());
		// The list reloads on resume, which is how the edited region and street show.
		resume(list);
		assertTrue(list(list, R.id.addresslist_listview).contains("上海-上海市-徐汇区 | 川沙新场地"));

		click(list, R.id.addresslist_tv_remover);
		SetdizhiActivity set = follow(list, SetdizhiActivity.class);
		assertEquals("添加培训地址", text(set, R.id.activity_titlecontrol_txt));
		click(set, R.id.tv_1dizhi);
		PeixundizhiActivity map = follow(set, PeixundizhiActivity.class);
		// Waits before reading the place list so it has rows.
		wait(3);
		ListView places = map.findViewById(R.id.loc);
		// The first place's address is read before tapping it, so the final check does not depend
		// on its text.
		String place = ((com.selmeren.bean.LocationBean) places.getAdapter().getItem(0)).adddress;
		places.getAdapter().getView(0, null, places).performClick();
		back(set, map);
		click(set, R.id.txt_titlelogin_id);
		assertEquals("添加成功", toast());
		resume(list);
		assertTrue(list(list, R.id.addresslist_listview).contains(place));
	}

	@Test
	public void editingTheStreetKeepsTheRegionAndRegionsMayHaveNoChildren() {
		AddClassInfoActivity add = create(schedule(), 3);
		click(add, R.id.rel_address);
		AddressListActivity list = follow(add, AddressListActivity.class);
		ListView lv = list.findViewById(R.id.addresslist_listview);
		lv.getChildAt(0).findViewById(R.id.address_iv_del).performClick();
		AddressAddActivity edit = follow(list, AddressAddActivity.class);
		assertEquals("北京-北京市-海淀区", text(edit, R.id.addressadd_tv_seleAddr));
		type(edit, R.id.addressadd_et_addr, "西三旗新场地");
		click(edit, R.id.txt_titlelogin_id);
		assertEquals("修改成功", toast());
		resume(list);
		assertTrue(list(list, R.id.addresslist_listview).contains("北京-北京市-海淀区 | 西三旗新场地"));

		// a province without cities first, then a city without districts
		SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putString(Constans.CITY,
				"[{region_id:'710000',region_name:'台湾省',parent_id:'1'},{region_id:'440000',region_name:'广东省',parent_id:'1'},"
						+ "{region_id:'441900',region_name:'东莞市',parent_id:'440000'}]");
		// The editor reads the city list stored just above. The first province has no cities, and
		// moving to the second picks its only city, which has no districts, so the region text
		// ends with a dash.
		lv.getChildAt(0).findViewById(R.id.address_iv_del).performClick();
		edit = follow(list, AddressAddActivity.class);
		edit.getmWvProvince().setCurrentItem(1);
		assertEquals("广东省-东莞市-", text(edit, R.id.addressadd_tv_seleAddr));
	}
}
