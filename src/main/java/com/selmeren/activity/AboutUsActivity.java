/*
 * Static screen that only shows the about-us layout.
 */
package com.selmeren.activity;

import android.os.Bundle;

import com.selmeren.R;

public class AboutUsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
	}

	@Override
	public void initView() {
	}

}
