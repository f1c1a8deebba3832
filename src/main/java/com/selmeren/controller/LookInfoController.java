/*
 * Runs the network calls behind a coach-profile screen and reports results to the LookInfoView
 * given to the constructor. Each public method builds a fresh xUtils POST with its cache expiry at
 * zero and, except netSchool, reads the signed-in coach record and session token from
 * SharedPreferences. Every reply goes through CommonUtil.fromtoJson, then fastjson reads
 * resultCode and resultInfo, and zero means success. fileUp flags an uploaded image on the view,
 * getCoachInfo and netSchool push fetched data into it, and submitInfo sends the edited profile
 * and then opens NoThroughActivity. Every method and callback gets its context through
 * mView.getmActivity().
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
	/**
	 * Set once in the constructor. Each callback reads it later, when the request finishes, to
	 * show toasts and to hand over results.
	 */
	LookInfoView mView;

	public LookInfoController(LookInfoView view) {
		this.mView = view;
	}
	
	/**
	 * Uploads the image at path for the stored coach, tagged with type. On resultCode 0 the
	 * server's resultInfo is shown, and only type 1 sets mView.path1 to 1. For example, fileUp(1,
	 * p) with a zero reply sets path1 = 1, while fileUp(2, p) shows the toast and changes no flag.
	 */
	public void fileUp(final int type, final String path){
		HttpUtils client = new HttpUtils();
        RequestParams params = new RequestParams();
      	// Expiry zero stops this client from reusing a cached copy of an earlier response.
      	client.configCurrentHttpCacheExpiry(0);
        // The signed-in coach is stored as JSON under USER_INFO, and its id_ tells the server
        // whose image this is.
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
        // The id_+"" concatenation turns the id into a string before it is encoded. The token is
        // sent as stored, without encode.
        params.addBodyParameter("id", CommonUtil.encode(mcoachInfo.id_+""));
        params.addBodyParameter("type", CommonUtil.encode(type+""));
        params.addBodyParameter("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
        // The image goes as a file part named coach_image.
        params.addBodyParameter("coach_image",new File(path));
        client.send(HttpMethod.POST, "https://coach-api.example/Mobile/Login/imageUpload", params, new RequestCallBack<String>() {
      	  
      	  @Override
		  public void onFailure(HttpException error, String msg) {
			  CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
		  }

		@Override
		public void onSuccess(ResponseInfo<String> paramT) {
			String jsonString = CommonUtil.fromtoJson(paramT.result);
			int resultCode;
			String resultInfo;
			// A null from fromtoJson skips all handling, so no toast appears and the view does not
			// change.
			if(jsonString!=null){
				JSONObject jsonObject = JSON.parseObject(jsonString, JSONObject.class);
				resultCode = jsonObject.getInteger("resultCode");
				resultInfo = jsonObject.getString("resultInfo");
				// Both branches show resultInfo, so the only difference on success is the path1
				// flag.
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
		// Fetches the stored coach's profile by coach_id. On success the data field is mapped to a
		// DataBean and passed to mView.notify. If data is missing, the DataBean is null and the
		// view is not called.
		HttpUtils client = new HttpUtils();
        RequestParams params = new RequestParams();
      	client.configCurrentHttpCacheExpiry(0);
		CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
		params.addBodyParameter("coach_id", CommonUtil.encode(mcoachInfo.id_+""));
	    params.addBodyParameter("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
	    client.send(HttpMethod.POST, "https://coach-api.example/Mobile/CoachMgmt/coachInfo", params, new RequestCallBack<String>() {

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


    /**
     * Loads the schools for a city and sends no token or coach id. The data array becomes a School
     * list for mView.setmList. A non-zero resultCode or a null list leaves the view as it was and
     * shows no toast.
     */
    public void netSchool(String city){

        HttpUtils client = new HttpUtils();
        RequestParams paramsanxiao = new RequestParams();
        client.configCurrentHttpCacheExpiry(0);
        // The city+"" concatenation sends the text "null" when city is null.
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
                            mView.setmList(list);
                        }
                    }
                }
            }
        });
    }
	/**
	 * Posts the edited profile together with two addresses: qrzz as family_address and qszz as
	 * training_address. If no coach is stored, or the stored coach has no coach_phone, the method
	 * returns without a request or a toast.
	 */
	public void submitInfo(final CoachInfo coachInfo,String qrzz,String qszz){
		HttpUtils client = new HttpUtils();
        RequestParams params = new RequestParams();
      	client.configCurrentHttpCacheExpiry(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
		if(mcoachInfo==null||mcoachInfo.coach_phone==null)
			return ;
										
        // Changes the caller's object in place. The stored coach_phone replaces whatever the
        // caller set before the object is serialised.
        coachInfo.coach_phone = mcoachInfo.coach_phone;
        // The whole profile is sent as one encoded JSON string in the object field.
        params.addBodyParameter("object", CommonUtil.encode(JSONObject.toJSONString(coachInfo)));	
        params.addBodyParameter("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
	    params.addBodyParameter("family_address", CommonUtil.encode(qrzz));
	    params.addBodyParameter("training_address", CommonUtil.encode(qszz));
        client.send(HttpMethod.POST, "https://coach-api.example/Mobile/Login/coachBaseInfo", params, new RequestCallBack<String>() {
      	  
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
				  if (resultCode == 0) {
                        // On success NoThroughActivity is opened, with null and true passed to
                        // openActicity, and resultInfo is shown after the launch.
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
