/*
 * Binds a list of AddStu records to rows of the item_add_stu layout, showing each record's name,
 * phone and a payment-type label. A ViewHolder kept in each row's tag lets a recycled row skip the
 * findViewById lookups.
 */
package com.selmeren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.AddStu;

import java.util.List;

public class AddStuAdapter extends BaseAdapter {
	private List<AddStu> mList;
	private Context mContext;

	public AddStuAdapter(Context mContext, List<AddStu> mList) {
		this.mContext = mContext;
		// The list is held, not copied. getCount and getView read it on every call, so the
		// caller's later changes show once the view redraws.
		this.mList = mList;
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
		// The row id is just the position, so ids are not stable when records are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row is inflated and its views are cached only once. A recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_add_stu, null);
			holder.tvname = (TextView) convertView.findViewById(R.id.addstu_tv_name);
			holder.tvphone = (TextView) convertView.findViewById(R.id.addstu_tv_phone);
			holder.tvstate = (TextView) convertView.findViewById(R.id.addstu_tv_state);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvname.setText(mList.get(position).realname_);
		holder.tvphone.setText(mList.get(position).phone_);
		// A pay_type of 0 gets the one-time-payment label, and every other value gets the
		// timed-charge label.
		if (mList.get(position).pay_type==0) {
			holder.tvstate.setText("一次性付费");
		}else{
			holder.tvstate.setText("计时收费");
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tvname;
		final AddStuAdapter adapter;
		TextView tvphone;
		TextView tvstate;

		ViewHolder(AddStuAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
