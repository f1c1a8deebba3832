package com.selmeren.controller;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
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

		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(
						Constans.USER_INFO, ""), CoachInfo.class);
		// coach_id教练id
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		params.addBodyParameter("id", CommonUtil.encode(addid + ""));
		
		httpUtils.send(HttpMethod.POST,
				"https://coach.example//Mobile/CoachArrangeMgmt/removeTrainingAddress",
				params, new AddressListController$2(this, position));

	}

	/**
	 * 显示所有地址信息
	 */
	public void selectAllAddress() {

		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(
						Constans.USER_INFO, ""), CoachInfo.class);
		// coach_id教练id
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		
		httpUtils.send(HttpMethod.POST,
				"https://coach.example//Mobile/CoachArrangeMgmt/showTrainingAddress",
				params, new AddressListController$1(this));

	}

}
