/*
 * Exercises the coach's own profile: the personal centre's summary and links, and the detail
 * screen where the avatar, city, school, plate number, service range and home address are changed.
 * centre() logs in the seeded coach and builds the personal centre from the intent that home
 * started; profile() opens the detail screen from there. After each change the tests read the
 * stored record back through ask(), which posts straight to the server's CoachMgmt routes, so both
 * what the screen shows and what was saved are checked. edit() drives the shared text editor and
 * returns it for the caller to hand to back().
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selmeren.activity.CityActivity;
import com.selmeren.activity.CoachInfoActivity;
import com.selmeren.activity.EditActivity;
import com.selmeren.activity.MyWalletActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.PeixundizhiActivity;
import com.selmeren.activity.PersonCenterActivity;
import com.selmeren.activity.SettingActivity;
import com.selmeren.activity.bankBalanceActivity;
import com.selmeren.bean.City;
import com.selmeren.util.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ProfileTest extends AppTest {

	/** The seeded approved coach (id 101) logged in, in the personal centre opened by the home screen's "me" icon. */
	static ActivityController<PersonCenterActivity> centre(AppTest t) {
		Activity home = follow(t.login("13800000001"), NewMainActivity.class);
		click(home, R.id.newmain_img_me);
		Intent i = shadowOf(home).getNextStartedActivity();
		assertEquals(PersonCenterActivity.class.getName(), i.getComponent().getClassName());
		// Robolectric only records the started intent, so the personal centre is built from it and
		// taken through its lifecycle here; settle() then lets its loads finish.
		ActivityController<PersonCenterActivity> c = Robolectric.buildActivity(PersonCenterActivity.class, i).setup();
		settle();
		return c;
	}

	/** The answer of a stand-in route for coach 101, asked for directly, with more name/value pairs encoded. */
	static JSONObject ask(AppTest t, String route, String... more) throws Exception {
		StringBuilder form = new StringBuilder("coach_id=" + CommonUtil.encode("101"));
		// more holds name/value pairs in turn; an odd length makes more[i + 1] throw. Names go in
		// raw, while values pass through CommonUtil.encode and then URL encoding; coach_id gets
		// only the first of those.
		for (int i = 0; i < more.length; i += 2) {
			form.append('&').append(more[i]).append('=').append(URLEncoder.encode(CommonUtil.encode(more[i + 1]), "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(t.server.url() + "/Mobile/CoachMgmt/" + route).openConnection();
		// Writing to the output stream after setDoOutput(true) makes HttpURLConnection send a
		// POST.
		c.setDoOutput(true);
		c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
		// The body passes through CommonUtil.fromtoJson before fastjson parses it.
		return JSON.parseObject(CommonUtil.fromtoJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)));
	}

	private JSONObject coach() throws Exception {
		// The record sits under data.coach_info; the address test reads address from data itself.
		return ask(this, "coachInfo").getJSONObject("data").getJSONObject("coach_info");
	}

	private CoachInfoActivity profile() {
		PersonCenterActivity pc = centre(this).get();
		click(pc, R.id.iv_user_pic);
		return follow(pc, CoachInfoActivity.class);
	}

	private EditActivity edit(CoachInfoActivity ci, int row, String expected, String typed) {
		click(ci, row);
		EditActivity edit = follow(ci, EditActivity.class);
		// The editor must open filled with the current value before the new one is typed.
		assertEquals(expected, text(edit, R.id.et_coach_org_address));
		type(edit, R.id.et_coach_org_address, typed);
		// The title bar closes the editor; the caller passes it to back() so that the detail
		// screen gets its result.
		click(edit, R.id.titleinclude_layout_id);
		return edit;
	}

	@Test
	public void personCentreShowsTheOverviewAndOpensItsEntries() {
		PersonCenterActivity pc = centre(this).get();
		assertEquals("王建国", text(pc, R.id.tv_name));
		assertEquals("101", text(pc, R.id.tv_userno));
		assertEquals("￥560.00", text(pc, R.id.tv_money));
		// The shown rating is compared with a tolerance of half a star rather than exactly.
		assertEquals(4.8f, ((RatingBar) pc.findViewById(R.id.ratingbar_mycourse)).getRating(), 0.5f);
		// Both the photo and the name open the detail screen.
		for (int id : new int[] { R.id.iv_user_pic, R.id.tv_name }) {
			click(pc, id);
			follow(pc, CoachInfoActivity.class);
		}
		for (int id : new int[] { R.id.linearlayout_money, R.id.tv_qianb }) {
			click(pc, id);
			// The wallet receives the amount without the currency sign that the centre shows.
			assertEquals("560.00", follow(pc, MyWalletActivity.class).getIntent().getStringExtra("Money"));
		}
		click(pc, R.id.tv_tixian);
		follow(pc, bankBalanceActivity.class);
		click(pc, R.id.titlelogin_img_information);
		follow(pc, SettingActivity.class);
	}

	@Test
	public void newAvatarFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
		CoachInfoActivity ci = profile();
		assertEquals("王建国", text(ci, R.id.et_coach_name));
		// the avatar that coachInfo names loads on the image loader's own threads: let it show first
		for (int i = 0; i < 200 && ci.getmIvPhoto().getDrawable() == null; i++) {
			Thread.sleep(50);
			settle();
		}
		click(ci, R.id.lookhead_photo1);
		// Item 1 of the chooser is the gallery, as the ACTION_PICK check below confirms.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		File picked = new File(ci.getCacheDir(), "picked.png");
		// The picked Uri must point at a real image file, so a 40 by 40 PNG is written to the
		// cache.
		try (FileOutputStream out = new FileOutputStream(picked)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent pick = shadowOf(ci).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(ci).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = shadowOf(ci).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		// The crop result carries its bitmap in the data extra, and that same object must end up
		// in the avatar view.
		shadowOf(ci).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		settle();
		assertEquals("上传成功", toast());
		assertSame(cropped, ((BitmapDrawable) ci.getmIvPhoto().getDrawable()).getBitmap());
		// The saved path carries the coach id, 101.
		assertTrue(coach().getString("head_pic").contains("/images/c101-1-"));
	}

	@Test
	public void cityThenASchoolOfThatCity() throws Exception {
		CoachInfoActivity ci = profile();
		click(ci, R.id.rel_coach_city);
		CityActivity city = follow(ci, CityActivity.class);
		pick((ListView) city.findViewById(R.id.lv_activity_city_left), "浙江省");
		pick((ListView) city.findViewById(R.id.lv_activity_city_right), "杭州市");
		settle();
		back(ci, city);
		assertEquals("浙江省-杭州市", text(ci, R.id.tv_coach_city));
		assertEquals("浙江省-杭州市", coach().getString("coach_city"));

		click(ci, R.id.rel_coach_school);
		// The school choice opens as a popup window rather than an activity, and lists one school
		// for the chosen city.
		ListView schools = shadowOf(ci.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listschoool);
		assertEquals(1, schools.getCount());
		schools.performItemClick(null, 0, 0);
		settle();
		assertEquals("修改成功", toast());
		assertEquals("西湖驾校", text(ci, R.id.tv_coach_shool));
		assertEquals("西湖驾校", coach().getString("jx_name"));
	}

	private static void pick(ListView list, String name) {
		for (int i = 0; i < list.getCount(); i++) {
			if (name.equals(((City) list.getItemAtPosition(i)).region_name)) {
				// Matches by region_name; a name that is not listed fails the test instead of
				// picking nothing.
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no " + name);
	}

	@Test
	public void coachNumberRangeAndHomeAddress() throws Exception {
		CoachInfoActivity ci = profile();
		// Each edit must show its new value on the detail screen before the saved record is
		// checked.
		back(ci, edit(ci, R.id.rel_coach_car_coach_num, "京A12345", "京A54321"));
		assertEquals("京A54321", text(ci, R.id.et_coach_car_coach_num));
		back(ci, edit(ci, R.id.rel_coach_range, "海淀区", "海淀区 朝阳区"));
		assertEquals("海淀区 朝阳区", text(ci, R.id.et_coach_range));
		assertEquals("京A54321", coach().getString("coach_license"));
		assertEquals("海淀区 朝阳区", coach().getString("service_area"));

		click(ci, R.id.rel_coach_familly);
		PeixundizhiActivity map = follow(ci, PeixundizhiActivity.class);
		ListView places = map.findViewById(R.id.loc);
		assertNotNull(places.getAdapter());
		// The row view from the adapter is clicked, so the listener set on that view is what picks
		// the place.
		places.getAdapter().getView(0, null, places).performClick();
		back(ci, map);
		String home = text(ci, R.id.et_coach_family);
		assertTrue(home, home.startsWith("文溪小区-"));
		// The home address is saved at the data level, beside coach_info rather than inside it.
		assertEquals(home, ask(this, "coachInfo").getJSONObject("data").getString("address"));
		assertEquals("修改成功", toast());
		assertEquals("安达驾校", text(ci, R.id.tv_coach_shool));
	}

	@Test
	public void unchangedOrEmptyEditSendsNothing() throws Exception {
		CoachInfoActivity ci = profile();
		// Both the unchanged value and an empty one must close the editor with RESULT_CANCELED and
		// leave the saved range as it was.
		for (String typed : new String[] { "海淀区", "" }) {
			EditActivity edit = edit(ci, R.id.rel_coach_range, "海淀区", typed);
			assertTrue(edit.isFinishing());
			assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
		}
		assertEquals("海淀区", coach().getString("service_area"));
		// No success toast may appear either.
		assertFalse("修改成功".equals(toast()));
	}
}
