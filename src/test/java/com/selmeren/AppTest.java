package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StandInServer;

import com.lidroid.xutils.HttpUtils;
import com.selmeren.activity.LoginActivity;
import com.selmeren.activity.SplashActivity;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Runs the app in Robolectric against a fresh backend stand-in on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StandInServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 takes any free port. server.url carries its address and is set before each test
		// starts the app.
		server = StandInServer.start(0);
		System.setProperty("server.url", server.url());
	}

	@After
	public void stopServer() throws Exception {
		// This waits up to 5 s for requests still in flight, so none of them reach a stopped
		// server.
		HttpUtils.awaitIdle(5000);
		server.stop();
	}

	/** Lets every request answer and runs what the main looper holds, until both are quiet. */
	public static void settle() {
		try {
			// An answer can post work that sends another request. Each of up to 10 rounds waits up
			// to 15 s for requests and then runs the looper.
			for (int i = 0; i < 10; i++) {
				HttpUtils.awaitIdle(15000);
				shadowOf(Looper.getMainLooper()).idle();
				// It returns only when no request is pending and the looper holds nothing. After
				// 10 rounds it gives up without failing.
				if (HttpUtils.awaitIdle(0) && shadowOf(Looper.getMainLooper()).isIdle()) {
					return;
				}
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public static void wait(int seconds) {
		// The looper clock moves ahead, so posts delayed by up to that many seconds run.
		ShadowLooper.idleMainLooper(seconds * 1000L, java.util.concurrent.TimeUnit.MILLISECONDS);
		settle();
	}

	/** Starts, as the system would, the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from, Class<T> cls) {
		// This takes the intent off the list, so a second call finds the next one or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// It is built with the same intent, so the extras the app put in arrive.
		T next = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return next;
	}

	/** Hands the result that child finished with back to from, as onActivityResult. */
	public static void back(Activity from, Activity child) {
		// receiveResult finds the request code by the intent, so the recorded for-result intent is
		// preferred. The child's own intent is the fallback.
		Intent request = shadowOf(from).peekNextStartedActivityForResult() != null
				? shadowOf(from).getNextStartedActivityForResult().intent : child.getIntent();
		shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		settle();
	}

	public static void click(Activity a, int id) {
		View v = a.findViewById(id);
		assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
		v.performClick();
		settle();
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Every text on the screen, in order. */
	public static String screen(View v) {
		StringBuilder sb = new StringBuilder();
		// GONE and INVISIBLE views add nothing, and neither do their children.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append(" | ");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(screen(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	/** The app from its start, past the splash (3 s) and, after the first start, the guide. */
	public static Activity start() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Three seconds covers the splash's delay.
		wait(3);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull("the splash opened nothing", next);
		try {
			// This starts whichever screen the splash chose.
			Activity a = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			settle();
			return a;
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Logs in by SMS code from the login screen reached after a later start; returns the login screen. */
	public LoginActivity login(String phone) {
		// Marking a later start skips the guide, so start() lands on the login screen and the cast
		// holds.
		SharedPreferencesUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
				.putString(Constans.ISFIRST, "false");
		LoginActivity login = (LoginActivity) start();
		type(login, R.id.et_login_phone, phone);
		click(login, R.id.tv_get_code);
		type(login, R.id.et_login_code, server.lastCode(phone));
		click(login, R.id.btn_login_sure);
		// The caller follows to whatever screen the login started.
		return login;
	}
}
