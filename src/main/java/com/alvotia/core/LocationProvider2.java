package com.alvotia.core;

import android.content.Context;

import com.google.android.gms.location.LocationServices;

public class LocationProvider2 {

    static {
        CoreUtils.buildTag(LocationProvider2.class);
    }

    public final Object fusedClient;

    public LocationProvider2(final Context context) {
        CoreUtils.setApplicationContext(context);
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
    }
}
