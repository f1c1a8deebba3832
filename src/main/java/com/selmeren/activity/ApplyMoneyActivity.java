/*
 * Withdrawal request screen showing a balance text, a bank choice, an amount input and a confirm
 * view, with "添加银行卡" as the visible right-hand title. The ApplyMoneyView built after
 * setContentView uses the getters to reach these widgets.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selmeren.view.ApplyMoneyView;

/**
 * 申请提现
 *
 */
public class ApplyMoneyActivity extends BaseActivity {
	private TextView mTvMoney;
	private TextView mTvBank;
	private TextView mTvOk;
	private EditText mEtMoney;
	ApplyMoneyView mView;

	public EditText getmEtMoney() {
		return mEtMoney;
	}

	public TextView getmTvBank() {
		return mTvBank;
	}

	public TextView getmTvMoney() {
		return mTvMoney;
	}

	public TextView getmTvOk() {
		return mTvOk;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView runs initView, so the widgets are assigned before ApplyMoneyView receives
		// this activity.
		setContentView(R.layout.applymoney);
		mView= new ApplyMoneyView(this);
	}

	@Override
	public void initView() {
		mTvTitle.setText("申请提现");
		mTvRightTitle.setVisibility(View.VISIBLE);
		mTvRightTitle.setText("添加银行卡");
		mTvMoney = (TextView) findViewById(R.id.applymoney_tv_sy);
		mTvBank = (TextView) findViewById(R.id.applymoney_tv_bank);
		mTvOk = (TextView) findViewById(R.id.applymoney_iv_ok);
		mEtMoney = (EditText) findViewById(R.id.applymoney_et_money);
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		// The bank and confirm views join the title-bar views, so a single listener handles every
		// click on this screen.
		mTvBank.setOnClickListener(listener);
		mTvOk.setOnClickListener(listener);
	}

}
