/*
 * Drives the training-hours screen with three drop-down hour pickers, for morning,
 * midday-to-evening and evening, which initView builds and the constructor calls. The shared field
 * select records which of six start or end labels opened a popup, so the item handler knows which
 * label receives the chosen hour. Three switch listeners keep switch1 to switch3 in step with each
 * period's toggle and grey out or re-enable that period's labels. On submit, the hour parts of the
 * six labels are compared, and if each start is earlier than its end, the ranges and switch flags
 * go to the controller inside a DateTime.
 */
package com.selmeren.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selmeren.R;
import com.selmeren.activity.TrainDateActivity;
import com.selmeren.adapter.DateTimeAdapter;
import com.selmeren.bean.DateTime;
import com.selmeren.controller.TrainDateController;
import com.selmeren.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainDateView implements OnClickListener{
	
	TrainDateActivity mActivity;
	/**
	 * Overwritten by each popup builder, so after initView it holds the adapter of the midday
	 * list, the last one built.
	 */
	DateTimeAdapter adapter;
	/**
	 * Values 1 to 6 are set in onClick just before a popup is shown: 1 and 2 are morning start and
	 * end, 3 and 4 the midday period, 5 and 6 the evening period. All three popups' item handlers
	 * read it, so a popup writes into whichever label opened it.
	 */
	public int select;
	PopupWindow morningwindows;
	PopupWindow noonWindows;
	PopupWindow nightWindows;
	private TrainDateController mController;
	//标记开关状态，true为打开
	boolean switch1 = true;
	boolean switch2 = true;
	boolean switch3 = true;
	
	/**
	 * The popups must exist before onClick can show them; initView builds them here, after the
	 * controller is created.
	 */
	public TrainDateView(TrainDateActivity mActivity){
		this.mActivity = mActivity;
		mActivity.setOnClick(this);
		mController = new TrainDateController(this);
		initView();
	}
	/**
	 *弹出popupWindow选择列表 午间
	 */
	@SuppressWarnings("deprecation")
	private void afternoonShow() {
		WindowManager wm = mActivity.getWindowManager();
		// The popup is a third of the screen wide and half as tall, for example 360 by 960 on a
		// 1080 by 1920 display.
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		View view = LayoutInflater.from(mActivity).inflate(R.layout.windows_time, null);
		ListView listView = (ListView)view.findViewById(R.id.lv_list);
		//适配器
		adapter = new DateTimeAdapter(afternoonTime(), mActivity);
		listView.setAdapter(adapter);
		//更新数据
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list is rebuilt rather than read from the adapter; it has the same order, so
				// position picks the hour the user tapped.
				List<String> list = afternoonTime();
				if(select == 1){
					mActivity.getmTvMorningStare().setText(list.get(position));
				}
				if(select == 2){
					mActivity.getmTvMorningEnd().setText(list.get(position));
				}
				if(select == 3){
					mActivity.getmTvAfternoonStare().setText(list.get(position));
				}
				if(select == 4){
					mActivity.getmTvAfternoonEnd().setText(list.get(position));
				}
				if(select == 5){
					mActivity.getmTvNightStare().setText(list.get(position));
				}
				if(select == 6){
					mActivity.getmTvNightEnd().setText(list.get(position));
				}
				noonWindows.dismiss();
			}
		});
		// The fourth argument makes the popup focusable, so it takes input until it is dismissed.
		noonWindows = new PopupWindow(view, width/3, height/2, true);
		noonWindows.setTouchable(true);
		//设置popupWindow 外部区域可以点击,需要 setBackgroundDrawable
		noonWindows.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false consumes no touch, so the popup's own handling still runs.
				return false;
			}
		});
		noonWindows.setBackgroundDrawable(new BitmapDrawable());
	}
	/**
	 *弹出popupWindow选择列表 上午
	 */
	@SuppressWarnings("deprecation")
	private void morningShow() {
		WindowManager wm = mActivity.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		View view = LayoutInflater.from(mActivity).inflate(R.layout.windows_time, null);
		ListView listView = (ListView)view.findViewById(R.id.lv_list);
		//适配器
		adapter = new DateTimeAdapter(morningTime(), mActivity);
		listView.setAdapter(adapter);
		//更新数据
		adapter.notifyDataSetChanged();
		
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same order as the adapter's list, so position maps straight to the hour shown.
				List<String> list = morningTime();
				if(select == 1){
					mActivity.getmTvMorningStare().setText(list.get(position));
				}
				if(select == 2){
					mActivity.getmTvMorningEnd().setText(list.get(position));
				}
				if(select == 3){
					mActivity.getmTvAfternoonStare().setText(list.get(position));
				}
				if(select == 4){
					mActivity.getmTvAfternoonEnd().setText(list.get(position));
				}
				if(select == 5){
					mActivity.getmTvNightStare().setText(list.get(position));
				}
				if(select == 6){
					mActivity.getmTvNightEnd().setText(list.get(position));
				}
				morningwindows.dismiss();
			}
		});
		
		// Same size rule as the midday popup; onClick anchors it under either morning label.
		morningwindows = new PopupWindow(view, width/3, height/2, true);
		morningwindows.setTouchable(true);
		//设置popupWindow 外部区域可以点击,需要 setBackgroundDrawable
		morningwindows.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		morningwindows.setBackgroundDrawable(new BitmapDrawable());
	}
	/**
	 *弹出popupWindow选择列表 晚上
	 */
	@SuppressWarnings("deprecation")
	private void nightShow() {
		WindowManager wm = mActivity.getWindowManager();
		//两个数值控制弹出窗口的大小
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		View view = LayoutInflater.from(mActivity).inflate(R.layout.windows_time, null);
		ListView listView = (ListView)view.findViewById(R.id.lv_list);
		//适配器
		adapter = new DateTimeAdapter(nightTime(), mActivity);
		listView.setAdapter(adapter);
		//更新数据
		adapter.notifyDataSetChanged();
		
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rebuilt fresh so that position indexes the same seven hours the adapter shows.
				List<String> list = nightTime();
				if(select == 1){
					mActivity.getmTvMorningStare().setText(list.get(position));
				}
				if(select == 2){
					mActivity.getmTvMorningEnd().setText(list.get(position));
				}
				if(select == 3){
					mActivity.getmTvAfternoonStare().setText(list.get(position));
				}
				if(select == 4){
					mActivity.getmTvAfternoonEnd().setText(list.get(position));
				}
				if(select == 5){
					mActivity.getmTvNightStare().setText(list.get(position));
				}
				if(select == 6){
					mActivity.getmTvNightEnd().setText(list.get(position));
				}
				nightWindows.dismiss();
			}
		});
		
		// Anchored by onClick under either evening label; the item handler dismisses it after
		// writing the hour.
		nightWindows = new PopupWindow(view, width/3, height/2, true);
		nightWindows.setTouchable(true);
		//设置popupWindow 外部区域可以点击,需要 setBackgroundDrawable
		nightWindows.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		nightWindows.setBackgroundDrawable(new BitmapDrawable());
	}
	/**
	 * 返回下午时间数据
	 */
	public List<String> afternoonTime() {
		// Seven hourly entries from 12:00 to 18:00, built fresh on each call.
		List<String> list = new ArrayList<String>();
		list.add("12:00");
		list.add("13:00");
		list.add("14:00");
		list.add("15:00");
		list.add("16:00");
		list.add("17:00");
		list.add("18:00");
		return list;
	}
	/**
	 * @return mActivity
	 */
	public TrainDateActivity getmActivity() {
		return mActivity;
	}
	/**
	 * @return mController
	 */
	public TrainDateController getmController() {
		return mController;
	}
	/**
	 * 开关显示
	 */
	public void initView() {
		//初始化列表
		nightShow();
		morningShow();
		afternoonShow();
		// Turning a switch off makes both of that period's labels unclickable, so their popups
		// can't open, and recolours them; the flag itself is sent on submit.
		mActivity.getSwitch1().setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					switch1 = true;
					mActivity.getmTvMorningStare().setClickable(true);
					mActivity.getmTvMorningEnd().setClickable(true);
					mActivity.getmTvMorningStare().setTextColor(mActivity.getResources().getColor(R.color.train_time_on));
					mActivity.getmTvMorningEnd().setTextColor(mActivity.getResources().getColor(R.color.train_time_on));
				}else{
					switch1 = false;
					mActivity.getmTvMorningStare().setClickable(false);
					mActivity.getmTvMorningEnd().setClickable(false);
					mActivity.getmTvMorningStare().setTextColor(mActivity.getResources().getColor(R.color.train_time_off));
					mActivity.getmTvMorningEnd().setTextColor(mActivity.getResources().getColor(R.color.train_time_off));
				}
			}
		});
		// Same pattern for the midday labels and switch2.
		mActivity.getSwitch2().setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					switch2 = true;
					mActivity.getmTvAfternoonStare().setClickable(true);
					mActivity.getmTvAfternoonEnd().setClickable(true);
					mActivity.getmTvAfternoonStare().setTextColor(mActivity.getResources().getColor(R.color.train_time_on));
					mActivity.getmTvAfternoonEnd().setTextColor(mActivity.getResources().getColor(R.color.train_time_on));
				}else{
					switch2 = false;
					mActivity.getmTvAfternoonStare().setClickable(false);
					mActivity.getmTvAfternoonEnd().setClickable(false);
					mActivity.getmTvAfternoonStare().setTextColor(mActivity.getResources().getColor(R.color.train_time_off));
					mActivity.getmTvAfternoonEnd().setTextColor(mActivity.getResources().getColor(R.color.train_time_off));
				}
			}
		});
		// Same pattern for the evening labels and switch3.
		mActivity.getSwitch3().setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					switch3 = true;
					mActivity.getmTvNightStare().setClickable(true);
					mActivity.getmTvNightEnd().setClickable(true);
					mActivity.getmTvNightStare().setTextColor(mActivity.getResources().getColor(R.color.train_time_on));
					mActivity.getmTvNightEnd().setTextColor(mActivity.getResources().getColor(R.color.train_time_on));
				}else{
					switch3 = false;
					mActivity.getmTvNightStare().setClickable(false);
					mActivity.getmTvNightEnd().setClickable(false);
					mActivity.getmTvNightStare().setTextColor(mActivity.getResources().getColor(R.color.train_time_off));
					mActivity.getmTvNightEnd().setTextColor(mActivity.getResources().getColor(R.color.train_time_off));
				}
			}
		});
	}

	/**
	 * @return switch1
	 */
	public boolean isSwitch1() {
		return switch1;
	}
	/**
	 * @return switch2
	 */
	public boolean isSwitch2() {
		return switch2;
	}
	/**
	 * @return switch3
	 */
	public boolean isSwitch3() {
		return switch3;
	}
	/**
	 * 返回上午时间数据
	 */
	public List<String> morningTime() {
		// Twelve entries from 01:00 to 12:00; 12:00 also opens the midday list.
		List<String> list = new ArrayList<String>();
		list.add("01:00");
		list.add("02:00");
		list.add("03:00");
		list.add("04:00");
		list.add("05:00");
		list.add("06:00");
		list.add("07:00");
		list.add("08:00");
		list.add("09:00");
		list.add("10:00");
		list.add("11:00");
		list.add("12:00");
		return list;
	}
	/**
	 * 返回晚上时间数据
	 */
	public List<String> nightTime() {
		// Seven entries from 18:00 to 24:00; 24:00 parses as hour 24, so it can end a range that
		// starts at 23:00.
		List<String> list = new ArrayList<String>();
		list.add("18:00");
		list.add("19:00");
		list.add("20:00");
		list.add("21:00");
		list.add("22:00");
		list.add("23:00");
		list.add("24:00");
		return list;
	}
	@Override
	public void onClick(View v) {
		// The title bar closes the screen, the six labels open their period's popup, and the
		// submit button validates and posts.
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.train_date_morning_stare:
			// Set before the popup is shown so the item handler knows which label to fill.
			select = 1;
			morningwindows.showAsDropDown(mActivity.getmTvMorningStare());
			break;
		case R.id.train_date_morning_end:
			select = 2;
			morningwindows.showAsDropDown(mActivity.getmTvMorningEnd());
			break;
		case R.id.train_date_afternoon_stare:
			select = 3;
			noonWindows.showAsDropDown(mActivity.getmTvAfternoonStare());
			break;
		case R.id.train_date_afternoon_end:
			select = 4;
			noonWindows.showAsDropDown(mActivity.getmTvAfternoonEnd());
			break;	
		case R.id.train_date_night_stare:
			select = 5;
			nightWindows.showAsDropDown(mActivity.getmTvNightStare());
			break;
		case R.id.train_date_night_end:
			select = 6;
			nightWindows.showAsDropDown(mActivity.getmTvNightEnd());
			break;
		case R.id.txt_titlelogin_id:
			// Each label's text must start with digits before a colon, because the check below
			// parses that part.
			String startTime = mActivity.getmTvMorningStare().getText().toString();
			String endTime = mActivity.getmTvMorningEnd().getText().toString();
			String startnTime = mActivity.getmTvAfternoonStare().getText().toString();
			String endnTime = mActivity.getmTvAfternoonEnd().getText().toString();
			String startwTime = mActivity.getmTvNightStare().getText().toString();
			String endwTime = mActivity.getmTvNightEnd().getText().toString();
			// Only the hour before the colon is compared. For example, 08:00 to 12:00 gives 8 < 12
			// and passes, while 18:00 to 18:00 fails because equal counts as not earlier. One
			// failing period blocks the whole submit, and the switch flags are not consulted here.
			if(Integer.parseInt(startTime.split(":")[0]) >= Integer.parseInt(endTime.split(":")[0]) || 
					Integer.parseInt(startnTime.split(":")[0]) >= Integer.parseInt(endnTime.split(":")[0])
					|| Integer.parseInt(startwTime.split(":")[0]) >= Integer.parseInt(endwTime.split(":")[0])){
				CommonUtil.showToast(mActivity, "开始时间要早于结束时间");
			}
			else
			{
				// Each range is joined as start-end, for example "08:00-12:00", and each period's
				// on or off state goes with it.
				DateTime time = new DateTime();
				time.period_morning = startTime+"-"+endTime;
				time.period_afternoon = startnTime+"-"+endnTime;
				time.period_evening = startwTime+"-"+endwTime;
				time.period_status_morning = switch1;
				time.period_status_afternoon = switch2;
				time.period_status_evening = switch3;
				mController.postTime(time);
			}
			break;
		default:
			break;
		}
	}

}
