/*
 * Drives the admin class-record screen one day at a time: it shows a date and weekday, loads that
 * day's records through the controller, and shows the income and the record list. The shown date
 * exists only in the date label's text, as "date\nweekday", and onClick parses it back out to step
 * a day back or forward or to open the date picker. initData takes the loaded AdminBean and fills
 * the screen, while isShow switches between the empty layout and the populated one.
 */
package com.selmeren.view;

import android.content.Intent;
import android.view.View;

import com.selmeren.R;
import com.selmeren.activity.AdminClassActivity;
import com.selmeren.activity.SelectDateActivity;
import com.selmeren.adapter.AdminClassAdapter;
import com.selmeren.bean.AdminBean;
import com.selmeren.bean.RecordBean;
import com.selmeren.controller.AdminClassController;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.DateTools;

import java.util.ArrayList;
import java.util.List;

public class AdminView implements View.OnClickListener {

	private AdminClassAdapter mAdapter;
	AdminBean mAdmin;
	AdminClassActivity mActivity;
	AdminClassController mController;

	List<RecordBean> mList;

	public AdminView(AdminClassActivity activity) {
		this.mActivity = activity;
		this.mActivity.setOnClick(this);
		mController = new AdminClassController(this);
		this.mActivity.getmTvNewTime().setText(
				DateTools.getNowDate() + "\n" + DateTools.getWeek());
		// The first load passes "1" with an empty date, whereas day navigation passes "0" with an
		// explicit date.
		mController.showData("1", "");
	}

	public AdminClassActivity getmActivity() {
		return mActivity;
	}

	public AdminClassAdapter getmAdapter() {
		return mAdapter;
	}

	public AdminBean getmAdmin() {
		return mAdmin;
	}

	public AdminClassController getmController() {
		return mController;
	}

	/**
	 * Each call installs a new adapter over admin.record and replaces the date label with
	 * admin.date, so later day steps count from the server's date.
	 */
	public void initData(AdminBean admin) {
		this.mAdmin = admin;
		mList = new ArrayList<RecordBean>();
		mList.clear();
		mList = admin.record;
		mActivity.getmTvMoney().setText("收入 ￥" + admin.total_income);
		mActivity.getmTvNewTime().setText(
				admin.date + "\n" + CommonUtil.dateOrWeek(CommonUtil.strToDate(admin.date)));
		mAdapter = new AdminClassAdapter(mActivity, mList);
		mActivity.getmListView().setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * A size of 0 shows the error layout and hides both the success layout and the list; any other
	 * size reverses all three.
	 */
	public void isShow(int size) {
		if (size == 0) {
			mActivity.getmLinErr().setVisibility(View.VISIBLE);
			mActivity.getmLinSuccess().setVisibility(View.GONE);
			mActivity.getmListView().setVisibility(View.GONE);
		} else {

			mActivity.getmLinErr().setVisibility(View.GONE);
			mActivity.getmLinSuccess().setVisibility(View.VISIBLE);
			mActivity.getmListView().setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		String date = null;
		String str = mActivity.getmTvNewTime().getText().toString();
		// dateAndWeek[0] is the date currently shown, e.g. "date\nweekday" gives "date".
		String[] dateAndWeek = str.split("\n");

		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.adminclass_tv_updayday:
			// Moves the shown date one day back and reloads; the next-day label does the same one day
			// forward.
			date = DateTools.dateReduction(dateAndWeek[0], -1);
			mActivity.getmTvNewTime().setText(
					date + "\n" + CommonUtil.dateOrWeek(CommonUtil.strToDate(date)));
			mController.showData("0", date);
			break;
		case R.id.adminclass_tv_nextday:
			date = DateTools.dateReduction(dateAndWeek[0], 1);
			mActivity.getmTvNewTime().setText(
					date + "\n" + CommonUtil.dateOrWeek(CommonUtil.strToDate(date)));
			mController.showData("0", date);
			break;
		case R.id.adminclass_tv_time:
			// The picker needs a loaded AdminBean for its "data" extra, so taps before initData do
			// nothing. "data1" carries the date currently shown, and the result comes back under
			// request code 1001.
			if (mAdmin != null) {
				Intent intent = new Intent(mActivity, SelectDateActivity.class);
				intent.putExtra("data", mAdmin.date);
				intent.putExtra("data1", dateAndWeek[0]);
				mActivity.startActivityForResult(intent, 1001);
			}
			break;
		default:
			break;
		}
	}

}
