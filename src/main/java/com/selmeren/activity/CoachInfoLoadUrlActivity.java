/*
 * Shows the page named by the "url" extra in a WebView, under a loading animation that closes when
 * a page finishes and reappears on a load error. The "code" extra selects behaviour: "7" sets the
 * title, and "0" or "6" makes the right title button share the URL as plain text. The back key and
 * the title back area step through web history before leaving. DemoJavaScriptInterface reads
 * mHandler and mWebView so calls from the page reach the WebView on the main thread.
 */
package com.selmeren.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmeren.R;
import com.selmeren.util.LoadAnimationUtils;

/***
 * 加载H5
 */

public class CoachInfoLoadUrlActivity extends BaseActivity implements View.OnClickListener {

    WebView mWebView;
    /**
     * Built with the activity on the main thread, so Runnables posted from DemoJavaScriptInterface
     * run there.
     */
    Handler mHandler = new Handler();
    public String mUrl;
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_url);
        setOnClick(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is consumed only while the WebView has history; otherwise the base class handles
        // the key.
        if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        /*** 动画***/
        final LoadAnimationUtils utils = new LoadAnimationUtils(this);
        utils.showProcessAnimation();

        /***设置标题***/
        code = getIntent().getStringExtra("code");
        if ("7".equals(code)) {
            mTvTitle.setText("关于我们");
        }
        mUrl = getIntent().getStringExtra("url");
        mWebView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = mWebView.getSettings();
/*** 为true时会提示保存密码 */
        webSettings.setSavePassword(false);
/*** 保存表单数据 */
        webSettings.setSaveFormData(false);
/*** 是应用程序能够执行JavaScript脚本 */
        webSettings.setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格
        /** 设置是否支持变焦 */
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // MyWebChromeClient confirms page alerts at once, and page script can call the object
        // registered as "demo".
        mWebView.setWebChromeClient(new MyWebChromeClient(this));
/*** JS */
        mWebView.addJavascriptInterface(new DemoJavaScriptInterface(this), "demo");
        mWebView.loadUrl(mUrl);
        // Every navigation from a link is loaded in this same WebView; returning true keeps the
        // system from handling the URL elsewhere.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /**
                 * 加载url过程中，出现跳转
                 */
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                /**
                 * 完成
                 */
                utils.closeProcessAnimation();
            }

            // The animation is shown again on an error and closes only when a later page finishes
            // loading.
            @Override
            public void onReceivedError(WebView arg0, int arg1, String arg2, String arg3) {
                /**
                 * 加载错误，可重新加载
                 */
                utils.showProcessAnimation();
            }
        });
    }

    @Override
    public void setOnClick(View.OnClickListener onClickLisenter) {
        super.setOnClick(onClickLisenter);
    }

    @Override
    public void onClick(View v) {
        // The back area pops WebView history before finishing. The share action builds the same
        // ACTION_SEND chooser for codes "0" and "6", appending mUrl to the text, and does nothing
        // for other codes.
        switch (v.getId()) {
            case R.id.titleinclude_layout_id:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;

            case R.id.txt_titlelogin_id:

                if ("0".equals(code)) {
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("text/plain");
                    intent1.putExtra(Intent.EXTRA_SUBJECT, "好友分享");
                    intent1.putExtra(Intent.EXTRA_TEXT, "1217驾驶学院，只有好教练！！" + mUrl);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(intent1, getTitle()));
                }

                if ("6".equals(code)) {
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("text/plain");
                    intent1.putExtra(Intent.EXTRA_SUBJECT, "好友分享");
                    intent1.putExtra(Intent.EXTRA_TEXT, "1217驾驶学院，只有好教练！！" + mUrl);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(intent1, getTitle()));
                }
                break;
        }
    }
}
