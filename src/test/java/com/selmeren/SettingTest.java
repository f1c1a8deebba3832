/*
 * Covers the settings screen reached from the personal centre: sending feedback, the about page,
 * the update check and logging out. settings() logs in, goes home, then to the centre, then to
 * settings, and checks the shown version on the way. It keeps the home and centre screens in
 * fields so the log-out test can see that all three are finishing.
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.WebView;

import com.selmeren.activity.AdviceBackActivity;
import com.selmeren.activity.CoachInfoLoadUrlActivity;
import com.selmeren.activity.LoginActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.PersonCenterActivity;
import com.selmeren.activity.SettingActivity;
import com.selmeren.util.Constans;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings, feedback, about, update check, log out. */
public class SettingTest extends AppTest {
	/**
	 * Set by settings(); only logOutClearsTheSessionAndLeavesOnlyLogin reads them.
	 */
	NewMainActivity home;
	PersonCenterActivity centre;

	SettingActivity settings() {
		home = follow(login("13800000001"), NewMainActivity.class);
		click(home, R.id.newmain_img_me);
		centre = follow(home, PersonCenterActivity.class);
		click(centre, R.id.titlelogin_img_information);
		SettingActivity s = follow(centre, SettingActivity.class);
		// Each test opens with the version text "1.0" shown on the settings screen.
		assertEquals("1.0", text(s, R.id.tv_setting_afterupdate));
		return s;
	}

	@Test
	public void feedbackIsSentAndRefusedWhenEmpty() {
		SettingActivity s = settings();
		click(s, R.id.setting_advice);
		AdviceBackActivity advice = follow(s, AdviceBackActivity.class);
		// A phone number without any feedback text is refused with a toast.
		type(advice, R.id.adviceacktivity_edt_phone, "13800000001");
		click(advice, R.id.adviceacktivity_btn);
		assertEquals("请输入要提交的内容", toast());
		type(advice, R.id.adviceacktivity_edt_info, "预约提醒再早一点");
		click(advice, R.id.adviceacktivity_btn);
		assertEquals("提交成功", toast());
		assertTrue(advice.isFinishing());
	}

	@Test
	public void aboutShowsTheAboutPageAndGoesBack() {
		SettingActivity s = settings();
		click(s, R.id.setting_aboutus);
		CoachInfoLoadUrlActivity about = follow(s, CoachInfoLoadUrlActivity.class);
		assertEquals("关于我们", text(about, R.id.activity_titlecontrol_txt));
		WebView web = (WebView) about.findViewById(R.id.webview);
		// Only the path of the last loaded URL is compared, so the host the page comes from does
		// not matter.
		assertEquals("/aboutus.html", Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath());
		// The title bar's back area finishes the about screen.
		click(about, R.id.titleinclude_layout_id);
		assertTrue(about.isFinishing());
	}

	@Test
	public void updateCheckSaysUpToDateOrOffersTheNewerVersion() {
		SettingActivity s = settings();
		click(s, R.id.setting_update);
		assertEquals("当前已是最新版本", toast());
		// With the installed versionCode set to 0, the server's version counts as newer, so a
		// dialog offering it appears instead of a toast.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(s.getPackageName()).versionCode = 0;
		click(s, R.id.setting_update);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 1.0", String.valueOf(shadowOf(offer).getTitle()));
	}

	@Test
	public void logOutClearsTheSessionAndLeavesOnlyLogin() {
		SettingActivity s = settings();
		click(s, R.id.quit_login);
		// The default "x" would come back for a removed key, so "" shows that the value was
		// overwritten with an empty string.
		assertEquals("", LoginTest.prefs().getString(Constans.LOGIN_STATE, "x"));
		assertEquals("", LoginTest.prefs().getString(Constans.USER_INFO, "x"));
		assertTrue(s.isFinishing() && centre.isFinishing() && home.isFinishing());
		// After logout, the next screen started is the login screen.
		follow(s, LoginActivity.class);
	}
}
