/*
 * Shows the coach's apprentice list: the constructor hooks up the back button and starts the
 * controller's network load, and notifyList then fills the list view with whatever it is given.
 */
package com.selmeren.view;

import android.view.View;

import com.selmeren.R;
import com.selmeren.activity.ApprenticeActivity;
import com.selmeren.adapter.ApprenticeAdapter;
import com.selmeren.bean.CoachApp;
import com.selmeren.controller.ApprenticeController;

import java.util.List;

public class ApprenticeView implements View.OnClickListener {

	ApprenticeActivity mActivity;

	ApprenticeController mController;

	public ApprenticeView(ApprenticeActivity mActivity) {
		this.mActivity = mActivity;

		mController = new ApprenticeController(this);
		this.mActivity.setOnClick(this);
		mController.netWork();
	}
	
	public ApprenticeActivity getmActivity() {
		return mActivity;
	}

	public ApprenticeController getmController() {
		return mController;
	}

	/**
	 * A null list hides the list view. Otherwise a new ApprenticeAdapter replaces the old one on
	 * every call, so an empty list still leaves the view visible.
	 */
	public void notifyList(List<CoachApp> list) {
		if(list == null){
			mActivity.getmListView().setVisibility(View.GONE);
		}else{
			mActivity.getmListView().setVisibility(View.VISIBLE);
		ApprenticeAdapter adapter = new ApprenticeAdapter(mActivity, list);
		mActivity.getmListView().setAdapter(adapter);
		adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			
			mActivity.finish();
			break;
		default:
			break;
		}
	}

}
