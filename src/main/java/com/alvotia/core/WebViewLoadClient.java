package com.alvotia.core;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewLoadClient extends WebViewClient {

    public final WebViewLoadTask task;

    public WebViewLoadClient(WebViewLoadTask task) {
        this.task = task;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        String script = String.format(WebSdkStrings.scriptTemplate, task.userId, task.profile.locale);
        task.loader.webView.evaluateJavascript(script, new EvaluateCallback(this));
    }
}
