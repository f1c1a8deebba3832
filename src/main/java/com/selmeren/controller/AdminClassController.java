package com.selmeren.controller;

import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.c.b.d;
import com.b.a.c.f;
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
		a_2 httpUtils = new a_2();
		f params = new f();
		httpUtils.a(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(
						Constans.USER_INFO, ""), CoachInfo.class);
		// coach_id教练id
		params.a("coach_id", CommonUtil.encode(info.id_ + ""));
		// token
		params.a("token", token);
		// date时间戳
		params.a("date", CommonUtil.encode(date));
		// 分页
		params.a("code", page);

		httpUtils.a(
				d.POST,
				"https://coach.example/Mobile/CoachSubscribeMgmt/subscribeInfo", params,
				new AdminClassController$1(this));

	}
}
