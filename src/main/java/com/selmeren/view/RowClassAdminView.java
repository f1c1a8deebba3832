/*
 * Shows the class schedule for a date range. initView fills the start and end fields with
 * DateTools.addDay(1) and addDay(8) and asks RowClassAdminController for that range; initData then
 * renders the header periods and the list. The date fields open pickers, and the end picker needs
 * a start date first.
 */
package com.selmeren.view;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmeren.R;
import com.selmeren.activity.RowClassAdminActivity;
import com.selmeren.activity.RowClassSettingActivity;
import com.selmeren.adapter.RowClassAdapter;
import com.selmeren.bean.RowClass;
import com.selmeren.controller.RowClassAdminController;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.DateTools;

public class RowClassAdminView implements OnClickListener {
	RowClassAdminActivity mActivity;
	RowClassAdminController mController;

	public RowClassAdminActivity getmActivity() {
		return mActivity;
	}

	public RowClassAdminController getmController() {
		return mController;
	}

	public RowClassAdminView(RowClassAdminActivity mActivity) {
		super();
		this.mActivity = mActivity;
		mController = new RowClassAdminController(this);
		this.mActivity.setOnClick(this);
		initView();
	}

	public void initData(RowClass rc) {
		// Each period label is followed by a line break and then the header value, which gives a
		// two-line cell.
		mActivity.getmTvMorning().setText("上午\n" + rc.header.period_morning);
		mActivity.getmTvNoon().setText("下午\n" + rc.header.period_afternoon);
		mActivity.getmTvNight().setText("晚上\n" + rc.header.period_evening);
		mActivity.getmListView().setAdapter(new RowClassAdapter(mActivity, rc.list));
	}

	public void initView() {
		mActivity.getmTvStaTime().setText(DateTools.addDay(1));
		mActivity.getmTvEndTime().setText(DateTools.addDay(8));
		// The dates are read back from the fields, so the controller receives exactly the strings
		// shown.
		String startDate = mActivity.getmTvStaTime().getText().toString();
		String endDate = mActivity.getmTvEndTime().getText().toString();
		mController.rowClass(startDate, endDate);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.txt_titlelogin_id:
			CommonUtil.openActicity(mActivity, RowClassSettingActivity.class,
					null);
			break;
		case R.id.tv_starttime:
			// The start picker uses mode 1 with an empty last argument; the end picker uses mode 2
			// and passes the start text.
			DateTools.GetTime(mActivity,
					DateTools.formatDate(System.currentTimeMillis()),
					mActivity.getmTvStaTime(), 1, "");

			break;
		case R.id.tv_endtime:
			String myEnd = mActivity.getmTvStaTime().getText().toString();
			// With no start text, the end picker is not opened and a toast asks for a start time.
			if (!TextUtils.isEmpty(myEnd)) {
				DateTools.GetTime(mActivity,
						DateTools.formatDate(System.currentTimeMillis()),
						mActivity.getmTvEndTime(), 2, myEnd);
			} else {
				CommonUtil.showToast(mActivity, "请选择开始时间");
			}
			break;
		default:
			break;
		}
	}
}
