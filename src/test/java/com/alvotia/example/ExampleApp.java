package com.alvotia.example;

import android.Manifest;
import android.app.Application;

import com.alvotia.Alvotia;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** A small app that embeds the SDK: it starts it from its Application, with the app id of its resources. */
public class ExampleApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // what the device does for this app: show the log, grant the install-time permissions
        ShadowLog.stream = System.out;
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE);

        Alvotia.init(this);
    }
}
