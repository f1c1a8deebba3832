/*
 * Drives the first of three form pages for entering coach details. It binds each row layout and
 * its value view, then fills the value views from results that other screens return. A
 * NewAddInfoView is built in onCreate with this activity and reaches the widgets through the
 * public getters. setOnClick attaches one listener to every tappable row and value view. A city
 * result also starts a school lookup through that view's controller, and the chosen school's id
 * and sex code are kept in public fields so code outside the class can read them.
 */
package com.selmeren.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.School;
import com.selmeren.view.NewAddInfoView;

public class NewAddInfoCoachActivity extends BaseActivity
{
	/**
	 * Each row layout pairs with a value view on the same topic; both are made clickable so a tap
	 * on the row or on its text reaches the same listener.
	 */
	private RelativeLayout	mRelName, mRelSex, mRelCity, mRelSchool, mRelCoachNum, mRelCarCoachNum, mRelDriving, mRelSeniority, mRelRange;
	private TextView		mEtName, mTvSex, mTvSeniority, mEtRange, mEtCoachNum, mEtCarCoachNum, mTvDriving, mEtSchool, mTvCity, mBtnNext;
	private EditText		mEtQQ, mEtWX;
	/**
	 * Holds the raw sex code from the picker result: 1 for the first label, and any other value
	 * for the second, including 0 when the extra is absent.
	 */
	public int				mSex;
	/**
	 * Id of the school picked on the school screen; it stays null until a 10001 result arrives.
	 */
	public String			school_id;
	NewAddInfoView			mView;
	
	/**
	 * The getters expose the widgets so code outside the activity can read and fill them; they
	 * return null until initView has run.
	 */
	public TextView getmBtnNext()
	{
		return mBtnNext;
	}
	
	public TextView getmEtCarCoachNum()
	{
		return mEtCarCoachNum;
	}
	
	public TextView getmEtCoachNum()
	{
		return mEtCoachNum;
	}
	
	public TextView getmEtName()
	{
		return mEtName;
	}
	
	public EditText getmEtQQ()
	{
		return mEtQQ;
	}
	
	public TextView getmEtRange()
	{
		return mEtRange;
	}
	
	public TextView getmEtSchool()
	{
		return mEtSchool;
	}
	
	public EditText getmEtWX()
	{
		return mEtWX;
	}
	
	public RelativeLayout getmRelCarCoachNum()
	{
		return mRelCarCoachNum;
	}
	
	public RelativeLayout getmRelCity()
	{
		return mRelCity;
	}
	
	public RelativeLayout getmRelCoachNum()
	{
		return mRelCoachNum;
	}
	
	public RelativeLayout getmRelDriving()
	{
		return mRelDriving;
	}
	
	public RelativeLayout getmRelRange()
	{
		return mRelRange;
	}
	
	public RelativeLayout getmRelSchool()
	{
		return mRelSchool;
	}
	
	public RelativeLayout getmRelSeniority()
	{
		return mRelSeniority;
	}
	
	public RelativeLayout getmRelSex()
	{
		return mRelSex;
	}
	
	public TextView getmTvCity()
	{
		return mTvCity;
	}
	
	public TextView getmTvDriving()
	{
		return mTvDriving;
	}
	
	public TextView getmTvSeniority()
	{
		return mTvSeniority;
	}
	
	public TextView getmTvSex()
	{
		return mTvSex;
	}
	
	@Override
	public void initView()
	{
		// Sets the title bar inherited from BaseActivity and shows the step marker for page one of
		// three.
		mTvTitle.setText("填写资料");
		mTvRightTitle.setText("[1/3]");
		mTvRightTitle.setVisibility(View.VISIBLE);
		// These lookups need the layout that onCreate sets with setContentView to be inflated
		// already, otherwise each returns null.
		mRelName = (RelativeLayout)findViewById(R.id.coach_reg_rl_name);
		mEtName = (TextView)findViewById(R.id.coach_reg_name);
		mTvSex = (TextView)findViewById(R.id.coach_reg_sex);
		mRelSex = (RelativeLayout)findViewById(R.id.coach_reg_rl_sex);
		mRelCity = (RelativeLayout)findViewById(R.id.coach_reg_rl_city);
		mTvCity = (TextView)findViewById(R.id.coach_reg_city);
		mEtSchool = (TextView)findViewById(R.id.coach_reg_schoolname);
		mRelSchool = (RelativeLayout)findViewById(R.id.coach_reg_rl_school);
		mEtCoachNum = (TextView)findViewById(R.id.coach_reg_coachnum);
		mRelCoachNum = (RelativeLayout)findViewById(R.id.coach_reg_rl_coachnum);
		mEtCarCoachNum = (TextView)findViewById(R.id.coach_reg_carcoachnum);
		mRelCarCoachNum = (RelativeLayout)findViewById(R.id.coach_reg_rl_carcoachnum);
		mRelDriving = (RelativeLayout)findViewById(R.id.coach_reg_rl_drivingtypes);
		mTvDriving = (TextView)findViewById(R.id.coach_reg_drivingtype);
		mRelSeniority = (RelativeLayout)findViewById(R.id.coach_reg_rl_seniority);
		mTvSeniority = (TextView)findViewById(R.id.coach_reg_seniority);
		mEtRange = (TextView)findViewById(R.id.coach_reg_range);
		mRelRange = (RelativeLayout)findViewById(R.id.coach_reg_rl_range);
		mEtQQ = (EditText)findViewById(R.id.coach_reg_qq);
		mEtWX = (EditText)findViewById(R.id.coach_reg_wx);
		mBtnNext = (TextView)findViewById(R.id.coach_reg_next);
		Intent intent = getIntent();
		// Only an Intent carrying tag 2 shows the notice; a missing tag reads as 0, so ordinary
		// launches skip it.
		if (intent != null && intent.getIntExtra("tag", 0) == 2)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("通知");
			builder.setMessage("您的审核未通过！").setNegativeButton("确定", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
			builder.show();
		}
		
	}
	
