/*
 * Binds a list of User records to rows showing name, type and phone, reusing rows through a
 * viewHolder tag. The RelativeLayout found by tv31 is shown only on the row at position 0, so it
 * appears once, above the first entry.
 */
package com.selmeren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.User;

import java.util.List;

public class YuYueDetailAdapter extends BaseAdapter {
	private List<User> mList;
	private Context mContext;

	public YuYueDetailAdapter(List<User> list, Context context) {
		this.mList = list;
		this.mContext = context;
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
	public View getView(int position, View view, ViewGroup parent) {
		viewHolder holder;
		if (view == null) {
			holder = new viewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.yuyuedetail_item_layout, null);
			holder.lin = (RelativeLayout) view.findViewById(R.id.tv31);
			holder.name = (TextView) view.findViewById(R.id.tvName);
			holder.type = (TextView) view.findViewById(R.id.tv12);
			holder.phone = (TextView) view.findViewById(R.id.tv22);
			view.setTag(holder);
		} else {
			holder = (viewHolder) view.getTag();
		}
		// Both branches are needed because a recycled view may come from row 0 with the layout
		// visible, or from a later row with it gone.
		if (position != 0) {
			holder.lin.setVisibility(View.GONE);
		} else {
			holder.lin.setVisibility(View.VISIBLE);
		}
		holder.name.setText(mList.get(position).name);
		holder.type.setText(mList.get(position).type);
		holder.phone.setText(mList.get(position).phone);
		return view;
	}

	class viewHolder {
		RelativeLayout lin;
		TextView name, type, phone;
	}
}
