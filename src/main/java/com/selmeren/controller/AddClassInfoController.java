/*
 * Sends two POST requests for a class-creation screen and feeds the answers back to the activity
 * that AddClassInfoView exposes. getfirstAddress reads the stored coach record and token from
 * SharedPreferencesUtil and asks for the default training address. On resultCode 0 it stores the
 * Address on the activity and shows its ground_name. initData serializes a CreatClass to JSON,
 * posts it with flag and min_hour, and on success hands the class date back through setResult
 * before finishing. Both requests zero the cache expiry, run their handling in xUtils callbacks
 * after send returns, and report network failures as toasts.
 */
package com.selmeren.controller;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.activity.MyClassActivity;
import com.selmeren.bean.Address;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.CreatClass;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.AddClassInfoView;

public class AddClassInfoController {

	/**
	 * The screen both requests read preferences from and write results back to; set once in the
	 * constructor.
	 */
	AddClassInfoView mView;

	public AddClassInfoController(AddClassInfoView mView) {
		this.mView = mView;

	}

	/**
	 * 获取默认地址
	 */
	public void getfirstAddress() {

		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		// A cache expiry of zero keeps xUtils from reusing an earlier cached response for this
		// request.
		http.configCurrentHttpCacheExpiry(0);
		// The logged-in coach comes from the JSON saved under USER_INFO, with "" as the default
		// when nothing is stored.
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(Constans.USER_INFO,
						""), CoachInfo.class);

		params.addBodyParameter(
				"coach_id",
				CommonUtil.encode(info.id_ + ""));
		// Unlike the coach id, the token is sent exactly as stored, without CommonUtil.encode.
		params.addBodyParameter("token", SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, ""));
		http.send(HttpMethod.POST,
				"https://coach-api.example/Mobile/CoachArrangeMgmt/getDefaultAddress", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						// Parsing happens only when fromtoJson yields a non-null string; a null
						// result ends the callback with no message to the user.
						String fromtoJson = CommonUtil.fromtoJson(arg0.result);
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							System.out.println(resultcode);
							// Any non-zero resultCode is dropped silently, leaving the activity's
							// current address untouched.
							if (resultcode == 0) {

								Address address = JSONObject.parseObject(
										parseObject.getString("data"),
										Address.class);
								// The full Address object is kept on the activity, while only its
								// ground_name goes into the address TextView.
								mView.getmActivity().setmAddress(address);
								mView.getmActivity().getmTvAddress()
										.setText(address.ground_name);
							}

						}
					}

				});

	}

	/**
	 * 添加班级信息
	 */
	public void initData(final CreatClass creatClass, int flag, String minHour) {
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		http.configCurrentHttpCacheExpiry(0);

		// No coach id or token is added here; the request carries only the encoded CreatClass
		// JSON, the flag and min_hour.
		params.addBodyParameter(
				"object",

				CommonUtil.encode(JSONObject.toJSONString(creatClass)));
		// flag is sent as its decimal text, e.g. 3 becomes "3", and min_hour goes unencoded as
		// given.
		params.addBodyParameter("flag", flag + "");
		params.addBodyParameter("min_hour", minHour);
		http.send(HttpMethod.POST,
				"https://coach-api.example/Mobile/CoachArrangeMgmt/arrangeCreate", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						String fromtoJson = CommonUtil.fromtoJson(arg0.result);
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							String resultinfo = parseObject
									.getString("resultInfo");
							if (resultcode == 0) {
								// On success the submitted class's date_ goes back under extra
								// "day" with result code 1 to the activity that started this one
								// for a result; creatClass is final so this callback can read it.
								Intent data = new Intent(
										mView.getmActivity(),
										MyClassActivity.class);
								data.putExtra("day", creatClass.date_);
								mView.getmActivity().setResult(1, data);
								mView.getmActivity().finish();
								// The toast is raised after finish() and still uses the finishing
								// activity as its context.
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							} else {
								// A refused request shows resultInfo and leaves the screen open.
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							}
						}
					}

				});

	}

}
