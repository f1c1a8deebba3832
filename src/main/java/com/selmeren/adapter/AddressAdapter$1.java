package com.selmeren.adapter;

import android.os.Bundle;
import android.view.View;

import com.selmeren.activity.AddressAddActivity;
import com.selmeren.util.CommonUtil;

import java.io.Serializable;

class AddressAdapter$1 implements View.OnClickListener {
	AddressAdapter$1(AddressAdapter param, int i) {
		adapter = param;
		position = i;
	}

	final AddressAdapter adapter;
	private final int position;

	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("addr", (Serializable) adapter.mList.get(position));
		CommonUtil.openActicity(adapter.mContext, AddressAddActivity.class,
				bundle);
	}
}
