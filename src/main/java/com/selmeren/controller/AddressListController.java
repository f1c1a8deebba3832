/*
 * Sends the coach's address queries and deletions to the server and pushes the results into an
 * AddressListView. Both requests read the coach id from the user record saved under USER_INFO, so
 * a login must have stored that record first. Replies arrive in the two nested callbacks. Each
 * parses resultCode and then either refreshes the view's list or shows resultInfo as a toast.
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
import com.selmeren.bean.Address;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.AddressListView;

import java.util.List;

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
		// A cache expiry of zero keeps this request from being answered by a cached response.
		httpUtils.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(
						Constans.USER_INFO, ""), CoachInfo.class);
		// coach_id教练id
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		params.addBodyParameter("id", CommonUtil.encode(addid + ""));
		
		httpUtils.send(HttpMethod.POST,
				"https://coach.example//Mobile/CoachArrangeMgmt/removeTrainingAddress",
				params, new RemoveAddressCallBack(this, position));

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
		
		// AddressListCallBack handles the reply and replaces the view's list with the parsed data.
		httpUtils.send(HttpMethod.POST,
				"https://coach.example//Mobile/CoachArrangeMgmt/showTrainingAddress",
				params, new AddressListCallBack(this));

	}

	static class AddressListCallBack extends RequestCallBack<String> {
		final AddressListController controller;

		AddressListCallBack(AddressListController controller) {
			super();
			this.controller = controller;
		}

		@Override
		public void onFailure(HttpException error, String msg) {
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
					// data is parsed as an array of Address, and a null result leaves the current
					// list untouched.
					List<Address> list = JSONArray.parseArray(jsonObject.getString("data"), Address.class);
					if (list != null) {
						controller.mView.notifylist(list);
					}
				} else {
					CommonUtil.showToast(controller.mView.getmActivity(), resultInfo);
				}
			}
		}
	}

	static class RemoveAddressCallBack extends RequestCallBack<String> {
		final AddressListController controller;
		private final Address address;

		/**
		 * Keeps the Address object rather than its index, so the same entry is removed on success
		 * even if the list has shifted while the request was in flight.
		 */
		RemoveAddressCallBack(AddressListController controller, int position) {
			super();
			this.controller = controller;
			this.address = controller.mView.getmList().get(position);
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			CommonUtil.showToast(this.controller.mView.getmActivity(), "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38");
		}

		@Override
		public void onSuccess(ResponseInfo<String> response) {
			String netBodyStr = CommonUtil.fromtoJson(response.result);
			if (netBodyStr != null) {
				JSONObject jsonObject = JSON.parseObject(netBodyStr, JSONObject.class);
				int retCode = jsonObject.getInteger("resultCode");
				String resultInfo = jsonObject.getString("resultInfo");
				if (retCode == 0) {
					// The entry is removed by object, then the whole list is handed back to the
					// view to redraw.
					this.controller.mView.getmList().remove(this.address);
					this.controller.mView.notifylist(this.controller.mView.getmList());
				} else {
					CommonUtil.showToast(this.controller.mView.getmActivity(), resultInfo);
				}
			}
		}
	}
}
