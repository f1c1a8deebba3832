package com.selmeren.view;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
import com.c.a.b.f_2;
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
	PersonCenterBean centerBean;

	public PersonCenterView(PersonCenterActivity mActivity) {
		super();
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);
		GetOverall();
	}

	/**
	 * Loads the coach overview and fills in name, id, balance, rating and avatar. It needs the
	 * stored USER_INFO JSON, because coachInfo.id_ is read without a null check.
	 */
	public void GetOverall() {
		String URL = "https://coach-api.example/Mobile/CoachMgmt/overall";

		a_2 httpUtils = new a_2();
		f params = new f();
		// Argument 0 is passed to the HTTP client before the request is sent.
		httpUtils.a(0);
		CoachInfo coachInfo = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mActivity).getString(Constans.USER_INFO, ""),
				CoachInfo.class);

		params.a("coach_id", CommonUtil.encode(coachInfo.id_ + ""));
		params.a("token", SharedPreferencesUtil.getInstance(
				mActivity).getString(Constans.TOKEN, ""));
		httpUtils.a(d.POST, URL, params,
				new com.b.a.c.a.d<String>() {

					@Override
					public void onFailure(b error, String msg) {
						CommonUtil.showToast(mActivity, "网络请求失败");// 网络请求失败
						return;
					}

					@Override
					public void onSuccess(h<String> response) {
						String json = CommonUtil.fromtoJson(response.a);
						if (json != null) {
							JSONObject jsonObj = JSON.parseObject(json,
									JSONObject.class);
							// getInteger returns Integer. Unboxing it throws if "resultCode" is
							// absent.
							int resultCode = jsonObj.getInteger("resultCode");
							String resultInfo = jsonObj.getString("resultInfo");
							// The fields are only filled when resultCode is 0. Other codes and a
							// null json are ignored without any message.
							if (resultCode == 0) {
								@SuppressWarnings("unused")
								String data = jsonObj.getString("data");
								centerBean = JSONObject.parseObject(
										jsonObj.getString("data"), PersonCenterBean.class);
								
								mActivity.getmTvName().setText(centerBean.coach_name);
								mActivity.getmTvNo().setText(centerBean.coach_id);
								// A null balance is shown as "￥0.00" instead of "￥null".
								if(centerBean.balance!=null){
								mActivity.getmTvmoney().setText("￥"+centerBean.balance);
								}else{
									mActivity.getmTvmoney().setText("￥0.00");
								}
								// Float.parseFloat throws if score is null or not numeric.
								mActivity.getmRb().setRating(Float.parseFloat(centerBean.score));
								f_2.a().a(centerBean.head_pic, mActivity.getmRdImag());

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
		case R.id.btn_personCenter_back:
			mActivity.finish();
			break;
		case R.id.rlSetting:
		case R.id.titlelogin_img_information:
			CommonUtil.openActicity(mActivity, SettingActivity.class, null);
			break;
		case R.id.rl_login_personcenter:
		case R.id.iv_head_personCenter:
			CommonUtil.openActicity(mActivity, CoachInfoActivity.class, null);
			break;
		case R.id.ivMyWallet:
		case R.id.tvMyWallet:
			// The balance is only known once the overview request has succeeded. Until then, or
			// when it is null, "0.00" is passed as Money.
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
		case R.id.tvAddBankCard:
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
