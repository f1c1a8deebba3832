/*
 * Empty screen shell: onCreate sets no layout and initView does nothing.
 */
package com.selmeren.activity;

import android.os.Bundle;

public class CoachDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
	}
}
