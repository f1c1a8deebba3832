package com.selmeren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmeren.R;

import java.util.List;

/**
 * 时间选择弹窗的列表，每行一个整点（如 "08:00"），按传入的顺序显示
 */
public class DateTimeAdapter extends BaseAdapter {
	List<String> mList;
	Context mContext;

	public DateTimeAdapter(List<String> mList, Context mContext) {
		this.mList = mList;
		this.mContext = mContext;
	}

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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.popitem_time, null);
			holder = new ViewHolder();
			holder.time = (TextView) convertView
					.findViewById(R.id.popitem_tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.time.setText(mList.get(position));
		return convertView;
	}

	class ViewHolder {
		TextView time;
	}
}
