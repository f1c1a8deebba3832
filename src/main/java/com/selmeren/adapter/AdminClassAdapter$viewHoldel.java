package com.selmeren.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AdminClassAdapter$viewHoldel {
	View isShow;
	final AdminClassAdapter adapter;
	LinearLayout lin_state;
	LinearLayout linisgone;
	RelativeLayout relstuisgone;
	TextView stuname;
	TextView stupaytype;
	TextView stuphone;
	TextView stuprice;
	TextView stushangche;
	TextView title_class;
	TextView title_date;
	ImageView title_isgone;
	TextView title_name;

	AdminClassAdapter$viewHoldel(AdminClassAdapter param) {
		adapter = param;
	}
}
