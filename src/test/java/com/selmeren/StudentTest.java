/*
 * Covers the coach's student screen: stage tabs with counts, the pay-type filter, moving a student
 * between stages, a student's detail, and adding students by hand or from the phone's contacts.
 * open() builds the student screen from the intent the home tile started and keeps its controller,
 * so resume() can pause and resume that same instance after another screen changes data. names(),
 * row() and counts() read the list and tabs, and pick() answers the latest popup. The Contacts
 * provider stands in for the device's contacts in addFromContacts.
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selmeren.activity.AddStuStateActivity;
import com.selmeren.activity.AddStudentActivity;
import com.selmeren.activity.MailListActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.SelectStudentType;
import com.selmeren.activity.StudentActivity;
import com.selmeren.activity.StudentInfoActivity;
import com.selmeren.bean.Student;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;

/** Students by stage, a student's detail, adding students by hand and from the contacts. */
public class StudentTest extends AppTest {
	/**
	 * Kept so resume() can pause and resume the same StudentActivity instance instead of starting
	 * a new one.
	 */
	ActivityController<StudentActivity> ctl;
	StudentActivity st;

	/** Coach 13800000001 from the start to the student screen by the home tile. */
	void open() {
		Activity home = follow(login("13800000001"), NewMainActivity.class);
		click(home, R.id.newmain_rl_student);
		// Builds the activity from the intent home actually started, so it receives the same
		// extras as in the app.
		ctl = Robolectric.buildActivity(StudentActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		st = ctl.get();
		settle();
	}

	/** Back to the student screen from a screen it opened. */
	void resume() {
		ctl.pause().resume();
		settle();
	}

	/**
	 * Joins the realname_ of each adapter item with single spaces; an absent adapter gives "".
	 */
	String names() {
		ListView l = (ListView) st.findViewById(R.id.student_list);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++)
			sb.append(((Student) l.getAdapter().getItem(i)).realname_).append(' ');
		return sb.toString().trim();
	}

