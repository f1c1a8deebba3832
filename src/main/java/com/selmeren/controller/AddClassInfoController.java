package com.selmeren.controller;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
import com.selmeren.activity.MyClassActivity;
import com.selmeren.bean.Address;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.CreatClass;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.AddClassInfoView;

public class AddClassInfoController {

	AddClassInfoView mView;

	public AddClassInfoController(AddClassInfoView mView) {
		this.mView = mView;

	}

	/**
	 * 获取默认地址
	 */
	public void getfirstAddress() {

		a_2 http = new a_2();
		f params = new f();
		http.a(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(Constans.USER_INFO,
						""), CoachInfo.class);

		params.a(
				"coach_id",
				CommonUtil.encode(info.id_ + ""));
		params.a("token", SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, ""));
		http.a(d.POST,
				"https://coach-api.example/Mobile/CoachArrangeMgmt/getDefaultAddress", params,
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
							System.out.println(resultcode);
							if (resultcode == 0) {

								Address stringlist = JSONObject.parseObject(
										parseObject.getString("data"),
										Address.class);
								mView.getmActivity().setmAddress(stringlist);
								mView.getmActivity().getmTvAddress()
										.setText(stringlist.ground_name);
							}

						}
					}

				});

	}

	/**
	 * 添加班级信息
	 */
	public void initData(final CreatClass creatClass, int flag, String minHour) {
		a_2 http = new a_2();
		f params = new f();
		http.a(0);

		params.a(
				"object",

				CommonUtil.encode(JSONObject.toJSONString(creatClass)));
		params.a("flag", flag + "");
		params.a("min_hour", minHour);
		http.a(d.POST,
				"https://coach-api.example/Mobile/CoachArrangeMgmt/arrangeCreate", params,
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
								Intent data = new Intent(
										mView.getmActivity(),
										MyClassActivity.class);
								data.putExtra("day", creatClass.date_);
								mView.getmActivity().setResult(1, data);
								mView.getmActivity().finish();
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							} else {
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							}
						}
					}

				});

	}

}
