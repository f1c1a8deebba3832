/*
 * Adds a student on the coach's behalf. The phone number is checked, the logged-in coach's id is
 * read from the user JSON kept in SharedPreferences, and an AddStu carrying the activity's state
 * as pay_type is sent to AddStudentController. The list view's adapter is built over mList, so new
 * rows appear only through listNotify.
 */
package com.selmeren.view;

import android.view.View;

import com.selmeren.R;
import com.selmeren.activity.AddStudentActivity;
import com.selmeren.adapter.AddStuAdapter;
import com.selmeren.bean.AddStu;
import com.selmeren.bean.CoachInfo;
import com.selmeren.controller.AddStudentController;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class AddStudentView implements View.OnClickListener{
	AddStudentActivity mActivity;
	AddStudentController mController;
	List<AddStu> mList = new ArrayList<AddStu>();
	AddStuAdapter adapter ;
	
	public AddStudentView (AddStudentActivity activity){
		this.mActivity = activity;
		mActivity.setOnClick(this);
		mController = new AddStudentController(this);
		adapter = new AddStuAdapter(this.mActivity,mList);
		this.mActivity.getmListView().setAdapter(adapter);
	}
	
	public void addStus(){
		String name = mActivity.getmEtName().getText().toString();
		String phone = mActivity.getmEtPhone().getText().toString();
		// Only the phone number is validated; the name is sent as typed, even when it is empty.
		if(CommonUtil.isMobileNO(phone)){
			String userJson = SharedPreferencesUtil.getInstance(mActivity)
					.getString(Constans.USER_INFO, "");
			// The coach id comes from the user JSON stored under Constans.USER_INFO.
			CoachInfo info =  com.alibaba.fastjson.JSONObject.parseObject(userJson, CoachInfo.class);
			AddStu mAdd = new AddStu();
			mAdd.coach_id = info.id_;
			mAdd.pay_type = mActivity.getState();
			mAdd.phone_ = phone;
			mAdd.realname_ = name;
			mController.addStu(mAdd);
		}else {
			CommonUtil.showToast(mActivity, "您输入的电话号码格式不正确");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_addstu:
			addStus();
			break;
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Appends instead of replacing, so repeated calls add up entries before the adapter is told to
	 * redraw.
	 */
	public void listNotify(List<AddStu> list){
		mList.addAll(list);
		adapter.notifyDataSetChanged();
	}
	
	public AddStudentActivity getmActivity() {
		return mActivity;
	}

	public AddStudentController getmController() {
		return mController;
	}
	
}
