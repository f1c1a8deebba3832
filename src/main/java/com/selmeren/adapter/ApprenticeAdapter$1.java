package com.selmeren.adapter;

import android.view.View;

class ApprenticeAdapter$1 implements View.OnClickListener {
	ApprenticeAdapter$1(ApprenticeAdapter param, int i) {
		adapter = param;
		position = i;
	}

	final ApprenticeAdapter adapter;
	private final int position;

	public void onClick(View view) {
		adapter.mContext
				.getmView()
				.getmController()
				.selectUser((new StringBuilder())
						.append(adapter.mList.get(position).id_).append("")
						.toString(), "2");
	}
}
