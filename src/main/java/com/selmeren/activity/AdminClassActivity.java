/*
 * Reservation-management screen for one day. Previous-day, next-day and date views send clicks to
 * the listener passed to setOnClick, and the AdminView built in onCreate reads the widgets through
 * the getters. A date picked on a screen started with request code 1001 comes back in
 * onActivityResult. That date is shown together with its weekday text, and the controller is asked
 * to load data for it.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selmeren.util.CommonUtil;
import com.selmeren.view.AdminView;

import java.util.Date;

public class AdminClassActivity extends BaseActivity {
	private TextView mTvNextDay;// 下一天
	private TextView mTvUpDay;// 上一天
	/**
	 * Shows the chosen date string on one line and its weekday text from CommonUtil.dateOrWeek on
	 * the next.
	 */
	private TextView mTvNewTime;// 当天时间
	private TextView mTvMoney;
	private TextView mTvAddress;// 地址
	private ListView mListView;// 学员
	/**
	 * The success and error layouts are exposed so the view object can switch between them.
	 */
	private LinearLayout mLinSuccess;
	private LinearLayout mLinErr;
	private AdminView mView;

	public LinearLayout getmLinErr() {
		return mLinErr;
	}

	public LinearLayout getmLinSuccess() {
		return mLinSuccess;
	}

	public ListView getmListView() {
		return mListView;
	}

	public TextView getmTvAddress() {
		return mTvAddress;
	}

	public TextView getmTvMoney() {
		return mTvMoney;
	}

	public TextView getmTvNewTime() {
		return mTvNewTime;
	}

	public TextView getmTvNextDay() {
		return mTvNextDay;
	}

	public TextView getmTvUpDay() {
		return mTvUpDay;
	}

	public AdminView getmView() {
		return mView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adminclass);
		mView = new AdminView(this);
	}

	@Override
	public void initView() {
		mTvTitle.setText("预约管理");
		mListView = (ListView) findViewById(R.id.adminclass_listview);
		mTvNextDay = (TextView) findViewById(R.id.adminclass_tv_nextday);
		mTvUpDay = (TextView) findViewById(R.id.adminclass_tv_updayday);
		mTvNewTime = (TextView) findViewById(R.id.adminclass_tv_time);
		mTvMoney = (TextView) findViewById(R.id.adminclass_tv_money);
		mLinSuccess= (LinearLayout) findViewById(R.id.adminclass_lin_success);
		mLinErr= (LinearLayout) findViewById(R.id.adminclass_lin_err);
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		mTvNextDay.setOnClickListener(listener);
		mTvUpDay.setOnClickListener(listener);
		mTvNewTime.setOnClickListener(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only request code 1001 is handled; a missing intent or an empty "data" string leaves the
		// screen as it was.
		if (1001 == requestCode) {
			if (data != null) {
				String str = data.getStringExtra("data");
				if (!TextUtils.isEmpty(str)) {
					Date date = CommonUtil.strToDate(str);
					str = CommonUtil.dateOrWeek(date);
					// The raw date string is displayed above its converted weekday form and is
					// also passed, with "0" as the first argument, to the controller's showData.
					mTvNewTime.setText(data.getStringExtra("data") + "\n"
							+ str);
					// 执行接口
					mView.getmController().showData("0", data.getStringExtra("data"));
				}
			}
		}
	}
}
