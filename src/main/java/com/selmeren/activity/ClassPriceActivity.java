/*
 * Lets a coach enter a subject price and post it, with the "state" intent extra as the code, to
 * the same perPriceHourSetting endpoint the booking-time screen uses. The title comes from the
 * "name" extra. The right-hand "完成" button triggers setting(), and the title layout closes the
 * screen. The server's resultInfo is shown as a toast in every case, and the screen closes only
 * when resultCode is 0.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

/**
 * 
 * @Description 科目价钱
 * 
 * 
 */
public class ClassPriceActivity extends BaseActivity implements View.OnClickListener {
	private EditText mEtPrice;
	/**
	 * Code posted alongside the price; it is 0 if the launching intent did not supply "state".
	 */
	private int state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config_class_price);
		// Registers this activity for the base title bar clicks handled in onClick.
		setOnClick(this);
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		state = getIntent().getIntExtra("state", 0);
		mTvTitle.setText(name);
		mTvRightTitle.setText("完成");
		mTvRightTitle.setVisibility(View.VISIBLE);
		mEtPrice = (EditText) findViewById(R.id.et_module_price);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back layout simply finishes, while the right title text saves.
		case R.id.titleinclude_layout_id:
			finish();
			break;
		case R.id.txt_titlelogin_id:
			setting();
			break;

		default:
			break;
		}
	}

	/**
	 * 保存科目价钱设置
	 */
	public void setting() {
		String price = mEtPrice.getText().toString();
		// Nothing is sent for an empty field; a prompt toast is shown instead.
		if (!TextUtils.isEmpty(price)) {
		
			HttpUtils client = new HttpUtils();
			String json = SharedPreferencesUtil.getInstance(this)
					.getString(Constans.USER_INFO, "");
			// The coach id is read back from the cached user-info JSON, not from the intent.
			CoachInfo coachInfo = JSONObject
					.parseObject(json, CoachInfo.class);

			RequestParams params = new RequestParams();
			client.configCurrentHttpCacheExpiry(0);
			// The price text and coach id are encoded with CommonUtil.encode before sending; code
			// and token go raw.
			params.addBodyParameter("setting", CommonUtil.encode(price));
			params.addBodyParameter("code", state+"");
			params.addBodyParameter("token",
					SharedPreferencesUtil.getInstance(this).getString(
							Constans.TOKEN, ""));
			params.addBodyParameter("coach_id", CommonUtil.encode(coachInfo.id_ + ""));
			client.send(HttpMethod.POST, "https://coach-app.example/Mobile/CoachSubscribeMgmt/perPriceHourSetting", params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0,
								String arg1) {
							CommonUtil.showToast(ClassPriceActivity.this, "网络连接异常");

						}

						@Override
						public void onSuccess(
								ResponseInfo<String> responseInfo) {
							String jsonresult = CommonUtil
									.fromtoJson(responseInfo.result);
							if (jsonresult != null) {
								JSONObject object = JSON.parseObject(
										jsonresult, JSONObject.class);
								int resultCode = object
										.getInteger("resultCode");
								String resultInfo = object.getString("resultInfo");
								// A non-zero resultCode keeps the screen open with the entered
								// price, so the user can correct it.
								if (resultCode == 0) {
									finish();
									CommonUtil.showToast(ClassPriceActivity.this,
											resultInfo);
								} else {
									CommonUtil.showToast(ClassPriceActivity.this,
											resultInfo);
								}
							}
						}
					});
		} else {
			CommonUtil.showToast(ClassPriceActivity.this, "请输科目价钱");
		}

	}
}
