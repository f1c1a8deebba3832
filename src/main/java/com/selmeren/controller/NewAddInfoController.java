package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
import com.selmeren.activity.SetdizhiActivity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.School;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.LoadAnimationUtils;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.NewAddInfoView;

import java.util.List;

public class NewAddInfoController {
	LoadAnimationUtils	 mUtils;
	NewAddInfoView mView;
	public NewAddInfoController(NewAddInfoView view) {
		this.mView = view;
		mUtils = new LoadAnimationUtils(this.mView.getmActivity());
	}




    public void netSchool(String city){

            a_2 client = new a_2();
            f paramsanxiao = new f();
            client.a(0);
            paramsanxiao.a("city", CommonUtil.encode( city+""));


            client.a(d.POST,"https://coach-api.example/mobile/public/getcoachschool", paramsanxiao, new com.b.a.c.a.d<String>() {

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
                            System.out.println(jsonObject.getString("data"));
                            List<School> list =  JSONArray.parseArray(jsonObject.getString("data"),School.class);
                            if(list!=null){
                                mView.setStringlistjx(jsonObject.getString("data"));
                            }
                        }
                    }
                }
            });

    }
	public void submitInfo(final CoachInfo coachInfo){
        mUtils.showProcessAnimation();
		a_2 client = new a_2();
        f params = new f();
      	client.a(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
		if(mcoachInfo==null||mcoachInfo.coach_phone==null){
			mUtils.closeProcessAnimation();
			return ;
		}
										
        coachInfo.coach_phone = mcoachInfo.coach_phone;
        coachInfo.id_ = mcoachInfo.id_;
        params.a("object", CommonUtil.encode(JSONObject.toJSONString(coachInfo)));	
        params.a("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
        client.a(d.POST, "https://coach-api.example/Mobile/Login/coachBaseInfo", params, new com.b.a.c.a.d<String>() {
      	  
      	  @Override
		  public void onFailure(b error, String msg) {
              mUtils.closeProcessAnimation();
			  CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
		  }

		  @Override
		  public void onSuccess(h<String> paramT) {
			  String jsonString = CommonUtil.fromtoJson(paramT.a);
			  int resultCode;
			  String resultInfo;
              mUtils.closeProcessAnimation();
			  if(jsonString!=null){
				  JSONObject jsonObject = JSON.parseObject(jsonString, JSONObject.class);
				  resultCode = jsonObject.getInteger("resultCode");
				  resultInfo = jsonObject.getString("resultInfo");
				  if (resultCode == 0) {
                      CommonUtil.openActicity(mView.getmActivity(), SetdizhiActivity.class, null);
				  }else {
					  CommonUtil.showToast(mView.getmActivity(), resultInfo);
				  }
			  }
		  }

	  });
	}


}
