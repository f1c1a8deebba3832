/*
 * Runs the coach's phone login in two steps: requestCode asks the server to send a verification
 * code, then login submits the phone and code. Each call shows a loading animation, and its
 * callback closes it on both failure and success. A successful login stores coach_info under
 * USER_INFO, the token under TOKEN and LOGIN_STATE as true, which the other controllers later
 * read. It then opens a screen chosen by resultCode and the coach's audit_status.
 */
package com.selmeren.controller;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.activity.NewAddInfoCoachActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.NoThroughActivity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.LoadAnimationUtils;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.LoginView;

public class LoginController {
	LoginView mView;
	/**
	 * Built once in the constructor from the view's activity, so mView must already return its
	 * activity when the controller is created.
	 */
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
		// Whatever token is stored goes with the login, and it is empty when none has been saved
		// yet.
		String token = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(
				Constans.TOKEN, "");
		//token
		params.addBodyParameter("token",token);
		//手机号
		params.addBodyParameter("phone", phone);
		//验证码
		params.addBodyParameter("verify_code", msg);
		httpUtils.send(HttpMethod.POST, "https://coach.example/Mobile/Login/coachLogin", params, new LoginCallBack(this));
		
	}
	
	
	/**
	 * 获取验证码
	 * @param phoneNumber
	 */
	public void requestCode(String phoneNumber){
		// The animation shown here is closed by VerifyCodeCallBack.
		mUtils.showProcessAnimation();
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		String  phone = CommonUtil.encode(phoneNumber);//手机号
		params.addBodyParameter("phone", phone);
		// type is fixed to coach for every code request.
		params.addBodyParameter("type", "coach");
		
		httpUtils.send(HttpMethod.POST, "https://coach.example/Mobile/Login/verifyCode", params, new VerifyCodeCallBack(this));
		
	}

	static class VerifyCodeCallBack extends RequestCallBack<String> {
		final LoginController controller;

		VerifyCodeCallBack(LoginController controller) {
			super();
			this.controller = controller;
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			this.controller.mUtils.closeProcessAnimation();
			CommonUtil.showToast(this.controller.mView.getmActivity(), "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
		}

		@Override
		public void onSuccess(ResponseInfo<String> response) {
			JSONObject jsonObject = null;
			String netBodyStr = CommonUtil.fromtoJson(response.result);
			// The animation is closed before the null check, so it also disappears when the body
			// cannot be read.
			this.controller.mUtils.closeProcessAnimation();
			if (netBodyStr != null) {
				jsonObject = JSON.parseObject(netBodyStr, JSONObject.class);
				int retCode = jsonObject.getInteger("resultCode");
				String resultInfo = jsonObject.getString("resultInfo");
				if (retCode == 0) {
					// Only a successful request calls btnCode, and both branches show the server's
					// resultInfo.
					this.controller.mView.btnCode();
					CommonUtil.showToast(this.controller.mView.getmActivity(), resultInfo);
				} else {
					CommonUtil.showToast(this.controller.mView.getmActivity(), resultInfo);
				}
			}
		}
	}

	static class LoginCallBack extends RequestCallBack<String> {
		final LoginController controller;

		LoginCallBack(LoginController controller) {
			super();
			this.controller = controller;
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			// A network failure closes the animation and shows a fixed toast, leaving the stored
			// values untouched.
			this.controller.mUtils.closeProcessAnimation();
			CommonUtil.showToast(this.controller.mView.getmActivity(), "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
		}

		@Override
		public void onSuccess(ResponseInfo<String> response) {
			JSONObject jsonObject = null;
			String netBodyStr = CommonUtil.fromtoJson(response.result);
			this.controller.mUtils.closeProcessAnimation();
			if (netBodyStr != null) {
				jsonObject = JSON.parseObject(netBodyStr, JSONObject.class);
				int retCode = jsonObject.getInteger("resultCode");
				String resultInfo = jsonObject.getString("resultInfo");
				if (retCode == 0) {
					// resultCode 0 always leads to NewAddInfoCoachActivity with no bundle, after
					// saving the same three values as code 1.
					JSONObject data = JSON.parseObject(jsonObject.getString("data"), JSONObject.class);
					String token = data.getString("token");
					String coach_info = data.getString("coach_info");
					SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.USER_INFO, coach_info);
					SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.TOKEN, token);
					SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.LOGIN_STATE, "true");
					CommonUtil.openActicity(this.controller.mView.getmActivity(), NewAddInfoCoachActivity.class, null);
					return;
				} else if (retCode == 1) {
					JSONObject data = JSON.parseObject(jsonObject.getString("data"), JSONObject.class);
					String token = data.getString("token");
					String coach_info = data.getString("coach_info");
					SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.USER_INFO, coach_info);
					SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.TOKEN, token);
					CoachInfo info = JSONObject.parseObject(coach_info, CoachInfo.class);
					SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.LOGIN_STATE, "true");
					// The checks are separate ifs, but audit_status holds one value, so at most
					// one screen opens. For example, 2 skips the first three checks and builds the
					// tagged bundle.
					if (info.audit_status == -1) {
						CommonUtil.openActicity(this.controller.mView.getmActivity(), NewAddInfoCoachActivity.class, null, false);
					}
					if (info.audit_status == 0) {
						CommonUtil.openActicity(this.controller.mView.getmActivity(), NoThroughActivity.class, null, false);
					}
					if (info.audit_status == 1) {
						// Only this branch passes true as the last argument to openActicity.
						CommonUtil.openActicity(this.controller.mView.getmActivity(), NewMainActivity.class, null, true);
						return;
					}
					if (info.audit_status == 2) {
						Bundle bundle = new Bundle();
						bundle.putInt("tag", 2);
						CommonUtil.openActicity(this.controller.mView.getmActivity(), NewAddInfoCoachActivity.class, bundle, false);
					}
					return;
				} else {
					// Any other resultCode opens no screen and shows resultInfo.
					CommonUtil.showToast(this.controller.mView.getmActivity(), resultInfo);
				}
			}
		}
	}
}
