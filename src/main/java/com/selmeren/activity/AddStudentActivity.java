/*
 * Form for adding a student by hand: name, phone, and a radio group for registration status that
 * sets state to 1 or 0. The add button is the only control registered beyond the base class. The
 * public getters expose the fields and state to other classes.
 */
package com.selmeren.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.view.AddStudentView;

public class AddStudentActivity extends BaseActivity {
	AddStudentView mView;
	private EditText mEtName;
	private EditText mEtPhone;
	RadioGroup mRadMoney;
	private TextView mTvAddStu;
	private ListView mListView;
	/**
	 * Defaults to 0, the unregistered value, so status reads as unregistered if the radio
	 * selection never changes.
	 */
	int state = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_student);
		mView = new AddStudentView(this);

	}

	@Override
	public void initView() {
		mTvTitle.setText("手动添加");
		mEtName = (EditText) findViewById(R.id.et_name); // 填写姓名
		mEtPhone = (EditText) findViewById(R.id.et_phone);

		mRadMoney = (RadioGroup) findViewById(R.id.rad_money);

		mTvAddStu = (TextView) findViewById(R.id.tv_addstu);

		mListView = (ListView) findViewById(R.id.listview);

		// The checked button id becomes state: yibaoming gives 1 and weibaoming gives 0. Any other
		// id leaves state as it was.
		mRadMoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.yibaoming:
					state = 1;
					break;
				case R.id.weibaoming:
					state = 0;
					break;
				default:
					break;
				}
				mRadMoney.check(checkedId);
			}
		});
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);

		// Only the add button is wired here. Radio changes are handled by the listener set in
		// initView.
		mTvAddStu.setOnClickListener(listener);

	}

	public TextView getmTvAddStu() {
		return mTvAddStu;
	}

	public EditText getmEtName() {
		return mEtName;
	}

	public EditText getmEtPhone() {
		return mEtPhone;
	}

	public AddStudentView getmView() {
		return mView;
	}

	public RadioGroup getmRadMoney() {
		return mRadMoney;
	}

	public int getState() {
		return state;
	}

	public ListView getmListView() {
		return mListView;
	}

}
