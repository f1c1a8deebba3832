/*
 * Follows a new coach from first login through registration and review, plus edge cases of the
 * older one-page sign-up form and of the map picker. The main test fills step 1 through the sex,
 * city, school and text editors and two date pickers. In step 2 it picks three training addresses
 * on the map screen, and in step 3 it uploads six photos. Finally it approves the coach through
 * the server's admin route and checks the stored record and the next start. Each private helper
 * drives one kind of input and calls settle() afterwards; awaitRefresh polls wall time because the
 * map screen refreshes on its own delay.
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selmeren.activity.AddInfoActivity;
import com.selmeren.activity.CityActivity;
import com.selmeren.activity.EditInfoActivity;
import com.selmeren.activity.NewAddInfoCoachActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.NewUpPicture;
import com.selmeren.activity.NoThroughActivity;
import com.selmeren.activity.PeixundizhiActivity;
import com.selmeren.activity.SelectSchoolActivity;
import com.selmeren.activity.SelectSexActivity;
import com.selmeren.activity.SetdizhiActivity;
import com.selmeren.bean.City;
import com.selmeren.bean.LocationBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/** A new coach registers in three steps, submits for review, and is let in once approved. */
public class RegisterTest extends AppTest {
	/**
	 * A number with no account, so its first login lands on the registration form.
	 */
	static final String PHONE = "13900000006";

