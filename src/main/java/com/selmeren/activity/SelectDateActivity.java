/*
 * Single-date picker: it limits a CalendarView to the start and end dates passed as the "data" and
 * "data1" strings and keeps the tapped day as a yyyy-MM-dd string. Two header arrows move the
 * calendar one month at a time. Both the confirm text and the back key return that string under
 * "data" with result code 1001.
 */
package com.selmeren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.util.CommonUtil;
import com.selmeren.widget.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SelectDateActivity extends BaseActivity  implements View.OnClickListener 
{
CalendarView mCdNewTime;
TextView mTVNewTime;
RelativeLayout mRelUp,mRelNext;
/**
 * This stays null until a day is tapped, so confirming or going back without a tap returns a null
 * "data" extra.
 */
String date = null ;
SimpleDateFormat format;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_select_date );
		setOnClick(this);
		
		
	}

	@Override
	public void initView() {

		mTvTitle.setText( "选择日期" );
		mTvRightTitle.setText( "确定" );
		mTvRightTitle.setVisibility( View.VISIBLE );
		mRelUp = (RelativeLayout) findViewById(R.id.rel_nowTimeup);
		mRelNext = (RelativeLayout) findViewById(R.id.rel_nowTimeNext);
		String time = getIntent().getStringExtra("data");
		String time1 = getIntent().getStringExtra("data1");
		// This local date shadows the field of the same name; only the click callback writes the
		// field.
		Date date = CommonUtil.strToDate(time);
		Date enddate = CommonUtil.strToDate(time1);
		format = new SimpleDateFormat("yyyy-MM-dd");
		mTVNewTime = (TextView) findViewById(R.id.tv_nowTime);
		mCdNewTime = (CalendarView) findViewById(R.id.cdv_new_time);
		// Index 0 of the split is shown as the year and index 1 as the month, so the string must
		// contain at least one "-".
		String [] nowTime = mCdNewTime.getYearAndmonth().split("-");
		mTVNewTime.setText(nowTime[0] + "年" + nowTime[1] + "月");
		// Only one arrow is visible at a time. Next hides itself and shows up; up does the
		// reverse, so navigation reaches just the first month and the one after it.
		mRelUp.setVisibility(View.GONE);
		mCdNewTime.init(date, enddate);
		// Single selection, so each tap replaces the stored date instead of adding to it.
		mCdNewTime.setSelectMore(false); //单选  
		mCdNewTime.setOnItemClickListener(new CalendarView.OnItemClickListener() {

			@Override
			public void OnItemClick(Date downDate, Date upDate, Date clickDate) {
	
	
				SelectDateActivity.this.date = format.format(clickDate);
				System.out.println("点击  1" + SelectDateActivity.this.date);
			
			}
		});
		mRelUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String time1 = mCdNewTime.clickLeftMonth();
				System.out.println(time1);
				String[] date = time1.split("-");
				mTVNewTime.setText(date[0] + "年" + date[1] + "月");
				mRelUp.setVisibility(View.GONE);
				mRelNext.setVisibility(View.VISIBLE);
				
			}
		});
		mRelNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String time1 = mCdNewTime.clickRightMonth();
				System.out.println(time1);
				String[] date = time1.split("-");
				mTVNewTime.setText(date[0] + "年" + date[1] + "月");
				mRelNext.setVisibility(View.GONE);
				mRelUp.setVisibility(View.VISIBLE);
				
			}
		});
	}
	
	
	@Override
	public void onClick(View v) 
	{
		switch( v.getId())
		{
		// The title area finishes without calling setResult, unlike back and confirm.
		case R.id.titleinclude_layout_id:
			finish();
			break;
		// The right title text ("确定") returns the chosen date with result code 1001.
		case R.id.txt_titlelogin_id:
			
			Intent intent = new Intent(SelectDateActivity.this,AdminClassActivity.class);
			intent.putExtra("data", date);
			setResult(1001, intent);
			finish();
			
			break;
		}
		
	}
	/**
	 * Back returns the same result as confirm, so leaving this way still delivers the last tapped
	 * date, or null.
	 */
	@Override
	public void onBackPressed() 
	{
		Intent intent = new Intent(SelectDateActivity.this,AdminClassActivity.class);
		intent.putExtra("data", date);
		setResult(1001, intent);
		// setResult is called before super.onBackPressed finishes the activity, so the result is
		// in place when it closes.
		super.onBackPressed();
	}
	
	
}
