/*
 * Requests the coach's arranged class schedule for a date range and hands it to the
 * RowClassAdminView for display. rowClass posts the start and end dates along with the stored
 * coach id and token. On success the data field is parsed into a RowClass and passed to the view.
 * On a non-zero resultCode the server's resultInfo is shown as a toast instead.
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
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.RowClass;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.RowClassAdminView;

public class RowClassAdminController {
	RowClassAdminView mView;
	public RowClassAdminController(RowClassAdminView mView) {
		super();
		this.mView = mView;
	}
	
	/**
	 * startTime and endTime go to the server as start_date and end_date after passing through
	 * CommonUtil.encode. A saved coach profile must exist, because its id_ is read directly.
	 */
	public void rowClass(String startTime,String endTime){
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.configCurrentHttpCacheExpiry(0);
        String json = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, "");
        CoachInfo info = JSONObject.parseObject(json, CoachInfo.class);
        params.addBodyParameter("start_date", CommonUtil.encode(startTime));
        params.addBodyParameter("end_date", CommonUtil.encode(endTime));
        params.addBodyParameter("coach_id", CommonUtil.encode(info.id_+""));
        String token = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, "");
        params.addBodyParameter("token", token);
        httpUtils.send(HttpMethod.POST, "https://coachschool.example/Mobile/CoachSubscribeMgmt/arrangeSetting", params, new RequestCallBack<String>() {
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
                        // The data field is read back as a string and parsed a second time, this
                        // time into RowClass.
                        RowClass rc = JSONObject.parseObject(jsonObject.getString("data"), RowClass.class);
                        if(rc!=null){
                        	// The view is only updated when the list has at least one entry. An
                        	// empty or missing list leaves whatever the view already shows and
                        	// produces no message.
                        	if(rc.list!=null&&rc.list.size()>0){
                        		mView.initData(rc);
                        	}
                        }
                    } else {
                    	CommonUtil.showToast(mView.getmActivity(), resultInfo);
                    }
                }
            }
        });
	}
}
