/*
 * Lets the user choose between adding a registered or an unregistered student. Both choices open
 * MailListActivity with a "money" extra of "1" or "0". The activity is its own click listener, and
 * the title element closes the screen.
 */
package com.selmeren.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.selmeren.R;
import com.selmeren.util.CommonUtil;

public class AddStuStateActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout mRelRegistered;
	private RelativeLayout mRelUnregistered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_stu_state);
		// setOnClick dereferences the two layouts, so initView must have bound them by this point.
		setOnClick(this);
	}

	@Override
	public void initView() {
		mTvTitle.setText("添加学员");
		mRelRegistered = (RelativeLayout) findViewById(R.id.rel_obt);
		mRelUnregistered = (RelativeLayout) findViewById(R.id.rel_unobt);
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		mRelRegistered.setOnClickListener(listener);
		mRelUnregistered.setOnClickListener(listener);
	}

	@Override
	public void onClick(View v) {
		// A new Bundle is built for every click. Only the two student options put anything in it.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			finish();
			break;
		case R.id.rel_obt: // 已报名
			// Passed as the string "1" or "0", the same values AddStudentActivity keeps in state
			// for registered and unregistered.
			bundle.putString("money", "1");
			CommonUtil.openActicity(this, MailListActivity.class, bundle);

			break;
		case R.id.rel_unobt: // 未报名
			bundle.putString("money", "0");
			CommonUtil.openActicity(this, MailListActivity.class, bundle);
			break;
		default:
			break;
		}
	}
}
