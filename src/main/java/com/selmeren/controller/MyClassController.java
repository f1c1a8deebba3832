/*
 * Loads one day's class arrangements for the signed-in coach and tells MyClassView which state to
 * show. dayData posts the stored coach id, the token and the date, then maps the reply's data
 * array to ClassInfo items. The view gets isshow(0) after receiving a non-empty list, and
 * isshow(1) for an empty or null list or a non-zero resultCode.
 */
package com.selmeren.controller;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.bean.ClassInfo;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.MyClassView;

import java.util.List;

public class MyClassController {
	MyClassView mView;
	
	public MyClassController(MyClassView view) {
		this.mView = view;
	}
	
	
	public void dayData(String date) {
        // The token is read once, before the request is built, and sent without encoding.
        final String token = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,"");
		HttpUtils client = new HttpUtils();
        RequestParams params = new RequestParams();
      	client.configCurrentHttpCacheExpiry(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
        params.addBodyParameter("coach_id", CommonUtil.encode(mcoachInfo.id_+""));
        params.addBodyParameter("token",token);
        params.addBodyParameter("date", CommonUtil.encode(date));
        // The cache expiry is zero, so each date asked for goes to the server again rather than to
        // a cached reply.
        client.send(HttpMethod.POST, "https://coach-api.example/Mobile/CoachArrangeMgmt/arrangeList", params, new RequestCallBack<String>() {
      	  
      	  @Override
		  public void onFailure(HttpException error, String msg) {
			  CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
		  }

		@Override
		public void onSuccess(ResponseInfo<String> paramT) {
			String jsonString = CommonUtil.fromtoJson(paramT.result);
			int resultCode;
			String resultInfo;
			// A null from fromtoJson leaves isshow uncalled, so the view stays in whatever state
			// it was in.
			if(jsonString!=null){
				JSONObject jsonObject = JSON.parseObject(jsonString, JSONObject.class);
				resultCode = jsonObject.getInteger("resultCode");
				resultInfo = jsonObject.getString("resultInfo");
				if (resultCode==0) {
					List<ClassInfo> list = JSONArray.parseArray(jsonObject.getString("data"), ClassInfo.class);					
					// noTify receives the list before isshow(0) is called. A null or empty data
					// array counts as no classes.
					if(list!=null&&list.size()>0){
						mView.noTify(list);
						mView.isshow(0);
					}else
						mView.isshow(1);
				}else {
					mView.isshow(1);
					// An empty resultInfo skips the toast, but state 1 has already been set.
					if(!TextUtils.isEmpty(resultInfo))
					CommonUtil.showToast(mView.getmActivity(), resultInfo);
				}
			}
		}
		  
	  });
	}


	
}
