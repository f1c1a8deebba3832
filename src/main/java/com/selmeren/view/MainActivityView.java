/*
 * Runs the home screen. As soon as it is built, it posts the coach id, read from the stored
 * USER_INFO JSON, to fetch today's bookings, and feeds the reply into the activity's wheel view
 * and booking counter. Success shows the list and the count, while an error code or an empty reply
 * shows a count of 0 and hides the wheel. Clicks on the home tiles open the matching activities.
 */
package com.selmeren.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.R;
import com.selmeren.activity.AdminClassActivity;
import com.selmeren.activity.CoachInfoActivity;
import com.selmeren.activity.MainActivity;
import com.selmeren.activity.MyClassActivity;
import com.selmeren.activity.NotifyActivity;
import com.selmeren.activity.StudentActivity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 * 
 */
public class MainActivityView implements View.OnClickListener {
	MainActivity mActivity;
	private List<String> mList;
	MainDrawView mView;

	public MainActivityView(MainActivity mActivity) {
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);
		// The booking request starts during construction, and its callback uses the activity's
		// wheel and counter views, so those views must exist before this object is created.
		network();
	}

	public MainActivity getmActivity() {
		return mActivity;
	}

	public List<String> getmList() {
		return mList;
	}

	public MainDrawView getmView() {
		return mView;
	}

	public void network() {
		// 联网获取首页预约状态数据和预约列表
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// Cache expiry 0 forces a fresh server request on each call to network.
		httpUtils.configCurrentHttpCacheExpiry(0);
		String coach_Info = SharedPreferencesUtil.getInstance(mActivity)
				.getString(Constans.USER_INFO, "");
		CoachInfo info = JSONObject.parseObject(coach_Info, CoachInfo.class);
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		httpUtils.send(HttpMethod.POST, "https://coach.example/Mobile/CoachSubscribeMgmt/todaySubscribe", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mActivity, "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						String result = CommonUtil.fromtoJson(arg0.result);
						if (result != null) {
							JSONObject obj = JSON.parseObject(result,
									JSONObject.class);
							int code = obj.getInteger("resultCode");
							String msg = obj.getString("resultInfo");
							if (code == 0) {
								JSONObject data = JSON.parseObject(
										obj.getString("data"), JSONObject.class);
								// "sum" holds the booking count, and "subs_list" holds the
								// entries, still as JSON text.
								String num = data.getString("sum");
								String str = data.getString("subs_list");

								// Each '-' in the raw list text becomes a line break before
								// parsing, so an entry such as "08:00-09:00" shows as "08:00"
								// above "09:00" in the wheel.
								String str2 = str.replaceAll("-", "\n");
								ArrayList<String> tempList = (ArrayList<String>) JSONArray
										.parseArray(str2, String.class);

								mActivity.getmWheelView().setData(tempList);
								mActivity.getmWheelView().setVisibility(
										View.VISIBLE);
								mActivity.getmTvYuYueNum().setText(num + "");
								// The data is set and the wheel is made visible before index 0,
								// the first entry, is selected.
								mActivity.getmWheelView().setDefault(0);

							} else {
								System.out.println(code + "");
								// Both failure paths reset the counter to "0" and hide the wheel,
								// so no stale list from an earlier call stays visible.
								mActivity.getmTvYuYueNum().setText("0");
								mActivity.getmWheelView()
										.setVisibility(View.GONE);
							}
						} else {
							mActivity.getmTvYuYueNum().setText("0");
							mActivity.getmWheelView().setVisibility(View.GONE);
							System.out.println("json为空");
						}

					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head:// 我的信息
			CommonUtil.openActicity(mActivity, CoachInfoActivity.class, null);
			break;
		case R.id.lin_class:// 我的课程
			CommonUtil.openActicity(mActivity, MyClassActivity.class, null);
			break;
		case R.id.rel_student2:// 学员管理
			CommonUtil.openActicity(mActivity, StudentActivity.class, null);
			break;
		case R.id.lin_yuyue:
			CommonUtil.openActicity(mActivity, AdminClassActivity.class, null);
			break;
		case R.id.lin_notify:
			CommonUtil.openActicity(mActivity, NotifyActivity.class, null);
			break;
		}
	}
}
