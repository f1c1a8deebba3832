/*
 * Tests the home screen after a real SMS login against the test server. The tests cover the tiles
 * and message badge, the carousel timer's shutdown, banner loading and link handling, the
 * once-a-day update offer, and exiting with two back presses. admin changes server state in the
 * middle of a test, updateOffer finds the update dialog among those shown, and home logs in and
 * follows to the home activity.
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import backend.StandInServer;

import com.selmeren.activity.AdminClassActivity;
import com.selmeren.activity.AdminDingdanActivity;
import com.selmeren.activity.LoadUrlActivity;
import com.selmeren.activity.MyClassActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.NotifyActivity;
import com.selmeren.activity.PersonCenterActivity;
import com.selmeren.activity.StudentActivity;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.widget.SlideShowView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;

public class HomeTest extends AppTest {

	/** The admin request of the stand-in (what the back office or a learner's app would send). */
	static String admin(StandInServer server, String... kv) throws Exception {
		StringBuilder form = new StringBuilder();
		// kv alternates key and value and must have an even length; values are URL-encoded as
		// UTF-8 and keys are written as given.
		for (int i = 0; i < kv.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/admin").openConnection();
		// Enabling output makes HttpURLConnection send a POST.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes("UTF-8"));
		}
		// Reading the reply sends the request and waits; a non-2xx status throws here.
		return new String(c.getInputStream().readAllBytes(), "UTF-8");
	}

	/** The update offer among the dialogs shown, or null. */
	static AlertDialog updateOffer() {
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			// Matches on the title prefix, because the title ends with the version name, such as
			// "发现新版本 1.1".
			if (d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getTitle()).startsWith("发现新版本")) {
				return (AlertDialog) d;
			}
		}
		return null;
	}

	static NewMainActivity home(AppTest t) {
		return follow(t.login("13800000001"), NewMainActivity.class);
	}

	@Test
	public void tilesOpenTheirScreensAndTheCountFollows() throws Exception {
		NewMainActivity home = home(this);
		// The initial badge shows the server's pending-request count for this coach.
		assertEquals("2", text(home, R.id.newmain_tv_msg_num));
		int[] tiles = { R.id.newmain_rl_messge, R.id.newmain_rl_student, R.id.newmain_rl_class,
				R.id.newmain_rl_classifies, R.id.newmain_rl_admin, R.id.newmain_img_me };
		Class<?>[] screens = { NotifyActivity.class, StudentActivity.class, MyClassActivity.class,
				AdminClassActivity.class, AdminDingdanActivity.class, PersonCenterActivity.class };
		// Each click is checked only against the next intent started; the target activities are
		// never built.
		for (int i = 0; i < tiles.length; i++) {
			click(home, tiles[i]);
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		// Adds one more request, then drives onResume by hand so the screen fetches the count
		// again, which takes it from 2 to 3.
		admin(server, "action", "apprentice", "coach", "13800000001", "phone", "13900000021", "name", "周新");
		new Instrumentation().callActivityOnResume(home);
		settle();
		assertEquals("3", text(home, R.id.newmain_tv_msg_num));
	}

	@Test
	public void theCarouselTimerEndsWithTheHomeScreen() throws Exception {
		// Builds the home screen through its controller instead of follow(), so the test can drive
		// pause, stop and destroy itself.
		Intent next = shadowOf(login("13800000001")).getNextStartedActivity();
		ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class, next).setup();
		settle();
		Field timer = SlideShowView.class.getDeclaredField("scheduledExecutorService");
		timer.setAccessible(true);
		// The field is private to SlideShowView and is read from the pager's parent, which must
		// therefore be the carousel.
		ExecutorService play = (ExecutorService) timer.get(home.get().findViewById(R.id.viewPager).getParent());
		assertFalse(play.isShutdown());
		home.pause().stop().destroy();
		// Destroying the screen must shut the executor down.
		assertTrue("the carousel no longer holds the closed screen", play.isShutdown());
	}

	@Test
	public void bannersOfTheCityPageAndALinkedOneOpensItsPage() {
		NewMainActivity home = home(this);
		ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
		assertEquals("the two banners for every city", 2, pager.getAdapter().getCount());
		assertEquals(server.url() + "/images/banner1.png", pager.getChildAt(0).getTag());
		pager.getChildAt(0).performClick();
		// A banner whose link is "#" starts nothing.
		assertNull("\"#\" is no link", shadowOf(home).getNextStartedActivity());

		// Moves to the second banner before its tag is checked and it is clicked.
		pager.setCurrentItem(1);
		assertEquals(server.url() + "/images/banner2.png", pager.getChildAt(1).getTag());
		pager.getChildAt(1).performClick();
		LoadUrlActivity page = follow(home, LoadUrlActivity.class);
		assertEquals("https://coach-app.example/aboutus.html", page.mUrl);
		assertEquals("示范车校", text(page, R.id.activity_titlecontrol_txt));
		click(page, R.id.titlecontrol_btn_next);
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text must end with the page URL.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(page.mUrl));
		click(page, R.id.titleinclude_layout_id);
		assertTrue(page.isFinishing());
	}

	@Test
	public void aNewerVersionIsOfferedOnceADay() throws Exception {
		// Publishes version code 2 named 1.1, which the home screen then offers.
		admin(server, "action", "version", "code", "2", "name", "1.1");
		// SharedPreferencesUtil's instance outlives a test: forget an earlier test's check of today
		SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putString(Constans.SP_UPDATE_TIME, "");
		NewMainActivity home = home(this);
		AlertDialog dialog = updateOffer();
		assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Intent download = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// Accepting the offer opens the package URL with ACTION_VIEW.
		assertEquals(server.url() + "/images/coach.apk", download.getDataString());

		// Forgets the recorded dialogs, so updateOffer sees only those from the second start.
		ShadowDialog.reset();
		// After the login, a restart leads from the splash straight to the home screen.
		assertTrue(start() instanceof NewMainActivity);
		// The date stored by the first check suppresses a second offer on the same day.
		assertNull("checked already today", updateOffer());
	}

	@Test
	public void backTwiceWithinThreeSecondsLeaves() {
		Activity home = home(this);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		home.dispatchKeyEvent(back);
		assertEquals("再次点击退出", toast());
		// Runs the clock 3 s, so the first press no longer counts toward leaving.
		wait(3);
		home.dispatchKeyEvent(back);
		assertFalse("3 s later a press only warns again", home.isFinishing());
		// A second press inside the window finishes the activity.
		home.dispatchKeyEvent(back);
		assertTrue(home.isFinishing());
	}
}
