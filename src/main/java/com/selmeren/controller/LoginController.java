package com.selmeren.controller;

import com.b.a.a_2;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.LoadAnimationUtils;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.LoginView;

public class LoginController {
	LoginView mView;
	LoadAnimationUtils mUtils;

	public LoginController(LoginView mView) {
		super();
		this.mView = mView;
		mUtils = new LoadAnimationUtils(mView.getmActivity());
	}

	/**
	 * 登录
	 * @param phoneNumber
	 * @param code
	 */
	public void login(String phoneNumber, String code){
		mUtils.showProcessAnimation();
		a_2 httpUtils = new a_2();
		f params = new f();
		httpUtils.a(0);
		String  phone = CommonUtil.encode(phoneNumber);//手机号
		String  msg = CommonUtil.encode(code);//验证码
		String token = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(
				Constans.TOKEN, "");
		//token
		params.a("token",token);
		//手机号
		params.a("phone", phone);
		//验证码
		params.a("verify_code", msg);
		httpUtils.a(d.POST, "https://coach.example/Mobile/Login/coachLogin", params, new LoginController$2(this));
		
	}
	
	
	/**
	 * 获取验证码
	 * @param phoneNumber
	 */
	public void requestCode(String phoneNumber){
		mUtils.showProcessAnimation();
		a_2 httpUtils = new a_2();
		f params = new f();
		httpUtils.a(0);
		String  phone = CommonUtil.encode(phoneNumber);//手机号
		params.a("phone", phone);
		params.a("type", "coach");
		
		httpUtils.a(d.POST, "https://coach.example/Mobile/Login/verifyCode", params, new LoginController$1(this));
		
	}
}
