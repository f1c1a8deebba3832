/*
 * Base for the app's screens. onCreate asks for a window without a title and registers the
 * activity with AppManager, and onDestroy tells AppManager to finish it. The overridden
 * setContentView binds the shared title-bar views, then calls the subclass's initView, then loads
 * the stored coach info and token. For this reason subclasses call setContentView inside onCreate,
 * after super.onCreate, and rely on initView running from it.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selmeren.application.AppManager;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

public abstract class BaseActivity extends FragmentActivity {
	protected ImageView mImgNext;// 下一步按钮
	protected RelativeLayout mBtnNext;
	protected RelativeLayout mLayoutBack;
	protected TextView mTvTitle;// 标题
	protected TextView mTvRightTitle;// 右侧标题
	/**
	 * Null until something is stored under USER_INFO; it is filled by setContentView.
	 */
	public CoachInfo mCoachInfo;// 登陆的信息bean
	/**
	 * Read again on every setContentView, with an empty-string default when nothing is stored.
	 */
	public String Token;

	public RelativeLayout getmBtnImage() {
		return mBtnNext;
	}

	public RelativeLayout getmLayoutBack() {
		return mLayoutBack;
	}

	public TextView getmTvRightTitle() {
		return mTvRightTitle;
	}

	public TextView getmTvTitle() {
		return mTvTitle;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content is added; subclasses call
		// setContentView after super.onCreate, which keeps that order.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppManager.getAppManager().addActivity(this);
	}

	/**
	 * 初始化控件
	 */
	public abstract void initView();

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate so the manager no longer holds this activity.
		AppManager.getAppManager().finishActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// findViewById gives null when the layout lacks a title-bar view, which is why setOnClick
		// checks each one.
		mTvTitle = (TextView) findViewById(R.id.activity_titlecontrol_txt);
		mTvRightTitle = (TextView) findViewById(R.id.txt_titlelogin_id);
		mBtnNext = (RelativeLayout) findViewById(R.id.titlecontrol_btn_next);
		mLayoutBack = (RelativeLayout) findViewById(R.id.titleinclude_layout_id);
		mImgNext = (ImageView) findViewById(R.id.titlelogin_img_information);
		// Runs after the title-bar fields are set, so initView can use mTvTitle, but before
		// mCoachInfo and Token are loaded, so initView cannot rely on those two.
		initView();
		String coachinfo = SharedPreferencesUtil.getInstance(this).getString(
				Constans.USER_INFO, "");
		// When nothing is stored, mCoachInfo keeps its earlier value, which is null on first use.
		if (!"".equals(coachinfo)) {
			mCoachInfo = JSONObject.parseObject(coachinfo, CoachInfo.class);
		}
		Token = SharedPreferencesUtil.getInstance(this).getString(
				Constans.TOKEN, "");

	}

	/**
	 * Each title-bar view present in the layout gets the listener; subclasses call this first and
	 * then attach their own views.
	 */
	public void setOnClick(View.OnClickListener listener) {
		if (mImgNext != null) {
			mImgNext.setOnClickListener(listener);
		}
		if (mBtnNext != null) {
			mBtnNext.setOnClickListener(listener);
		}
		if (mLayoutBack != null) {
			mLayoutBack.setOnClickListener(listener);
		}
		if (mTvRightTitle != null) {
			mTvRightTitle.setOnClickListener(listener);
		}
		if (mImgNext != null) {
			mImgNext.setOnClickListener(listener);
		}
	}

}
