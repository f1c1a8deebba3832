package com.selmeren.adapter;

import android.view.View;

class AdminClassAdapter$2 implements View.OnClickListener {
	AdminClassAdapter$2(AdminClassAdapter param, int i) {
		adapter = param;
		position = i;
	}

	final AdminClassAdapter adapter;
	private final int position;

	public void onClick(View view) {
		if (adapter.mList.get(position).state == 1)
			adapter.mList.get(position).state = 0;
		else if (adapter.mList.get(position).state == 0)
			adapter.mList.get(position).state = 1;
		adapter.notifyDataSetInvalidated();

	}
}
