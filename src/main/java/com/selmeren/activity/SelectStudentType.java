/*
 * Student-type picker: tapping the first row returns extra "Type" 1 and the second returns 2, both
 * with result code 66, after which the screen finishes. The title area finishes without setting a
 * result.
 */
package com.selmeren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.selmeren.R;

/*
 * 选择学员类别
 */
public class SelectStudentType extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout mRelUser1, mRelUser2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_type);
		setOnClick(this);
	}

	@Override
	public void initView() {
		mTvTitle.setText("修改学员类别");
		mRelUser1 = (RelativeLayout) findViewById(R.id.rel_user1);
		mRelUser2 = (RelativeLayout) findViewById(R.id.rel_user2);
	}

	// 点击事件
	@Override
	public void setOnClick(View.OnClickListener listener) {
		// The super call keeps the base-class wiring in place before the two rows get the
		// listener.
		super.setOnClick(listener);
		mRelUser1.setOnClickListener(listener);
		mRelUser2.setOnClickListener(listener);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// No setResult here, so the caller gets no "Type" extra for this way out.
		case R.id.titleinclude_layout_id:
			finish();
			break;
		// Result code 66 matches the other pickers, so the caller must use the request code to
		// know which picker answered.
		case R.id.rel_user1:
			
			Intent intent = new Intent(SelectStudentType.this,
					StudentInfoActivity.class);
			intent.putExtra("Type", 1);
			setResult(66, intent);
			finish();
			break;
		case R.id.rel_user2:
			Intent intent1 = new Intent(SelectStudentType.this,
					StudentInfoActivity.class);
			intent1.putExtra("Type", 2);
			setResult(66, intent1);
			finish();
			break;
		}

	}

}
