/*
 * Fetches the coach's pending student applications and sends the coach's decision on one of them,
 * feeding the list into an ApprenticeView. netWork and selectUser both use
 * UserRequestListCallBack. So either reply, when resultCode is 0, replaces the view's list with
 * the data array parsed as CoachApp entries. The coach id comes from the record saved under
 * USER_INFO at login.
 */
package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.bean.CoachApp;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.ApprenticeView;

/**
 * 未回复的学员申请
 */
public class ApprenticeController {// 判断用户是否存在申请

	ApprenticeView mView;

	public ApprenticeController(ApprenticeView mView) {
		super();
		this.mView = mView;
	}

	/**
	 * 访问网络
	 */
	public void netWork() {

		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(
						Constans.USER_INFO, ""), CoachInfo.class);
		// coach_id教练id
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));

		// The stored token is sent as-is, without CommonUtil.encode, unlike coach_id.
		String token = SharedPreferencesUtil.getInstance(mView.getmActivity())
				.getString(Constans.TOKEN, "");
		// token
		params.addBodyParameter("token", token);

		httpUtils.send(HttpMethod.POST, "https://coach.example/Mobile/CoachMessage/showUserRequest", params,
				new UserRequestListCallBack(this));

	}

	/**
	 * 选择用户
	 * 
	 * @param id
	 *            申请id
	 * 
	 * @param status
	 *            处理状态
	 */
	public void selectUser(String id, String status) {

		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(
						Constans.USER_INFO, ""), CoachInfo.class);
		// coach_id教练id
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		// id identifies the application and status carries the coach's choice. Both are encoded
		// like coach_id, and this request adds no token.
		params.addBodyParameter("id", CommonUtil.encode(id));
		params.addBodyParameter("status", CommonUtil.encode(status));

		// Because this reuses the list callback, the view is refreshed from whatever data this
		// reply carries.
		httpUtils.send(HttpMethod.POST,
				"https://coach.example/Mobile/CoachMessage/handleUserRequest", params,
				new UserRequestListCallBack(this));

	}

	static class UserRequestListCallBack extends RequestCallBack<String> {
		final ApprenticeController controller;

		UserRequestListCallBack(ApprenticeController controller) {
			super();
			this.controller = controller;
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			// A network failure only shows a fixed toast and leaves the list as it was.
			CommonUtil.showToast(controller.mView.getmActivity(), "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38");
		}

		@Override
		public void onSuccess(ResponseInfo<String> response) {
			String netBodyStr = CommonUtil.fromtoJson(response.result);
			if (netBodyStr != null) {
				JSONObject jsonObject = JSON.parseObject(netBodyStr, JSONObject.class);
				int retCode = jsonObject.getInteger("resultCode");
				String resultInfo = jsonObject.getString("resultInfo");
				if (retCode == 0) {
					// The parsed array goes straight to notifyList with no null check, unlike the
					// address list.
					controller.mView.notifyList(JSONArray.parseArray(jsonObject.getString("data"), CoachApp.class));
				} else {
					// A non-zero resultCode leaves the list unchanged and shows resultInfo.
					CommonUtil.showToast(controller.mView.getmActivity(), resultInfo);
				}
			}
		}
	}
}
