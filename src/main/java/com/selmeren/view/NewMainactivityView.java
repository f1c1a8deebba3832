package com.selmeren.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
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
	NewMainActivity mActivity;

	public NewMainactivityView(NewMainActivity mActivity) {
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);
	}

	/**
	 * 获取未处理的拜师请求数
	 */
	public void getMessageNum() {
		String token = SharedPreferencesUtil.getInstance(mActivity).getString(Constans.TOKEN, "");
		a_2 a_2 = new a_2();
		f params = new f();
		a_2.a(0);
		String json = SharedPreferencesUtil.getInstance(mActivity).getString(Constans.USER_INFO, "");
		CoachInfo info = JSONObject.parseObject(json, CoachInfo.class);
		params.a("coach_id", CommonUtil.encode(info.id_ + ""));
		params.a("token", token);

		a_2.a(d.POST, Urls.REQUEST_MESSAGE_TUDI, params, new com.b.a.c.a.d<String>() {
			@Override
			public void onFailure(b error, String msg) {
				CommonUtil.showToast(mActivity, "网络连接异常");
			}

			@Override
			public void onSuccess(h<String> arg0) {
				String json = CommonUtil.fromtoJson(arg0.a);
				if (json != null) {
					JSONObject jsonObject = JSON.parseObject(json, JSONObject.class);
					int resultCode = jsonObject.getInteger("resultCode");
					String resultInfo = jsonObject.getString("resultInfo");
					if (resultCode == 0) {
						int num = jsonObject.getIntValue("data");
						mActivity.getmTxMsgNum().setText(num + "");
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
