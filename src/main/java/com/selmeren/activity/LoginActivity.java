/*
 * Login screen that finds the phone and code inputs, the get-code link and the login button, and
 * exposes them through getters to the LoginView created in onCreate.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selmeren.view.LoginView;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity {
	// 输入电话，验证码
	private EditText mEtPhone, mEtCode;
	// 视图类
	private LoginView mLoginView;
	// 获取验证码
	private TextView mTvCode;
	// 登陆
	private Button mBtnLogin;

	public Button getmBtnLogin() {
		return mBtnLogin;
	}

	public EditText getmEtCode() {
		return mEtCode;
	}

	public EditText getmEtPhone() {
		return mEtPhone;
	}

	public TextView getmTvCode() {
		return mTvCode;
	}

	@Override
	public void initView() {
		mTvTitle.setText("登录");
		mEtPhone=(EditText) findViewById(R.id.et_login_phone);
		mEtCode=(EditText) findViewById(R.id.et_login_code);
		mTvCode=(TextView) findViewById(R.id.tv_get_code);
		mBtnLogin=(Button) findViewById(R.id.btn_login_sure);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// LoginView receives this activity right after the layout is set.
		mLoginView = new LoginView(this);
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		// Uses mTvCode and mBtnLogin, so initView must have run first or these calls throw
		// NullPointerException.
		mTvCode.setOnClickListener(listener);
		mBtnLogin.setOnClickListener(listener);
	}

}
