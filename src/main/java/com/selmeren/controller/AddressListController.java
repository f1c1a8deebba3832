package com.selmeren.controller;

import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.AddressListView;

public class AddressListController {

	AddressListView mView;

	public AddressListController(AddressListView mView) {
		super();
		this.mView = mView;
	}

	// 删除地址
	public void deletAddr(String addid, int position) {

		a_2 httpUtils = new a_2();
		f params = new f();
		httpUtils.a(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(
						Constans.USER_INFO, ""), CoachInfo.class);
		// coach_id教练id
		params.a("coach_id", CommonUtil.encode(info.id_ + ""));
		params.a("id", CommonUtil.encode(addid + ""));
		
		httpUtils.a(d.POST,
				"https://coach.example//Mobile/CoachArrangeMgmt/removeTrainingAddress",
				params, new AddressListController$2(this, position));

	}

	/**
	 * 显示所有地址信息
	 */
	public void selectAllAddress() {

		a_2 httpUtils = new a_2();
		f params = new f();
		httpUtils.a(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(
						Constans.USER_INFO, ""), CoachInfo.class);
		// coach_id教练id
		params.a("coach_id", CommonUtil.encode(info.id_ + ""));
		
		httpUtils.a(d.POST,
				"https://coach.example//Mobile/CoachArrangeMgmt/showTrainingAddress",
				params, new AddressListController$1(this));

	}

}
