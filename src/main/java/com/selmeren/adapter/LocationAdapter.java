/*
 * Backs a list view with LocationBean rows that callers append one at a time through add, showing
 * each row's name and address and passing a tapped row's bean to the Selected listener given at
 * construction. getView inflates a row layout only when no recycled view arrives, and keeps its
 * text views in a LocationViewHolder stored as the view's tag. removeAll swaps in an empty list
 * and then notifies observers.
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
import com.selmeren.bean.LocationBean;

import java.util.ArrayList;

public class LocationAdapter extends BaseAdapter {

	private Context mContext;
	ArrayList<LocationBean> loc;
	Selected selected;

	public LocationAdapter(Context mContext, Selected listener) {
		super();
		this.mContext = mContext;
		this.selected = listener;
		loc = new ArrayList<LocationBean>();
	}

	/**
	 * Observers are not notified here, so a list already on screen shows new beans only after
	 * notifyDataSetChanged or another refresh.
	 */
	public void add(LocationBean bean) {
		loc.add(bean);
	}

	@Override
	public int getCount() {
		return loc.size();
	}

	@Override
	public Object getItem(int position) {
		return loc.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		// Positions past the end get no view, which keeps loc.get(position) below in range.
		if (position >= getCount())
			return null;
		LocationViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.location_item, null);
			holder = new LocationViewHolder(this);
			holder.name = (TextView) view.findViewById(R.id.viewpoint_name);
			holder.addr = (TextView) view.findViewById(R.id.viewpoint_addr);
			view.setTag(holder);
		} else {
			holder = (LocationViewHolder) view.getTag();
		}
		holder.addr.setText(loc.get(position).adddress);
		holder.name.setText(loc.get(position).name);
		
		// The listener is replaced on every bind, so a recycled view reports the bean at its
		// current position; the bean is read from loc when the tap happens, not when the row is
		// bound.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(selected != null){
					selected.onSelected(loc.get(position));
				}
			}
		});
		return view;
	}

	public void removeAll() {
		loc = new ArrayList<LocationBean>();
		super.notifyDataSetChanged();
		super.notifyDataSetInvalidated();
	}

	public interface Selected {
		public void onSelected(LocationBean location);
	}
}
