package com.selmeren.view;

import android.text.TextUtils;
import android.view.View;

import com.selmeren.R;
import com.selmeren.activity.AddBankActivity;
import com.selmeren.activity.ApplyMoneyActivity;
import com.selmeren.util.CommonUtil;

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

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibBack:
			mActivity.finish();
			break;
		case R.id.btAdd:// 添加银行卡
			CommonUtil.openActicity(mActivity, AddBankActivity.class, null);

			break;
		case R.id.btNext:
			// Throws NumberFormatException if the balance text is not numeric.
			double total = Double
					.parseDouble(mActivity.getmTvMoney().getText().toString());
			String moneyText = mActivity.getmEtMoney().getText().toString();
			// 未输入金额时按 0 处理
			double money = TextUtils.isEmpty(moneyText) ? 0 : Double.parseDouble(moneyText);
			if (money != 0) {
				// An amount equal to the balance also counts as insufficient.
				if (total <= money) {
					CommonUtil.showToast(mActivity, "余额不足");
				}
			} else {
				CommonUtil.showToast(mActivity, "请输入提现金额");
			}

			break;
		default:
			break;
		}

	}

}
