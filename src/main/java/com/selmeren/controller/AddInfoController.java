/*
 * Backs a coach information screen with three POST requests whose results go back into
 * AddInfoView. fileUp uploads an image file with a numeric type and, on success, sets the matching
 * pathN field on the view to that type number. netSchool fetches the schools for a city and gives
 * the view both the parsed School list and the raw JSON text. submitInfo fills the caller's
 * CoachInfo with the phone and id from the stored USER_INFO record, posts it with a family
 * address, and opens NoThroughActivity when the server accepts it. fileUp and submitInfo share one
 * LoadAnimationUtils progress animation, closed in their callbacks.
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
	/**
	 * Built once in the constructor from the view's activity and shared by fileUp and submitInfo,
	 * which each show it before sending.
	 */
	LoadAnimationUtils mUtils;
	public AddInfoController(AddInfoView mView) {
		this.mView=mView;
		mUtils=new LoadAnimationUtils(this.mView.getmActivity());
	}

	/**
	 * 文件上传
	 */
	public void fileUp(final int type,String path){
		// Shown before the request is built, so each callback below closes it whatever the
		// outcome.
		mUtils.showProcessAnimation();
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		http.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(Constans.USER_INFO,
						""), CoachInfo.class);

		// Every text field here is passed through CommonUtil.encode except the token.
		params.addBodyParameter("id",
				CommonUtil.encode(info.id_ + ""));
		params.addBodyParameter("type",
				CommonUtil.encode(type + ""));
		params.addBodyParameter("token",
				SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, ""));
		// Adding a File body parameter makes xUtils send the body as multipart, with the image
		// under the name coach_image.
		params.addBodyParameter("coach_image", new File(path));

		http.send(HttpMethod.POST,
				"https://coach-api.example/Mobile/Login/imageUpload", params, new RequestCallBack<String>() {

					

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						mUtils.closeProcessAnimation();
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");

					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String fromtoJson = CommonUtil.fromtoJson(arg0.result);
						// Closed before the null check so the animation ends even when fromtoJson
						// returns null.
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
								// Each accepted upload marks its slot with its own type number,
								// e.g. type 3 sets path3 to 3; a type outside 1 to 4 changes no
								// field, and after a refusal every pathN keeps its earlier value.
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
		// Unlike the other two requests, no progress animation and no token are used here.
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		http.configCurrentHttpCacheExpiry(0);

		// city + "" turns a null city into the text "null" before encoding.
		params.addBodyParameter(
				"city",
				CommonUtil.encode(city + ""));
		http.send(HttpMethod.POST,
				"https://coach-api.example/mobile/public/getcoachschool", params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String fromtoJson = CommonUtil.fromtoJson(arg0.result);
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							String resultinfo = parseObject
									.getString("resultInfo");
							if (resultcode == 0) {
								List<School> schools = JSONArray.parseArray(
										parseObject.getString("data"),
										School.class);
								// When parseArray yields null the view keeps its previous list;
								// otherwise the same data reaches the view both as School objects
								// and as the raw JSON string.
								if (schools != null) {
									mView.setmList(schools);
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
		// The animation is shown before the stored-coach check, so the early return below must
		// close it too.
		mUtils.showProcessAnimation();
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		http.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mView.getmActivity()).getString(Constans.USER_INFO,
						""), CoachInfo.class);
		// Without a stored coach or phone, the method closes the animation and returns without
		// sending anything.
		if(info==null||info.coach_phone==null){
			mUtils.closeProcessAnimation();
			return ;
		}
		// The caller's CoachInfo is changed in place: its phone and id are overwritten with the
		// stored values before it is serialized.
		coachInfo.coach_phone=info.coach_phone;
		coachInfo.id_=info.id_;
		params.addBodyParameter(
				"object",
				CommonUtil.encode(JSONObject.toJSONString(coachInfo)));
		params.addBodyParameter("token",
				SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN, ""));
		// The family address travels as its own encoded field, outside the CoachInfo JSON.
		params.addBodyParameter("family_address",
				CommonUtil.encode(address));
		http.send(HttpMethod.POST,
				"https://coach-api.example/Mobile/Login/coachBaseInfo", params,
				new RequestCallBack<String>() {

					

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						mUtils.closeProcessAnimation();
						CommonUtil.showToast(mView.getmActivity(), "网络连接异常");

					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String fromtoJson = CommonUtil.fromtoJson(arg0.result);
						// Closed before the null check so the animation ends even when fromtoJson
						// returns null.
						mUtils.closeProcessAnimation();
						if (fromtoJson != null) {
							JSONObject parseObject = JSON.parseObject(
									fromtoJson, JSONObject.class);
							int resultcode = parseObject
									.getInteger("resultCode");
							String resultinfo = parseObject
									.getString("resultInfo");
							if (resultcode == 0) {
								// On acceptance openActicity is called with NoThroughActivity, a
								// null third argument and true, then the server's resultInfo is
								// shown.
								CommonUtil.openActicity(mView.getmActivity(),
										NoThroughActivity.class, null, true);
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);

							} else {
								// A refusal shows resultInfo and stays on the current screen.
								CommonUtil.showToast(mView.getmActivity(),
										resultinfo);
							}
						}

					}

				});

	}

}
