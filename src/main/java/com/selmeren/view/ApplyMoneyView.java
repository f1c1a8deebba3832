package com.selmeren.view;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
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
			double total = Double
					.parseDouble(mActivity.getmTvMoney().getText().toString());
			String moneyText = mActivity.getmEtMoney().getText().toString();
			// 未输入金额（或只有小数点）时按 0 处理
			double money = TextUtils.isEmpty(moneyText.replace(".", "")) ? 0 : Double.parseDouble(moneyText);
			if (money != 0) {
				if (total < money) {
					CommonUtil.showToast(mActivity, "余额不足");
				} else {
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
		a_2 client = new a_2();
		f param = new f();
		client.a(0);
		CoachInfo coachinfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mActivity).getString(Constans.USER_INFO, ""), CoachInfo.class);
		param.a("coach_id", CommonUtil.encode(coachinfo.id_ + ""));
		param.a("token", SharedPreferencesUtil.getInstance(mActivity).getString(Constans.TOKEN, ""));
		param.a("money", CommonUtil.encode(money));
		client.a(d.POST, Urls.BANK_BALENCE, param, new com.b.a.c.a.d<String>() {
			@Override
			public void onFailure(b arg0, String arg1) {
				CommonUtil.showToast(mActivity, "网络请求失败");
			}

			@Override
			public void onSuccess(h<String> arg0) {
				String json = CommonUtil.fromtoJson(arg0.a);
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
