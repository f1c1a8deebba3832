package com.selmeren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.Address;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
	List<Address> mList;
	Context mContext;

	public AddressAdapter(List<Address> mList, Context mContext) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		AddressAdapter$ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_address, null);
			viewHolder = new AddressAdapter$ViewHolder(this);
			viewHolder.addr = (TextView) convertView
					.findViewById(R.id.address_tv_addr);
			viewHolder.addrD = (TextView) convertView
					.findViewById(R.id.address_tv_addrD);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.address_iv_del);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AddressAdapter$ViewHolder) convertView.getTag();
		}
		viewHolder.addr.setText(mList.get(position).city + "-"
				+ mList.get(position).area);
		viewHolder.addrD.setText(mList.get(position).ground_name + "");
		viewHolder.image.setOnClickListener(new AddressAdapter$1(this, position));

		return convertView;
	}

}
