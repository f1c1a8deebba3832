/*
 * Form for creating a class schedule plan. initView reads the existing class list and an optional
 * date from the launching intent, binds every form view, and mirrors the refund checkbox into the
 * checked field. onActivityResult fills in the class location when a picker returns result code
 * 111. The getters expose the views and the collected data, and setOnClick routes one listener to
 * the time fields, the location row and the create button. An AddClassInfoView is created with
 * this activity in onCreate.
 */
package com.selmeren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.Address;
import com.selmeren.bean.ClassInfo;
import com.selmeren.view.AddClassInfoView;

import java.util.List;

public class AddClassInfoActivity extends BaseActivity {
	private CheckBox mCb = null;// 立即退款选择框
	private TextView mTvSchoolDate = null;// 上课日期
	private List<ClassInfo> mList;// 课程集合
	AddClassInfoView mView = null;
	private Address mAddress;// 地址信息
	private EditText mEtNum; // 总课时
	private RadioGroup mRad;// 课程科目
	private TextView mTvStartTime; // 开始时间
	private TextView mTvEndTime; // 结束时间
	private RelativeLayout mRelAddress; // 上课地点布局
	private TextView mTvAddress; // 地址显示
	private EditText mEtTimePrice; // 课时费用
	private EditText mEtTime; // 预退款课时数
	private TextView mTvBtn; // 新建排班按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addclass);
		mView = new AddClassInfoView(this);
	}

	@Override
	public void initView() {
		// The cast is unchecked, and the list is null when the intent has no "list" extra.
		mList = (List<ClassInfo>) getIntent().getSerializableExtra("list");
		mTvTitle.setText("新建排班计划");
		mTvSchoolDate = (TextView) findViewById(R.id.tv_schooldate);
		// The date is shown only when the intent carries one; otherwise the text from the layout
		// stays.
		if (getIntent().getStringExtra("date") != null) {
			String date = getIntent().getStringExtra("date").toString();
			mTvSchoolDate.setText(date);
		}
		mTvStartTime = (TextView) findViewById(R.id.tv_starttiem);
		mTvEndTime = (TextView) findViewById(R.id.tv_endtime);
		mRad = (RadioGroup) findViewById(R.id.rad);
		mRelAddress = (RelativeLayout) findViewById(R.id.rel_address);
		mTvAddress = (TextView) findViewById(R.id.tv_address);
		mEtNum = (EditText) findViewById(R.id.et_num);
		// Moves the cursor to the end of any preset text, so typing appends to it.
		setEditTextCursorLocation(mEtNum);
		mEtTimePrice = (EditText) findViewById(R.id.et_timeprice);
		setEditTextCursorLocation(mEtTimePrice);
		mCb = (CheckBox) findViewById(R.id.cb_whether);
		mEtTime = (EditText) findViewById(R.id.et_time);
		setEditTextCursorLocation(mEtTime);
		mTvBtn = (TextView) findViewById(R.id.tv_btn);
		// Copies every toggle into checked, which isChecked returns to callers.
		mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checked = isChecked;
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 111 is handled and is taken to mean an address came back; any other
		// result leaves the address unchanged.
		if (resultCode == 111) {
			mAddress = (Address) data.getSerializableExtra("city");
			if (mAddress != null) {
				// Joins city, area and ground name with no separator between them.
				mTvAddress.setText(mAddress.city + mAddress.area
						+ mAddress.ground_name);
			}

		}
	}

	public void setEditTextCursorLocation(EditText editText) {
		CharSequence text = editText.getText();
		// A selection can only be placed on Spannable text. For example, with the text "12" the
		// cursor moves to position 2.
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	@Override
	public void setOnClick(View.OnClickListener click) {
		super.setOnClick(click);
		// These views are bound in initView, so this must run after initView.
		mTvBtn.setOnClickListener(click);
		mTvStartTime.setOnClickListener(click);
		mTvEndTime.setOnClickListener(click);
		mRelAddress.setOnClickListener(click);

	}

	public Address getmAddress() {
		return mAddress;
	}

	public void setmAddress(Address mAddress) {
		this.mAddress = mAddress;
	}

	public AddClassInfoView getmView() {
		return mView;
	}

	public CheckBox getmCb() {
		return mCb;
	}

	public TextView getmTvSchoolDate() {
		return mTvSchoolDate;
	}

	/**
	 * Starts false and changes only through the checkbox listener, so it does not pick up the
	 * checkbox's initial state from the layout.
	 */
	boolean checked = false;

	public boolean isChecked() {
		return checked;
	}

	public List<ClassInfo> getmList() {
		return mList;
	}

	public EditText getmEtNum() {
		return mEtNum;
	}

	public RadioGroup getmRad() {
		return mRad;
	}

	public TextView getmTvStartTime() {
		return mTvStartTime;
	}

	public TextView getmTvEndTime() {
		return mTvEndTime;
	}

	public RelativeLayout getmRelAddress() {
		return mRelAddress;
	}

	public TextView getmTvAddress() {
		return mTvAddress;
	}

	public EditText getmEtTimePrice() {
		return mEtTimePrice;
	}

	public EditText getmEtTime() {
		return mEtTime;
	}

	public TextView getmTvBtn() {
		return mTvBtn;
	}
}
