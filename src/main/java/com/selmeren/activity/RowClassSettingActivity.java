/*
 * Drives the schedule settings screen: it builds a RowClassSettingView around this activity and
 * asks that view's controller to refresh its data on every resume. The layout rows and text views
 * are looked up in initView, all share one click listener, and getters expose them to the view and
 * controller.
 */
package com.selmeren.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.view.RowClassSettingView;

/*
 * 排班设置页面
 */
public class RowClassSettingActivity extends BaseActivity 
{
	private RelativeLayout mRelPXTime,mRelClass2Price,mRelClass3Price,mRelClass2Time,mRelClass4Time;  //排课时段,第2次课程价格，第3次课程价格，第2次课程时间，第4次课程时间     
	private TextView mTvPXTime,mTvClass2Price,mTvClass3Price,mTvClass2Time,mTvClass3Time;
	/**
	 * Created in onCreate and used in onResume, which Android always runs after onCreate, so it is
	 * non-null whenever settingData is called.
	 */
	RowClassSettingView mView;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rowclass_setting);
		mView = new RowClassSettingView( RowClassSettingActivity.this );
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Running on every resume, not just once after creation, reloads the data when the user
		// comes back from another screen.
		mView.getmController().settingData();
	}

	@Override
	public void initView() 
	{
		mTvTitle.setText("排班设置");
		mRelPXTime = (RelativeLayout) findViewById(R.id.rel_pxtime);
		mRelClass2Price = (RelativeLayout) findViewById(R.id.rel_class2price);
		mRelClass3Price = (RelativeLayout) findViewById(R.id.rel_class3price);
		mRelClass2Time = (RelativeLayout) findViewById(R.id.rel_class2time);
		mRelClass4Time = (RelativeLayout) findViewById(R.id.rel_class4time);
		mTvPXTime = (TextView) findViewById(R.id.tv_pxtime);
		mTvClass2Price = (TextView) findViewById(R.id.tv_class2price);
		mTvClass3Price = (TextView) findViewById(R.id.tv_class3price);
		mTvClass2Time = (TextView) findViewById(R.id.tv_class2time);
		mTvClass3Time = (TextView) findViewById(R.id.tv_class3time);
	}
	//点击事件
	@Override
	public void setOnClick(View.OnClickListener listener) 
	{
		// The super call comes first so the base class can wire its own views before the ten views
		// below get the same listener.
		super.setOnClick(listener);
		// One listener handles all ten views, so it must tell them apart by view id; both each row
		// and its text view trigger it.
		mRelPXTime.setOnClickListener(listener);
		mRelClass2Price.setOnClickListener(listener);
		mRelClass3Price.setOnClickListener(listener);
		mRelClass2Time.setOnClickListener(listener);
		mRelClass4Time.setOnClickListener(listener);
		mTvPXTime.setOnClickListener(listener);
		mTvClass2Price.setOnClickListener(listener);
		mTvClass3Price.setOnClickListener(listener);
		mTvClass2Time.setOnClickListener(listener);
		mTvClass3Time.setOnClickListener(listener);
	}

	/**
	 * These getters return the views found in initView and return null if called before initView
	 * has run.
	 */
	public RelativeLayout getmRelPXTime() {
		return mRelPXTime;
	}

	public RelativeLayout getmRelClass2Price() {
		return mRelClass2Price;
	}

	public RelativeLayout getmRelClass3Price() {
		return mRelClass3Price;
	}

	public RelativeLayout getmRelClass2Time() {
		return mRelClass2Time;
	}

	public RelativeLayout getmRelClass4Time() {
		return mRelClass4Time;
	}

	public TextView getmTvPXTime() {
		return mTvPXTime;
	}

	public TextView getmTvClass2Price() {
		return mTvClass2Price;
	}

	public TextView getmTvClass3Price() {
		return mTvClass3Price;
	}

	public TextView getmTvClass2Time() {
		return mTvClass2Time;
	}

	public TextView getmTvClass3Time() {
		return mTvClass3Time;
	}

	public RowClassSettingView getmView() {
		return mView;
	}
	
	
}
