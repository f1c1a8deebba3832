package com.selmeren.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AdminClassAdapter$3 implements DialogInterface.OnClickListener {
	AdminClassAdapter$3(AdminClassAdapter param) {
		adapter = param;
	}

	final AdminClassAdapter adapter;

	public void onClick(DialogInterface dialoginterface, int i) {
		Intent intent = new Intent("android.intent.action.CALL",
				Uri.parse((new StringBuilder()).append("tel:")
						.append(adapter.ph).toString()));
		adapter.mContext.startActivity(intent);
	}
}
