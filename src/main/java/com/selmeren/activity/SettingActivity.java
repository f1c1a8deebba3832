/*
 * Binds the settings screen: onCreate sets the layout and builds a SettingView over this activity,
 * and initView sets the title and finds the quit-login button, the four setting rows and the
 * update text. setOnClick attaches one shared listener to all of these and to the back area, so
 * that listener must tell them apart by the view it receives. The getters hand each view and the
 * SettingView to other code.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.view.SettingView;

public class SettingActivity extends BaseActivity {

	private RelativeLayout mMessage;
	private RelativeLayout mCheckUpdate;
	private RelativeLayout mAdviceBack;
	private RelativeLayout mAboutUs;
	private Button mQuitLogin;
	private TextView mTvUpdate;
	
	private SettingView mView;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Created after setContentView, so any view lookup it makes into this activity finds the
		// inflated layout.
		mView = new SettingView(this);
	}

	public void initView() {
		mTvTitle.setText("设置");
		mQuitLogin = (Button)findViewById(R.id.quit_login);
		mMessage = (RelativeLayout)findViewById(R.id.setting_message);
		mCheckUpdate = (RelativeLayout)findViewById(R.id.setting_update);
		mAdviceBack = (RelativeLayout)findViewById(R.id.setting_advice);
		mAboutUs = (RelativeLayout)findViewById(R.id.setting_aboutus);
		mTvUpdate = (TextView)findViewById(R.id.tv_setting_afterupdate); 
	}
	
	/**
	 * Every view found in initView is dereferenced here, so this must run after initView.
	 * mTvUpdate is the one looked-up view that gets no listener.
	 */
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		mQuitLogin.setOnClickListener(listener);
		mLayoutBack.setOnClickListener(listener);
		mMessage.setOnClickListener(listener);
		mCheckUpdate.setOnClickListener(listener);
		mAdviceBack.setOnClickListener(listener);
		mAboutUs.setOnClickListener(listener);
	}

    public RelativeLayout getmMessage() {
        return mMessage;
    }

    public RelativeLayout getmCheckUpdate() {
        return mCheckUpdate;
    }

    public RelativeLayout getmAdviceBack() {
        return mAdviceBack;
    }

    public RelativeLayout getmAboutUs() {
        return mAboutUs;
    }

    public Button getmQuitLogin() {
        return mQuitLogin;
    }

    public TextView getmTvUpdate() {
        return mTvUpdate;
    }

    public SettingView getmView() {
        return mView;
    }

}
