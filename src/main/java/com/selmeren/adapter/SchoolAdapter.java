package com.selmeren.adapter;

import android.content.Context;

import com.selmeren.R;
import com.selmeren.bean.School;

import java.util.List;

/**
 * 驾校列表，每行显示驾校名称（jx_name）
 */
public class SchoolAdapter extends TextRowAdapter<School> {

	public SchoolAdapter(List<School> mList, Context mContext) {
		// school_item must hold a TextView with id school_item_tv_name; TextRowAdapter casts it on
		// every bind.
		super(mList, mContext, R.layout.school_item, R.id.school_item_tv_name);
	}

	@Override
	public int getCount() {
		// LookInfoView also builds this adapter when its school list is still null.
		return mList == null ? 0 : mList.size();
	}

	@Override
	String text(School item) {
		return item.jx_name;
	}
}
