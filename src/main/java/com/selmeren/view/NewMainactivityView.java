/*
 * Serves as the home screen's click listener and loads its unread-request badge. The constructor
 * passes this object to the activity through setOnClick, so tile clicks arrive in onClick, which
 * maps each view id to the activity to open. getMessageNum reads the token and the stored user
 * JSON from shared preferences and posts the encoded coach id and the token to the
 * apprentice-request URL. A resultCode of 0 writes the returned count into the activity's badge
 * and shows it. Any other code hides the badge and toasts resultInfo, and a network failure only
 * toasts, leaving the badge as it was.
 */
package com.selmeren.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.R;
import com.selmeren.activity.AdminClassActivity;
import com.selmeren.activity.AdminDingdanActivity;
import com.selmeren.activity.MyClassActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.NotifyActivity;
import com.selmeren.activity.PersonCenterActivity;
import com.selmeren.activity.StudentActivity;
import com.selmeren.application.Urls;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

/**
 * 首页：六个入口和未处理消息数
 */
public class NewMainactivityView implements View.OnClickListener {
	/**
	 * Hosting activity: it supplies the badge view and is the target of every screen this class
	 * opens.
	 */
	NewMainActivity mActivity;

	public NewMainactivityView(NewMainActivity mActivity) {
		this.mActivity = mActivity;
		// The listener is attached inside the constructor, so the tiles respond as soon as this
		// object exists.
		this.mActivity.setOnClick(this);
	}

	/**
	 * 获取未处理的拜师请求数
	 */
	public void getMessageNum() {
		String token = SharedPreferencesUtil.getInstance(mActivity).getString(Constans.TOKEN, "");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// An expiry of 0 keeps the reply from being served from the HTTP cache, so each call
		// fetches a fresh count.
		httpUtils.configCurrentHttpCacheExpiry(0);
		String json = SharedPreferencesUtil.getInstance(mActivity).getString(Constans.USER_INFO, "");
		// Requires the user record saved under USER_INFO; the coach id is taken from it.
		CoachInfo info = JSONObject.parseObject(json, CoachInfo.class);
		// The numeric id becomes text before encoding; the token is sent as stored.
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		params.addBodyParameter("token", token);

		httpUtils.send(HttpMethod.POST, Urls.REQUEST_MESSAGE_TUDI, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				CommonUtil.showToast(mActivity, "网络连接异常");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				// When fromtoJson yields null, neither the badge nor a toast changes.
				String json = CommonUtil.fromtoJson(arg0.result);
				if (json != null) {
					JSONObject jsonObject = JSON.parseObject(json, JSONObject.class);
					int resultCode = jsonObject.getInteger("resultCode");
					String resultInfo = jsonObject.getString("resultInfo");
					if (resultCode == 0) {
						// getIntValue gives 0 for a missing "data", so the badge would then show
						// "0" rather than hide.
						int num = jsonObject.getIntValue("data");
						mActivity.getmTxMsgNum().setText(num + "");
						// Visibility is set on every success, so a badge hidden by an earlier
						// error comes back.
						mActivity.getmTxMsgNum().setVisibility(View.VISIBLE);
					} else {
						mActivity.getmTxMsgNum().setVisibility(View.GONE);
						CommonUtil.showToast(mActivity, resultInfo);
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each matched id opens its screen with no extras; any other id falls to default and does
		// nothing.
		switch (v.getId()) {
		case R.id.newmain_rl_messge:// 我的消息
			CommonUtil.openActicity(mActivity, NotifyActivity.class, null);
			break;
		case R.id.newmain_rl_student:// 学员管理
			CommonUtil.openActicity(mActivity, StudentActivity.class, null);
			break;
		case R.id.newmain_rl_class:// 排班
			CommonUtil.openActicity(mActivity, MyClassActivity.class, null);
			break;
		case R.id.newmain_rl_classifies:// 预约管理
			CommonUtil.openActicity(mActivity, AdminClassActivity.class, null);
			break;
		case R.id.newmain_rl_admin:// 订单管理
			CommonUtil.openActicity(mActivity, AdminDingdanActivity.class, null);
			break;
		case R.id.newmain_img_me:// 个人中心
			CommonUtil.openActicity(mActivity, PersonCenterActivity.class, null);
			break;
		default:
			break;
		}
	}
}
