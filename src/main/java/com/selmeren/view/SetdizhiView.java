/*
 * Handles the clicks on the address-setting screen and sends the chosen addresses to the server.
 * Cancel finishes the activity, and each of the three address rows opens PeixundizhiActivity for a
 * result. The title button calls addAddr, which posts the coach id and the training address, then
 * finishes the activity on success. The next button calls save on the activity and then submit,
 * which posts the token, the coach id and each address that is present; on success it opens
 * NewUpPicture. Both requests use a fresh xUtils HttpUtils with cache expiry 0 and report errors
 * as toasts.
 */
package com.selmeren.view;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.R;
import com.selmeren.activity.NewUpPicture;
import com.selmeren.activity.PeixundizhiActivity;
import com.selmeren.activity.SetdizhiActivity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

public class SetdizhiView implements View.OnClickListener {

	SetdizhiActivity mActivity;

	/**
	 * Registers this object through setOnClick, so every view wired by the activity reports its
	 * clicks to onClick here.
	 */
	public SetdizhiView(SetdizhiActivity mActivity) {
		super();
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:// 取消
			mActivity.finish();
			break;
		// 选择地址，请求码 200、201、202 区分三个地址
		case R.id.tv_1dizhi: {
			Intent intent = new Intent(mActivity, PeixundizhiActivity.class);
			// The request code comes back with the picker's result, which is how the activity
			// tells which of the three address rows the chosen address belongs to.
			mActivity.startActivityForResult(intent, 200);
			break;
		}
		case R.id.tv_2dizhi: {
			Intent intent = new Intent(mActivity, PeixundizhiActivity.class);
			mActivity.startActivityForResult(intent, 201);
			break;
		}
		case R.id.tv_3dizhi: {
			Intent intent = new Intent(mActivity, PeixundizhiActivity.class);
			mActivity.startActivityForResult(intent, 202);
			break;
		}
		case R.id.txt_titlelogin_id:
			
			// The title button only creates an address while its text is "确定"; with any other text
			// the click does nothing.
			if("确定".equals(mActivity.getmTvRightTitle().getText().toString())){
				 addAddr();
			}
			break;
		case R.id.btnNext:// 保存并提交
			// save runs before submit, so the activity has already been updated when submit reads
			// the addresses through its getters.
			mActivity.save();
			submit();
			break;
		default:
			break;
		}

	}

	/**
	 * 提交信息
	 */
	private void submit() {
		// The coach profile is the JSON stored under USER_INFO; if it cannot be read, or it has no
		// id_, submit returns without a request or a message.
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mActivity).getString(Constans.USER_INFO, ""),
				CoachInfo.class);
		if (info == null) {
			return;
		}
		if (info.id_ == null) {
			return;
		}
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// An expiry of 0 keeps xUtils from answering this request from its cache.
		httpUtils.configCurrentHttpCacheExpiry(0);
		params.addBodyParameter("token", SharedPreferencesUtil.getInstance(mActivity)
				.getString(Constans.TOKEN, ""));
		// 编码前id的值
		params.addBodyParameter("id", CommonUtil.encode(info.id_));
		String peixun_address = mActivity.getLocPeixun(false);
		String enroll_address = mActivity.getLocBaoming(false);
		String home_address = mActivity.getLocJiating(false);
		// Only the training address is required: a null value stops here with a toast, while null
		// signup or home addresses are just left out of the request body.
		if (peixun_address == null) {
			CommonUtil.showToast(mActivity, "请填写培训地址");
			return;
		}
		if (peixun_address != null) {
			// 编码前Object_traning的值
			params.addBodyParameter("object_training", CommonUtil.encode(peixun_address));
		}
		if (enroll_address != null) {
			// 编码前Object_signup的值
			params.addBodyParameter("object_signup", CommonUtil.encode(enroll_address));
		}
		if (home_address != null) {
			// 编码前Object_home的值
			params.addBodyParameter("object_home", CommonUtil.encode(home_address));
		}
		httpUtils.send(HttpMethod.POST, "https://coach-app.example/Mobile/Login/coachAddressInfo", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error,
							String msg) {
						CommonUtil.showToast(mActivity, "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The raw response goes through CommonUtil.fromtoJson before parsing. A
						// resultCode of 0 moves on to the picture screen; any other code is shown
						// in the toast, so code 3 shows "提交失败3".
						String result = CommonUtil
								.fromtoJson(responseInfo.result);
						JSONObject jsonObject;
						try {
							jsonObject = JSONObject
									.parseObject(result);
							int resultCode = jsonObject
									.getInteger("resultCode");
							if (resultCode == 0) {
								CommonUtil.openActicity(mActivity,
										NewUpPicture.class, null);
							} else {
								CommonUtil.showToast(mActivity, "提交失败" + resultCode);
							}
						} catch (Exception e) {
							e.printStackTrace();
							CommonUtil.showToast(mActivity, "提交失败");
						}
					}
				});
	}

	/**
	 * Creates one training address on the server from the stored coach id and the activity's
	 * training address. The id goes through string concatenation, so a null id_ is sent as the
	 * text "null".
	 */
	public void addAddr() {

		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mActivity).getString(Constans.USER_INFO, ""),
				CoachInfo.class);
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_
				+ ""));
		params.addBodyParameter("object",
				CommonUtil.encode(mActivity.getLocPeixun(false)));
		httpUtils.send(HttpMethod.POST, "https://coach-app.example//Mobile/CoachArrangeMgmt/createTrainingAddress", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = CommonUtil.fromtoJson(arg0.result);
						// With a null result nothing happens. Otherwise the server's resultInfo is
						// always shown, and the screen closes only when resultCode is 0.
						if (result != null) {
							JSONObject json = JSON.parseObject(result,
									JSONObject.class);
							int resultCode = json.getInteger("resultCode");
							String resultInfo = json.getString("resultInfo");

							if (resultCode == 0) {
								CommonUtil.showToast(mActivity, resultInfo);
								mActivity.finish();
							} else {
								CommonUtil.showToast(mActivity, resultInfo);
							}
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mActivity, "网络连接异常");
					}
				});
	}

}
