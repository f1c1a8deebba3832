/*
 * Loads the coach's summary from the server when the personal center opens and fills in the name,
 * id, balance, rating and head picture. The click handlers open the settings, profile, wallet and
 * withdrawal screens. The last two pass the balance from the loaded PersonCenterBean, or "0.00"
 * before any successful load.
 */
package com.selmeren.view;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selmeren.R;
import com.selmeren.activity.CoachInfoActivity;
import com.selmeren.activity.MyWalletActivity;
import com.selmeren.activity.PersonCenterActivity;
import com.selmeren.activity.SettingActivity;
import com.selmeren.activity.bankBalanceActivity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.PersonCenterBean;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

public class PersonCenterView implements OnClickListener {
	PersonCenterActivity mActivity;
	/**
	 * Stays null until a response with resultCode 0 arrives; the click handlers check it before
	 * reading balance.
	 */
	PersonCenterBean centerBean;

	public PersonCenterView(PersonCenterActivity mActivity) {
		super();
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);
		GetOverall();
	}

	public void GetOverall() {
		String URL = "https://coach-api.example/Mobile/CoachMgmt/overall";

		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// An expiry of 0 keeps this request from being answered out of the HTTP cache, so each
		// call reaches the server.
		httpUtils.configCurrentHttpCacheExpiry(0);
		// The coach id and token are both read from shared preferences, so a stored user info
		// entry is needed before this runs.
		CoachInfo coachInfo = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mActivity).getString(Constans.USER_INFO, ""),
				CoachInfo.class);

		params.addBodyParameter("coach_id", CommonUtil.encode(coachInfo.id_ + ""));
		params.addBodyParameter("token", SharedPreferencesUtil.getInstance(
				mActivity).getString(Constans.TOKEN, ""));
		httpUtils.send(HttpMethod.POST, URL, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						CommonUtil.showToast(mActivity, "网络请求失败");// 网络请求失败
						return;
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						// When fromtoJson returns null, the callback ends silently and no toast is
						// shown.
						String json = CommonUtil.fromtoJson(response.result);
						if (json != null) {
							JSONObject jsonObj = JSON.parseObject(json,
									JSONObject.class);
							// getInteger returns an Integer that is unboxed here, so the response
							// must carry resultCode. Any nonzero code is ignored without feedback.
							int resultCode = jsonObj.getInteger("resultCode");
							String resultInfo = jsonObj.getString("resultInfo");
							if (resultCode == 0) {
								@SuppressWarnings("unused")
								String data = jsonObj.getString("data");
								centerBean = JSONObject.parseObject(
										jsonObj.getString("data"), PersonCenterBean.class);
								
								mActivity.getmTvName().setText(centerBean.coach_name);
								mActivity.getmTvNo().setText(centerBean.coach_id);
								// Example: a balance of "120.50" shows as "￥120.50", and a null
								// balance shows as "￥0.00".
								if(centerBean.balance!=null){
								mActivity.getmTvmoney().setText("￥"+centerBean.balance);
								}else{
									mActivity.getmTvmoney().setText("￥0.00");
								}
								// score is a string, and Float.parseFloat throws if it is null or
								// not numeric. For example, "4.5" gives a rating of 4.5.
								mActivity.getmRb().setRating(Float.parseFloat(centerBean.score));
								ImageLoader.getInstance().displayImage(centerBean.head_pic, mActivity.getmRdImag());

								return;
							} else {
								return;
							}
						} else {
							return;
						}
					}
				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.rlSetting:
		case R.id.titlelogin_img_information:
			CommonUtil.openActicity(mActivity, SettingActivity.class, null);
			break;
		case R.id.tv_name:
		case R.id.iv_user_pic:
			CommonUtil.openActicity(mActivity, CoachInfoActivity.class, null);
			break;
		case R.id.linearlayout_money:
		case R.id.tv_qianb:
			// Before the first successful load, or when balance is null, the wallet opens with
			// "0.00" under the "Money" key.
			if(centerBean!=null&&centerBean.balance!=null){
				Bundle bundle =new Bundle();
				bundle.putString("Money", centerBean.balance);
				CommonUtil.openActicity(mActivity, MyWalletActivity.class, bundle,false);
			}else{
				Bundle bundle =new Bundle();
				bundle.putString("Money", "0.00");
				CommonUtil.openActicity(mActivity, MyWalletActivity.class, bundle,false);
			}
			break;
		case R.id.tv_tixian:
			// Uses the same fallback as the wallet case, sending the balance to
			// bankBalanceActivity.
			if(centerBean!=null&&centerBean.balance!=null){
				Bundle bundle =new Bundle();
				bundle.putString("Money", centerBean.balance);
				CommonUtil.openActicity(mActivity, bankBalanceActivity.class, bundle,false);
			}else{
				Bundle bundle =new Bundle();
				bundle.putString("Money", "0.00");
				CommonUtil.openActicity(mActivity, bankBalanceActivity.class, bundle,false);
			}
			break;

		default:
			break;
		}
	}

}
