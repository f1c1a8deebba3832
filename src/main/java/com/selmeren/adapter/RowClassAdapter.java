/*
 * Shows one row per RowList entry: its date_ plus three slot pairs, morning, noon and night, each
 * holding a ...Class2 and a ...Class3 view. Tapping a slot paints it orange-red and its partner in
 * the same pair white, so these taps leave at most one slot per pair highlighted, and the pairs
 * never affect each other. The highlight lives only in view backgrounds, not in the RowList data
 * or any adapter field. Views are recycled through a RowClassViewHolder kept in the tag.
 */
package com.selmeren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.RowList;

import java.util.List;

public class RowClassAdapter extends BaseAdapter {
	Context mContext;
	private List<RowList> mList;

	public RowClassAdapter(Context context, List<RowList> rl) {
		this.mContext = context;
		this.mList = rl;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// holder is final so that the click listeners below can capture it; each listener then
		// changes only the views of this row's holder.
		final RowClassViewHolder holder;
		if (convertView == null) {
			holder = new RowClassViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.row_class_item, null);
			holder.day = (TextView) convertView.findViewById(R.id.day);
			holder.morningClass2 = (TextView) convertView
					.findViewById(R.id.morning_class_2);
			holder.morningClass3 = (TextView) convertView
					.findViewById(R.id.morning_class_3);
			holder.noonClass2 = (TextView) convertView
					.findViewById(R.id.noon_class_2);
			holder.noonClass3 = (TextView) convertView
					.findViewById(R.id.noon_class_3);
			holder.nightClass2 = (TextView) convertView
					.findViewById(R.id.night_class_2);
			holder.nightClass3 = (TextView) convertView
					.findViewById(R.id.night_class_3);
			convertView.setTag(holder);
		} else {
			holder = (RowClassViewHolder) convertView.getTag();
		}

		// Only the date comes from the item; the slot views' text is not set here and stays as the
		// layout inflated it.
		holder.day.setText(mList.get(position).date_);
		// Listeners are replaced on every bind, but backgrounds are set only by these taps and
		// never on bind, so a view's highlight stays with it, including when it is recycled for
		// another position.
		holder.morningClass2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.morningClass2.setBackgroundColor(mContext
						.getResources().getColor(R.color.app_orange_red));
				holder.morningClass3.setBackgroundColor(mContext
						.getResources().getColor(R.color.app_white));
			}
		});
		holder.morningClass3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.morningClass3.setBackgroundColor(mContext
						.getResources().getColor(R.color.app_orange_red));
				holder.morningClass2.setBackgroundColor(mContext
						.getResources().getColor(R.color.app_white));
			}
		});
		holder.noonClass2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.noonClass2.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_orange_red));
				holder.noonClass3.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_white));
			}
		});
		holder.noonClass3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.noonClass3.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_orange_red));
				holder.noonClass2.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_white));
			}
		});
		holder.nightClass2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.nightClass2.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_orange_red));
				holder.nightClass3.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_white));
			}
		});
		holder.nightClass3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.nightClass3.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_orange_red));
				holder.nightClass2.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_white));
			}
		});

		return convertView;
	}

}
