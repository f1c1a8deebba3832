/*
 * Drives the new-schedule form. The constructor has the controller load the default address, and
 * clicks open the address list or an hour picker for start and end, or run submit. submit checks
 * the form against the day's existing classes before building a CreatClass for the controller.
 */
package com.selmeren.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.activity.AddClassInfoActivity;
import com.selmeren.activity.AddressListActivity;
import com.selmeren.bean.ClassInfo;
import com.selmeren.bean.CreatClass;
import com.selmeren.controller.AddClassInfoController;
import com.selmeren.util.CommonUtil;

/**
 * 新建排班：loads the default training address, lets the coach pick another one and the hours,
 * and hands the checked form to the controller.
 */
public class AddClassInfoView implements View.OnClickListener {
	AddClassInfoActivity mActivity;
	AddClassInfoController mController;

	public AddClassInfoView(AddClassInfoActivity activity) {
		this.mActivity = activity;
		mActivity.setOnClick(this);
		mController = new AddClassInfoController(this);
		// The address is requested right away; submit refuses while getmAddress() is still null.
		mController.getfirstAddress();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.rel_address:
			// AddressListActivity answers with result code 111 and the Address under "city".
			Intent intent = new Intent(mActivity, AddressListActivity.class);
			mActivity.startActivityForResult(intent, 111);
			break;
		case R.id.tv_starttiem:
		case R.id.tv_endtime:
			selectHour((TextView) v);
			break;
		case R.id.tv_btn:
			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * 选择整点时间，显示为 "08:00"
	 */
	private void selectHour(final TextView text) {
		final String[] hours = new String[24];
		for (int i = 0; i < hours.length; i++) {
			// Item i shows hour i + 1, so the list runs from 01:00 to 24:00, and which maps
			// straight back into the same array.
			hours[i] = String.format("%02d:00", i + 1);
		}
		new AlertDialog.Builder(mActivity).setItems(hours, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				text.setText(hours[which]);
			}
		}).show();
	}

	private int hour(TextView text) {
		// Reads the digits before the colon, e.g. "08:00" gives 8; empty text would throw
		// NumberFormatException, which is why submit checks for empty times first.
		return Integer.parseInt(text.getText().toString().split(":")[0]);
	}

	/**
	 * Stops at the first missing or wrong field with a toast. The checked radio button gives the
	 * subject: the first is 科目二 (2), the second 科目三 (3).
	 */
	private void submit() {
		String start = mActivity.getmTvStartTime().getText().toString();
		String end = mActivity.getmTvEndTime().getText().toString();
		String num = mActivity.getmEtNum().getText().toString();
		String price = mActivity.getmEtTimePrice().getText().toString();
		// getCheckedRadioButtonId is -1 when nothing is checked, so findViewById finds no view and
		// indexOfChild returns -1. The index counts every child of the group, so the two subject
		// buttons must be its first two children.
		int checked = mActivity.getmRad().indexOfChild(
				mActivity.getmRad().findViewById(mActivity.getmRad().getCheckedRadioButtonId()));
		if (mActivity.getmAddress() == null) {
			CommonUtil.showToast(mActivity, "请选择上课地点");
		} else if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
			CommonUtil.showToast(mActivity, "请选择上课时间");
		} else if (hour(mActivity.getmTvStartTime()) >= hour(mActivity.getmTvEndTime())) {
			CommonUtil.showToast(mActivity, "结束时间必须晚于开始时间");
		} else if (overlaps(hour(mActivity.getmTvStartTime()), hour(mActivity.getmTvEndTime()))) {
			CommonUtil.showToast(mActivity, "该时间段已有排班");
		} else if (checked < 0) {
			CommonUtil.showToast(mActivity, "请选择课程科目");
		} else if (TextUtils.isEmpty(num)) {
			CommonUtil.showToast(mActivity, "请输入总课时");
		} else if (TextUtils.isEmpty(price)) {
			CommonUtil.showToast(mActivity, "请输入课时费用");
		} else {
			CreatClass cc = new CreatClass();
			cc.addr_id = mActivity.getmAddress().id;
			cc.class_type = checked + 2;
			cc.coach_id = mActivity.mCoachInfo.id_;
			cc.date_ = mActivity.getmTvSchoolDate().getText().toString();
			// Times are sent as whole hours, e.g. "14:00" becomes 14.
			cc.start_time = hour(mActivity.getmTvStartTime());
			cc.end_time = hour(mActivity.getmTvEndTime());
			cc.price_ = price;
			cc.user_num = num;
			mController.initData(cc, mActivity.isChecked() ? 1 : 0, mActivity.getmEtTime().getText().toString());
		}
	}

	/**
	 * The day's existing schedule comes in the "list" extra (absent when the day is empty).
	 */
	private boolean overlaps(int start, int end) {
		if (mActivity.getmList() != null) {
			for (ClassInfo info : mActivity.getmList()) {
				// The hour ranges are half-open: an existing 8–10 class blocks a new 9–11 (9 < 10
				// and 8 < 11) but not 10–12, because 10 < 10 fails. The stored times must parse as
				// plain integers.
				if (start < Integer.parseInt(info.end_time) && Integer.parseInt(info.start_time) < end) {
					return true;
				}
			}
		}
		return false;
	}

	public AddClassInfoActivity getmActivity() {
		return mActivity;
	}
}
