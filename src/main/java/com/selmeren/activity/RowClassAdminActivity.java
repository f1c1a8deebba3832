/*
 * Scheduling screen that binds start and end time labels, a list, and morning, noon and night
 * labels. It shows a right-hand title button, exposes the views through getters, and creates a
 * RowClassAdminView with this activity.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selmeren.view.RowClassAdminView;

/**
 * 排班
 * 
 */
public class RowClassAdminActivity extends BaseActivity {

	private ListView mListView;
	private TextView mTvStaTime;
	private TextView mTvEndTime;
	private TextView mTvMorning;
	private TextView mTvNoon;
	private TextView mTvNight;
	RowClassAdminView mView;

	public ListView getmListView() {
		return mListView;
	}

	public TextView getmTvEndTime() {
		return mTvEndTime;
	}

	public TextView getmTvMorning() {
		return mTvMorning;
	}

	public TextView getmTvNight() {
		return mTvNight;
	}

	public TextView getmTvNoon() {
		return mTvNoon;
	}

	public TextView getmTvStaTime() {
		return mTvStaTime;
	}

	public RowClassAdminView getmView() {
		return mView;
	}

	@Override
	public void initView() {
		mTvTitle.setText("排班");
		mTvRightTitle.setText("设置");
		// The right-hand title is made visible here with its text.
		mTvRightTitle.setVisibility(View.VISIBLE);
		mTvStaTime = (TextView) findViewById(R.id.tv_starttime);
		mTvEndTime = (TextView) findViewById(R.id.tv_endtime);
		mListView = (ListView) findViewById(R.id.lv_courseadmin);
		mTvMorning = (TextView) findViewById(R.id.tv_morning);
		mTvNoon = (TextView) findViewById(R.id.tv_noon);
		mTvNight = (TextView) findViewById(R.id.tv_night);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_row_class_admin);
		mView = new RowClassAdminView(RowClassAdminActivity.this);

	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		// Only the start and end time labels get the shared listener; the list and the three
		// period labels do not.
		mTvStaTime.setOnClickListener(listener);
		mTvEndTime.setOnClickListener(listener);
	}
}
