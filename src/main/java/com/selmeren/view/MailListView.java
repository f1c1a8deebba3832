/*
 * Handles the contact-import screen. On confirm it takes the contacts whose state is 1, strips
 * spaces and dashes from their phone numbers, and posts them as one JSON array together with the
 * coach id, payment type and token. A success reply closes both the add-student screen and this
 * one, while a failure shows the server's message or a network error.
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
import com.selmeren.activity.AddStuStateActivity;
import com.selmeren.activity.MailListActivity;
import com.selmeren.application.AppManager;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.SortModel;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MailListView implements View.OnClickListener {
	MailListActivity mActivity;

	public MailListView(MailListActivity mActivity) {
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_life_comment:
			mActivity.finish();
			break;
		case R.id.filter_ensure:// 确定
			List<SortModel> list = new ArrayList<SortModel>();
			mActivity.getSourceDateList();
			for (int i = 0; i < mActivity.getSourceDateList().size(); i++) {
				// State 1 marks a contact as selected; contacts in any other state are left out.
				if (mActivity.getSourceDateList().get(i).getState() == 1) {
					list.add(mActivity.getSourceDateList().get(i));
				}
			}

			for (int i = 0; i < list.size(); i++) {
				// Normalises each phone number in place, so "138 0013-8000" becomes "13800138000".
				// Because the list holds the same model objects, the activity's own list sees the
				// new values too.
				String phone = list.get(i).getPhone().replaceAll(" ", "")
						.replaceAll("-", "");
				list.get(i).setPhone(phone);
			}

			// An empty selection never reaches the server; it only shows a toast.
			if (list != null && !list.isEmpty()) {
				netWork(list, mActivity.getMoney());
			} else {
				CommonUtil.showToast(mActivity, "请先选择联系人");
				break;
			}
		}
	}

	/*
	 * 网络请求将批量导入数据传给服务器
	 */
	public void netWork(List<SortModel> list, String pay_type) {

		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);

		String coach_Info = SharedPreferencesUtil.getInstance(mActivity)
				.getString(Constans.USER_INFO, "");
		CoachInfo info = JSONObject.parseObject(coach_Info, CoachInfo.class);
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		params.addBodyParameter("pay_type", CommonUtil.encode(pay_type));
		// The selected contacts are serialised with fastjson and then encoded like coach_id and
		// pay_type, while the token is sent unencoded.
		params.addBodyParameter("object", CommonUtil.encode(JSONArray.toJSONString(list)));
		String value = SharedPreferencesUtil.getInstance(mActivity).getString(
				Constans.TOKEN, "");
		params.addBodyParameter("token", value);
		httpUtils.send(HttpMethod.POST, "https://coach.example/Mobile/CoachUserMgmt/addauto", params,

		new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				CommonUtil.showToast(mActivity, "网络连接异常");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {

				String result = CommonUtil.fromtoJson(arg0.result);
				if (result != null) {
					JSONObject obj = JSON.parseObject(result, JSONObject.class);
					int code = obj.getInteger("resultCode");
					String msg = obj.getString("resultInfo");
					if (code == 0) {
						// AddStuStateActivity is closed through AppManager before this activity
						// finishes, so the user returns past both screens.
						AppManager.getAppManager().finishActivity(
								AddStuStateActivity.class);
						mActivity.finish();
					} else {
						CommonUtil.showToast(mActivity, msg);
					}
				}

			}
		});
	}
}
