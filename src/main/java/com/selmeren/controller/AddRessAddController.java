package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
import com.selmeren.bean.Address;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.AddRessAddView;

public class AddRessAddController {

	AddRessAddView mView;

	public AddRessAddController(AddRessAddView mView) {
		this.mView = mView;
	}

	/**
	 * 添加训练地点
	 */
	public void addAddr(String region, String address) {
		a_2 http = new a_2();
		f params = new f();
		http.a(0);
		CoachInfo info = JSONObject.parseObject(
				SharedPreferencesUtil.getInstance(mView.getmActivity())
						.getString(Constans.USER_INFO, ""), CoachInfo.class);
		params.a("coach_id",
				CommonUtil.encode(info.id_ + ""));
		params.a("coach_phone",
				CommonUtil.encode(info.coach_phone + ""));
		params.a("region",
				CommonUtil.encode(region));
		params.a("address", CommonUtil.encode(address));
		http.a(d.POST,
				"https://coach-api.example//Mobile/CoachArrangeMgmt/addTrainingAddress", params,
				new com.b.a.c.a.d<String>() {

					@Override
					public void onFailure(b arg0, String arg1) {
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");

					}

					@Override
					public void onSuccess(h<String> arg0) {
						String fromtoJson = CommonUtil.fromtoJson(arg0.a);
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							String resultinfo = parseObject
									.getString("resultInfo");
							if (resultcode == 0) {
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
								mView.getmActivity().finish();

							} else {
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							}
						}

					}

				});

	}

	public void updateAddr(Address addr) {
		a_2 http = new a_2();
		f params = new f();
		http.a(0);
		System.out.println(JSONObject.toJSONString(addr));
		CoachInfo info = JSONObject.parseObject(
				SharedPreferencesUtil.getInstance(mView.getmActivity())
						.getString(Constans.USER_INFO, ""), CoachInfo.class);
		params.a("object",
				CommonUtil.encode(JSONObject.toJSONString(addr)));
		http.a(d.POST,
				"https://coach-api.example//Mobile/CoachArrangeMgmt/updateTrainingAddress", params,
				new com.b.a.c.a.d<String>() {

					@Override
					public void onFailure(b arg0, String arg1) {
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");

					}

					@Override
					public void onSuccess(h<String> arg0) {
						String fromtoJson = CommonUtil.fromtoJson(arg0.a);
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							String resultinfo = parseObject
									.getString("resultInfo");
							if (resultcode == 0) {
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
								mView.getmActivity().finish();

							} else {
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							}
						}

					}

				});

	}

	/**
	 * 获取城市列表
	 */
	public void requestCity() {
		a_2 http = new a_2();
		f params = new f();
		http.a(0);
		http.a(d.POST,
				"https://coach-api.example/mobile/public/getcity", params, new com.b.a.c.a.d<String>() {

					@Override
					public void onFailure(b arg0, String arg1) {
						CommonUtil.showToast(mView.getmActivity(), "城市列表获取失败");

					}

					@Override
					public void onSuccess(h<String> arg0) {

						String fromtoJson = CommonUtil.fromtoJson(arg0.a);
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							String resultinfo = parseObject
									.getString("resultInfo");
							if (resultcode == 0) {
								String stringlist = parseObject
										.getString("data");
								SharedPreferencesUtil.getInstance(
										mView.getmActivity()).putString(
										Constans.CITY, stringlist);
								mView.initView();
							} else {
								CommonUtil.showToast(mView.getmActivity(), resultinfo);
							}
						}
					}

				});

	}

}
