package com.alvotia.core;

import android.content.Context;
import android.content.Intent;

public class LocationServiceController implements ContextInitializer {
    static {
        CoreUtils.buildTag(LocationServiceController.class);
    }

    @Override
    public void attach(Context context) {
        Intent serviceIntent = new Intent(context, LocationService.class);
        serviceIntent.setAction(SdkUtils.getFallbackToken());
        try {
            context.startService(serviceIntent);
        } catch (IllegalStateException error) {
            // the service could not be started; ignored
        }
    }

    @Override
    public void initialize(Context context) {
        Intent serviceIntent = new Intent(context, LocationService.class);
        context.stopService(serviceIntent);
    }
}
