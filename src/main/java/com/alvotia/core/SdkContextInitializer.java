package com.alvotia.core;

import android.content.Context;

public class SdkContextInitializer implements Marker5 {
    public SdkContextInitializer(Context context) {
        CoreUtils.setApplicationContext(context);
    }
}