	@Test
	public void registerInThreeStepsThenApprovalOpensHome() throws Exception {
		NewAddInfoCoachActivity info = follow(login(PHONE), NewAddInfoCoachActivity.class);
		// step 1: "next" with the form empty stops at the first required field
		click(info, R.id.coach_reg_next);
		assertEquals("请填写您的真是姓名", toast());
		// peek leaves the queue untouched, so later follow calls still see what gets started.
		assertNull(shadowOf(info).peekNextStartedActivity());
		edit(info, R.id.coach_reg_name, "王教练");
		edit(info, R.id.coach_reg_coachnum, "JL-1001");
		edit(info, R.id.coach_reg_carcoachnum, "浙A1234学");
		edit(info, R.id.coach_reg_range, "西湖区");
		click(info, R.id.coach_reg_rl_sex);
		SelectSexActivity sex = follow(info, SelectSexActivity.class);
		click(sex, R.id.rel_man);
		back(info, sex);
		click(info, R.id.coach_reg_rl_city);
		CityActivity city = follow(info, CityActivity.class);
		pickCity(city, R.id.lv_activity_city_left, "浙江省");
		pickCity(city, R.id.lv_activity_city_right, "杭州市");
		back(info, city);
		click(info, R.id.coach_reg_rl_school);
		SelectSchoolActivity school = follow(info, SelectSchoolActivity.class);
		ListView schools = (ListView) school.findViewById(R.id.mListView);
		// The first listed school is chosen; its name is checked on the form below.
		schools.performItemClick(null, 0, 0);
		back(info, school);
		// 驾龄 from New Year's Day twelve years back: 12; 教龄 from a day short of eight years back: 7
		Calendar drive = Calendar.getInstance(), teach = Calendar.getInstance();
		// Only the year moves back and the date is pinned to January 1, so twelve whole years have
		// passed on whatever day the test runs.
		drive.set(drive.get(Calendar.YEAR) - 12, Calendar.JANUARY, 1);
		teach.add(Calendar.YEAR, -8);
		teach.add(Calendar.DAY_OF_MONTH, 1);
		date(info, R.id.coach_reg_rl_drivingtypes, drive);
		date(info, R.id.coach_reg_rl_seniority, teach);
		assertEquals("男", text(info, R.id.coach_reg_sex));
		assertEquals("浙江省-杭州市", text(info, R.id.coach_reg_city));
		assertEquals("西湖驾校", text(info, R.id.coach_reg_schoolname));
		click(info, R.id.coach_reg_next);

		// step 2: submit without a training address is refused; the three addresses come from the map screen
		SetdizhiActivity addr = follow(info, SetdizhiActivity.class);
		click(addr, R.id.btnNext);
		assertEquals("请填写培训地址", toast());
		assertNull(shadowOf(addr).peekNextStartedActivity());
		click(addr, R.id.tv_1dizhi);
		PeixundizhiActivity map = follow(addr, PeixundizhiActivity.class);
		// The first place near the fix must lie in the expected city and province, and its name is
		// what the first address field should show afterwards.
		LocationBean near = row(map, R.id.loc, 0);
		assertEquals("杭州", near.city);
		assertEquals("浙江", near.province);
		tap(map, R.id.loc, 0);
		back(addr, map);
		assertEquals(near.name, text(addr, R.id.tv_1dizhi));
		click(addr, R.id.tv_2dizhi);
		map = follow(addr, PeixundizhiActivity.class);
		// The second visit waits for the map's own delayed search to land first, so that search
		// cannot replace the results of the one typed below.
		awaitRefresh(map);
		// Tapping the text row opens the search input; Enter then runs the search, whose results
		// fill loc1 rather than loc.
		click(map, R.id.text);
		type(map, R.id.input, "天目");
		map.findViewById(R.id.input).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
		assertEquals("天目大厦", row(map, R.id.loc1, 0).name);
		tap(map, R.id.loc1, 0);
		back(addr, map);
		assertEquals("天目大厦", text(addr, R.id.tv_2dizhi));
		click(addr, R.id.tv_3dizhi);
		map = follow(addr, PeixundizhiActivity.class);
		// The third address takes the second nearby place.
		tap(map, R.id.loc, 1);
		back(addr, map);
		click(addr, R.id.btnNext);

		// step 3: six photos, each uploaded as it comes; "next" waits for all six
		NewUpPicture up = follow(addr, NewUpPicture.class);
		// The photo slots are set to see mounted external storage before any of them is tapped.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		photo(up, R.id.coach_reg_rl_phopic, true);
		photo(up, R.id.coach_reg_rl_coach_now, false);
		photo(up, R.id.coach_reg_ImgIdCard, true);
		photo(up, R.id.coach_reg_rl_id_carn, false);
		photo(up, R.id.coach_reg_rl_jia, true);
		// Five of the six slots are filled; coach_reg_ImgXing is still empty.
		assertNull(((ImageView) up.findViewById(R.id.coach_reg_ImgXing)).getDrawable());
		// notifyUI is called directly instead of waiting for the screen's one-second refresh.
		up.getmView().notifyUI();
		assertEquals(R.drawable.btn_next_disabled, shadowOf(up.getmTvNext().getBackground()).getCreatedFromResId());
		click(up, R.id.coach_reg_next);
		// Next refuses with a dialog naming the missing photo, not with a toast.
		assertEquals("请上传行驶证", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertNull(shadowOf(up).peekNextStartedActivity());
		photo(up, R.id.coach_reg_rl_xing, false);
		up.getmView().notifyUI();
		assertEquals(R.drawable.btn_next_enabled, shadowOf(up.getmTvNext().getBackground()).getCreatedFromResId());
		click(up, R.id.coach_reg_next);
		follow(up, NoThroughActivity.class);
		// the picture screen, once gone, stops its once-a-second refresh of "next"
		new Instrumentation().callActivityOnDestroy(up);
		settle();
		// Clearing path1 would turn next back to disabled if the refresh still ran; 1.5 s covers
		// more than one one-second tick, so an unchanged enabled background shows the refresh
		// stopped.
		up.getmView().path1 = 0;
		Thread.sleep(1500);
		settle();
		assertEquals(R.drawable.btn_next_enabled, shadowOf(up.getmTvNext().getBackground()).getCreatedFromResId());

		// step 4: the back office approves; the next start goes straight to the home screen
		JSONObject approved = admin("action=approve&coach=" + PHONE);
		// resultCode 0 marks success, and data holds the stored coach record.
		assertEquals(0, approved.getIntValue("resultCode"));
		JSONObject coach = approved.getJSONObject("data");
		assertEquals("王教练", coach.getString("coach_name"));
		// The ages are stored as whole years computed from the two picked dates.
		assertEquals("12", coach.getString("drive_licence_time"));
		assertEquals("7", coach.getString("teach_licence_time"));
		assertEquals("51", coach.getString("jx_id"));
		assertTrue(coach.getString("driver_id_pic").contains("-6-"));
		// The approved account now opens the home screen on start, without the login screen.
		assertTrue(start() instanceof NewMainActivity);
	}

	/** The old one-page sign-up: a crop given up on leaves the photo slot empty and the form open. */
	@Test
	public void cancelledCropOfTheOldSignUpPhoto() {
		// setup() takes the old form through create, start and resume.
		AddInfoActivity old = Robolectric.buildActivity(AddInfoActivity.class).setup().get();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(old, R.id.iv_photo);
		// Item 0 is the camera; its result carries an 8 by 8 thumbnail in data, which leads on to
		// a crop request.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		Intent camera = shadowOf(old).getNextStartedActivityForResult().intent;
		shadowOf(old).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		Intent crop = shadowOf(old).getNextStartedActivityForResult().intent;
		// A cancelled crop with no data must leave no saved path.
		shadowOf(old).receiveResult(crop, Activity.RESULT_CANCELED, null);
		assertNull(old.getPath1());
	}

	/** Enter in the map screen's search box before the first location fix; the fix then lists the places near. */
	@Test
	public void mapSearchBeforeTheFirstFix() {
		// Only create() runs, not the later lifecycle steps.
		PeixundizhiActivity map = Robolectric.buildActivity(PeixundizhiActivity.class).create().get();
		type(map, R.id.input, "天目");
		map.findViewById(R.id.input).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
		// The nearby list, loc, holds the places near the fix, not the results of the typed
		// search.
		assertEquals("文溪小区", row(map, R.id.loc, 0).name);
	}

	/** The one-page sign-up form: back from the address or photo page (title or key), then next goes on. */
	@Test
	public void signUpFormStepsBackToTheInfoPageAndOnAgain() {
		AddInfoActivity form = Robolectric.buildActivity(AddInfoActivity.class).setup().get();
		click(form, R.id.btn_next);
		// Next shows the address page, and the title goes back to the info page.
		click(form, R.id.titleinclude_layout_id);
		assertEquals(View.VISIBLE, form.getmLinUserInfo().getVisibility());
		click(form, R.id.btn_next);
		click(form, R.id.btn_next);
		// From the photo page the title also goes back to the info page, not to the address page,
		// so one next then shows the address page.
		click(form, R.id.titleinclude_layout_id);
		click(form, R.id.btn_next);
		assertEquals(View.VISIBLE, form.getmLinUserDizhi().getVisibility());
		click(form, R.id.btn_next);
		// The back key does the same from the photo page: next from the info page shows the
		// address page again.
		form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(form, R.id.btn_next);
		assertEquals(View.VISIBLE, form.getmLinUserDizhi().getVisibility());
	}

	/** A text field of step 1 through EditInfoActivity and its "保存". */
	private static void edit(NewAddInfoCoachActivity info, int id, String value) {
		click(info, id);
		EditInfoActivity edit = follow(info, EditInfoActivity.class);
		type(edit, R.id.et_edit_text, value);
		// The title-bar text saves; back() hands the editor's result to the form, whose field must
		// then show the value.
		click(edit, R.id.txt_titlelogin_id);
		back(info, edit);
		assertEquals(value, text(info, id));
	}

	private static void date(Activity a, int row, Calendar day) {
		click(a, row);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are zero-based like Calendar's, so the fields pass straight
		// through.
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		// The positive button sends the date to the screen's listener, which fills the row.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	private static void pickCity(Activity a, int list, String name) {
		ListView lv = (ListView) a.findViewById(list);
		Adapter ad = lv.getAdapter();
		for (int i = 0; i < ad.getCount(); i++) {
			if (((City) ad.getItem(i)).region_name.equals(name)) {
				lv.performItemClick(null, i, i);
				// settle() after each pick lets the right-hand list fill for the chosen province
				// before it is searched.
				settle();
				return;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	/** The map screen searches again 2 s (wall time) after the map settles on the fix; waits for that, once. */
	private static void awaitRefresh(Activity map) throws InterruptedException {
		ListView lv = (ListView) map.findViewById(R.id.loc);
		Adapter first = lv.getAdapter();
		// Waits up to 200 rounds of 50 ms, about 10 s; a refresh installs a new adapter, so a
		// change of identity from the first adapter marks it.
		for (int i = 0; i < 200 && lv.getAdapter() == first; i++) {
			Thread.sleep(50);
			settle();
		}
		assertTrue("no refresh", lv.getAdapter() != first);
	}

	private static LocationBean row(Activity a, int list, int i) {
		return (LocationBean) ((ListView) a.findViewById(list)).getAdapter().getItem(i);
	}

	private static void tap(Activity a, int list, int i) {
		ListView lv = (ListView) a.findViewById(list);
		// The row view from getView is clicked, so the listener set on that view is what responds;
		// settle() then runs what it posts.
		lv.getAdapter().getView(i, null, lv).performClick();
		settle();
	}

	/** Taps a photo slot, chooses the camera (thumbnail in "data") or the gallery (a file Uri), hands the picture back. */
	private static void photo(NewUpPicture up, int slot, boolean camera) throws Exception {
		click(up, slot);
		// Item 0 is the camera and item 1 the gallery.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(camera ? 0 : 1);
		Intent request = shadowOf(up).getNextStartedActivityForResult().intent;
		// The request is also recorded as a plain started activity; draining it keeps the later
		// peekNextStartedActivity checks from seeing it.
		shadowOf(up).getNextStartedActivity();
		Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		Intent data = new Intent();
		if (camera) {
			data.putExtra("data", bmp);
		} else {
			// Each slot gets its own file, named by the slot id, so picks never share an image.
			File f = new File(up.getCacheDir(), "pick" + slot + ".png");
			try (OutputStream out = new FileOutputStream(f)) {
				bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			data.setData(Uri.fromFile(f));
		}
		shadowOf(up).receiveResult(request, Activity.RESULT_OK, data);
		settle();
		// Each photo is uploaded as soon as it is handed back, and must report success.
		assertEquals("上传成功", toast());
	}

	private JSONObject admin(String form) throws Exception {
		// Unlike ask in ProfileTest, the admin answer is parsed as it comes, without
		// CommonUtil.fromtoJson.
		HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/admin").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		try (InputStream in = c.getInputStream()) {
			return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}
}
