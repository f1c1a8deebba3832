/*
 * Wraps one lazily created progress dialog per instance that a touch outside does not dismiss;
 * show creates it on first use and never shows it twice, and close does nothing when it is not
 * showing.
 */
package com.selmeren.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中的等待框
 */
public class LoadAnimationUtils {
	private Context mContext;
	private ProgressDialog mDialog;

	public LoadAnimationUtils(Context context) {
		this.mContext = context;
	}

	public void showProcessAnimation() {
		if (mDialog == null) {
			mDialog = new ProgressDialog(mContext);
			mDialog.setMessage("加载中...");
			mDialog.setCanceledOnTouchOutside(false);
		}
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
	}

	public void closeProcessAnimation() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
