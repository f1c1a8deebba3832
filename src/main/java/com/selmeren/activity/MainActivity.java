/*
 * Home screen that finds its module tiles, avatar, refresh icon, counters and wheel widget, and
 * exposes them through getters. Loading and click handling are left to the MainActivityView built
 * in onCreate. On every resume it asks that view to call network() again. It starts a version
 * check at most once per calendar day and records today's date in shared preferences, so later
 * launches on the same day skip the check.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmeren.util.Constans;
import com.selmeren.util.DateTools;
import com.selmeren.util.LogUtil;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.util.UpdateMeagerUtil;
import com.selmeren.view.MainActivityView;
import com.selmeren.widget.WheelView;

import java.util.Date;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {
	// 模块选项
	private LinearLayout mLinMain, mLinYuyue, mLinOrder, mLinClass, mLinNotify;
	// 头像，刷新
	private ImageView mIvHead, mIvRefResh;
	// 预约次数
	private TextView mTvYuYueNum;
	// 滚动条
	private WheelView mWheelView;
	// 账户，学员
	private TextView mRelMoney, mRelStudent;
	// 主界面对应的视图类
	private MainActivityView mView;

	public ImageView getmIvHead() {
		return mIvHead;
	}

	public ImageView getmIvRefResh() {
		return mIvRefResh;
	}

	public LinearLayout getmLinClass() {
		return mLinClass;
	}

	public LinearLayout getmLinMain() {
		return mLinMain;
	}

	public LinearLayout getmLinNotify() {
		return mLinNotify;
	}

	public LinearLayout getmLinOrder() {
		return mLinOrder;
	}

	public LinearLayout getmLinYuyue() {
		return mLinYuyue;
	}

	public TextView getmRelMoney() {
		return mRelMoney;
	}

	public TextView getmRelStudent() {
		return mRelStudent;
	}

	public TextView getmTvYuYueNum() {
		return mTvYuYueNum;
	}

	public MainActivityView getmView() {
		return mView;
	}

	public WheelView getmWheelView() {
		return mWheelView;
	}

	@Override
	public void initView() {
		mLinMain = (LinearLayout) findViewById(R.id.lin_main);
		mIvHead = (ImageView) findViewById(R.id.iv_head);
		mIvRefResh = (ImageView) findViewById(R.id.iv_refresh);
		mLinYuyue = (LinearLayout) findViewById(R.id.lin_yuyue);
		mLinOrder = (LinearLayout) findViewById(R.id.lin_order);
		mLinClass = (LinearLayout) findViewById(R.id.lin_class);
		mLinNotify = (LinearLayout) findViewById(R.id.lin_notify);
		mRelMoney = (TextView) findViewById(R.id.rel_money);
		mRelStudent = (TextView) findViewById(R.id.rel_student2);
		mTvYuYueNum = (TextView) findViewById(R.id.tv_yuyue_num);
		mWheelView = (WheelView) findViewById(R.id.wheelview);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mView = new MainActivityView(this);
		// 开启更新
		String update_time = SharedPreferencesUtil.getInstance(this)
				.getString(Constans.SP_UPDATE_TIME, "");
		// Compares the stored string with today formatted as yyyy-MM-dd; the empty default on
		// first launch never matches, so the check runs.
		if (update_time.equals(DateTools.date2String(new Date(), "yyyy-MM-dd"))) {
			LogUtil.LogE(getClass(), "SpInfo.KEY_UPDATE 今天已经检查更新");
		} else {
			// The date is saved before the check starts, so a check that fails or is cancelled is
			// not retried until the formatted date changes.
			SharedPreferencesUtil.getInstance(this).putString(
					Constans.SP_UPDATE_TIME,
					DateTools.date2String(new Date(), "yyyy-MM-dd"));
			new UpdateMeagerUtil(this).checkNewVersion(false);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one right after onCreate, so returning to this
		// screen calls network() again.
		mView.network();
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		// Does not call super.setOnClick, so only the views listed here get the listener; every
		// field used here must already be assigned by initView.
		mIvHead.setOnClickListener(listener);
		mIvRefResh.setOnClickListener(listener);

		// 预约，订单，排班，消息通知
		mLinYuyue.setOnClickListener(listener);
		mLinOrder.setOnClickListener(listener);
		mLinClass.setOnClickListener(listener);
		mLinNotify.setOnClickListener(listener);
		
		//查看钱包，查看学员
		mRelMoney.setOnClickListener(listener);
		mRelStudent.setOnClickListener(listener);
	}

}
