/*
 * Runs the phone-and-SMS-code login screen: onClick sends the get-code and login buttons through a
 * phone-number check before passing requests to the controller. btnCode starts a 60-second
 * countdown on the code button; during it the button can't be clicked and shows the seconds left,
 * and when it ends the button is re-enabled with a resend prompt.
 */
package com.selmeren.view;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.selmeren.R;
import com.selmeren.activity.LoginActivity;
import com.selmeren.controller.LoginController;
import com.selmeren.util.CommonUtil;

public class LoginView implements View.OnClickListener {
		LoginActivity mActivity;
		private LoginController mController;
		private MyCountDownTimer mc;

	public LoginView(LoginActivity loginActivity) {
		this.mActivity = loginActivity;
		mController = new LoginController(this);
		this.mActivity.setOnClick(this);
	}
	
	/**
	 * 开始验证码倒计时
	 */
	public void btnCode() {
		// The timer runs for 60,000 ms with a tick every 1,000 ms, so the label counts down
		// roughly from 59 to 0.
		mc = new MyCountDownTimer(60 * 1000, 1000);
		mc.start();
	}
	
	public MyCountDownTimer getMc() {
		return mc;
	}

	public LoginActivity getmActivity() {
		return mActivity;
	}

	public LoginController getmController() {
		return mController;
	}

	/**
	 * The phone number is checked first, so a bad number reports only the phone error even when
	 * the code is also empty.
	 */
	public void login(String phone, String code) {
		if(CommonUtil.isMobileNO(phone)){
			if(!TextUtils.isEmpty(code)){
				mController.login(phone,code);
			}else{
				CommonUtil.showToast(mActivity, "短信验证码不能为空");
			}
		}else{
			CommonUtil.showToast(mActivity, "请输入正确的手机号码");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.tv_get_code:
			requestCode(mActivity.getmEtPhone().getText().toString());
			break;
		case R.id.btn_login_sure:
			login(mActivity.getmEtPhone().getText().toString(),mActivity.getmEtCode().getText().toString());
			break;
		default:
			break;
		}
	}

	/**
	 * 请求短信验证码
	 */
	public void requestCode(String phone) {
		if(CommonUtil.isMobileNO(phone)){
			mController.requestCode(phone);
		}else{
			CommonUtil.showToast(mActivity, "请输入正确的手机号码");
		}
	}
	
	class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mActivity.getmTvCode().setBackgroundColor(R.color.white);
			mActivity.getmTvCode().setBackgroundResource(R.drawable.v_line_login);
			mActivity.getmTvCode().setClickable(true);
			mActivity.getmTvCode().setText("重新获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Clickability is switched off on every tick, which keeps the button disabled for the
			// whole countdown. millisUntilFinished / 1000 truncates, so 42,300 ms left shows 42.
			mActivity.getmTvCode().setClickable(false);
			mActivity.getmTvCode().setBackgroundResource(R.drawable.v_line_3);
			mActivity.getmTvCode().setText("验证码发送中(" + millisUntilFinished / 1000 + ")");
		}
	}

	
}
