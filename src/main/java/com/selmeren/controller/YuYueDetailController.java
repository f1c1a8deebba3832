/*
 * Loads and cancels a single scheduled class, identified by the activity's id. initData posts that
 * id as schedule_id with the stored token and hands the parsed ClassDetail to the view. It then
 * calls isShow with 1 when the detail lists any users and 0 otherwise. clearClass posts the same
 * id to the removal endpoint. On success it returns the class's training_time to the caller with
 * result code 1001 before finishing. clearClass reads mView.getmClassDetail().info, so the view
 * must already hold a ClassDetail with info set.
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
import com.selmeren.bean.ClassDetail;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.YuYueDetailView;

public class YuYueDetailController {
	YuYueDetailView mView;
	public YuYueDetailController(YuYueDetailView mView) {
		super();
		this.mView = mView;
	}

	/**
	 * No coach id is sent here. The schedule is selected only by the activity's getId() value,
	 * turned into a string and encoded.
	 */
	public void clearClass(){
        String token = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, "");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.configCurrentHttpCacheExpiry(0);
        params.addBodyParameter("schedule_id", CommonUtil.encode(mView.getmActivity().getId()+""));
        params.addBodyParameter("token", token);
        httpUtils.send(HttpMethod.POST, "https://coachschool.example/Mobile/CoachArrangeMgmt/arrangeRemove", params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                    	CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String json = CommonUtil.fromtoJson(arg0.result);
                        if (json != null) {
                            JSONObject jsonObject = JSON.parseObject(json, JSONObject.class);
                            int resultCode = jsonObject.getInteger("resultCode");
                            String resultInfo = jsonObject.getString("resultInfo");
                            if (resultCode == 0) {
                            	// The Intent carries training_time under the extra "time".
                            	// setResult is called before finish() so the result with code 1001
                            	// is delivered to the activity that started this one.
                            	Intent intent = new Intent(mView.getmActivity(), MyClassActivity.class);
                            	intent.putExtra("time", mView.getmClassDetail().info.training_time);
                            	mView.getmActivity().setResult(1001, intent);
                               mView.getmActivity().finish();
                               CommonUtil.showToast(mView.getmActivity(), resultInfo);
                            } else {
                               CommonUtil.showToast(mView.getmActivity(), resultInfo);
                            }
                        }
                    }
                });
	}
	
    /**
     * Network failure and a non-zero resultCode both call isShow(0). A null body or a null parsed
     * ClassDetail leaves the view unchanged.
     */
    public void initData() {
        String token = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, "");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.configCurrentHttpCacheExpiry(0);
        // Uses the same schedule_id encoding as clearClass, so both calls address the same class.
        params.addBodyParameter("schedule_id", CommonUtil.encode(mView.getmActivity().getId()+""));
        params.addBodyParameter("token", token);
        httpUtils.send(HttpMethod.POST, "https://coachschool.example/Mobile/CoachArrangeMgmt/arrangeDuration", params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                    	CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
                    	mView.isShow(0);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String json = CommonUtil.fromtoJson(arg0.result);
                        if (json != null) {
                            JSONObject jsonObject = JSON.parseObject(json, JSONObject.class);
                            int resultCode = jsonObject.getInteger("resultCode");
                            String resultInfo = jsonObject.getString("resultInfo");
                            if (resultCode == 0) {
                                ClassDetail cd = JSONObject.parseObject(jsonObject.getString("data"), ClassDetail.class);
                                if (cd != null) {
                                    // initData runs before isShow, so the view already holds the
                                    // detail when told whether users exist. For example, a user
                                    // list of two entries gives isShow(1), while an empty or
                                    // missing list gives isShow(0).
                                    mView.initData(cd);
                                    if(cd.user!=null&&cd.user.size()>0){
                                        mView.isShow(1);
                                    }else{
                                        mView.isShow(0);
                                    }
                                }
                            } else {
                                mView.isShow(0);
                                CommonUtil.showToast(mView.getmActivity(), resultInfo);
                            }
                        }
                    }
                });
    }
}
