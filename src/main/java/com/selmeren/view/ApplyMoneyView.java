/*
 * Handles the withdrawal screen: it shows the available balance passed in the launching intent
 * under "Money", checks the typed amount against it, and posts a withdrawal request. When OK is
 * pressed, the balance is read back from its text view, so that view holds the limit the check
 * uses. withdraw builds the request from the coach info and token kept in shared preferences, then
 * reacts to the server's resultCode.
 */
package com.selmeren.view;

import android.text.TextUtils;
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
import com.selmeren.activity.AddBankActivity;
import com.selmeren.activity.ApplyMoneyActivity;
import com.selmeren.application.Urls;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

/**
 * 申请提现
 */
public class ApplyMoneyView implements View.OnClickListener {

	ApplyMoneyActivity mActivity;

	public ApplyMoneyView(ApplyMoneyActivity activity) {
		this.mActivity = activity;
		mActivity.setOnClick(this);
		initView();
	}

	public void initView() {
		// The launching intent must carry extras holding a "Money" string, which is shown as the
		// balance.
		mActivity.getmTvMoney().setText(mActivity.getIntent().getExtras().getString("Money"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.txt_titlelogin_id:// 添加银行卡
			CommonUtil.openActicity(mActivity, AddBankActivity.class, null);

			break;
		case R.id.applymoney_iv_ok:
			// Example: with a balance of "100.5", typing "200" gives the insufficient-balance
			// toast, typing "50" sends the request, and an empty entry or "." asks for an amount.
			double total = Double
					.parseDouble(mActivity.getmTvMoney().getText().toString());
			String moneyText = mActivity.getmEtMoney().getText().toString();
			// 未输入金额（或只有小数点）时按 0 处理
			double money = TextUtils.isEmpty(moneyText.replace(".", "")) ? 0 : Double.parseDouble(moneyText);
			if (money != 0) {
				if (total < money) {
					CommonUtil.showToast(mActivity, "余额不足");
				} else {
					// The typed text is sent, not the parsed number, so the server receives the
					// amount exactly as entered.
					withdraw(moneyText);
				}
			} else {
				CommonUtil.showToast(mActivity, "请输入提现金额");
			}

			break;
		default:
			break;
		}

	}

	/**
	 * 提现申请
	 */
	private void withdraw(String money) {
		HttpUtils client = new HttpUtils();
		RequestParams param = new RequestParams();
		// A cache expiry of 0 makes each withdrawal go to the server rather than being answered
		// from the HTTP cache.
		client.configCurrentHttpCacheExpiry(0);
		// The stored user info is parsed as a CoachInfo on every request. The coach id and amount
		// pass through CommonUtil.encode, and the token is sent as stored.
		CoachInfo coachinfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mActivity).getString(Constans.USER_INFO, ""), CoachInfo.class);
		param.addBodyParameter("coach_id", CommonUtil.encode(coachinfo.id_ + ""));
		param.addBodyParameter("token", SharedPreferencesUtil.getInstance(mActivity).getString(Constans.TOKEN, ""));
		param.addBodyParameter("money", CommonUtil.encode(money));
		client.send(HttpMethod.POST, Urls.BANK_BALENCE, param, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				CommonUtil.showToast(mActivity, "网络请求失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				// If fromtoJson returns null, nothing is shown. resultCode 0 shows the server
				// message and closes the screen, -1 shows insufficient balance, and any other code
				// shows the server's resultInfo.
				String json = CommonUtil.fromtoJson(arg0.result);
				if (json != null) {
					JSONObject obj = JSON.parseObject(json, JSONObject.class);
					int flag = obj.getInteger("resultCode");
					if (flag == 0) {
						CommonUtil.showToast(mActivity, obj.getString("resultInfo"));
						mActivity.finish();
					} else if (flag == -1) {
						CommonUtil.showToast(mActivity, "余额不足");
					} else {
						CommonUtil.showToast(mActivity, obj.getString("resultInfo"));
					}
				}
			}
		});
	}

}
