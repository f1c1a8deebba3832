/*
 * Checks the apprentice-request flow. A request seeded through HomeTest.admin raises the unread
 * count on both the home screen and the message screen, and the apprentice list offers agree or
 * ignore on each open request. row() forces a layout so that the list has row views to search, and
 * state() joins a row's three labels into one string for comparison. After one request is agreed
 * to and one ignored, backing out and resuming home must show the lower count.
 */
package com.selmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;
import android.widget.ListView;

import com.selmeren.activity.ApprenticeActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.NotifyActivity;

import org.junit.Test;

public class MessageTest extends AppTest {

	/** What the row of the list that shows this name offers or says: its buttons and state label. */
	static String state(ListView list, String name) {
		View row = row(list, name);
		// The expected values show each visible label followed by " | " and hidden ones adding
		// nothing, so an open request reads as its two buttons and a handled one as its state
		// alone.
		return screen(row.findViewById(R.id.item_apprentice_tv_hunue)) + screen(row.findViewById(R.id.item_apprentice_tv_yes))
				+ screen(row.findViewById(R.id.item_apprentice_tv_hassretu));
	}

	static View row(ListView list, String name) {
		// A ListView creates child rows only once it is laid out; at an exact 480 by 2000 pixels,
		// only rows that fit are searched, so a row below that height is not found.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (screen(list.getChildAt(i)).contains(name)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row for " + name + " in " + screen(list));
	}

	@Test
	public void requestsAreCountedListedAgreedAndIgnored() throws Exception {
		// Adds a request for the seeded coach before home opens, which brings the count to 3.
		HomeTest.admin(server, "action", "apprentice", "coach", "13800000001", "phone", "13900000021", "name", "周新");
		NewMainActivity home = HomeTest.home(this);
		assertEquals("3", text(home, R.id.newmain_tv_msg_num));
		click(home, R.id.newmain_rl_messge);
		NotifyActivity notify = follow(home, NotifyActivity.class);
		assertEquals("3", text(notify, R.id.message_num_id));

		click(notify, R.id.message_num);
		ApprenticeActivity apprentices = follow(notify, ApprenticeActivity.class);
		ListView list = apprentices.getmListView();
		// Four rows against a count of three: the list also holds handled requests, like the one
		// already ignored.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("忽略 | 同意 | ", state(list, "周新"));
		assertEquals("已忽略 | ", state(list, "陈静"));

		row(list, "周新").findViewById(R.id.item_apprentice_tv_yes).performClick();
		settle();
		assertEquals("已同意 | ", state(list, "周新"));
		row(list, "刘洋").findViewById(R.id.item_apprentice_tv_hunue).performClick();
		settle();
		assertEquals("已忽略 | ", state(list, "刘洋"));

		click(apprentices, R.id.titleinclude_layout_id);
		assertTrue(apprentices.isFinishing());
		click(notify, R.id.titleinclude_layout_id);
		assertTrue(notify.isFinishing());
		// Robolectric does not resume the home screen when the screens above it finish, so
		// onResume is called directly to reload the count: 3 minus the agreed and the ignored
		// request leaves 1.
		new Instrumentation().callActivityOnResume(home);
		settle();
		assertEquals("1", text(home, R.id.newmain_tv_msg_num));
	}
}
