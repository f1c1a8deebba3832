/*
 * Screen for adding a bank card. initView locates the form views and exposes them through getters.
 * onCreate creates an AddBankView with this activity. setOnClick hands one listener to the
 * card-number icon, the bank selector and the confirm button, in addition to whatever the base
 * class registers.
 */
package com.selmeren.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.view.AddBankView;

public class AddBankActivity extends BaseActivity {
	AddBankView mView = null;
	private EditText mEtBankNum = null;
	private TextView mTvBank = null;
	private EditText mEtName = null;
	private TextView mTvOk = null;
	private ImageView mIvNum = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addbank);
		mView = new AddBankView(this);
	}

	@Override
	public void initView() {
		mTvTitle.setText("添加银行卡");
		mEtBankNum = (EditText) findViewById(R.id.et_bank_num);
		mTvBank = (TextView) findViewById(R.id.tv_bank);
		mEtName = (EditText) findViewById(R.id.et_name);
		mTvOk = (TextView) findViewById(R.id.tv_ok);
		mIvNum = (ImageView) findViewById(R.id.iv_num);

	}

	public EditText getmEtBankNum() {
		return mEtBankNum;
	}

	public TextView getmTvBank() {
		return mTvBank;
	}

	public EditText getmEtName() {
		return mEtName;
	}

	public TextView getmTvOk() {
		return mTvOk;
	}

	public ImageView getmIvNum() {
		return mIvNum;
	}

	@Override
	public void setOnClick(View.OnClickListener click) {
		// The three views below are assigned in initView, so this must run after initView or it
		// will dereference null.
		super.setOnClick(click);
		mIvNum.setOnClickListener(click);
		mTvOk.setOnClickListener(click);
		mTvBank.setOnClickListener(click);
	}
	

}
