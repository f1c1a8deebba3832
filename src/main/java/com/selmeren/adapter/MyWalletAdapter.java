/*
 * Lists TradingRecordbean entries as wallet rows showing name_, running balance, amount and day.
 * Each bind reuses a convertView when one is given, reading its cached views from a
 * MyWalletViewHolder tag. It then fills every field from the record at that position.
 */
package com.selmeren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.TradingRecordbean;
import com.selmeren.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyWalletAdapter extends BaseAdapter {

	private List<TradingRecordbean> mList;
	private Context mContext;

	public MyWalletAdapter(List<TradingRecordbean> mlist, Context mContext) {
		super();
		this.mList = mlist;
		this.mContext = mContext;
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
		MyWalletViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.row_my_wallet_item, null);
			holder = new MyWalletViewHolder(this);
			holder.mTvUse = (TextView) convertView
					.findViewById(R.id.wallet_use);
			holder.mTvNum = (TextView) convertView.findViewById(R.id.wallet_num);
			holder.mTvRegulation = (TextView) convertView.findViewById(R.id.wallet_regulation);
			holder.mTvDate = (TextView) convertView.findViewById(R.id.wallet_date);
			convertView.setTag(holder);
		} else {
			holder = (MyWalletViewHolder) convertView.getTag();
		}
		holder.mTvUse.setText(mList.get(position).name_);
		holder.mTvNum.setText("余额："+mList.get(position).item_balance);
		holder.mTvRegulation.setText(mList.get(position).amount_);
		// date_ is parsed by CommonUtil.strToDate and reformatted as year-month-day, so any time
		// of day is dropped; a new SimpleDateFormat is built on each bind.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(CommonUtil.strToDate(mList.get(position).date_));
		holder.mTvDate.setText(date);
		// type_ 0 colours the amount orange-red and any other value shows green; the colour is set
		// on every bind, so a recycled row never keeps the previous record's colour.
		if (mList.get(position).type_ == 0) {
			holder.mTvRegulation.setTextColor(mContext.getResources().getColor(
					R.color.app_orange_red));
		} else {
			holder.mTvRegulation.setTextColor(mContext.getResources().getColor(
					R.color.app_green));
		}

		return convertView;
	}

}
