package com.selmeren.adapter;

import android.content.DialogInterface;

class AdminClassAdapter$4 implements DialogInterface.OnClickListener {
	AdminClassAdapter$4(AdminClassAdapter param) {
		adapter = param;
	}

	final AdminClassAdapter adapter;

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
