/*
 * Splash screen: onCreate sets the layout and starts an immediate location request. initView only
 * constructs a SplashActivityView over this activity and keeps no reference to it.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.widget.ImageView;

import com.selmeren.util.LocationUtil;
import com.selmeren.view.SplashActivityView;

/**
 * 闪屏开启页面
 * @ClassName:  SplashActivity   
 * @PackageName: com.selmeren.activity   
 */
public class SplashActivity extends BaseActivity{

	private ImageView mImageSpBg;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		// The LocationUtil instance is not kept; only the request started by getLocationNow
		// matters here.
		new LocationUtil(this).getLocationNow();

	}

    public ImageView getmImageSpBg() {
        return mImageSpBg;
    }

    @Override
    public void initView() {
        new SplashActivityView(this);
    }

}
