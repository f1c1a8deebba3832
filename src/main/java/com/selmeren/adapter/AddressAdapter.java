/*
 * Shows each Address as a row with a "city-area" line and a ground-name line. A tap on the row's
 * ImageView opens AddressAddActivity with that Address in a Bundle under the key "addr". The
 * listener holds the adapter and a position and reads mList and mContext only when clicked, so
 * that position must still index the same Address at click time.
 */
package com.selmeren.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.activity.AddressAddActivity;
import com.selmeren.bean.Address;
import com.selmeren.util.CommonUtil;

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
		ViewHolder viewHolder;
		if (convertView == null) {
			// Views are looked up once per inflated row and cached in the tag. Recycled rows reuse
			// them.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_address, null);
			viewHolder = new ViewHolder(this);
			viewHolder.addr = (TextView) convertView
					.findViewById(R.id.address_tv_addr);
			viewHolder.addrD = (TextView) convertView
					.findViewById(R.id.address_tv_addrD);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.address_iv_del);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The two fields are joined with a dash, so city "A" and area "B" show as "A-B". A null
		// field prints as "null".
		viewHolder.addr.setText(mList.get(position).city + "-"
				+ mList.get(position).area);
		// Appending "" turns the value into a String, so a null ground_name shows as the text
		// "null".
		viewHolder.addrD.setText(mList.get(position).ground_name + "");
		// A new listener is attached on every bind, so a recycled row's icon always targets the
		// position it currently shows.
		viewHolder.image.setOnClickListener(new EditAddressClickListener(this, position));

		return convertView;
	}

	static class ViewHolder {
		TextView addr;
		TextView addrD;
		final AddressAdapter adapter;
		ImageView image;

		ViewHolder(AddressAdapter adapter) {
			this.adapter = adapter;
		}
	}

	static class EditAddressClickListener implements View.OnClickListener {
		EditAddressClickListener(AddressAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		final AddressAdapter adapter;
		private final int position;

		public void onClick(View view) {
			Bundle bundle = new Bundle();
			// The Address is handed over through Bundle.putSerializable, which requires Address to
			// be Serializable.
			bundle.putSerializable("addr", adapter.mList.get(position));
			CommonUtil.openActicity(adapter.mContext, AddressAddActivity.class,
					bundle);
		}
	}
}
