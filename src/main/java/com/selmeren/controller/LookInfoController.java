package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
import com.selmeren.activity.NoThroughActivity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.DataBean;
import com.selmeren.bean.School;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.LookInfoView;

import java.io.File;
import java.util.List;

public class LookInfoController {
	LookInfoView mView;

	public LookInfoController(LookInfoView view) {
		this.mView = view;
	}
	
	public void fileUp(final int type, final String path){
		a_2 client = new a_2();
        f params = new f();
      	client.a(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
        params.a("id", CommonUtil.encode(mcoachInfo.id_+""));
        params.a("type", CommonUtil.encode(type+""));
        params.a("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
        params.a("coach_image",new File(path));
        client.a(d.POST, "https://coach-api.example/Mobile/Login/imageUpload", params, new com.b.a.c.a.d<String>() {
      	  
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
				if (resultCode == 0) {
					CommonUtil.showToast(mView.getmActivity(), resultInfo);
					if(type==1)
						mView.path1 = 1;
				}else {
					CommonUtil.showToast(mView.getmActivity(), resultInfo);
				}
			}
		}
		  
	  });
	}


	

	//获取教练信息
	public void getCoachInfo(){
		a_2 client = new a_2();
        f params = new f();
      	client.a(0);
		CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
		params.a("coach_id", CommonUtil.encode(mcoachInfo.id_+""));
	    params.a("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
	    client.a(d.POST, "https://coach-api.example/Mobile/CoachMgmt/coachInfo", params, new com.b.a.c.a.d<String>() {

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
					  DataBean dataBean = JSONObject.parseObject(jsonObject.getString("data"), DataBean.class);
					  if(dataBean!=null){
						  mView.notify(dataBean);
					  }
				  }else {
					  CommonUtil.showToast(mView.getmActivity(), resultInfo);
				  }
			  }
		  }

	  });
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
                            mView.setmList(list);
                        }
                    }
                }
            }
        });
    }
	public void submitInfo(final CoachInfo coachInfo,String qrzz,String qszz){
		a_2 client = new a_2();
        f params = new f();
      	client.a(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
		if(mcoachInfo==null||mcoachInfo.coach_phone==null)
			return ;
										
        coachInfo.coach_phone = mcoachInfo.coach_phone;
        params.a("object", CommonUtil.encode(JSONObject.toJSONString(coachInfo)));	
        params.a("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
	    params.a("family_address", CommonUtil.encode(qrzz));
	    params.a("training_address", CommonUtil.encode(qszz));
        client.a(d.POST, "https://coach-api.example/Mobile/Login/coachBaseInfo", params, new com.b.a.c.a.d<String>() {
      	  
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
				  if (resultCode == 0) {
                        CommonUtil.openActicity(mView.getmActivity(), NoThroughActivity.class, null, true);
					  CommonUtil.showToast(mView.getmActivity(), resultInfo);
				  }else {
					  CommonUtil.showToast(mView.getmActivity(), resultInfo);
				  }
			  }
		  }

	  });
	}


}
