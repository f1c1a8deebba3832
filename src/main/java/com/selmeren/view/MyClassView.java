/*
 * Drives a seven-day schedule strip: it fills seven day cells from a week of dates, highlights one
 * selected day, asks MyClassController for that day's entries and shows them in the activity's
 * list. The constructor registers this object as the activity's click listener, builds the
 * controller and draws the week built from the current date. noTify and isshow are the public
 * entry points that put loaded entries into the list or show the mLinIsShow layout instead. The
 * shared state is mDays (the shown dates), click (the selected index into mDays) and next/tag
 * (week counters). initView must have filled mDays before onClick or isShow run, because both read
 * it by index without a null check.
 */
package com.selmeren.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.activity.AddClassInfoActivity;
import com.selmeren.activity.MyClassActivity;
import com.selmeren.activity.RowClassAdminActivity;
import com.selmeren.activity.YuYueDetailActivity;
import com.selmeren.adapter.MyClassAdapter;
import com.selmeren.bean.ClassInfo;
import com.selmeren.controller.MyClassController;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.DateTools;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One OnClickListener serves every view the activity wires through setOnClick, and the switch in
 * onClick tells them apart by view id.
 */
public class MyClassView implements View.OnClickListener {
	MyClassActivity mActivity;
	MyClassController mController;
	/**
	 * Replaced by a new adapter on every noTify call.
	 */
	private MyClassAdapter mAdapter;
	/**
	 * The last list passed to noTify. Item clicks read schedule ids from it by position, and the
	 * create button forwards it, so it has to stay the same object the adapter shows.
	 */
	List<ClassInfo> mList;
	
