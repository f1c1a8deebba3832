/*
 * Loads the coach's booked-lesson information for one page and date and hands it to an AdminView.
 * showData builds the request from the saved token and the coach record under USER_INFO.
 * SubscribeInfoCallBack parses the reply into an AdminBean and tells the view how many records
 * came back.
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
import com.selmeren.bean.AdminBean;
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
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(
						Constans.USER_INFO, ""), CoachInfo.class);
		// coach_id教练id
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		// token
		params.addBodyParameter("token", token);
		// date时间戳
		params.addBodyParameter("date", CommonUtil.encode(date));
		// 分页
		params.addBodyParameter("code", page);

		// token and page are sent as given, while coach_id and date pass through CommonUtil.encode
		// first.
		httpUtils.send(
				HttpMethod.POST,
				"https://coach.example/Mobile/CoachSubscribeMgmt/subscribeInfo", params,
				new SubscribeInfoCallBack(this));

	}

	static class SubscribeInfoCallBack extends RequestCallBack<String> {
		final AdminClassController controller;

		SubscribeInfoCallBack(AdminClassController controller) {
			super();
			this.controller = controller;
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			// A network failure only shows a fixed toast. isShow is not called here, so the view
			// keeps whatever it showed before.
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
					AdminBean adminBean = JSONObject.parseObject(jsonObject.getString("data"), AdminBean.class);
					// If data is absent, nothing reaches the view: neither initData nor isShow is
					// called.
					if (adminBean != null) {
						controller.mView.initData(adminBean);
						// The record count drives isShow, and a missing record list counts as
						// zero. For example, a page with 5 records passes 5.
						controller.mView.isShow(adminBean.record == null ? 0 : adminBean.record.size());
					}
				} else {
					// On a non-zero resultCode the view is told there are no records before the
					// message is shown.
					controller.mView.isShow(0);
					CommonUtil.showToast(controller.mView.getmActivity(), resultInfo);
				}
			}
		}
	}
}
