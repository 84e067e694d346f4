package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

public interface SdkInitializer2 {
    void start(Context context);
    void startWithOptions(Context context, AlvotiaOptions options);
}
