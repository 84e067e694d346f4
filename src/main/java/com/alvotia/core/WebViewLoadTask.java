package com.alvotia.core;

import android.view.View;
import android.webkit.WebView;

public class WebViewLoadTask extends AbstractVoidTask {

    public final WebSdkLoader loader;
    public final String userId;
    public final UserProfile profile;

    public WebViewLoadTask(WebSdkLoader loader, String userId, UserProfile profile) {
        this.loader = loader;
        this.userId = userId;
        this.profile = profile;
    }

    @Override
    public void run() {
        try {
            loader.webView = new WebView(loader.context);
            loader.webView.setVisibility(View.INVISIBLE);
            loader.webView.getSettings().setJavaScriptEnabled(true);

            loader.webView.setWebViewClient(new WebViewLoadClient(this));
            loader.webView.loadUrl(WebSdkStrings.url);
        } catch (Exception ignore) {}
    }
}
