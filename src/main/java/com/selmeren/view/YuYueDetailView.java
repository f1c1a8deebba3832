/*
 * Shows the details of one booked class. The constructor registers the click handler, creates the
 * controller and asks it to load data. initData fills the time, subject and headcount labels from
 * a ClassDetail, keeps it, and binds its users to the list. isShow switches between that list and
 * an empty-state layout, and title clicks either close the screen or ask the controller to clear
 * the class.
 */
package com.selmeren.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmeren.R;
import com.selmeren.activity.YuYueDetailActivity;
import com.selmeren.adapter.YuYueDetailAdapter;
import com.selmeren.bean.ClassDetail;
import com.selmeren.controller.YuYueDetailController;

public class YuYueDetailView implements OnClickListener{
	
	private ClassDetail mClassDetail;
	YuYueDetailActivity mActivity;
	YuYueDetailController mController;
	private YuYueDetailAdapter mAdapter;
	public YuYueDetailView(YuYueDetailActivity mActivity){
		this.mActivity = mActivity;
		mActivity.setOnClick(this);
		mController = new YuYueDetailController(this);
		mController.initData();
	}
	/**
	 * 获取Activity
	 */
	public YuYueDetailActivity getmActivity() {
		return mActivity;
	}
	/**
	 * 获取适配器
	 */
	public YuYueDetailAdapter getmAdapter() {
		return mAdapter;
	}
	/**
	 * 获取模型对象
	 */
	public ClassDetail getmClassDetail() {
		return mClassDetail;
	}
	/**
	 * 获取控制器
	 */
	public YuYueDetailController getmController() {
		return mController;
	}
	/**
	 * 页面初始化控件
	 */
	public void initData(ClassDetail classDetail) {
		this.mClassDetail = classDetail;
		mActivity.getmTvClassTime().setText("上课时间:"+classDetail.info.training_time);
		// Type 2 shows the 科目二 text; any other value shows 科目三.
		if(classDetail.info.training_type == 2){
			mActivity.getmTvClassContext().setText("上课内容："+"科目二");
		}else{
			mActivity.getmTvClassContext().setText("上课内容："+"科目三");
		}
		// For example, 3 people at 100 gives "上课人数：3人(100元/人)".
		mActivity.getmTvClassNum().setText("上课人数："+classDetail.info.training_num+"人("+classDetail.info.training_price+"元/人)");
		//适配器对象
		mAdapter = new YuYueDetailAdapter(classDetail.user,mActivity);
		//设置适配器
		mActivity.getmListView().setAdapter(mAdapter);
		//更新数据
		mAdapter.notifyDataSetChanged();
	}
	/**
	 * 是否显示提示
	 */
	public void isShow(int num) {
		// Only 1 shows the list; any other value hides it and shows the prompt layout instead.
		if(num == 1){
			//显示列表
			mActivity.getmLinClear().setVisibility(View.GONE);
			mActivity.getmListView().setVisibility(View.VISIBLE);
		}else{
			//显示提示
			mActivity.getmLinClear().setVisibility(View.VISIBLE);
			mActivity.getmListView().setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {
		// Other ids fall through with no action.
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.tv_title_clear_all:
			mController.clearClass();
			break;	
		}
	}

}
