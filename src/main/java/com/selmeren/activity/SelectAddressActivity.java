/*
 * Shows the region-selection layout; initView is empty, so the screen adds no views, listeners or
 * data of its own.
 */
package com.selmeren.activity;

import android.os.Bundle;

import com.selmeren.R;

/*
 * 选择地区页面
 */
public class SelectAddressActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_select_address );
	}

	@Override
	public void initView() 
	{

		
	}

}
