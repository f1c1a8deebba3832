/*
 * Lists apprentice requests for ApprenticeActivity, showing each request's date, name, phone and
 * head picture. The status_ field decides whether a row offers ignore and agree buttons or shows a
 * fixed status label instead. The adapter holds the activity itself rather than a plain Context,
 * because its listeners reach getmView().getmController().selectUser to submit the choice. They
 * send the request's id_ with "2" for ignore or "1" for agree.
 */
package com.selmeren.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selmeren.R;
import com.selmeren.activity.ApprenticeActivity;
import com.selmeren.bean.CoachApp;

import java.util.List;

public class ApprenticeAdapter extends BaseAdapter {
	ApprenticeActivity mContext;
	List<CoachApp> mList;

	/**
	 * The list is held by reference, and the adapter never changes status_ itself.
	 */
	public ApprenticeAdapter(ApprenticeActivity mContext, List<CoachApp> mList) {
		this.mContext = mContext;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row's views are looked up once when it is inflated and cached in its tag for recycled
		// use.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_apprentice_list, null);
			holder.date = (TextView) convertView
					.findViewById(R.id.apprentice_item_tv_date);
			holder.name = (TextView) convertView
					.findViewById(R.id.apprentice_item_tv_name);
			holder.phone = (TextView) convertView
					.findViewById(R.id.apprentice_item_tv_phone);
			holder.hunue = (TextView) convertView
					.findViewById(R.id.item_apprentice_tv_hunue);
			holder.yes = (TextView) convertView
					.findViewById(R.id.item_apprentice_tv_yes);
			holder.head = (ImageView) convertView
					.findViewById(R.id.item_apprentice_iv_head);
			holder.state = (TextView) convertView
					.findViewById(R.id.item_apprentice_tv_hassretu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A status_ of 0 (pending) shows both buttons and hides the label. A status_ of 1, 2 or -2
		// hides the buttons and shows the agreed, ignored or taken label. Any other value leaves
		// the visibility from the row's previous record.
		if (mList.get(position).status_ == 0) {
			holder.hunue.setVisibility(View.VISIBLE);
			holder.yes.setVisibility(View.VISIBLE);
			holder.state.setVisibility(View.GONE);
		} else if (mList.get(position).status_ == 1) {
			holder.hunue.setVisibility(View.GONE);
			holder.yes.setVisibility(View.GONE);
			holder.state.setVisibility(View.VISIBLE);
			holder.state.setText("已同意");
		} else if (mList.get(position).status_ == 2) {
			holder.hunue.setVisibility(View.GONE);
			holder.yes.setVisibility(View.GONE);
			holder.state.setVisibility(View.VISIBLE);
			holder.state.setText("已忽略");
		}else if (mList.get(position).status_ == -2) {
			holder.hunue.setVisibility(View.GONE);
			holder.yes.setVisibility(View.GONE);
			holder.state.setVisibility(View.VISIBLE);
			holder.state.setText("已被抢");
		}

		// New listeners are attached on every bind, even when the buttons are hidden, so each one
		// targets the row's current position.
		holder.hunue.setOnClickListener(new IgnoreClickListener(this, position));
		holder.yes.setOnClickListener(new AgreeClickListener(this, position));
		holder.date.setText(mList.get(position).create_time);
		holder.name.setText(mList.get(position).user_name);
		holder.phone.setText(mList.get(position).user_phone);
		// The head picture loads asynchronously through the shared ImageLoader into this row's
		// ImageView.
		ImageLoader.getInstance().displayImage(mList.get(position).head_pic, holder.head);
		return convertView;
	}

	static class ViewHolder {
		final ApprenticeAdapter adapter;
		TextView date;
		ImageView head;
		TextView hunue;
		TextView name;
		TextView phone;
		TextView state;
		TextView yes;

		ViewHolder(ApprenticeAdapter adapter) {
			this.adapter = adapter;
		}
	}

	static class IgnoreClickListener implements View.OnClickListener {
		IgnoreClickListener(ApprenticeAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		final ApprenticeAdapter adapter;
		private final int position;

		/**
		 * Sends "2" for this request's id_. That matches the status_ value shown as ignored. The
		 * row changes only when the list is updated and redrawn.
		 */
		public void onClick(View view) {
			adapter.mContext
					.getmView()
					.getmController()
					.selectUser(adapter.mList.get(position).id_ + "", "2");
		}
	}

	static class AgreeClickListener implements View.OnClickListener {
		AgreeClickListener(ApprenticeAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		final ApprenticeAdapter adapter;
		private final int position;

		/**
		 * Sends "1", which matches the status_ value shown as agreed. id_ is turned into a String
		 * by appending "".
		 */
		public void onClick(View view) {
			adapter.mContext
					.getmView()
					.getmController()
					.selectUser(adapter.mList.get(position).id_ + "", "1");
		}
	}
}