	/**
	 * Filled by initView. Cell indexes 0 to 6, and click, index straight into this list.
	 */
	private List<Date> mDays;
	/**
	 * Starts at 1. Each back tap subtracts one and each forward tap adds one, and forward paging
	 * stops once it reaches 4.
	 */
	private int next = 1; // 定义开关用于切换周
	/**
	 * Index 0 to 6 of the selected cell in mDays. isShow and the create button read the date at
	 * this index.
	 */
	private int click = 0; // 默认为星期日
	SimpleDateFormat sdf;
	/**
	 * Moves in step with next. initView shows the today icon only while this equals 1, which is
	 * the week built from the current date.
	 */
	private int tag = 1; //用于标识当前周
	/**
	 * The controller is built before initView because initView calls mController.dayData for the
	 * day it selects.
	 */
	public MyClassView(final MyClassActivity mActivity) {
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);
		mController = new MyClassController(this);
		Date mDate = new Date();
		// State 1 selects the cell whose date equals today's date.
		initView(mDate, 1);
		this.mActivity.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent(mActivity,YuYueDetailActivity.class);
				Bundle bundle=new Bundle();
				// The position indexes mList directly, so the list from noTify must match the
				// adapter's rows. The detail screen reports back under request code 1001.
				bundle.putString("schedule_id", mList.get(position).id_);
				intent.putExtras(bundle);
				mActivity.startActivityForResult(intent, 1001);
				
			}
			
		});
	}
	

	

	public int getClick() {
		return click;
	}
	
	/**
	 * Assigned by initView during construction and replaced on each initView and onClick call.
	 */
	public SimpleDateFormat getSdf() {
		return sdf;
	}

	public MyClassActivity getmActivity() {
		return mActivity;
	}


	public MyClassController getmController() {
		return mController;
	}


	/**
	 * Can be null if DateTools.dateToWeek returned null.
	 */
	public List<Date> getmDays() {
		return mDays;
	}

	/**
	 * Draws the week and picks a selected day by state: 0 selects the first cell, 2 selects the
	 * cell whose date equals the date argument, and any other value selects the cell holding
	 * today. For states other than 0, if no shown date matches, no cell is highlighted, no data is
	 * requested, and click keeps its earlier value.
	 */
	public void initView(Date date, int state) {
		// Callers change tag before calling initView, so the icon matches the week about to be
		// drawn.
		if(tag==1){
			mActivity.getmIvToDay().setVisibility(View.VISIBLE);
		}else{
			mActivity.getmIvToDay().setVisibility(View.GONE);
		}
		// The pattern has to stay yyyy-MM-dd. The substring and split calls below rely on the
		// month and day sitting at characters 5 to 9, and on the day being the third
		// dash-separated part.
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		String nowDate = sdf.format(date);
		// The date goes through dateReduction with -1 before dateToWeek builds the list. onClick
		// uses the same helper with -7 and 7 to step whole weeks.
		mDays = DateTools.dateToWeek(CommonUtil.strToDate(
				DateTools.dateReduction(nowDate, -1)));
		// When dateToWeek returns null, nothing below runs, including isShow, so the header, cells
		// and create button keep their earlier state.
		if(mDays!=null){
			// substring(5, 10) of a yyyy-MM-dd string gives MM-dd. After dashes become dots, the
			// header reads MM.dd--MM.dd for indexes 0 and 6, which assumes the list holds at least
			// seven dates.
			String date1 = sdf.format(mDays.get(0)).substring(5, 10);
			String date2 = sdf.format(mDays.get(6)).substring(5, 10);
			mActivity.getmTvDate().setText(
					date1.replace("-", ".") + "--" + date2.replace("-", "."));

			// Each cell shows only the two-digit day of month, leading zero kept. The search
			// further down compares against this text.
			mActivity.getmTvWeek1().setText(
					sdf.format(mDays.get(0)).split("-")[2]);
			mActivity.getmTvWeek2().setText(
					sdf.format(mDays.get(1)).split("-")[2]);
			mActivity.getmTvWeek3().setText(
					sdf.format(mDays.get(2)).split("-")[2]);
			mActivity.getmTvWeek4().setText(
					sdf.format(mDays.get(3)).split("-")[2]);
			mActivity.getmTvWeek5().setText(
					sdf.format(mDays.get(4)).split("-")[2]);
			mActivity.getmTvWeek6().setText(
					sdf.format(mDays.get(5)).split("-")[2]);
			mActivity.getmTvWeek7().setText(
					sdf.format(mDays.get(6)).split("-")[2]);
			// All cells are reset to the unselected color first; each branch then highlights one.
			for (TextView cell : new TextView[] { mActivity.getmTvWeek1(), mActivity.getmTvWeek2(),
					mActivity.getmTvWeek3(), mActivity.getmTvWeek4(), mActivity.getmTvWeek5(),
					mActivity.getmTvWeek6(), mActivity.getmTvWeek7() }) {
				cell.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_click_cancel));
			}
			// The week arrows pass state 0, so paging always lands on the first day of the new
			// week.
			if(state==0){//默认点击第一天
				click = 0;
				mController.dayData(sdf.format(mDays.get(0)));
				mActivity.getmTvWeek1().setBackgroundDrawable(
						mActivity.getResources().getDrawable(
								R.drawable.btn_date_bg));
				mActivity.getmTvWeek2().setBackgroundColor(
						mActivity.getResources().getColor(
								R.color.bg_click_cancel));
				mActivity.getmTvWeek3().setBackgroundColor(
						mActivity.getResources().getColor(
								R.color.bg_click_cancel));
				mActivity.getmTvWeek4().setBackgroundColor(
						mActivity.getResources().getColor(
								R.color.bg_click_cancel));
				mActivity.getmTvWeek5().setBackgroundColor(
						mActivity.getResources().getColor(
								R.color.bg_click_cancel));
				mActivity.getmTvWeek6().setBackgroundColor(
						mActivity.getResources().getColor(
								R.color.bg_click_cancel));
				mActivity.getmTvWeek7().setBackgroundColor(
						mActivity.getResources().getColor(
								R.color.bg_click_cancel));
				
			}else if(state!=2){//获取今天日期
				//获取指定时间,设置一个背景,用于区分日期
				for (int i = 0; i < mDays.size(); i++) {
					// Dates are compared as formatted strings, so the time of day plays no part.
					String day = sdf.format(new Date()).trim();

					String sdf_nowdate = sdf.format(mDays.get(i)).trim();

					if (day.replace("-", "").equals(sdf_nowdate.replace(
									"-", ""))) {
						// The cell is found by comparing its displayed day number with this text,
						// not by using i as the cell index. Cells are tried in order from the
						// first to the seventh, and the search stops at the first match.
						String dayOfMonth = sdf.format(mDays.get(i)).split("-")[2];
						if (mActivity.getmTvWeek1().getText().toString().trim()
								.equals(dayOfMonth.trim())) {
							mActivity.getmTvWeek1().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							// dayData is given the full yyyy-MM-dd string of the matched date.
							mController.dayData(sdf.format(mDays.get(i)));
							click=0;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek2().getText().toString()
								.trim().equals(dayOfMonth)) {
							mActivity.getmTvWeek2().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=1;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek3().getText().toString()
								.trim().equals(dayOfMonth)) {
							mActivity.getmTvWeek3().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=2;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek4().getText().toString()
								.trim().equals(dayOfMonth)) {
							mActivity.getmTvWeek4().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=3;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek5().getText().toString()
								.trim().equals(dayOfMonth)) {
							mActivity.getmTvWeek5().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=4;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek6().getText().toString()
								.trim().equals(dayOfMonth)) {
							mActivity.getmTvWeek6().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=5;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek7().getText().toString()
								.trim().equals(dayOfMonth.trim())) {
							mActivity.getmTvWeek7().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=6;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek1().getText().toString()
								.trim().equals(dayOfMonth.trim())) {
							mActivity.getmTvWeek1().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							break;
						}

					}
				}
				
			}else{//获取指定日期
				// This is the same search as above, but it is made against the date argument.
				for (int i = 0; i < mDays.size(); i++) {
					String day = sdf.format(date).trim();

					String sdf_nowdate = sdf.format(mDays.get(i)).trim();

					if (day.replace("-", "").equals(sdf_nowdate.replace(
									"-", ""))) {
						// For example, if the argument matches mDays.get(3), the text is that
						// date's two-digit day, and the fourth cell, which shows the same text, is
						// highlighted with click set to 3.
						String dayOfMonth = sdf.format(mDays.get(i)).split("-")[2];
						if (mActivity.getmTvWeek1().getText().toString().trim()
								.equals(dayOfMonth.trim())) {
							mActivity.getmTvWeek1().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							click=0;
							break;
						} else if (mActivity.getmTvWeek2().getText().toString()
								.trim().equals(dayOfMonth)) {
							mActivity.getmTvWeek2().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=1;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek3().getText().toString()
								.trim().equals(dayOfMonth)) {
							mActivity.getmTvWeek3().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=2;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek4().getText().toString()
								.trim().equals(dayOfMonth)) {
							mActivity.getmTvWeek4().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=3;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek5().getText().toString()
								.trim().equals(dayOfMonth)) {
							mActivity.getmTvWeek5().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=4;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek6().getText().toString()
								.trim().equals(dayOfMonth)) {
							mActivity.getmTvWeek6().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=5;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek7().getText().toString()
								.trim().equals(dayOfMonth.trim())) {
							mActivity.getmTvWeek7().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
							click=6;//记录当前点击的星期
							break;
						} else if (mActivity.getmTvWeek1().getText().toString()
								.trim().equals(dayOfMonth.trim())) {
							mActivity.getmTvWeek1().setBackgroundDrawable(
									mActivity.getResources().getDrawable(
											R.drawable.btn_date_bg));
							mController.dayData(sdf.format(mDays.get(i)));
							mActivity.getmTvWeek1().setBackgroundColor(
									mActivity.getResources().getColor(
											R.color.bg_click_cancel));
						}

					}
				}
			}
			// Runs after click is set, so the create button follows the selected day.
			isShow();
		}
	}

	/**
	 * Reads mDays at click, so it needs a filled mDays and click in 0 to 6. It hides the create
	 * button when CommonUtil.isNewDate is true for that day; the same test makes tv_create_class
	 * show a toast instead of opening the form.
	 */
	public void isShow() {
		if (CommonUtil.isNewDate(sdf.format(mDays.get(click)))) {
			mActivity.getmTvCreate().setVisibility(View.GONE);
		} else {
			mActivity.getmTvCreate().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * State 0 shows the list and hides the mLinIsShow layout. Any other value hides the list,
	 * shows that layout and empties mList.
	 */
	public void isshow(int state) {
		if (state == 0) {
			mActivity.getmLinIsShow().setVisibility(View.GONE);
			mActivity.getmListView().setVisibility(View.VISIBLE);
		} else {
			// mList is null before the first noTify. After clearing, the create button leaves the
			// list out of its bundle because the size check fails.
			if (mList != null) {
				mList.clear();
			}
			mActivity.getmLinIsShow().setVisibility(View.VISIBLE);
			mActivity.getmListView().setVisibility(View.GONE);
		}
	}

	/**
	 * Keeps the list object that the adapter is built from, so item positions and the create
	 * bundle read the rows on screen.
	 */
	public void noTify(List<ClassInfo> list) {
		mList = list;
		mAdapter = new MyClassAdapter(mActivity, list);
		mActivity.getmListView().setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// week1 is the first shown date, and the arrow cases step seven days from it.
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		// This runs before the switch on every click, including the back area and the menu icon,
		// so mDays must be non-null by then.
		String week1=sdf.format(mDays.get(0));
		Bundle bundle;
		Intent intent;
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.iv_up:
			// 向前按钮点击事件
			next--;
			tag--;
			// tag changes before initView so the today icon is correct for the new week. State 0
			// then selects its first day.
			initView(CommonUtil.strToDate(DateTools.dateReduction(week1, -7)),0);
            
			break;
		case R.id.iv_next:
			// 向后按钮点击
			if (next < 4) {
				tag++;
				next++;
				initView(CommonUtil.strToDate(DateTools.dateReduction(week1, 7)),0);
                
			} else {
				return;
			}
			break;
		// The cell text and its surrounding layout both select the same day. Each day case sets
		// click first, loads that date, highlights its cell, resets the other six cells, then
		// re-checks the create button.
		case R.id.tv_week1:
		case R.id.lin_week1:
			click = 0;
			mController.dayData(sdf.format(mDays.get(0)));
			mActivity.getmTvWeek1().setBackgroundDrawable(
					mActivity.getResources().getDrawable(
							R.drawable.btn_date_bg));
			mActivity.getmTvWeek2().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek3().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek4().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek5().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek6().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek7().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			// This comes after click is set, so the button follows the newly chosen day.
			isShow();
			// 点击后，判断是否显示新增按钮
           
			break;
		// Same steps as the first day, with index 1.
		case R.id.tv_week2:
		case R.id.lin_week2:
			click = 1;
			mController.dayData(sdf.format(mDays.get(1)));
			mActivity.getmTvWeek2().setBackgroundDrawable(
					mActivity.getResources().getDrawable(
							R.drawable.btn_date_bg));
			mActivity.getmTvWeek1().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek3().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek4().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek5().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek6().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek7().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			isShow();
			// 点击后，判断是否显示新增按钮
			

			break;
		case R.id.tv_week3:
		case R.id.lin_week3:
			click = 2;
			mController.dayData(sdf.format(mDays.get(2)));
			mActivity.getmTvWeek3().setBackgroundDrawable(
					mActivity.getResources().getDrawable(
							R.drawable.btn_date_bg));
			mActivity.getmTvWeek2().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek1().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek4().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek5().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek6().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek7().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			isShow();
			// 点击后，判断是否显示新增按钮
		
			break;
		case R.id.tv_week4:
		case R.id.lin_week4:
			click = 3;
			mController.dayData(sdf.format(mDays.get(3)));
			mActivity.getmTvWeek4().setBackgroundDrawable(
					mActivity.getResources().getDrawable(
							R.drawable.btn_date_bg));
			mActivity.getmTvWeek2().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek3().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek1().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek5().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek6().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek7().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			isShow();
			// 点击后，判断是否显示新增按钮
			

			break;
		case R.id.tv_week5:
		case R.id.lin_week5:
			click = 4;
			mController.dayData(sdf.format(mDays.get(4)));
			mActivity.getmTvWeek5().setBackgroundDrawable(
					mActivity.getResources().getDrawable(
							R.drawable.btn_date_bg));
			mActivity.getmTvWeek2().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek3().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek4().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek1().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek6().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek7().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			isShow();
			// 点击后，判断是否显示新增按钮
		
			break;
		case R.id.tv_week6:
		case R.id.lin_week6:
			click = 5;
			mController.dayData(sdf.format(mDays.get(5)));
			mActivity.getmTvWeek6().setBackgroundDrawable(
					mActivity.getResources().getDrawable(
							R.drawable.btn_date_bg));
			mActivity.getmTvWeek2().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek3().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek4().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek5().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek1().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek7().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			isShow();
			// 点击后，判断是否显示新增按钮
		
			break;
		// The last cell uses index 6, the final date in mDays.
		case R.id.tv_week7:
		case R.id.lin_week7:
			click = 6;
			mController.dayData(sdf.format(mDays.get(6)));
			mActivity.getmTvWeek7().setBackgroundDrawable(
					mActivity.getResources().getDrawable(
							R.drawable.btn_date_bg));
			mActivity.getmTvWeek2().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek3().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek4().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek5().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek6().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			mActivity.getmTvWeek1().setBackgroundColor(
					mActivity.getResources().getColor(
							R.color.bg_click_cancel));
			isShow();
			// 点击后，判断是否显示新增按钮
			
			break;
		case R.id.tv_create_class:
			// The isNewDate test is repeated here as well as in isShow, so a tap is refused for a
			// day on which isShow would hide the button.
			if (!CommonUtil.isNewDate(sdf.format(mDays.get(click)))) {
				bundle = new Bundle();
				// The list is sent only when it has rows. The cast requires the runtime list to
				// implement Serializable, otherwise it throws ClassCastException.
				if(mList!=null && mList.size()>0){
					bundle.putSerializable("list",(Serializable)mList);
				}
				// The form gets the selected day as yyyy-MM-dd and reports back under request code
				// 1.
				bundle.putString("date", sdf.format(mDays.get(click)));
				intent = new Intent(mActivity, AddClassInfoActivity.class);
				intent.putExtras(bundle);
				mActivity.startActivityForResult(intent, 1);
			} else {
				CommonUtil.showToast(mActivity, "您不能添加当天或过去时间的排班");
			}
			break;
		case R.id.iv_today:
			// Both week counters go back to their starting value before the redraw, so forward
			// paging is again limited to three weeks and the today icon shows.
			tag = 1;
			next = 1;
			// State 1 selects the cell holding today's date.
			initView(new Date(), 1);
			break;
		case R.id.titlelogin_img_information:
			// Opens RowClassAdminActivity with null extras.
			CommonUtil.openActicity(mActivity, RowClassAdminActivity.class, null);
			break;
		default:
			break;
		}
	}
}
