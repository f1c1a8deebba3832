package com.selmeren.activity;

import android.webkit.JavascriptInterface;

final class DemoJavaScriptInterface {
    final CoachInfoLoadUrlActivity activity_with_this;

    DemoJavaScriptInterface(CoachInfoLoadUrlActivity activity) {
        this.activity_with_this = activity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        activity_with_this.mHandler.post(new Runnable() {
            public void run() {
                activity_with_this.mWebView.loadUrl("javascript:wave()");
            }
        });
    }
}
