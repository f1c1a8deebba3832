/*
 * Runs the splash screen's startup requests: logging the coach in again with the stored phone and
 * token, and caching the city list. login posts the saved credentials. On success it stores the
 * returned token and coach profile back into SharedPreferences before choosing the next activity.
 * Network failures and unrecognized result codes send the user to LoginActivity. requestCity saves
 * the raw city data string under Constans.CITY, and only shows a toast on network failure. The two
 * requests are independent and share nothing apart from the preferences store.
 */
package com.selmeren.controller;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.activity.LoginActivity;
import com.selmeren.activity.NewAddInfoCoachActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.NoThroughActivity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.SplashActivityView;

public class SplashController {
	SplashActivityView mView;
	
	public SplashController(SplashActivityView mView) {
		super();
		this.mView = mView;
	}

	/**
	 * Expects a coach profile saved under USER_INFO, since coach_phone is read from it without a
	 * null check.
	 */
	public void login(){
        HttpUtils httpUtils = new HttpUtils();
        String json = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, "");
        CoachInfo info = JSONObject.parseObject(json, CoachInfo.class);
        RequestParams params = new RequestParams();
        httpUtils.configCurrentHttpCacheExpiry(0);
        String token = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, "");
        params.addBodyParameter("token", token);
        params.addBodyParameter("phone", CommonUtil.encode(info.coach_phone));
        httpUtils.send(HttpMethod.POST, "https://coachschool.example/Mobile/Login/coachLogin", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                    	// A network failure still moves on, opening LoginActivity after the toast.
                    	// This call passes no extra boolean argument, unlike the other navigations
                    	// in login, which pass true.
                    	CommonUtil.showToast(mView.getmActivity(), "网络请求失败");
                        CommonUtil.openActicity(mView.getmActivity(), LoginActivity.class, null);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String json = CommonUtil.fromtoJson(arg0.result);
                        if (json != null) {
                            JSONObject jsonObject = JSON.parseObject(json, JSONObject.class);
                            int resultCode = jsonObject.getInteger("resultCode");
                            String resultInfo = jsonObject.getString("resultInfo");
                            System.out.println(resultCode);
                            System.out.println(resultInfo);
                            // resultCode 0 and 1 both save the returned token and coach_info under
                            // TOKEN and USER_INFO and set LOGIN_STATE to "true", so later
                            // controllers read the refreshed values. Code 0 always leads to
                            // NewAddInfoCoachActivity.
                            if (resultCode == 0) {
                                JSONObject parseObject = JSON.parseObject(jsonObject.getString("data"), JSONObject.class);
                                String token2 = parseObject.getString("token");
                                String coachInfoJson = parseObject.getString("coach_info");
                                SharedPreferencesUtil.getInstance(mView.getmActivity()).putString(Constans.USER_INFO, coachInfoJson);
                                SharedPreferencesUtil.getInstance(mView.getmActivity()).putString(Constans.TOKEN, token2);
                                SharedPreferencesUtil.getInstance(mView.getmActivity()).putString(Constans.LOGIN_STATE, "true");
                                CommonUtil.openActicity(mView.getmActivity(),NewAddInfoCoachActivity.class, null,true);
                            }else if(resultCode == 1){
                                // 已提交审核信息
                                JSONObject parseObject = JSON.parseObject(jsonObject.getString("data"), JSONObject.class);
                                String token2 = parseObject.getString("token");
                                String coachInfoJson = parseObject.getString("coach_info");
                                SharedPreferencesUtil.getInstance(mView.getmActivity()).putString(Constans.USER_INFO, coachInfoJson);
                                SharedPreferencesUtil.getInstance(mView.getmActivity()).putString(Constans.TOKEN, token2);
                                // For code 1, the saved coach_info is parsed again to pick the
                                // next screen from audit_status. A status of -1 opens
                                // NewAddInfoCoachActivity, 0 opens NoThroughActivity, 1 opens
                                // NewMainActivity, and 2 opens NewAddInfoCoachActivity with a tag
                                // of 2. Any other status opens nothing, even though the
                                // credentials are already saved.
                                CoachInfo coachInfo = JSONObject.parseObject(coachInfoJson, CoachInfo.class);
                                SharedPreferencesUtil.getInstance(mView.getmActivity()).putString(Constans.LOGIN_STATE, "true");
                                if(coachInfo.audit_status==-1){
                                    CommonUtil.openActicity(mView.getmActivity(), NewAddInfoCoachActivity.class, null,true);
                                }
                                if(coachInfo.audit_status==0){
                                    CommonUtil.openActicity(mView.getmActivity(), NoThroughActivity.class, null,true);
                                }
                                if(coachInfo.audit_status==1){
                                    CommonUtil.openActicity(mView.getmActivity(), NewMainActivity.class, null,true);
                                    // LOGIN_STATE was already set to "true" above, so this write
                                    // leaves the stored value unchanged.
                                    SharedPreferencesUtil.getInstance(mView.getmActivity()).putString(Constans.LOGIN_STATE, "true");
                                }
                               //重新填写资料
                                if(coachInfo.audit_status==2){
                                    Bundle bundle=new Bundle();
                                    // Only the status 2 path passes a bundle, carrying the int
                                    // extra "tag" set to 2. The status -1 path opens the same
                                    // activity with null.
                                    bundle.putInt("tag", 2);
                                    CommonUtil.openActicity(mView.getmActivity(), NewAddInfoCoachActivity.class, bundle,true);
                                    SharedPreferencesUtil.getInstance(mView.getmActivity()).putString(Constans.LOGIN_STATE, "true");
                                }
                            } else {
                                // Any resultCode other than 0 or 1 returns to LoginActivity
                                // without changing the stored token or profile.
                                CommonUtil.openActicity(mView.getmActivity(), LoginActivity.class,
                                        null,true);
                            }
                        } else {
                            // A null result from fromtoJson is also treated as a failed login and
                            // opens LoginActivity.
                            CommonUtil.openActicity(mView.getmActivity(), LoginActivity.class,
                                    null,true);
                        }
                    }
                });

    }
	
	/**
	 * Needs no stored login data, since the request carries no parameters.
	 */
	public void requestCity(){
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpMethod.POST, "https://coachschool.example/mobile/public/getcity", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
            	CommonUtil.showToast(mView.getmActivity(), "城市列表获取失败");
            }
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String json = CommonUtil.fromtoJson(arg0.result);
                if (json != null) {
                    JSONObject jsonObject = JSON.parseObject(json, JSONObject.class);
                    int resultCode = jsonObject.getInteger("resultCode");
                    jsonObject.getString("resultInfo");
                    // Only resultCode 0 writes CITY. Other codes and a null body keep any
                    // previously stored city data and show nothing.
                    if (resultCode == 0) {
                        String data = jsonObject.getString("data");
                        // The data field is stored as its JSON string, unparsed, so readers of
                        // CITY must parse it themselves.
                        SharedPreferencesUtil.getInstance(mView.getmActivity()).putString(Constans.CITY,
                        		data);
                    }
                }
            }
        });
	}
}
