/*
 * Handles clicks for the notification screen and starts its network load at once through
 * NotifyContriller. The controller is built before the listener is attached, so it already exists
 * when the first click arrives.
 */
package com.selmeren.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmeren.R;
import com.selmeren.activity.ApprenticeActivity;
import com.selmeren.activity.NotifyActivity;
import com.selmeren.controller.NotifyContriller;
import com.selmeren.util.CommonUtil;

public class NotifyView implements OnClickListener {
	NotifyActivity mActivity;
	NotifyContriller mContriller;

	public NotifyView(NotifyActivity mActivity) {
		super();
		this.mActivity = mActivity;
		mContriller = new NotifyContriller(this);
		this.mActivity.setOnClick(this);
		mContriller.netWork();
	}

	public NotifyActivity getmActivity() {
		return mActivity;
	}

	public NotifyContriller getmContriller() {
		return mContriller;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		// Opens ApprenticeActivity with no extras.
		case R.id.message_num:
			CommonUtil.openActicity(mActivity, ApprenticeActivity.class, null);
			break;

		default:
			break;
		}
	}

}
