package com.selmeren.activity;

import android.os.Bundle;

public class AboutUsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903064);
	}

	@Override
	public void initView() {
	}

}
