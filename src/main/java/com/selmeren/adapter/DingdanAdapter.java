/*
 * Binds each DingdanBean to a dingdan_item row through a cached ViewHolder and turns the row's add
 * button into a call on the hosting activity. getView parses the order's type once and uses it for
 * the label. It passes the same int, with the bean and the row position, to AddStudent, so the
 * Context must be an AdminDingdanActivity or the cast fails.
 */
package com.selmeren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.activity.AdminDingdanActivity;
import com.selmeren.bean.DingdanBean;

import java.util.List;

/**
 * 订单列表：每行一个订单，按钮把下单人加入我的学员（AdminDingdanActivity.AddStudent）。
 * 订单的 type 即订单类别：1 日常练车订单，2 预约培训订单，原样作为 class_type 提交。
 */
public class DingdanAdapter extends BaseAdapter {
	List<DingdanBean> mList;
	Context mContext;

	public DingdanAdapter(List<DingdanBean> mList, Context mContext) {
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.dingdan_item, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView
					.findViewById(R.id.dingdan_item_tv_name);
			holder.phone = (TextView) convertView
					.findViewById(R.id.dingdan_item_tv_phone);
			holder.type = (TextView) convertView
					.findViewById(R.id.dingdan_item_tv_type);
			holder.time = (TextView) convertView
					.findViewById(R.id.dingdan_item_tv_time);
			holder.area = (TextView) convertView
					.findViewById(R.id.dingdan_item_tv_area);
			holder.add = (Button) convertView
					.findViewById(R.id.dingdan_item_btn_add);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final DingdanBean bean = mList.get(position);
		// Throws NumberFormatException when type is null or not a whole number: "1" gives 1, but
		// "1.0" fails.
		final int classType = Integer.parseInt(bean.type);
		holder.name.setText(bean.name);
		holder.phone.setText(bean.phone);
		// Only 1 shows the first label; 2, or any other number, shows the second.
		holder.type.setText(classType == 1 ? "日常练车" : "预约培训");
		holder.time.setText(bean.order_time);
		holder.area.setText(bean.area);
		// A new listener is set on every bind, so a recycled button reports this row's bean and
		// position, not those of the order it showed before.
		holder.add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AdminDingdanActivity) mContext).AddStudent(bean, classType,
						position);
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView name, phone, type, time, area;
		Button add;
	}
}
