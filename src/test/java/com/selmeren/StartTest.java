/*
 * Checks that the first activity reached from a fresh start is the guide page.
 */
package com.selmeren;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selmeren.activity.DuidePageActivity;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void firstStartShowsTheGuideAfterTheSplash() {
		Activity first = start();
		assertTrue(first instanceof DuidePageActivity);
	}
}
