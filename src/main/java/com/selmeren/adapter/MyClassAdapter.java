/*
 * Renders a list of ClassInfo records as class rows, each showing a time range, a subject badge
 * and booking counts. The list passed in is kept by reference, not copied, so the adapter shows
 * changes to it once observers are notified. Views are recycled through a MyClassViewHolder kept
 * in the tag.
 */
package com.selmeren.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.ClassInfo;

import java.util.List;

public class MyClassAdapter extends BaseAdapter {

	private Context mContext;
	private List<ClassInfo> mList;

	public MyClassAdapter(Context mContext, List<ClassInfo> mList) {
		super();
		this.mContext = mContext;
		this.mList = mList;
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

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		MyClassViewHolder holder = null;
		if (convertView == null) {
			holder = new MyClassViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.row_class_all, null);
			holder.time = (TextView) convertView.findViewById(R.id.timemore);
			holder.subject = (TextView) convertView
					.findViewById(R.id.subjectmore);
			holder.yuyuenum = (TextView) convertView
					.findViewById(R.id.yuyuenum);
			holder.class_num = (TextView) convertView
					.findViewById(R.id.class_num);
			convertView.setTag(holder);
		} else {
			holder = (MyClassViewHolder) convertView.getTag();
		}
		// Hours are printed with a fixed ":00" over three lines; start_time 8 and end_time 10 give
		// "8:00", "~" and "10:00".
		holder.time.setText(mList.get(position).start_time + ":00" + "\n~\n"
				+ mList.get(position).end_time + ":00");
		// Only class_type 2 gets the 科目二 label and the circlr_day background; every other value,
		// including unexpected ones, falls through to 科目三 with circlr_night.
		if (mList.get(position).class_type == 2) {
			holder.subject.setText("科目二");
			holder.subject.setBackground(mContext.getResources().getDrawable(
					R.drawable.circlr_day));
		} else {
			holder.subject.setText("科目三");
			holder.subject.setBackground(mContext.getResources().getDrawable(
					R.drawable.circlr_night));
		}
		// Html.fromHtml turns the font tag into a colour span on the count alone; with subs_num 3
		// and user_num 5, class_num reads 预约人数:3/5 with only the 3 coloured.
		String yuyuenum = "预约人数:<font color='#ebb23e'>"
				+ mList.get(position).subs_num + "</font>人";
		String classnum = "预约人数:<font color='#ebb23e'>"
				+ mList.get(position).subs_num + "</font>/"
				+ mList.get(position).user_num;
		holder.yuyuenum.setText(Html.fromHtml(yuyuenum));
		holder.class_num.setText(Html.fromHtml(classnum));

		return convertView;
	}

}
