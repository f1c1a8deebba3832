package com.selmeren.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ApprenticeAdapter$ViewHolder {
	final ApprenticeAdapter adapter;
	TextView date;
	ImageView head;
	TextView hunue;
	TextView name;
	TextView phone;
	TextView state;
	TextView yes;

	ApprenticeAdapter$ViewHolder(ApprenticeAdapter param) {
		adapter = param;
	}
}
