/*
 * Drives the app's entry screens: on a first start the guide pager opens, later starts open the
 * SMS login, and each login or stored session leads to the home screen, the registration form or
 * the under-review screen depending on the account's audit state. The tests share two things. One
 * is the preference store from prefs(), which loginScreen() and the routing tests write to steer
 * what start() opens. The other is the test server, which records each SMS code it hands out so
 * lastCode can return it. rejectionShown() looks for the failed-review notice that goes with
 * sending a rejected coach back to the form.
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.selmeren.activity.DuidePageActivity;
import com.selmeren.activity.LoginActivity;
import com.selmeren.activity.NewAddInfoCoachActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.NoThroughActivity;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Start, guide, login by SMS code, routing by audit state, NoThroughActivity. */
public class LoginTest extends AppTest {
	static SharedPreferencesUtil prefs() {
		return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
	}

	static LoginActivity loginScreen() {
		// Marks the guide as already seen; with default preferences start() opens
		// DuidePageActivity instead, as the guide test relies on.
		prefs().putString(Constans.ISFIRST, "false");
		return (LoginActivity) start();
	}

	static boolean rejectionShown() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// Every dialog shown during the test is scanned, so one must still be showing to
			// count; String.valueOf turns a missing message into the text null, which never
			// matches.
			if (d.isShowing() && d instanceof AlertDialog
					&& "您的审核未通过！".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void guideOpensLoginFromItsLastPage() {
		DuidePageActivity guide = (DuidePageActivity) start();
		ViewPager vp = (ViewPager) guide.findViewById(R.id.viewpager);
		assertEquals(3, vp.getAdapter().getCount());
		vp.getChildAt(0).performClick();
		// A click on the first page must start nothing; only the last page leads on.
		assertNull(shadowOf(guide).getNextStartedActivity());
		for (int page = 1; page <= 2; page++) {// swipes to the last page
			vp.beginFakeDrag();
			// Each drag moves by a full page width, so the two drags go from page 0 to page 2.
			vp.fakeDragBy(-vp.getWidth());
			vp.endFakeDrag();
		}
		assertEquals(2, vp.getCurrentItem());
		vp.getChildAt(0).performClick();
		follow(guide, LoginActivity.class);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void approvedCoachLogsInByCodeThenByStoredSession() {
		LoginActivity login = loginScreen();
		type(login, R.id.et_login_phone, "13800000001");
		click(login, R.id.tv_get_code);
		assertTrue(text(login, R.id.tv_get_code).startsWith("验证码发送中"));
		assertFalse(login.findViewById(R.id.tv_get_code).isClickable());
		// The code is the one the server recorded for this number, so no real SMS is needed.
		type(login, R.id.et_login_code, server.lastCode("13800000001"));
		click(login, R.id.btn_login_sure);
		follow(login, NewMainActivity.class);
		assertTrue(login.isFinishing());
		assertEquals("true", prefs().getString(Constans.LOGIN_STATE, ""));
		// Waiting 61 seconds lets the get-code countdown run out, after which the button is reset.
		wait(61);
		assertEquals("重新获取验证码", text(login, R.id.tv_get_code));

		// With LOGIN_STATE now true, a fresh start goes straight to the home screen.
		assertTrue(start() instanceof NewMainActivity);
	}

	@Test
	public void loginRoutesByAuditState() {
		// A number with no account goes to registration without the notice; the rejected number
		// further down goes there with it.
		follow(login("13900000000"), NewAddInfoCoachActivity.class);
		assertFalse(rejectionShown());
		// The stored login is cleared so that the next login() does not start with the session the
		// previous one stored.
		prefs().putString(Constans.LOGIN_STATE, "");
		follow(login("13800000002"), NoThroughActivity.class);
		prefs().putString(Constans.LOGIN_STATE, "");
		follow(login("13800000003"), NewAddInfoCoachActivity.class);
		assertTrue(rejectionShown());
	}

	@Test
	public void laterStartRoutesRejectedCoachToStepOneWithTheNotice() {
		login("13800000003");
		Activity a = start();
		assertTrue(a instanceof NewAddInfoCoachActivity);
		assertTrue(rejectionShown());
	}

	@Test
	public void underReviewCallsServiceAndGoesBackToLogin() {
		NoThroughActivity wait = follow(login("13800000002"), NoThroughActivity.class);
		click(wait, R.id.nothough_btn_call);
		Intent call = shadowOf(wait).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
		click(wait, R.id.titleinclude_layout_id);
		follow(wait, LoginActivity.class);
		assertTrue(wait.isFinishing());
	}

	@Test
	public void wrongInputIsRefused() {
		LoginActivity login = loginScreen();
		type(login, R.id.et_login_phone, "1380000");
		click(login, R.id.tv_get_code);
		assertEquals("请输入正确的手机号码", toast());
		// A number that is too short is refused before any request, so the server has recorded no
		// code for it.
		assertNull(server.lastCode("1380000"));
		type(login, R.id.et_login_phone, "13800000001");
		click(login, R.id.btn_login_sure);
		assertEquals("短信验证码不能为空", toast());
		click(login, R.id.tv_get_code);
		// Prefixing the real code makes it wrong; it is refused and no screen opens.
		type(login, R.id.et_login_code, "x" + server.lastCode("13800000001"));
		click(login, R.id.btn_login_sure);
		assertEquals("验证码错误", toast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
