/*
 * Backs the profile form for a new coach. netSchool fetches the schools for a city, and submitInfo
 * posts the completed CoachInfo and then opens SetdizhiActivity. Both use xUtils with cache expiry
 * zero, read the reply through CommonUtil.fromtoJson and fastjson, and treat resultCode 0 as
 * success. submitInfo wraps its request in the LoadAnimationUtils progress display and closes it
 * on each exit: the early return, a failed request and any reply.
 */
package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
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
	/**
	 * Built in the constructor from the view's activity, so the view must already return an
	 * activity when the controller is created.
	 */
	LoadAnimationUtils	 mUtils;
	NewAddInfoView mView;
	public NewAddInfoController(NewAddInfoView view) {
		this.mView = view;
		mUtils = new LoadAnimationUtils(this.mView.getmActivity());
	}




    /**
     * Posts the same request as LookInfoController.netSchool, but the view receives the raw data
     * JSON text through setStringlistjx. The parsed School list only serves as a non-null check. A
     * non-zero resultCode changes nothing and shows no toast.
     */
    public void netSchool(String city){

            HttpUtils client = new HttpUtils();
            RequestParams paramsanxiao = new RequestParams();
            client.configCurrentHttpCacheExpiry(0);
            paramsanxiao.addBodyParameter("city", CommonUtil.encode( city+""));


            client.send(HttpMethod.POST,"https://coach-api.example/mobile/public/getcoachschool", paramsanxiao, new RequestCallBack<String>() {

                @Override
                public void onFailure(HttpException error, String msg) {
                    CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
                }

                @Override
                public void onSuccess(ResponseInfo<String> paramT) {

                    String jsonString = CommonUtil.fromtoJson(paramT.result);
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
	/**
	 * Overwrites coach_phone and id_ in the caller's object with the stored values, so the
	 * submitted profile always carries the signed-in coach's identity.
	 */
	public void submitInfo(final CoachInfo coachInfo){
        // The animation starts before the stored-coach check, which is why the early return below
        // has to close it.
        mUtils.showProcessAnimation();
		HttpUtils client = new HttpUtils();
        RequestParams params = new RequestParams();
      	client.configCurrentHttpCacheExpiry(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
		// A missing stored coach or a missing coach_phone ends the call here without a request or
		// a toast.
		if(mcoachInfo==null||mcoachInfo.coach_phone==null){
			mUtils.closeProcessAnimation();
			return ;
		}
										
        coachInfo.coach_phone = mcoachInfo.coach_phone;
        coachInfo.id_ = mcoachInfo.id_;
        // The whole profile is sent as one encoded JSON string in the object field, with the token
        // unencoded beside it.
        params.addBodyParameter("object", CommonUtil.encode(JSONObject.toJSONString(coachInfo)));	
        params.addBodyParameter("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
        client.send(HttpMethod.POST, "https://coach-api.example/Mobile/Login/coachBaseInfo", params, new RequestCallBack<String>() {
      	  
      	  @Override
		  public void onFailure(HttpException error, String msg) {
              mUtils.closeProcessAnimation();
			  CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
		  }

		  @Override
		  public void onSuccess(ResponseInfo<String> paramT) {
			  String jsonString = CommonUtil.fromtoJson(paramT.result);
			  int resultCode;
			  String resultInfo;
              // Closed before the null check, so the animation also ends when fromtoJson returns
              // null.
              mUtils.closeProcessAnimation();
			  if(jsonString!=null){
				  JSONObject jsonObject = JSON.parseObject(jsonString, JSONObject.class);
				  resultCode = jsonObject.getInteger("resultCode");
				  resultInfo = jsonObject.getString("resultInfo");
				  if (resultCode == 0) {
                      // Success moves straight to SetdizhiActivity and shows no toast. Only a
                      // non-zero resultCode shows resultInfo.
                      CommonUtil.openActicity(mView.getmActivity(), SetdizhiActivity.class, null);
				  }else {
					  CommonUtil.showToast(mView.getmActivity(), resultInfo);
				  }
			  }
		  }

	  });
	}


}
