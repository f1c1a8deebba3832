/*
 * StudentView acts as the click listener of a StudentActivity and drives its five student tabs and
 * two popup menus. The constructor registers itself, shows tab 1, builds both popups and requests
 * the per-tab student counts. Each tab change runs showNum, which swaps a fresh
 * StudentClass1Activity fragment into the container with the tab number as its "num" argument and
 * moves the highlight through setBack. The pay-type popup and transferClass both rebuild the
 * current tab's fragment after changing state, and the field select is the current tab shared by
 * all of these paths.
 */
package com.selmeren.view;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.R;
import com.selmeren.activity.AddStuStateActivity;
import com.selmeren.activity.AddStudentActivity;
import com.selmeren.activity.StudentActivity;
import com.selmeren.activity.StudentClass1Activity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.Student;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.List;

/**
 * 学员管理Vew设置类
 */
public class StudentView implements OnClickListener {
	/**
	 * Current tab, 1 to 5; onClick, the pay-type popup handlers and transferClass all read or set
	 * it, so it must match the highlighted tab.
	 */
	public int select = 1;
	/**
	 * Both are null until the constructor builds them, and onClick shows them without a null
	 * check.
	 */
	public PopupWindow mPopupWindowStu, mPopupWindowType;
	StudentActivity mActivity;
	private Fragment fragment;

	public StudentView(StudentActivity mActivity) {
		this.mActivity = mActivity;
		// Registration comes first, then the initial tab, the popups and the counts request, all
		// before the constructor returns.
		this.mActivity.setOnClick(this);
		showNum(select);
		shwoWindowsAddStu();
		shwoWindowsAddPrice();
		GetCoachNum();
	}

