package com.selmeren.adapter;

import android.widget.TextView;

class AddStuAdapter$viewHolder {
	TextView tvname;
	final AddStuAdapter adapter;
	TextView tvphone;
	TextView tvstate;

	AddStuAdapter$viewHolder(AddStuAdapter param) {
		adapter = param;
	}
}
