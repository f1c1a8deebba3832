/*
 * Personal-centre screen that shows the user's picture, name, number, rating, money and withdraw
 * entries. initView binds these views and creates the PersonCenterView. Every onResume asks that
 * view to reload through GetOverall, so the figures refresh each time the screen comes back.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selmeren.view.PersonCenterView;
import com.selmeren.widget.RoundImageView;

/**
 * 个人中心
 * 
 */
public class PersonCenterActivity extends BaseActivity {
	RoundImageView mRdImag;
	TextView mTvName;
	RatingBar mRb;
	TextView mTvNo;
	TextView mTvQianb;
	LinearLayout mLinmoney;
	TextView mTvmoney;
	TextView mTvTixian;
	PersonCenterView mView;

	public RatingBar getmRb() {
		return mRb;
	}

	public RoundImageView getmRdImag() {
		return mRdImag;
	}

	public TextView getmTvName() {
		return mTvName;
	}

	public TextView getmTvNo() {
		return mTvNo;
	}

	public TextView getmTvQianb() {
		return mTvQianb;
	}

	public TextView getmTvTixian() {
		return mTvTixian;
	}

	public TextView getmTvmoney() {
		return mTvmoney;
	}

	@Override
	public void initView() {
		mTvTitle.setText("个人中心");
		mImgNext.setVisibility(View.VISIBLE);
		mImgNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_info_explain));
		mRdImag = (RoundImageView) findViewById(R.id.iv_user_pic);
		mTvName = (TextView) findViewById(R.id.tv_name);
		mTvNo = (TextView) findViewById(R.id.tv_userno);
		mTvQianb = (TextView) findViewById(R.id.tv_qianb);
		mLinmoney = (LinearLayout) findViewById(R.id.linearlayout_money);
		mRb = (RatingBar) findViewById(R.id.ratingbar_mycourse);
		// Disabled so the rating only displays a value and cannot be changed by touch.
		mRb.setEnabled(false);
		mTvmoney = (TextView) findViewById(R.id.tv_money);
		mTvTixian = (TextView) findViewById(R.id.tv_tixian);
		// Created last, after every view it may reach through the getters is bound.
		mView = new PersonCenterView(PersonCenterActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Relies on initView having created mView before the first resume.
		mView.GetOverall();
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		// Five views share one listener, so it must tell them apart by the clicked view.
		mTvTixian.setOnClickListener(listener);
		mRdImag.setOnClickListener(listener);
		mTvName.setOnClickListener(listener);
		mLinmoney.setOnClickListener(listener);
		mTvQianb.setOnClickListener(listener);
	}
}
