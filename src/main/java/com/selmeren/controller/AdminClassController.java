package com.selmeren.controller;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.AdminView;

public class AdminClassController {

	AdminView mView;

	public AdminClassController(AdminView mView) {
		super();
		this.mView = mView;
	}

	/**
	 * 查询约课信息
	 * 
	 * @param page
	 * 
	 * @param date
	 *            时间戳
	 */
	public void showData(String page, String date) {
		String token = SharedPreferencesUtil.getInstance(mView.getmActivity())
				.getString(Constans.TOKEN, "");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(
						Constans.USER_INFO, ""), CoachInfo.class);
		// coach_id教练id
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		// token
		params.addBodyParameter("token", token);
		// date时间戳
		params.addBodyParameter("date", CommonUtil.encode(date));
		// 分页
		params.addBodyParameter("code", page);

		httpUtils.send(
				HttpMethod.POST,
				"https://coach.example/Mobile/CoachSubscribeMgmt/subscribeInfo", params,
				new AdminClassController$1(this));

	}
}
