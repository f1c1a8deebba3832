/*
 * Picks the first screen after a fixed 3000 ms wait on the splash page. On first launch it opens
 * the guide pages and records ISFIRST. After that, a missing token leads to LoginActivity, a token
 * with LOGIN_STATE "true" calls SplashController.login, and anything else also opens
 * LoginActivity. A location request starts in the constructor and runs in parallel with the wait.
 */
package com.selmeren.view;

import android.os.Handler;

import com.selmeren.activity.DuidePageActivity;
import com.selmeren.activity.LoginActivity;
import com.selmeren.activity.SplashActivity;
import com.selmeren.controller.SplashController;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.LocationUtil;
import com.selmeren.util.SharedPreferencesUtil;

/**
 * Splash页面初始化
 */
public class SplashActivityView {
	SplashActivity mActivity;
	SplashController mController;

	public SplashActivityView(SplashActivity mActivity) {
		super();
		this.mActivity = mActivity;
		mController = new SplashController(SplashActivityView.this);
		// The Handler is created on the constructor's thread, so the routing Runnable runs on that
		// thread's looper after the delay.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				String strTooken = SharedPreferencesUtil.getInstance(mActivity)
						.getString(Constans.TOKEN, "");
				String strLOGIN_STATE = SharedPreferencesUtil.getInstance(
						mActivity).getString(Constans.LOGIN_STATE, "");
				
				
				String isFrist = SharedPreferencesUtil.getInstance(mActivity).getString(Constans.ISFIRST, "");
				// An empty ISFIRST marks a first launch. Storing a non-empty value right after
				// means later launches take the token branch.
				if(isFrist== ""){//第一次启动app
					CommonUtil.openActicity(mActivity, DuidePageActivity.class, null, true);
				SharedPreferencesUtil.getInstance(mActivity).putString(Constans.ISFIRST, "flase");
				}else{
					if ("".equals(strTooken)) {
						CommonUtil.openActicity(mActivity, LoginActivity.class, null,
								true);
					} else {
						if ("true".equals(strLOGIN_STATE)) {
							mController.login();
						} else {
							CommonUtil.openActicity(mActivity, LoginActivity.class, null,
									true);// 进入登录界面
						}
					}
				}
			
				
			}
		}, 3000);
		// Runs right away instead of waiting for the 3000 ms routing delay.
		new LocationUtil(mActivity).getLocationNow();
	}

	public SplashActivity getmActivity() {
		return mActivity;
	}

	public SplashController getmController() {
		return mController;
	}

}
