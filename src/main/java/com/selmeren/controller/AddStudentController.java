/*
 * Adds a student for the logged-in coach and, on success, pushes that student to AddStudentView so
 * its list can be refreshed. addStu reads the coach id and token from SharedPreferencesUtil and
 * posts the encoded coach id with the AddStu serialized to JSON. The answer is handled later in an
 * xUtils callback. Only resultCode 0 updates the view; other codes show the server's resultInfo,
 * and network failures show a fixed message.
 */
package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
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

		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		http.configCurrentHttpCacheExpiry(0);

		// The coach record is parsed from the JSON saved under USER_INFO, and only its id_ is
		// sent.
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(Constans.USER_INFO,
						""), CoachInfo.class);
		params.addBodyParameter(
				"coach_id",
				CommonUtil.encode(info.id_ + ""));
		// mStu is serialized here and read again in the callback, which is why the parameter is
		// final.
		params.addBodyParameter("object", CommonUtil.encode(JSONObject
				.toJSONString(mStu)));
		params.addBodyParameter("token", SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, ""));
		http.send(HttpMethod.POST,
				"https://coach-api.example/Mobile/CoachUserMgmt/addstudents", params, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mView.getmActivity(), "网络请求失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						// A null result from fromtoJson skips all handling, so neither the list
						// nor a toast changes.
						String fromtoJson = CommonUtil.fromtoJson(arg0.result);
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							String resultinfo = parseObject
									.getString("resultInfo");
							// The view gets a one-element list holding the same AddStu object that
							// was sent, not data from the response; a null mStu skips the update.
							if (resultcode == 0) {// 刷新学员列表
								if (mStu != null) {
									List<AddStu> mlist = new ArrayList<AddStu>();
									mlist.add(mStu);
									mView.listNotify(mlist);
								}
							} else {
								// A refusal shows resultInfo and leaves the view's list unchanged.
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							}
						}
					}

				});

	}

}
