/*
 * Confirms every JavaScript alert at once and returns true, so no dialog appears and the page's
 * alert() call returns immediately.
 */
package com.selmeren.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class MyWebChromeClient extends WebChromeClient {
    final CoachInfoLoadUrlActivity activity;

    MyWebChromeClient(CoachInfoLoadUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        result.confirm();
        return true;
    }
}
