package com.selmeren.controller;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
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
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		String  phone = CommonUtil.encode(phoneNumber);//手机号
		String  msg = CommonUtil.encode(code);//验证码
		String token = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(
				Constans.TOKEN, "");
		//token
		params.addBodyParameter("token",token);
		//手机号
		params.addBodyParameter("phone", phone);
		//验证码
		params.addBodyParameter("verify_code", msg);
		httpUtils.send(HttpMethod.POST, "https://coach.example/Mobile/Login/coachLogin", params, new LoginController$2(this));
		
	}
	
	
	/**
	 * 获取验证码
	 * @param phoneNumber
	 */
	public void requestCode(String phoneNumber){
		mUtils.showProcessAnimation();
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		String  phone = CommonUtil.encode(phoneNumber);//手机号
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("type", "coach");
		
		httpUtils.send(HttpMethod.POST, "https://coach.example/Mobile/Login/verifyCode", params, new LoginController$1(this));
		
	}
}
