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

/**
 * Shows one row per day with a pair of choices for morning, noon and night.
 */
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
		// Final so the click listeners below can reach this row's views.
		final RowClassViewHolder holdel;
		if (convertView == null) {
			holdel = new RowClassViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.row_class_item, null);
			holdel.day = (TextView) convertView.findViewById(R.id.day);
			holdel.morningClass2 = (TextView) convertView
					.findViewById(R.id.morning_class_2);
			holdel.morningClass3 = (TextView) convertView
					.findViewById(R.id.morning_class_3);
			holdel.noonClass2 = (TextView) convertView
					.findViewById(R.id.noon_class_2);
			holdel.noonClass3 = (TextView) convertView
					.findViewById(R.id.noon_class_3);
			holdel.nightClass2 = (TextView) convertView
					.findViewById(R.id.night_class_2);
			holdel.nightClass3 = (TextView) convertView
					.findViewById(R.id.night_class_3);
			convertView.setTag(holdel);
		} else {
			holdel = (RowClassViewHolder) convertView.getTag();
		}

		holdel.day.setText(mList.get(position).date_);
		// Each pair acts as a toggle: clicking one choice highlights it and resets its partner to
		// white. The colour lives only on the views, not in mList, so a reused row keeps whatever
		// highlight it had before. Listeners are set on every bind and capture this row's holder.
		holdel.morningClass2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holdel.morningClass2.setBackgroundColor(mContext
						.getResources().getColor(R.color.app_orange_red));
				holdel.morningClass3.setBackgroundColor(mContext
						.getResources().getColor(R.color.app_white));
			}
		});
		holdel.morningClass3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holdel.morningClass3.setBackgroundColor(mContext
						.getResources().getColor(R.color.app_orange_red));
				holdel.morningClass2.setBackgroundColor(mContext
						.getResources().getColor(R.color.app_white));
			}
		});
		holdel.noonClass2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holdel.noonClass2.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_orange_red));
				holdel.noonClass3.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_white));
			}
		});
		holdel.noonClass3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holdel.noonClass3.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_orange_red));
				holdel.noonClass2.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_white));
			}
		});
		holdel.nightClass2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holdel.nightClass2.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_orange_red));
				holdel.nightClass3.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_white));
			}
		});
		holdel.nightClass3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holdel.nightClass3.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_orange_red));
				holdel.nightClass2.setBackgroundColor(mContext.getResources()
						.getColor(R.color.app_white));
			}
		});

		return convertView;
	}

}
