/*
 * Handles clicks on the add-bank-card screen. The title bar closes it, and the confirm button
 * checks the card number and then the holder name, toasting the first one that is empty and
 * otherwise closing the screen.
 */
package com.selmeren.view;

import android.text.TextUtils;
import android.view.View;

import com.selmeren.R;
import com.selmeren.activity.AddBankActivity;
import com.selmeren.controller.AddBankController;
import com.selmeren.util.CommonUtil;

/**
 * 添加银行卡
 */
public class AddBankView implements View.OnClickListener {

	AddBankActivity mActivity;
	AddBankController mController;

	public AddBankView(AddBankActivity activity) {
		this.mActivity = activity;
		// Registers this object as the click listener for the activity's views before the
		// controller is built.
		mActivity.setOnClick(this);
		mController = new AddBankController(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.tv_ok:
			// 只检查填写，不提交
			if (TextUtils.isEmpty(mActivity.getmEtBankNum().getText().toString())) {
				CommonUtil.showToast(mActivity, "请输入银行卡号");
			} else if (TextUtils.isEmpty(mActivity.getmEtName().getText().toString())) {
				CommonUtil.showToast(mActivity, "请输入持卡人姓名");
			} else {
				mActivity.finish();
			}
			break;
		default:
			break;
		}

	}

}
