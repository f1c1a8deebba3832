/*
 * Drives the coach's weekly arrangement screens through Robolectric, starting each test from a
 * fresh login. overview() walks from the home tile to the class schedule and then to the admin
 * screen. settings() goes one step further, to the settings screen. The date() and hour() helpers
 * answer the latest date dialog and hour popup the way a user would. The tests check the default
 * date range, the refusal of an end before the start, saving work hours, and saving prices and
 * booking units, which are read back after ScheduleTest.resume refreshes the settings screen.
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.selmeren.activity.ClassDateActivity;
import com.selmeren.activity.ClassPriceActivity;
import com.selmeren.activity.MyClassActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.RowClassAdminActivity;
import com.selmeren.activity.RowClassSettingActivity;
import com.selmeren.activity.TrainDateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The weekly arrangement overview and its settings. */
public class RowClassTest extends AppTest {
	/**
	 * Computed once when the class loads, so every expected date in these tests is an offset from
	 * the same day.
	 */
	static final LocalDate TODAY = LocalDate.now();

	/**
	 * The admin screen is reached only through the icon in the schedule's title bar, so the whole
	 * path is replayed from login.
	 */
	RowClassAdminActivity overview() {
		NewMainActivity home = follow(login("13800000001"), NewMainActivity.class);
		click(home, R.id.newmain_rl_class);
		MyClassActivity my = follow(home, MyClassActivity.class);
		click(my, R.id.titlelogin_img_information);
		return follow(my, RowClassAdminActivity.class);
	}

	RowClassSettingActivity settings() {
		RowClassAdminActivity admin = overview();
		// The title-bar text on the admin screen is the entry to its settings screen.
		click(admin, R.id.txt_titlelogin_id);
		return follow(admin, RowClassSettingActivity.class);
	}

	/**
	 * Answers whichever DatePickerDialog was shown last, so it must be called right after the
	 * click that opens the picker.
	 */
	static void date(LocalDate d) {
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based while LocalDate months run 1 to 12, so May (5) is sent
		// as 4.
		dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
		// The positive button commits the chosen date to the screen; updateDate alone only moves
		// the picker.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** Opens the hour list under the given field and takes the item at that position. */
	static void hour(Activity a, int field, int pos) {
		click(a, field);
		// The list is taken from the application's most recent popup window, so another popup
		// opened in between would be read instead.
		ListView lv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list);
		// Passes no row view and uses the position as the id too, so the screen's listener must
		// rely only on the position.
		lv.performItemClick(null, pos, pos);
		settle();
	}

	@Test
	public void overviewListsTheRangeAndPicksDates() {
		RowClassAdminActivity admin = overview();
		// The default range runs from tomorrow to eight days on, and the list holds one row per
		// day of it: eight rows, the first starting with tomorrow's date.
		assertEquals(TODAY.plusDays(1).toString(), text(admin, R.id.tv_starttime));
		assertEquals(TODAY.plusDays(8).toString(), text(admin, R.id.tv_endtime));
		assertEquals("上午\n08:00-12:00", text(admin, R.id.tv_morning));
		ListView lv = admin.findViewById(R.id.lv_courseadmin);
		assertEquals(8, lv.getAdapter().getCount());
		assertTrue(screen(lv).startsWith(TODAY.plusDays(1) + " | "));

		click(admin, R.id.tv_starttime);
		date(TODAY.plusDays(3));
		assertEquals(TODAY.plusDays(3).toString(), text(admin, R.id.tv_starttime));
		click(admin, R.id.tv_endtime);
		// The end day two days on comes before the chosen start three days on, so it is refused
		// with a toast and the end field keeps its former value.
		date(TODAY.plusDays(2));
		assertEquals("结束时间不能早于开始时间", toast());
		assertEquals(TODAY.plusDays(8).toString(), text(admin, R.id.tv_endtime));
	}

	@Test
	public void workHoursArePickedAndSaved() {
		RowClassSettingActivity setting = settings();
		assertEquals("08:00-12:00 13:00-17:00", text(setting, R.id.tv_pxtime));
		click(setting, R.id.rel_pxtime);
		TrainDateActivity train = follow(setting, TrainDateActivity.class);
		// Start at list position 10 and end at position 8 put the end before the start, so saving
		// is refused.
		hour(train, R.id.train_date_morning_stare, 10);
		hour(train, R.id.train_date_morning_end, 8);
		click(train, R.id.txt_titlelogin_id);
		assertEquals("开始时间要早于结束时间", toast());

		hour(train, R.id.train_date_morning_stare, 6);
		hour(train, R.id.train_date_morning_end, 10);
		hour(train, R.id.train_date_afternoon_stare, 2);
		hour(train, R.id.train_date_afternoon_end, 6);
		// With a valid start and end for both halves of the day, saving succeeds and closes the
		// picker screen.
		click(train, R.id.txt_titlelogin_id);
		assertEquals("设置成功", toast());
		assertTrue(train.isFinishing());
		// Pausing and resuming the settings screen makes it reload, so the saved hours appear in
		// its summary line.
		ScheduleTest.resume(setting);
		assertEquals("07:00-11:00 14:00-18:00 18:00-21:00", text(setting, R.id.tv_pxtime));
	}

	@Test
	public void pricesAndBookingUnitAreSaved() {
		RowClassSettingActivity setting = settings();
		assertEquals("￥120/小时", text(setting, R.id.tv_class2price));
		click(setting, R.id.rel_class2price);
		ClassPriceActivity price = follow(setting, ClassPriceActivity.class);
		assertEquals("科目二价格", text(price, R.id.activity_titlecontrol_txt));
		// Saving before anything is typed into the price field is refused with a toast.
		click(price, R.id.txt_titlelogin_id);
		assertEquals("请输科目价钱", toast());
		type(price, R.id.et_module_price, "180");
		click(price, R.id.txt_titlelogin_id);
		assertEquals("设置成功", toast());

		// The subject-three booking unit is opened from its value text rather than from its row.
		click(setting, R.id.tv_class3time);
		ClassDateActivity unit = follow(setting, ClassDateActivity.class);
		assertEquals("科目三最小预约单位", text(unit, R.id.activity_titlecontrol_txt));
		type(unit, R.id.et_module_data, "3");
		click(unit, R.id.txt_titlelogin_id);
		assertTrue(unit.isFinishing());
		// Both saved values show on the settings screen only after it resumes.
		ScheduleTest.resume(setting);
		assertEquals("￥180/小时", text(setting, R.id.tv_class2price));
		assertEquals("3小时", text(setting, R.id.tv_class3time));
	}
}
