/*
 * Caches a class row's four text views so rebinding skips findViewById, and keeps its adapter.
 */
package com.selmeren.adapter;

import android.widget.TextView;

class MyClassViewHolder {

	TextView time;
	TextView subject;
	TextView yuyuenum;
	TextView class_num;

	final MyClassAdapter adapter;
	MyClassViewHolder(MyClassAdapter mAdapter) {
		this.adapter = mAdapter;
	}
}
