/*
 * Drives the home screen. It binds five menu rows and a profile image, routes all their clicks to
 * one listener, and lets a NewMainactivityView built in onCreate work with them through public
 * getters. Back must be pressed twice within three seconds to quit the whole app. A version check
 * runs at most once per calendar day, and the message count is fetched again each time the screen
 * resumes.
 */
package com.selmeren.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.application.AppManager;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.DateTools;
import com.selmeren.util.LogUtil;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.util.UpdateMeagerUtil;
import com.selmeren.view.NewMainactivityView;
import com.selmeren.widget.SlideShowView;

import java.util.Date;

public class NewMainActivity extends BaseActivity
{
	private RelativeLayout mRelMessage, mRelStudent, mRelClass, mRelYuyue, mRelAdmin;
	private ImageView mImgMe;
	private TextView mTxMsgNum;
	/**
	 * True during the three-second window after the first Back press; a delayed task on the main
	 * thread clears it.
	 */
	boolean mExitFlag;
	private SlideShowView mShowView;
	private NewMainactivityView mView;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Back must be pressed twice within 3 seconds to exit
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
		{
			// Only the key-up of Back is handled here; its key-down and every other key pass to
			// super. Returning true consumes the event, so the activity does not finish on the
			// first press.
			if (mExitFlag)
			{
				AppManager.getAppManager().AppExit(this);
			}
			else
			{
				CommonUtil.showToast(this, "再次点击退出");
				mExitFlag = true;
				// The Handler is created on the UI thread, so the reset runs there too; a press
				// after 3000 ms counts as a first press again.
				new Handler().postDelayed(new Runnable()
				{
					
					public void run()
					{
						mExitFlag = false;
					}
				}, 3000);
				
			}
			return true;
		}
		else
		{
			return super.dispatchKeyEvent(event);
		}
	}
	
	public ImageView getmImgMe()
	{
		return mImgMe;
	}
	
	public RelativeLayout getmRelAdmin()
	{
		return mRelAdmin;
	}
	
	public RelativeLayout getmRelClass()
	{
		return mRelClass;
	}
	
	public RelativeLayout getmRelMessage()
	{
		return mRelMessage;
	}
	
	public RelativeLayout getmRelStudent()
	{
		return mRelStudent;
	}
	
	public RelativeLayout getmRelYuyue()
	{
		return mRelYuyue;
	}
	
	public SlideShowView getmShowView()
	{
		return mShowView;
	}
	
	public TextView getmTxMsgNum()
	{
		return mTxMsgNum;
	}
	
	public NewMainactivityView getmView()
	{
		return mView;
	}
	
	@Override
	public void initView()
	{
		mRelMessage = (RelativeLayout)findViewById(R.id.newmain_rl_messge);
		mRelStudent = (RelativeLayout)findViewById(R.id.newmain_rl_student);
		mRelClass = (RelativeLayout)findViewById(R.id.newmain_rl_class);
		mRelYuyue = (RelativeLayout)findViewById(R.id.newmain_rl_classifies);
		mRelAdmin = (RelativeLayout)findViewById(R.id.newmain_rl_admin);
		mTxMsgNum = (TextView)findViewById(R.id.newmain_tv_msg_num);
		mImgMe = (ImageView)findViewById(R.id.newmain_img_me);
		// An alpha of 200 out of 255 leaves the student row background about 78 percent opaque.
		mRelStudent.getBackground().setAlpha(200);
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_newmain);
		// Created after setContentView so the layout exists when the view layer looks up widgets.
		mView = new NewMainactivityView(this);
		// Check for a new version at most once per day
		String string = SharedPreferencesUtil.getInstance(this).getString(Constans.SP_UPDATE_TIME, "");
		// The stored string is a date in yyyy-MM-dd form; the empty default never matches, so the
		// first launch always checks.
		if (string.equals(DateTools.date2String(new Date(), "yyyy-MM-dd")))
		{
			LogUtil.LogE(getClass(), "SpInfo.KEY_UPDATE 今天已经检查更新");
		}
		else
		{
			// The date is written before the check starts, so the check is not repeated that day
			// even if it does not finish.
			SharedPreferencesUtil.getInstance(this).putString(Constans.SP_UPDATE_TIME,
					DateTools.date2String(new Date(), "yyyy-MM-dd"));
			new UpdateMeagerUtil(this).checkNewVersion(false);
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every return to the foreground, not only at creation, so the count is fetched
		// again after other screens close.
		mView.getMessageNum();
	}
	
	@Override
	public void setOnClick(View.OnClickListener clickListener)
	{
		super.setOnClick(clickListener);
		mRelStudent.setOnClickListener(clickListener);
		mRelClass.setOnClickListener(clickListener);
		mRelYuyue.setOnClickListener(clickListener);
		mRelAdmin.setOnClickListener(clickListener);
		mRelMessage.setOnClickListener(clickListener);
		mImgMe.setOnClickListener(clickListener);
	}
}
