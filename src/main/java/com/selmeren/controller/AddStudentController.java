package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
import com.selmeren.bean.AddStu;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.AddStudentView;

import java.util.ArrayList;
import java.util.List;

public class AddStudentController {

	AddStudentView mView;

	public AddStudentController(AddStudentView mView) {
		this.mView = mView;
	}

	/**
	 * 添加学员
	 */
	public void addStu(final AddStu mStu) {

		a_2 http = new a_2();
		f params = new f();
		http.a(0);

		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(Constans.USER_INFO,
						""), CoachInfo.class);
		params.a(
				"coach_id",
				CommonUtil.encode(info.id_ + ""));
		params.a("object", CommonUtil.encode(JSONObject
				.toJSONString(mStu)));
		params.a("token", SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, ""));
		http.a(d.POST,
				"https://coach-api.example/Mobile/CoachUserMgmt/addstudents", params, new com.b.a.c.a.d<String>() {
					@Override
					public void onFailure(b arg0, String arg1) {
						CommonUtil.showToast(mView.getmActivity(), "网络请求失败");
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
							if (resultcode == 0) {// 刷新学员列表
								if (mStu != null) {
									List<AddStu> mlist = new ArrayList<AddStu>();
									mlist.add(mStu);
									mView.listNotify(mlist);
								}
							} else {
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							}
						}
					}

				});

	}

}
