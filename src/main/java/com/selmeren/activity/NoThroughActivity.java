/*
 * Shows the pending-review screen, with a button that places a phone call; a tap on the title-bar
 * layout opens LoginActivity instead. The activity acts as its own click listener.
 */
package com.selmeren.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.selmeren.R;
import com.selmeren.util.CommonUtil;

public class NoThroughActivity extends BaseActivity implements View.OnClickListener
{
	
	private Button	mButton;
	
	@Override
	public void initView()
	{
		mTvTitle.setText("审核中");
		mButton = (Button)findViewById(R.id.nothough_btn_call);
	}
	
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.nothough_btn_call:
			Intent intent = new Intent();
			// ACTION_CALL dials at once rather than opening the dialer, which Android allows only
			// with the CALL_PHONE permission.
			intent.setAction(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:4000000000"));
			startActivity(intent);
			break;
		case R.id.titleinclude_layout_id:
			CommonUtil.openActicity(this, LoginActivity.class, null, true);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nothough);
		// setOnClick uses mButton, so initView must already have assigned it by this point.
		setOnClick(this);
	}
	
	@Override
	public void setOnClick(View.OnClickListener clickListener)
	{
		super.setOnClick(clickListener);
		mButton.setOnClickListener(clickListener);
	}
}
