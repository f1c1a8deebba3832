/*
 * Shows the page whose address arrives in the "url" intent extra in a WebView with JavaScript
 * enabled, and covers it with a loading animation until a page finishes. The "code" extra decides
 * the title and whether the title bar's next button becomes a share button. onClick then sends the
 * stored URL through the system share chooser. Back presses and the title-bar back target step
 * back through WebView history before leaving. A JavaScript bridge registered as "c" lets page
 * script ask the activity to run a page function on the UI thread.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmeren.util.LoadAnimationUtils;

/**
 * 自定义webView加载url
 */
public class LoadUrlActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Created on the main thread, so runnables posted from the JavaScript bridge run where WebView
	 * calls are allowed.
	 */
	Handler mHandler = new Handler();
	public String mUrl;
	WebView mWebView;
	String code;

	@SuppressLint("JavascriptInterface")
	@Override
	public void initView() {
		final LoadAnimationUtils utils = new LoadAnimationUtils(this);
		utils.showProcessAnimation();
		code = getIntent().getStringExtra("code");
		// Only code "0" sets the title and shows the share icon; code "6" still shares in onClick,
		// but this branch does not show the button for it.
		if ("0".equals(code)) {
			mTvTitle.setText("示范车校");
			mBtnNext.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.icon_share));
			mBtnNext.setVisibility(View.VISIBLE);
		}
		
		mUrl = getIntent().getStringExtra("url");
		mWebView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webSettings.setSupportZoom(false);
		webSettings.setDefaultTextEncodingName("utf-8");
		mWebView.setWebChromeClient(new MyWebChromeClient());
		mWebView.addJavascriptInterface(new DemoJavaScriptInterface(), "c");
		mWebView.loadUrl(mUrl);
		mWebView.setWebViewClient(new WebViewClient() {

			// Returning true after loading the URL in the same view keeps every link navigation
			// inside this WebView instead of handing it to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				utils.showProcessAnimation();
			}

			// Ends the animation that was started at the top of initView, once any page load
			// completes.
			public void onPageFinished(WebView view, String url) {
				utils.closeProcessAnimation();
			}

		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				finish();
			}

			break;
		case R.id.titlecontrol_btn_next:
			// Sharing happens only for code "0" or "6"; any other value, including null, makes
			// this button do nothing.
			if("0".equals(code)||"6".equals(code)){
				Intent shareIntent = new Intent();
			     shareIntent.setAction(Intent.ACTION_SEND);
			     shareIntent.setType("text/plain");
			     shareIntent.putExtra(Intent.EXTRA_SUBJECT, "好友分享");
			     shareIntent.putExtra(Intent.EXTRA_TEXT, "示范车校，只有好教练！！"+mUrl);
			     shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			     startActivity(Intent.createChooser(shareIntent, getTitle()));
			 }
			break;
  
		}
	}

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 初始化activity
		super.onCreate(savedInstanceState);
		// 设置布局文件
		setContentView(R.layout.activity_loadurl);
		// 设置点击事件
		setOnClick(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while WebView history exists; otherwise the key falls through to
		// the inherited handling.
		if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
	}

	final class DemoJavaScriptInterface {

		/**
		 * This is not called on the UI thread. Post a runnable to invoke
		 * loadUrl on the UI thread.
		 */
		@JavascriptInterface
		public void clickOnAndroid() {
			mHandler.post(new Runnable() {
				public void run() {
					// A "javascript:" URL calls the page's wave() function in the current document
					// instead of navigating away.
					mWebView.loadUrl("javascript:wave()");
				}
			});
		}
	}

	final class MyWebChromeClient extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			// Confirming at once and returning true dismisses every page alert without showing a
			// dialog, so script that calls alert() continues immediately.
			result.confirm();
			return true;
		}
	}

}
