/*
 * Account-management screen where a coach submits a payout account number. Either the bottom
 * button or the right title text sends the number in the text field by POST. The request carries
 * the coach id from the stored user info and the stored token, and a loading animation is shown
 * until a response or a failure arrives. A resultCode of 0 shows the server's message and closes
 * the screen; any other code shows the message and leaves the form open. The click handlers read
 * mEtNumber, which is assigned in initView.
 */
package com.selmeren.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.R;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.LoadAnimationUtils;
import com.selmeren.util.SharedPreferencesUtil;

/**
 * 账户管理
 * 
 * 
 */
public class AccountAdminActivity extends BaseActivity {
	EditText mEtNumber = null;
	LoadAnimationUtils mUtils = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhanghu);
		mTvRightTitle.setVisibility(View.VISIBLE);
		mTvRightTitle.setText("提交");
		

		mUtils = new LoadAnimationUtils(AccountAdminActivity.this);
		mLayoutBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				AccountAdminActivity.this.finish();
			}
		});
		mBtnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The bottom button and the right title send the same request.
				SendAlipayAcount(mEtNumber.getText().toString()); // 发送支付账户
			}
		});
		mTvRightTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SendAlipayAcount(mEtNumber.getText().toString());
			}
		});
	}

	/**
	 * 发送支付宝账号
	 */
	public void SendAlipayAcount(final String account) {
		mUtils.showProcessAnimation();
		HttpUtils client = new HttpUtils();
		RequestParams  params = new RequestParams();
		// A cache expiry of 0 keeps this client from reusing a cached response for the request.
		client.configCurrentHttpCacheExpiry(0);
		// The stored user-info JSON is parsed into CoachInfo only to obtain the coach id.
		CoachInfo coach = JSONObject.parseObject(SharedPreferencesUtil.getInstance(AccountAdminActivity.this).
				getString(Constans.USER_INFO, ""), CoachInfo.class);
		// The coach id and the account are passed through CommonUtil.encode, while the token is
		// sent exactly as stored.
		params.addBodyParameter("coach_id", CommonUtil.encode(coach.id_ +""));
		params.addBodyParameter("token", SharedPreferencesUtil
				.getInstance(AccountAdminActivity.this).getString(
						Constans.TOKEN, ""));
		params.addBodyParameter("account", CommonUtil.encode(account));
		client.send(HttpMethod.POST,
				"https://coach-service.example/Mobile/CoachMgmt/bindAlipayAcount", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String message) {
						mUtils.closeProcessAnimation();
						CommonUtil.showToast(AccountAdminActivity.this, "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						// A null result from fromtoJson is treated like a failed connection and
						// handled by the else branch.
						String json = CommonUtil.fromtoJson(result.result);
						if (json != null) {
							JSONObject object = JSON.parseObject(json,
									JSONObject.class);
							int resultCode = object.getInteger("resultCode");
							String resultInfo = object.getString("resultInfo");
							// 0 is the only success code; on success the screen closes after
							// showing the server's text.
							if (resultCode == 0) {
								mUtils.closeProcessAnimation();
								CommonUtil.showToast(AccountAdminActivity.this,
										resultInfo);
								AccountAdminActivity.this.finish();
							} else {
								CommonUtil.showToast(AccountAdminActivity.this,
										resultInfo);
								mUtils.closeProcessAnimation();
							}
						} else {
							mUtils.closeProcessAnimation();
							CommonUtil.showToast(AccountAdminActivity.this, "网络连接异常");
						}
					}
				});
	}

	@Override
	public void initView() {
		// This also binds the input field that both click handlers read.
		mTvTitle.setText("账户管理");
		mEtNumber = (EditText) findViewById(R.id.et_number);
	}
}
