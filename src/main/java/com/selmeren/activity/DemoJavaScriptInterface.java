/*
 * Exposes clickOnAndroid to page script as demo.clickOnAndroid; it posts to the activity's handler
 * and there calls the page's wave() function.
 */
package com.selmeren.activity;

import android.webkit.JavascriptInterface;

final class DemoJavaScriptInterface {
    final CoachInfoLoadUrlActivity activity;

    DemoJavaScriptInterface(CoachInfoLoadUrlActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        activity.mHandler.post(new Runnable() {
            public void run() {
                activity.mWebView.loadUrl("javascript:wave()");
            }
        });
    }
}
