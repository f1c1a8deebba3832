/*
 * Hands TextRowAdapter the popitem_time layout and its text view id; text() returns each string as
 * given, so callers must format it first.
 */
package com.selmeren.adapter;

import android.content.Context;

import com.selmeren.R;

import java.util.List;

/**
 * 时间选择弹窗的列表，每行一个整点（如 "08:00"），按传入的顺序显示
 */
public class DateTimeAdapter extends TextRowAdapter<String> {

	public DateTimeAdapter(List<String> mList, Context mContext) {
		super(mList, mContext, R.layout.popitem_time, R.id.popitem_tv_time);
	}

	@Override
	String text(String item) {
		return item;
	}
}
