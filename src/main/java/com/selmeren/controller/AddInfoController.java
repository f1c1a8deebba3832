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
import com.selmeren.bean.School;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.LoadAnimationUtils;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.AddInfoView;

import java.io.File;
import java.util.List;

public class AddInfoController {
	AddInfoView mView;
	LoadAnimationUtils mUtils;
	public AddInfoController(AddInfoView mView) {
		this.mView=mView;
		mUtils=new LoadAnimationUtils(this.mView.getmActivity());
	}

	/**
	 * 文件上传
	 */
	public void fileUp(final int type,String path){
		mUtils.showProcessAnimation();
		a_2 http = new a_2();
		f params = new f();
		http.a(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(Constans.USER_INFO,
						""), CoachInfo.class);

		params.a("id",
				CommonUtil.encode(info.id_ + ""));
		params.a("type",
				CommonUtil.encode(type + ""));
		params.a("token",
				SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, ""));
		params.a("coach_image", new File(path));

		http.a(d.POST,
				"https://coach-api.example/Mobile/Login/imageUpload", params, new com.b.a.c.a.d<String>() {

					

					@Override
					public void onFailure(b arg0, String arg1) {
						mUtils.closeProcessAnimation();
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");

					}

					@Override
					public void onSuccess(h<String> arg0) {
						String fromtoJson = CommonUtil.fromtoJson(arg0.a);
						mUtils.closeProcessAnimation();
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							String resultinfo = parseObject
									.getString("resultInfo");
							if (resultcode == 0) {
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
								if(type==1){
									mView.path1=1;
								}
								if(type==2){
									mView.path2=2;
								}
								if(type==3){
									mView.path3=3;
								}
								if(type==4){
									mView.path4=4;
								}
								
							} else {
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							}
						}

					}

				});


	}

	/**
	 * 选择所在市获取所用学校
	 */
	public void netSchool(String city) {
		a_2 http = new a_2();
		f params = new f();
		http.a(0);

		params.a(
				"city",
				CommonUtil.encode(city + ""));
		http.a(d.POST,
				"https://coach-api.example/mobile/public/getcoachschool", params, new com.b.a.c.a.d<String>() {

					@Override
					public void onFailure(b arg0, String arg1) {
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
					}

					@Override
					public void onSuccess(h<String> arg0) {
						String fromtoJson = CommonUtil.fromtoJson(arg0.a);
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							String resultinfo = parseObject
									.getString("resultInfo");
							if (resultcode == 0) {
								List<School> stringlist = JSONArray.parseArray(
										parseObject.getString("data"),
										School.class);
								if (stringlist != null) {
									mView.setmList(stringlist);
									mView.setStringlistjx(parseObject
											.getString("data"));

								}

							}
						}
					}

				});

	}

	/**
	 * 保存教练信息
	 */
	public void submitInfo(CoachInfo coachInfo, String address) {
		mUtils.showProcessAnimation();
		a_2 http = new a_2();
		f params = new f();
		http.a(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(Constans.USER_INFO,
						""), CoachInfo.class);
		if(info==null||info.coach_phone==null){
			mUtils.closeProcessAnimation();
			return ;
		}
		coachInfo.coach_phone=info.coach_phone;
		coachInfo.id_=info.id_;
		params.a(
				"object",
				CommonUtil.encode(JSONObject.toJSONString(coachInfo)));
		params.a("token",
				SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, ""));
		params.a("family_address",
				CommonUtil.encode(address));
		http.a(d.POST,
				"https://coach-api.example/Mobile/Login/coachBaseInfo", params,
				new com.b.a.c.a.d<String>() {

					

					@Override
					public void onFailure(b arg0, String arg1) {
						mUtils.closeProcessAnimation();
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");

					}

					@Override
					public void onSuccess(h<String> arg0) {
						String fromtoJson = CommonUtil.fromtoJson(arg0.a);
						mUtils.closeProcessAnimation();
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							String resultinfo = parseObject
									.getString("resultInfo");
							if (resultcode == 0) {
								CommonUtil.openActicity(mView.getmActivity(),
										NoThroughActivity.class, null, true);
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);

							} else {
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							}
						}

					}

				});

	}

}
