/*
 * Handles training-address edits and the city list for an address screen through three POST
 * requests. addAddr sends the coach's id and phone from the stored USER_INFO record with an
 * encoded region and address. updateAddr sends a whole Address serialized to JSON. Both finish the
 * activity on resultCode 0 and otherwise show the server's resultInfo, leaving the screen open.
 * requestCity saves the returned city data under Constans.CITY in SharedPreferencesUtil and only
 * then calls mView.initView, so the new value is already stored when initView runs.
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
import com.selmeren.bean.Address;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.AddRessAddView;

public class AddRessAddController {

	/**
	 * Set once in the constructor; every request reads its activity for preferences, toasts and
	 * finish().
	 */
	AddRessAddView mView;

	public AddRessAddController(AddRessAddView mView) {
		this.mView = mView;
	}

	/**
	 * 添加训练地点
	 */
	public void addAddr(String region, String address) {
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		http.configCurrentHttpCacheExpiry(0);
		// The coach record is parsed from the JSON saved under USER_INFO, with "" as the default
		// when nothing is stored.
		CoachInfo info = JSONObject.parseObject(
				SharedPreferencesUtil.getInstance(mView.getmActivity())
						.getString(Constans.USER_INFO, ""), CoachInfo.class);
		// The + "" turns id_ and coach_phone into text before encoding; a null phone becomes the
		// text "null".
		params.addBodyParameter("coach_id",
				CommonUtil.encode(info.id_ + ""));
		params.addBodyParameter("coach_phone",
				CommonUtil.encode(info.coach_phone + ""));
		params.addBodyParameter("region",
				CommonUtil.encode(region));
		// Region and address are each encoded separately rather than packed into one JSON object.
		params.addBodyParameter("address", CommonUtil.encode(address));
		http.send(HttpMethod.POST,
				"https://coach-api.example//Mobile/CoachArrangeMgmt/addTrainingAddress", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");

					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// A null result from fromtoJson ends the callback silently, so the
						// activity stays open.
						String fromtoJson = CommonUtil.fromtoJson(arg0.result);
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
								// finish() runs only on success, after the toast has been raised.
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
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		http.configCurrentHttpCacheExpiry(0);
		// Prints the outgoing Address JSON to standard output before the request is built.
		System.out.println(JSONObject.toJSONString(addr));
		CoachInfo info = JSONObject.parseObject(
				SharedPreferencesUtil.getInstance(mView.getmActivity())
						.getString(Constans.USER_INFO, ""), CoachInfo.class);
		// Only the serialized Address is posted, with no separate coach id, phone or token field.
		params.addBodyParameter("object",
				CommonUtil.encode(JSONObject.toJSONString(addr)));
		http.send(HttpMethod.POST,
				"https://coach-api.example//Mobile/CoachArrangeMgmt/updateTrainingAddress", params,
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
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
								// As in addAddr, the screen closes only when resultCode is 0.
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
		// Posts with an empty parameter set, so the request carries no coach id, phone or token.
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		http.configCurrentHttpCacheExpiry(0);
		http.send(HttpMethod.POST,
				"https://coach-api.example/mobile/public/getcity", params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On network failure this request shows its own message, different from
						// the other requests' text, and initView is not called.
						CommonUtil.showToast(mView.getmActivity(), "城市列表获取失败");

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
								String stringlist = parseObject
										.getString("data");
								// The data field is stored as a raw JSON string without being
								// parsed; initView is invoked only after this write.
								SharedPreferencesUtil.getInstance(
										mView.getmActivity()).putString(
										Constans.CITY, stringlist);
								mView.initView();
							} else {
								// A non-zero resultCode shows resultInfo and leaves the stored
								// city list as it was, with initView not called.
								CommonUtil.showToast(mView.getmActivity(), resultinfo);
							}
						}
					}

				});

	}

}
