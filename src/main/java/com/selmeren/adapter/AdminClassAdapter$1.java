package com.selmeren.adapter;

import android.view.View;

class AdminClassAdapter$1 implements View.OnClickListener {
	AdminClassAdapter$1(AdminClassAdapter param, int i) {
		adapter = param;
		position = i;
	}

	final AdminClassAdapter adapter;
	private final int position;

	public void onClick(View view) {
		adapter.shangChe(adapter.mList.get(position).subs_id,
				position, adapter.mList.get(position).phone);
	}
}
