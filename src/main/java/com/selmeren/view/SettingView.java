/*
 * Handles clicks on the settings screen. The constructor registers itself as the click listener,
 * creates a SettingController and writes the app's version name into the update row. The click
 * targets are: close, feedback, the about page (opened as a URL with a code extra), a user-started
 * update check, and logout. Logout clears the stored login state and user profile, finishes every
 * activity kept by AppManager, and opens LoginActivity.
 */
package com.selmeren.view;

import android.os.Bundle;
import android.view.View;

import com.selmeren.R;
import com.selmeren.activity.AdviceBackActivity;
import com.selmeren.activity.CoachInfoLoadUrlActivity;
import com.selmeren.activity.LoginActivity;
import com.selmeren.activity.SettingActivity;
import com.selmeren.application.AppManager;
import com.selmeren.controller.SettingController;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.util.UpdateMeagerUtil;

public class SettingView implements View.OnClickListener {
	SettingActivity mActivity;
	SettingController mController;

	public SettingView(SettingActivity mActivity) {
		super();
		this.mActivity = mActivity;
		mActivity.setOnClick(this);
		mController = new SettingController(SettingView.this);
		// The version name comes from UpdateMeagerUtil and is shown as the text of the update row,
		// so the user can see the installed version before checking.
		String nameString = new UpdateMeagerUtil(mActivity).getVersionName(mActivity);
				mActivity.getmTvUpdate().setText(nameString);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:// 取消
			mActivity.finish();
			break;
		case R.id.setting_advice:// 反馈意见
			CommonUtil.openActicity(mActivity, AdviceBackActivity.class, null,
					false);
			break;
		case R.id.setting_aboutus:// 关于我们
			Bundle bundle = new Bundle();
			bundle.putString("url", "https://coach-app.example/aboutus.html");
			// The code is passed as the string "7", not as an int, so CoachInfoLoadUrlActivity has
			// to read it with getString.
			bundle.putString("code", 7 + "");
			CommonUtil.openActicity(mActivity, CoachInfoLoadUrlActivity.class,
					bundle);
			break;
		case R.id.setting_update:// 更新
			new UpdateMeagerUtil(mActivity).checkNewVersion(true);
			break;
		case R.id.quit_login:// 退出登录
			// SplashActivityView only logs in automatically when LOGIN_STATE is "true", so
			// blanking it sends the next launch to the login screen. The token itself is not
			// cleared here.
			SharedPreferencesUtil.getInstance(mActivity).putString(
					Constans.LOGIN_STATE, "");
			SharedPreferencesUtil.getInstance(mActivity).putString(
					Constans.USER_INFO, "");
			AppManager.getAppManager().finishAllActivity();
			CommonUtil.openActicity(mActivity, LoginActivity.class, null, true);
			break;
		default:
			break;
		}

	}
}
