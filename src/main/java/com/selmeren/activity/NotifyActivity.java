/*
 * Message-centre screen that binds a message-count layout and its number label, exposes them
 * through getters, and creates a NotifyView with this activity.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.view.NotifyView;

/**
 * 消息中心
 */
public class NotifyActivity extends BaseActivity {

	private TextView mTvNum;
	private RelativeLayout mRelMessage;
	NotifyView mView;

	public RelativeLayout getmRelMessage() {
		return mRelMessage;
	}

	public TextView getmTvNum() {
		return mTvNum;
	}

	public NotifyView getmView() {
		return mView;
	}

	@Override
	public void initView() {
		mTvTitle.setText("我的消息");
		mRelMessage = (RelativeLayout) findViewById(R.id.message_num);
		mTvNum = (TextView) findViewById(R.id.message_num_id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notify);
		mView = new NotifyView(NotifyActivity.this);
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		// The shared listener is also attached to the message-count layout, which relies on
		// initView having already bound mRelMessage.
		super.setOnClick(listener);
		mRelMessage.setOnClickListener(listener);
	}

}
