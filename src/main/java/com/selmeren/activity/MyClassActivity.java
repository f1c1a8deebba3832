/*
 * Schedule screen that finds seven day labels and their seven layouts, the month arrows, a today
 * icon, the month label, an empty-day panel, a create link and a list. It exposes each of these
 * through a getter for the MyClassView built in onCreate. Every one of those clickable views, plus
 * the title bar's image button, gets the same listener. When a child screen returns,
 * onActivityResult uses the result code to reload either the returned day or the day taken from a
 * returned timestamp.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selmeren.util.CommonUtil;
import com.selmeren.view.MyClassView;

/**
 * 我的排班
 */
public class MyClassActivity extends BaseActivity {
	//周
	private TextView mTvWeek1, mTvWeek2, mTvWeek3, mTvWeek4, mTvWeek5,
			mTvWeek6, mTvWeek7;
	//布局，包含周
	private LinearLayout mTvWeek11, mTvWeek22, mTvWeek33, mTvWeek44,
			mTvWeek55, mTvWeek66, mTvWeek77;
	//滚动日历控件
	private ImageView mIvUp, mIvNext,mIvToDay;
	//当前月
	private TextView mTvDate;
	//排班类
	private MyClassView mView;
	//当日无排班
	private LinearLayout mLinIsShow;
	//创建排班
	private TextView mTvCreate;
	//滚动显示
	private ListView mListView;

	public ImageView getmIvNext() {
		return mIvNext;
	}
	public ImageView getmIvToDay() {
		return mIvToDay;
	}
	public ImageView getmIvUp() {
		return mIvUp;
	}
	public LinearLayout getmLinIsShow() {
		return mLinIsShow;
	}
	public ListView getmListView() {
		return mListView;
	}

	public TextView getmTvCreate() {
		return mTvCreate;
	}
	public TextView getmTvDate() {
		return mTvDate;
	}

	/**
	 * Labels tv_week1 to tv_week7 and layouts lin_week1 to lin_week7 are held in separate fields,
	 * and setOnClick registers both members of each pair.
	 */
	public TextView getmTvWeek1() {
		return mTvWeek1;
	}

	public LinearLayout getmTvWeek11() {
		return mTvWeek11;
	}

	public TextView getmTvWeek2() {
		return mTvWeek2;
	}

	public LinearLayout getmTvWeek22() {
		return mTvWeek22;
	}

	public TextView getmTvWeek3() {
		return mTvWeek3;
	}

	public LinearLayout getmTvWeek33() {
		return mTvWeek33;
	}

	public TextView getmTvWeek4() {
		return mTvWeek4;
	}

	public LinearLayout getmTvWeek44() {
		return mTvWeek44;
	}

	public TextView getmTvWeek5() {
		return mTvWeek5;
	}

	public LinearLayout getmTvWeek55() {
		return mTvWeek55;
	}

	public TextView getmTvWeek6() {
		return mTvWeek6;
	}

	public LinearLayout getmTvWeek66() {
		return mTvWeek66;
	}

	public TextView getmTvWeek7() {
		return mTvWeek7;
	}

	public LinearLayout getmTvWeek77() {
		return mTvWeek77;
	}

	public MyClassView getmView() {
		return mView;
	}

	@Override
	public void initView() {
		mTvTitle.setText("排班");
		// The title bar's image button is made visible with the week icon here and is wired to the
		// listener in setOnClick.
		mImgNext.setVisibility(View.VISIBLE);
		mImgNext.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.icon_week));
		mTvWeek1 = (TextView) findViewById(R.id.tv_week1);
		mTvWeek2 = (TextView) findViewById(R.id.tv_week2);
		mTvWeek3 = (TextView) findViewById(R.id.tv_week3);
		mTvWeek4 = (TextView) findViewById(R.id.tv_week4);
		mTvWeek5 = (TextView) findViewById(R.id.tv_week5);
		mTvWeek6 = (TextView) findViewById(R.id.tv_week6);
		mTvWeek7 = (TextView) findViewById(R.id.tv_week7);
		mTvWeek11 = (LinearLayout) findViewById(R.id.lin_week1);
		mTvWeek22 = (LinearLayout) findViewById(R.id.lin_week2);
		mTvWeek33 = (LinearLayout) findViewById(R.id.lin_week3);
		mTvWeek44 = (LinearLayout) findViewById(R.id.lin_week4);
		mTvWeek55 = (LinearLayout) findViewById(R.id.lin_week5);
		mTvWeek66 = (LinearLayout) findViewById(R.id.lin_week6);
		mTvWeek77 = (LinearLayout) findViewById(R.id.lin_week7);
		mTvDate = (TextView) findViewById(R.id.tv_month);
		mIvUp = (ImageView) findViewById(R.id.iv_up);
		mIvNext = (ImageView) findViewById(R.id.iv_next);
		mLinIsShow=(LinearLayout) findViewById(R.id.lin_is_show);
		mTvCreate=(TextView) findViewById(R.id.tv_create_class);
		mListView=(ListView) findViewById(R.id.listview);
		mIvToDay=(ImageView) findViewById(R.id.iv_today);
	}
	
	/**
	 * Both checks test resultCode, not requestCode, so a child returning 1 or 1001 triggers a
	 * reload whichever request started it; such a child must also return an intent, because data
	 * is read directly.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 创建排班返回
        if(resultCode==1){
        	// The "day" extra is turned into a date by CommonUtil.strToDate and passed to
        	// MyClassView.initView with the fixed argument 2.
        	String bookdate = data.getStringExtra("day");
        	mView.initView(CommonUtil.strToDate(bookdate), 2);
        }
        // 删除排班返回
        if(resultCode==1001){
        	// Keeps only the text before the first space of "time", so "day 10:00" yields "day"; a
        	// value with no space is kept whole.
        	String date=data.getStringExtra("time").split(" ")[0];
        	mView.getmController().dayData(date);
        }
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myclass);
		// MyClassView receives this activity right after the layout is set.
		mView = new MyClassView(this);
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		// Needs initView first, since every field registered below is assigned there.
		super.setOnClick(listener);
		mIvUp.setOnClickListener(listener);
		mIvNext.setOnClickListener(listener);
		mTvWeek1.setOnClickListener(listener);
		mTvWeek2.setOnClickListener(listener);
		mTvWeek3.setOnClickListener(listener);
		mTvWeek4.setOnClickListener(listener);
		mTvWeek5.setOnClickListener(listener);
		mTvWeek6.setOnClickListener(listener);
		mTvWeek7.setOnClickListener(listener);
		mTvWeek11.setOnClickListener(listener);
		mTvWeek22.setOnClickListener(listener);
		mTvWeek33.setOnClickListener(listener);
		mTvWeek44.setOnClickListener(listener);
		mTvWeek55.setOnClickListener(listener);
		mTvWeek66.setOnClickListener(listener);
		mTvWeek77.setOnClickListener(listener);
		mTvCreate.setOnClickListener(listener);
		mImgNext.setOnClickListener(listener);
		mIvToDay.setOnClickListener(listener);
	}

}
