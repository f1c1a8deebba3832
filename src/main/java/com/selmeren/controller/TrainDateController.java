package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.DateTime;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.TrainDateView;

public class TrainDateController {
	TrainDateView mView;
	public TrainDateController(TrainDateView mView) {
		super();
		this.mView = mView;
	}
	
	public void postTime(DateTime dateTime){
        a_2 a_2 = new a_2();
        f params = new f();
        a_2.a(0);
        String json = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, "");
        CoachInfo info = JSONObject.parseObject(json, CoachInfo.class);
        
        params.a("coach_id", CommonUtil.encode(info.id_+""));
        params.a("object", CommonUtil.encode(JSONObject.toJSONString(dateTime)));
        String token = SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, "");
        params.a("token", token);
        	a_2.a(d.POST, "https://coachschool.example/Mobile/CoachSubscribeMgmt/worktimeSetting", params, new com.b.a.c.a.d<String>() {
                @Override
                public void onFailure(b error, String msg) {
                	CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
                }
                @Override
                public void onSuccess(h<String> arg0) {
                    String json = CommonUtil.fromtoJson(arg0.a);
                    if (json != null) {
                        JSONObject jsonObject = JSON.parseObject(json, JSONObject.class);
                        int resultCode = jsonObject.getInteger("resultCode");
                        String resultInfo = jsonObject.getString("resultInfo");
                        if (resultCode == 0) {
                           //修改成功
                        	mView.getmActivity().finish();
                        	CommonUtil.showToast(mView.getmActivity(), resultInfo);
                        } else {
                        	CommonUtil.showToast(mView.getmActivity(), resultInfo);
                        }
                    }
                }
            });
	}
}
