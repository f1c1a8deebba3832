/*
 * Feedback form. The activity is its own click listener for both the submit button and the back
 * row, and onClick tells them apart by view id. Submission first checks that the phone and content
 * fields are not empty, then posts them encoded with a fixed type_ of "2". A success reply shows a
 * toast and closes the screen; any other reply or a network failure only shows a toast.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.util.CommonUtil;

/**
 * 意见反馈页面
 *
 */
public class AdviceBackActivity extends BaseActivity implements View.OnClickListener {
	private EditText edt_Phone;
	private EditText edt_adviceinfo;
	private Button bt_submitadvice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.adviceback);
	}

	@Override
	public void initView() {
		mTvTitle.setText("意见反馈");
		bt_submitadvice = (Button) this.findViewById(R.id.adviceacktivity_btn);
		edt_Phone = (EditText) this
				.findViewById(R.id.adviceacktivity_edt_phone);
		edt_adviceinfo = (EditText) this
				.findViewById(R.id.adviceacktivity_edt_info);
		// 设置点击事件
		bt_submitadvice.setOnClickListener(this);
		// The back row reaches the same onClick and matches the titleinclude_layout_id case.
		mLayoutBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.adviceacktivity_btn:// 监听提交点击事件
			String phone = edt_Phone.getText().toString();// 获取电话号码
			String content = edt_adviceinfo.getText().toString();// 获取输入的反馈内容
			// 判断电话号码输入框内容是否为空
			if ("".equals(phone)) {
				// Only an exactly empty string is rejected, so text made only of spaces passes
				// both checks; the phone is checked first, so only one toast appears at a time.
				CommonUtil.showToast(AdviceBackActivity.this, "请输入手机号码");
			} else if ("".equals(content)) {// 判断反馈内容是否为空
				CommonUtil.showToast(AdviceBackActivity.this, "请输入要提交的内容");
			} else {
				submitInfo(phone, content);// 调用方法提交到服务器
			}
			break;
		case R.id.titleinclude_layout_id:
			finish();
			break;
		}

	}

	/**
	 * 请求网络
	 * 
	 * @param phone
	 * @param content
	 */
	public void submitInfo(String phone, String content) {
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		// Cache expiry 0 stops a cached reply from being taken as the result of this submission.
		http.configCurrentHttpCacheExpiry(0);
		params.addBodyParameter("phone_", CommonUtil.encode(phone));
		params.addBodyParameter("feedback_", CommonUtil.encode(content));
		// type_ is the same "2" for every submission from this screen.
		params.addBodyParameter("type_", CommonUtil.encode("2"));
		http.send(HttpMethod.POST, "https://driving.example/Mobile/Public/feedback", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = CommonUtil.fromtoJson(arg0.result);
						if (result != null) {
							JSONObject obj = JSON.parseObject(result,
									JSONObject.class);
							int resultCode = obj.getInteger("resultCode");
							// Only resultCode 0 closes the screen; other codes are printed and
							// keep the form open with its input intact, so the user can retry.
							if (resultCode == 0) {
								CommonUtil.showToast(AdviceBackActivity.this,
										"提交成功");
								finish();
							} else {
								System.out.println(resultCode + "");
								CommonUtil.showToast(AdviceBackActivity.this,
										"提交失败");
							}
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(AdviceBackActivity.this, "网络连接异常");
					}

				});

	}

}
