package com.selmeren.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AddressAdapter$ViewHolder {
	TextView addr;
	TextView addrD;
	final AddressAdapter adapter;
	ImageView image;

	AddressAdapter$ViewHolder(AddressAdapter param) {
		adapter = param;
	}
}
