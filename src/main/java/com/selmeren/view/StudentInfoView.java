/*
 * Shows one student's details and lets the coach call the student, text them, or change their pay
 * type. The constructor registers the click listener and immediately calls getStudentInfo, which
 * posts the student id and token. When resultCode is 0, it fills sex, pay type, name, address,
 * registration time and avatar, and builds the tel: and smsto: URIs. The call and message clicks
 * do nothing until a successful load has set those URIs. The pay-type row opens SelectStudentType
 * for a result, and submitStudentType posts the chosen type.
 */
package com.selmeren.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selmeren.R;
import com.selmeren.activity.SelectStudentType;
import com.selmeren.activity.StudentInfoActivity;
import com.selmeren.bean.StudentInfoBean;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

public class StudentInfoView implements View.OnClickListener {

	StudentInfoActivity mActivity;
	/**
	 * Both URIs stay null until getStudentInfo succeeds; onClick checks for null before using
	 * them.
	 */
	public String sendMessage;
	public String callPhone;
	public StudentInfoView(StudentInfoActivity mActivity) {
		super();
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);
		getStudentInfo();
	}
	
	public void getStudentInfo() {
		String token = SharedPreferencesUtil.getInstance(
				mActivity).getString(Constans.TOKEN, "");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		// The student id comes from the activity and is encoded with CommonUtil.encode, while the
		// token is sent as stored.
		params.addBodyParameter("user_id", CommonUtil.encode(mActivity.getUser_id()));
		params.addBodyParameter("token", token);
		httpUtils.send(HttpMethod.POST, "https://coach-app.example/Mobile/CoachUserMgmt/userDetail", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mActivity, "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = CommonUtil.fromtoJson(arg0.result);

						if (result != null) {
							JSONObject json = JSON.parseObject(result,
									JSONObject.class);
							int resultCode = json.getInteger("resultCode");
							String resultInfo = json.getString("resultInfo");
							if (resultCode == 0) {
								String msgJson = json.getString("data");
								StudentInfoBean bean = JSONObject.parseObject(msgJson, StudentInfoBean.class);
								
								// sex_ "0" is shown as unknown and "1" as male; any other value is
								// shown as female.
								if (bean.sex_.equals("0")) {
									mActivity.getmTxSex().setText("未知");
								} else if (bean.sex_.equals("1")){
									mActivity.getmTxSex().setText("男");
								}else{
									mActivity.getmTxSex().setText("女");
								}
								// pay_type "0" means one-time payment; any other value is shown as
								// timed payment.
								if (bean.pay_type.equals("0")) {
									mActivity.getmTxType().setText("一次性付费");
								} else  {
									mActivity.getmTxType().setText("计时付费");
								}
								mActivity.getmTxName().setText(bean.realname_);
								mActivity.getmTxAddress().setText(bean.family_address);
								mActivity.getmTxTime().setText(bean.reg_time+"报名");
								// A head_pic of "1" skips image loading, so the avatar view keeps
								// whatever it already shows; any other value is loaded as an image
								// URI by ImageLoader.
								if (!bean.head_pic.equals("1")) {
									ImageLoader.getInstance().displayImage(bean.head_pic, mActivity.getmRodHead());
								}
								// For example, phone_ "123" gives "tel:123" and "smsto:123".
								callPhone = "tel:"+bean.phone_;
								sendMessage = "smsto:"+bean.phone_;
							}
						}
					}
				});
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			// 取消
			mActivity.finish();
			break;
		case R.id.stu_info_call_lin:
			// 拨电话
			if (callPhone == null) break;
			Intent intent_call = new Intent();
			// ACTION_CALL starts the call directly rather than opening the dialer, which on
			// Android needs the CALL_PHONE permission.
			intent_call.setAction(Intent.ACTION_CALL);
			intent_call.setData(Uri.parse(callPhone));
			mActivity.startActivity(intent_call);
			break;
		case R.id.stu_info_message_lin:
			//发信息
			if (sendMessage == null) break;
			Intent intent_sms = new Intent();
			// An smsto: URI with ACTION_SENDTO opens a messaging app addressed to the student, and
			// the sms_body extra fills in the opening text.
			intent_sms.setAction(Intent.ACTION_SENDTO);
			intent_sms.setData(Uri.parse(sendMessage));
			intent_sms.putExtra("sms_body", "教练你好：");
			mActivity.startActivity(intent_sms);
			break;
		case R.id.stu_info_pay_type_rel:
			//选择学员付费类型
			Intent intent_choose_student_type = new Intent(mActivity,SelectStudentType.class);
			// Request code 1 identifies this pick when the activity receives the result.
			mActivity.startActivityForResult(intent_choose_student_type, 1);
			break;

		default:
			break;
		}

	}
	
	/**
	 * Posts the encoded student id, the token and the encoded pay type. A resultCode of 0 leaves
	 * the screen unchanged; other codes show the server's resultInfo as a toast, and resultInfo is
	 * also printed to standard output.
	 */
	public void submitStudentType(String payType) {
		
		String token = SharedPreferencesUtil.getInstance(
				mActivity).getString(Constans.TOKEN, "");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		params.addBodyParameter("user_id", CommonUtil.encode(mActivity.getUser_id()));
		params.addBodyParameter("token", token);
		params.addBodyParameter("pay_type", CommonUtil.encode(payType));
		httpUtils.send(HttpMethod.POST, "https://coach-app.example/Mobile/CoachUserMgmt/modifyUserType", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mActivity, "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = CommonUtil.fromtoJson(arg0.result);

						if (result != null) {
							JSONObject json = JSON.parseObject(result,
									JSONObject.class);
							int resultCode = json.getInteger("resultCode");
							String resultInfo = json.getString("resultInfo");
							System.out.println(resultInfo);
							if (resultCode == 0) {
								String msgJson = json.getString("data");
							} else {
								CommonUtil.showToast(mActivity, resultInfo);
							}
						}
					}
				});
	}



}
