package com.alvotia.core;

public class SilentErrorHandler extends ErrorCallback {
    public SilentErrorHandler(CrashReporter crashReporter) {
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
