package com.alvotia.core;

import android.webkit.ValueCallback;

public class EvaluateCallback implements ValueCallback {

    public EvaluateCallback(WebViewLoadClient client) {}

    @Override
    public void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
