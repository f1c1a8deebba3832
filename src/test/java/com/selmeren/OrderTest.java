/*
 * Checks the order list reached from the home screen's admin entry. With orders present, the
 * empty-state view is hidden and each row shows its learner and the kind of training. Adding one
 * learner removes that order from the list and puts the learner on the students screen. For a
 * freshly approved coach with no orders, the empty-state view and a toast replace the list.
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.selmeren.activity.AdminDingdanActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.StudentActivity;

import org.junit.Test;

public class OrderTest extends AppTest {

	@Test
	public void anOrdersLearnerIsAddedToTheStudents() {
		NewMainActivity home = HomeTest.home(this);
		click(home, R.id.newmain_rl_admin);
		AdminDingdanActivity orders = follow(home, AdminDingdanActivity.class);
		ListView list = (ListView) orders.findViewById(R.id.admindingdan_listview);
		assertEquals(View.GONE, orders.findViewById(R.id.admindingdan_lin).getVisibility());
		assertEquals(2, list.getAdapter().getCount());
		View row = MessageTest.row(list, "孙悦");
		assertTrue(screen(row).contains("预约培训"));
		assertTrue(screen(MessageTest.row(list, "钱程")).contains("日常练车"));

		row.findViewById(R.id.dingdan_item_btn_add).performClick();
		settle();
		// Only the added order leaves the list, 2 down to 1; row() throws if the other order is
		// gone too.
		assertEquals(1, list.getAdapter().getCount());
		MessageTest.row(list, "钱程");

		click(orders, R.id.titleinclude_layout_id);
		// The home screen stays underneath, so its student entry can be clicked straight after the
		// orders close.
		click(home, R.id.newmain_rl_student);
		StudentActivity students = follow(home, StudentActivity.class);
		String shown = screen(students.getWindow().getDecorView());
		assertTrue("on the first stage's tab: " + shown, shown.contains("孙悦"));
	}

	@Test
	public void noOrdersShowsTheEmptyState() throws Exception {
		HomeTest.admin(server, "action", "approve", "coach", "13800000002");
		NewMainActivity home = follow(login("13800000002"), NewMainActivity.class);
		click(home, R.id.newmain_rl_admin);
		AdminDingdanActivity orders = follow(home, AdminDingdanActivity.class);
		assertEquals(View.VISIBLE, orders.findViewById(R.id.admindingdan_lin).getVisibility());
		assertEquals(View.GONE, orders.findViewById(R.id.admindingdan_listview).getVisibility());
		assertEquals("没有信息", toast());
	}
}
