package com.alvotia.core;

import android.content.Context;

/**
 * The {@link ContextInitializer} used where no component may keep the process alive for location (blocked
 * devices, or when the remote configuration does not allow it): it starts and stops nothing.
 */
public class FallbackInitializer implements ContextInitializer {

    public FallbackInitializer() {
    }

    @Override
    public void initialize(Context applicationContext) {
    }

    @Override
    public void attach(Context baseContext) {
    }
}
