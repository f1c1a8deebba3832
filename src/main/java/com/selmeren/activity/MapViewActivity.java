/*
 * Activity whose initView is empty, so it finds no views of its own.
 */
package com.selmeren.activity;

public class MapViewActivity extends BaseActivity 
{

	@Override
	public void initView() {
	}

}