	View row(int i) {
		ListView l = (ListView) st.findViewById(R.id.student_list);
		// Asks the adapter for a new row view with no view to reuse, so rows beyond the laid-out
		// ones can be read too.
		return l.getAdapter().getView(i, null, l);
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Clicks the view with this id inside the latest popup, which must be open.
	 */
	static void pick(int id) {
		popup().getContentView().findViewById(id).performClick();
		settle();
	}

	/**
	 * Joins the five stage tab labels with their line breaks removed, so all the per-stage counts
	 * compare as one string.
	 */
	String counts() {
		return (text(st, R.id.student_tv_01) + text(st, R.id.student_tv_02) + text(st, R.id.student_tv_03)
				+ text(st, R.id.student_tv_04) + text(st, R.id.student_tv_05)).replace("\n", "");
	}

	@Test
	public void stagesTabsPayFilterAndMove() {
		open();
		// One student in each of the first three stages and in the graduated tab, none in the
		// fourth.
		assertEquals("科一1科二1科三1科四0毕业1", counts());
		assertEquals("周杰", names());
		click(st, R.id.student_tv_02);
		assertEquals("李明", names());
		click(st, R.id.student_tv_06);
		pick(R.id.tv_1); // 一次性付费: 李明 pays by the hour
		assertEquals("", names());
		click(st, R.id.student_tv_06);
		pick(R.id.tv_2); // 计时收费
		assertEquals("李明", names());
		click(st, R.id.student_tv_06);
		pick(R.id.tv_0);
		click(st, R.id.student_tv_01);
		View r = row(0);
		// The call icon in a row starts an ACTION_CALL intent for that student's tel: number.
		r.findViewById(R.id.ivTele).performClick();
		Intent call = shadowOf(st).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000006", call.getDataString());
		r.findViewById(R.id.image).performClick();
		// Moving the first-stage student to stage four takes one from the first tab's count and
		// adds one to the fourth.
		pick(R.id.tv4); // move 周杰 to 科目四
		assertEquals("科一0科二1科三1科四1毕业1", counts());
		assertEquals("周杰", names());
		// the pay-type filter reloads the tab the move showed
		click(st, R.id.student_tv_06);
		pick(R.id.tv_0);
		assertEquals("周杰", names());
		// coming back to the screen keeps the tab and its one StudentView
		Object view = st.getmView();
		resume();
		assertSame(view, st.getmView());
		assertEquals("周杰", names());
	}

	@Test
	public void detailCallMessageAndPayType() {
		open();
		click(st, R.id.student_tv_03);
		ListView l = (ListView) st.findViewById(R.id.student_list);
		l.performItemClick(row(0), 0, 0);
		StudentInfoActivity info = follow(st, StudentInfoActivity.class);
		assertEquals("张丽", text(info, R.id.stu_info_name));
		assertEquals("女", text(info, R.id.stu_info_sex));
		assertEquals("一次性付费", text(info, R.id.stu_info_pay_type));
		click(info, R.id.stu_info_call_lin);
		assertEquals("tel:13900000002", shadowOf(info).getNextStartedActivity().getDataString());
		click(info, R.id.stu_info_message_lin);
		Intent sms = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13900000002", sms.getDataString());
		click(info, R.id.stu_info_pay_type_rel);
		// Peeks rather than takes the intent, then builds SelectStudentType from it so back() can
		// carry its result to the detail screen.
		Intent req = shadowOf(info).peekNextStartedActivityForResult().intent;
		SelectStudentType type = Robolectric.buildActivity(SelectStudentType.class, req).setup().get();
		click(type, R.id.rel_user1);
		back(info, type);
		assertEquals("按时付费", text(info, R.id.stu_info_pay_type));
		click(info, R.id.titleinclude_layout_id);
		assertTrue(info.isFinishing());
		resume();
		// After returning, the row shows the sex and the pay type that was just chosen.
		assertEquals("女/计时收费", ((TextView) row(0).findViewById(R.id.tvPay)).getText().toString());
	}

	@Test
	public void detailCallAndMessageWithoutTheNumber() {
		open();
		((ListView) st.findViewById(R.id.student_list)).performItemClick(row(0), 0, 0);
		// Points the server at an address no one answers, so the detail request fails and the
		// screen has no number to call or text.
		System.setProperty("server.url", "http://127.0.0.1:1"); // the detail request fails
		StudentInfoActivity info = follow(st, StudentInfoActivity.class);
		assertEquals("网络连接异常", toast());
		click(info, R.id.stu_info_call_lin);
		click(info, R.id.stu_info_message_lin);
		// With no number loaded, neither the call nor the message control starts an activity.
		assertNull(shadowOf(info).getNextStartedActivity());
	}

	@Test
	public void addByHand() {
		open();
		click(st, R.id.titlelogin_img_information);
		// Reads PopupWindow's private mAnchor field through reflection to check that the add menu
		// is anchored to the title icon.
		View anchor = ((WeakReference<View>) ReflectionHelpers.getField(popup(), "mAnchor")).get();
		assertSame(st.findViewById(R.id.titlelogin_img_information), anchor);
		pick(R.id.tv_stadd_2);
		AddStudentActivity add = follow(st, AddStudentActivity.class);
		type(add, R.id.et_name, "王五");
		type(add, R.id.et_phone, "13911112222");
		click(add, R.id.yibaoming);
		click(add, R.id.tv_addstu);
		// The added student appears in the add screen's own list right away; the student screen
		// shows it only after resume.
		assertEquals(1, add.getmListView().getAdapter().getCount());
		resume();
		assertEquals("周杰 王五", names());
		assertEquals("科一2科二1科三1科四0毕业1", counts());
		click(st, R.id.titleinclude_layout_id);
		assertTrue(st.isFinishing());
	}

	@Test
	public void addWithEmptyPhoneOrName() {
		open();
		click(st, R.id.titlelogin_img_information);
		pick(R.id.tv_stadd_2);
		AddStudentActivity add = follow(st, AddStudentActivity.class);
		type(add, R.id.et_name, "王五");
		click(add, R.id.tv_addstu);
		// A name without a phone is refused and nothing is added.
		assertEquals("您输入的电话号码格式不正确", toast());
		assertEquals(0, add.getmListView().getAdapter().getCount());
		// the name is not checked: a student without one is added
		type(add, R.id.et_name, "");
		type(add, R.id.et_phone, "13911112222");
		click(add, R.id.tv_addstu);
		assertEquals(1, add.getmListView().getAdapter().getCount());
	}

	/** The phone's contacts, as the device's contacts provider would answer MailListActivity. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(p);
			c.addRow(new Object[] {"孙七", "139-3333 4444"});
			c.addRow(new Object[] {"钱八", "13955556666"});
			return c;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void addFromContacts() {
		// Registers the provider under the contacts authority before any screen queries it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		open();
		click(st, R.id.titlelogin_img_information);
		pick(R.id.tv_stadd_1);
		AddStuStateActivity state = follow(st, AddStuStateActivity.class);
		click(state, R.id.rel_obt);
		MailListActivity mail = follow(state, MailListActivity.class);
		ListView l = (ListView) mail.findViewById(R.id.lv_mail);
		assertEquals(2, l.getAdapter().getCount());
		click(mail, R.id.filter_ensure);
		// Confirming with no contact chosen is refused with a toast.
		assertEquals("请先选择联系人", toast());
		l.performItemClick(null, 0, 0);
		click(mail, R.id.filter_ensure);
		// Confirming a chosen contact finishes both the contact list and the screen that opened
		// it.
		assertTrue(mail.isFinishing());
		assertTrue(state.isFinishing());
		resume();
		assertEquals("周杰 孙七", names());
		row(1).findViewById(R.id.ivTele).performClick();
		// The contact's number was stored with dashes and spaces; the call intent carries only its
		// digits.
		assertEquals("tel:13933334444", shadowOf(st).getNextStartedActivity().getDataString());
	}
}
