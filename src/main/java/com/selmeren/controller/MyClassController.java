package com.selmeren.controller;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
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
        final String token = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,"");
		a_2 client = new a_2();
        f params = new f();
      	client.a(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
        params.a("coach_id", CommonUtil.encode(mcoachInfo.id_+""));
        params.a("token",token);
        params.a("date", CommonUtil.encode(date));
        client.a(d.POST, "https://coach-api.example/Mobile/CoachArrangeMgmt/arrangeList", params, new com.b.a.c.a.d<String>() {
      	  
      	  @Override
		  public void onFailure(b error, String msg) {
			  CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
		  }

		@Override
		public void onSuccess(h<String> paramT) {
			String jsonString = CommonUtil.fromtoJson(paramT.a);
			int resultCode;
			String resultInfo;
			if(jsonString!=null){
				JSONObject jsonObject = JSON.parseObject(jsonString, JSONObject.class);
				resultCode = jsonObject.getInteger("resultCode");
				resultInfo = jsonObject.getString("resultInfo");
				if (resultCode==0) {
					List<ClassInfo> list = JSONArray.parseArray(jsonObject.getString("data"), ClassInfo.class);					
					if(list!=null&&list.size()>0){
						mView.noTify(list);
						mView.isshow(0);
					}else
						mView.isshow(1);
				}else {
					mView.isshow(1);
					if(!TextUtils.isEmpty(resultInfo))
					CommonUtil.showToast(mView.getmActivity(), resultInfo);
				}
			}
		}
		  
	  });
	}


	
}