	/**
	 * Fetches one count per tab for the coach stored as JSON under USER_INFO and writes each into
	 * its tab label.
	 */
	public void GetCoachNum() {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// A cache expiry of zero makes each call go to the network, so counts refreshed after a
		// transfer are not served from an earlier response.
		httpUtils.configCurrentHttpCacheExpiry(0);
		CoachInfo Coach = JSONObject.parseObject(
				(SharedPreferencesUtil.getInstance(mActivity).getString(
						Constans.USER_INFO, "")), CoachInfo.class);
		params.addBodyParameter("coach_id", CommonUtil.encode(Coach.id_ + ""));
		httpUtils.send(HttpMethod.POST, "https://coach-api.example/Mobile/CoachUserMgmt/courseUserNum", params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				// When the decoded body is null, the labels keep their old text and no toast is
				// shown.
				String data = CommonUtil.fromtoJson(arg0.result);
				if (data != null) {
					JSONObject obj = JSON.parseObject(data, JSONObject.class);
					int resultCode = obj.getInteger("resultCode");
					String resultInfo = obj.getString("resultInfo");
					if (resultCode == 0) {
						// On resultCode 0, data must be an array of at least five strings, mapped
						// by index to tabs 1 to 5; for example, ["3","7","2","0","9"] sets tab 1
						// to "科一\n3" and tab 5 to "毕业\n9".
						List<String> list = JSONArray.parseArray(
								obj.getString("data"), String.class);
						mActivity.getmTv1().setText("科一\n" + list.get(0));
						mActivity.getmTv2().setText("科二\n" + list.get(1));
						mActivity.getmTv3().setText("科三\n" + list.get(2));
						mActivity.getmTv4().setText("科四\n" + list.get(3));
						mActivity.getmTv5().setText("毕业\n" + list.get(4));
					} else {
						CommonUtil.showToast(mActivity, resultInfo);
					}
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				CommonUtil.showToast(mActivity, "网络连接异常");
			}
		});

	}
	public int getSelect() {
		return select;
	}

	@Override
	public void onClick(View v) {
		// Every click first marks the shown tab alone (setBack clears the other four), so the back
		// and popup buttons leave it marked; a tab click then marks its own tab in showNum.
		setBack(select);
		switch (v.getId()) {
		// Leaving resets PAY_TYPE to 0, so the next time the screen opens it starts with that pay
		// type rather than the last popup choice.
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			SharedPreferencesUtil.getInstance(mActivity).putInt(
					Constans.PAY_TYPE, 0);
			break;
		case R.id.student_tv_01:
			select = 1;
			showNum(select);
			break;
		case R.id.student_tv_02:
			select = 2;
			showNum(select);
			break;
		case R.id.student_tv_03:
			select = 3;
			showNum(select);
			break;
		case R.id.student_tv_04:
			select = 4;
			showNum(select);
			break;
		case R.id.student_tv_05:
			select = 5;
			showNum(select);
			break;
		case R.id.titlelogin_img_information:
			// The -20 x offset shifts the add-student menu slightly left of the title icon.
			mPopupWindowStu.showAsDropDown(v, -20, 0);
			break;
		case R.id.student_tv_06:
			// The pay-type menu is anchored below the sixth label, whatever view was clicked.
			mPopupWindowType.showAsDropDown(mActivity.getmTv6());
			break;
		}
	}

	/**
	 * Clears all five highlights then marks only the given tab; values outside 1 to 5 leave every tab
	 * plain.
	 */
	public void setBack(int tab) {
		mActivity.getmTv1().setBackgroundResource(0);
		mActivity.getmTv2().setBackgroundResource(0);
		mActivity.getmTv3().setBackgroundResource(0);
		mActivity.getmTv4().setBackgroundResource(0);
		mActivity.getmTv5().setBackgroundResource(0);
		switch (tab) {

		case 1:
			mActivity.getmTv1().setBackgroundResource(R.drawable.luobo);
			break;
		case 2:
			mActivity.getmTv2().setBackgroundResource(R.drawable.luobo);
			break;
		case 3:
			mActivity.getmTv3().setBackgroundResource(R.drawable.luobo);
			break;
		case 4:
			mActivity.getmTv4().setBackgroundResource(R.drawable.luobo);
			break;
		case 5:
			mActivity.getmTv5().setBackgroundResource(R.drawable.luobo);
			break;
		}
	}

	/**
	 * Every call creates a new fragment, so even re-showing the same tab reloads its list; the
	 * argument bundle is attached before commit.
	 */
	public void showNum(int num) {
		FragmentTransaction ft = mActivity.getSupportFragmentManager()
				.beginTransaction();
		fragment = new StudentClass1Activity();
		ft.replace(R.id.class_container, fragment);
		Bundle arguments = new Bundle();
		arguments.putInt("num", num);
		// Highlight is applied here, so any showNum caller (constructor, tabs, popups, transfer)
		// keeps label and content in step.
		setBack(num);
		fragment.setArguments(arguments);
		ft.commit();
	}

	// 添加价钱分割方式
	public void shwoWindowsAddPrice() {
		WindowManager wm = mActivity.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		// The menu takes half the screen width and one seventh of its height; a 1080 by 1920
		// display gives 540 by 274, since 1920 / 7 truncates to 274.
		int height = wm.getDefaultDisplay().getHeight();
		View view = LayoutInflater.from(mActivity).inflate(
				R.layout.item_paytype, null);
		TextView tv2 = (TextView) view.findViewById(R.id.tv_2);
		TextView tv1 = (TextView) view.findViewById(R.id.tv_1);
		TextView tv0 = (TextView) view.findViewById(R.id.tv_0);
		tv2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The preference is written before showNum so the rebuilt fragment is created
				// after the new value is stored.
				SharedPreferencesUtil.getInstance(mActivity).putInt(
						Constans.PAY_TYPE, 1);
				showNum(select);
				mPopupWindowType.dismiss();
			}
		});
		tv1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferencesUtil.getInstance(mActivity).putInt(
						Constans.PAY_TYPE, 2);
				showNum(select);
				mPopupWindowType.dismiss();
			}
		});
		tv0.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferencesUtil.getInstance(mActivity).putInt(
						Constans.PAY_TYPE, 0);
				showNum(select);
				mPopupWindowType.dismiss();
			}
		});

		// Passing true makes the popup focusable, which lets it take key events such as Back.
		mPopupWindowType = new PopupWindow(view, width / 2,
				height / 7, true);

		mPopupWindowType.setTouchable(true);
		mPopupWindowType.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
			}
		});
		// 这个是为了点击"返回Back"也能使其消失，并且并不会影响你的背景

		mPopupWindowType.setBackgroundDrawable(new BitmapDrawable());

	}

	// 添加学员弹出窗口
	public void shwoWindowsAddStu() {
		WindowManager wm = mActivity.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		View view = LayoutInflater.from(mActivity).inflate(
				R.layout.item_addstu, null);
		TextView tv1 = (TextView) view.findViewById(R.id.tv_stadd_1);
		TextView tv2 = (TextView) view.findViewById(R.id.tv_stadd_2);
		tv1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CommonUtil.openActicity(mActivity, AddStuStateActivity.class,
						null);
				mPopupWindowStu.dismiss();
			}
		});
		tv2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonUtil.openActicity(mActivity, AddStudentActivity.class,
						null);
				mPopupWindowStu.dismiss();
			}
		});

		// Unlike the pay-type menu, this one sizes itself to its inflated layout.
		mPopupWindowStu = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);

		mPopupWindowStu.setTouchable(true);
		mPopupWindowStu.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
			}
		});
		// 这个是为了点击"返回Back"也能使其消失，并且并不会影响你的背景

		mPopupWindowStu.setBackgroundDrawable(new BitmapDrawable());
	}

	// 转班

	public void transferClass(Student student, final int course) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		params.addBodyParameter("user_id", CommonUtil.encode(student.id_ + ""));
		params.addBodyParameter("course", CommonUtil.encode(course + ""));
		httpUtils.send(HttpMethod.POST, "https://coach-api.example/Mobile/CoachUserMgmt/updateCourse", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException ex, String msg) {
						CommonUtil.showToast(mActivity, "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> resp) {
						String data = CommonUtil.fromtoJson(resp.result);
						if (data != null) {
							JSONObject obj = JSON.parseObject(data,
									JSONObject.class);
							int resultCode = obj.getInteger("resultCode");
							String resultInfo = obj.getString("resultInfo");
							if (resultCode == 0) {
								// Storing select before showNum keeps later popup refreshes and
								// clicks on the new tab; the counts are then refetched because the
								// student moved between tabs.
								select = course;
								showNum(course);
								GetCoachNum();
							} else {
								CommonUtil.showToast(mActivity, resultInfo);
							}

						}
					}
				});
	}
}