	/**
	 * Dispatches on resultCode rather than requestCode, so each picker screen must return its own
	 * code: 1 city, 2 coach number, 3 car coach number, 4 name, 5 range, 66 sex, 10001 school. An
	 * empty text result leaves the current value untouched.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (resultCode) {
		case 1:
			String city = data.getStringExtra("city");
			if (TextUtils.isEmpty(city) == false)
			{
				mTvCity.setText(city);
				// The city string must contain a '-'; the part after the first one, index 1, goes
				// to the school lookup, so "A-B-C" sends "B".
				mView.getmController().netSchool(city.split("-")[1]);
			}
			break;
		
		case 2:
			String coachnum = data.getStringExtra("data");
			if (TextUtils.isEmpty(coachnum) == false)
			{
				mEtCoachNum.setText(coachnum);
			}
			break;
		case 3:
			String carcoachnum = data.getStringExtra("data");
			if (TextUtils.isEmpty(carcoachnum) == false)
			{
				mEtCarCoachNum.setText(carcoachnum);
			}
			break;
		case 4:
			String name = data.getStringExtra("data");
			if (TextUtils.isEmpty(name) == false)
			{
				mEtName.setText(name);
			}
			break;
		
		case 5:
			String range = data.getStringExtra("data");
			if (TextUtils.isEmpty(range) == false)
			{
				mEtRange.setText(range);
			}
			break;
		case 10001:
			// Unlike the text cases, this one has no emptiness check: the School extra is used
			// directly for both the shown name and school_id.
			School school = (School)data.getSerializableExtra("schoolinfo");
			mEtSchool.setText(school.jx_name);
			school_id = school.id_;
			break;
		
		case 66:
			// For example, sex 1 stores 1 and shows the first label; 0 or 2 stores that number and
			// shows the second.
			int sex = data.getIntExtra("sex", 0);
			if (sex == 1)
			{
				mSex = sex;
				mTvSex.setText("男");
			}
			else
			{
				mSex = sex;
				mTvSex.setText("女");
			}
			break;
		}
		
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_addinfo);
		// Built after setContentView so the view layer finds the inflated widgets; mView must be
		// set before onActivityResult uses its controller.
		mView = new NewAddInfoView(this);
	}
	
	@Override
	public void setOnClick(View.OnClickListener clickListener)
	{
		// The parent registration runs first, then every row and value view gets the same
		// listener, which must tell them apart by view id.
		super.setOnClick(clickListener);
		mEtName.setOnClickListener(clickListener);
		mTvSex.setOnClickListener(clickListener);
		mRelSex.setOnClickListener(clickListener);
		mTvSeniority.setOnClickListener(clickListener);
		mEtRange.setOnClickListener(clickListener);
		mRelSeniority.setOnClickListener(clickListener);
		mTvDriving.setOnClickListener(clickListener);
		mRelRange.setOnClickListener(clickListener);
		mRelDriving.setOnClickListener(clickListener);
		mRelCarCoachNum.setOnClickListener(clickListener);
		mEtCarCoachNum.setOnClickListener(clickListener);
		mRelCoachNum.setOnClickListener(clickListener);
		mEtCoachNum.setOnClickListener(clickListener);
		mRelSchool.setOnClickListener(clickListener);
		mEtSchool.setOnClickListener(clickListener);
		mTvCity.setOnClickListener(clickListener);
		mRelCity.setOnClickListener(clickListener);
		mBtnNext.setOnClickListener(clickListener);
	}
}
