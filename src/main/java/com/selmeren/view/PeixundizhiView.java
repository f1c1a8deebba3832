/*
 * Handles the back button of a two-page screen. On page 1 it returns to page 0, and on any other
 * page it closes the activity.
 */
package com.selmeren.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmeren.R;
import com.selmeren.activity.PeixundizhiActivity;

public class PeixundizhiView implements OnClickListener{
	PeixundizhiActivity mActivity;

	public PeixundizhiView(PeixundizhiActivity mActivity) {
		super();
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			if(mActivity.getPage()==1){
				mActivity.setPage(0);
			}else{
			mActivity.finish();
			}
			break;

		default:
			break;
		}
	}

	
}
