/*
 * Base for list adapters whose rows each show one text. The subclass supplies the row layout, the
 * TextView id and the text for an item; getView inflates a row only once and afterwards just
 * rewrites its text when the list recycles it.
 */
package com.selmeren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 每行一个文字的列表：行布局、文字控件和每项显示的文字由子类给出
 */
abstract class TextRowAdapter<T> extends BaseAdapter {
	List<T> mList;
	Context mContext;
	private final int mLayout;
	private final int mTextId;

	TextRowAdapter(List<T> mList, Context mContext, int layout, int textId) {
		this.mList = mList;
		this.mContext = mContext;
		this.mLayout = layout;
		this.mTextId = textId;
	}

	/** 该项显示的文字 */
	abstract String text(T item);

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(mLayout, null);
			// The TextView is kept as the row's tag, so recycled rows skip findViewById; getView
			// depends on this tag being set whenever a row is inflated.
			convertView.setTag(convertView.findViewById(mTextId));
		}
		((TextView) convertView.getTag()).setText(text(mList.get(position)));
		return convertView;
	}
}
