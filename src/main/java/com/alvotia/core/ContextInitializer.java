/*
 * Two-step hook that receives the application Context in initialize and a base Context in attach.
 */
package com.alvotia.core;

import android.content.Context;

public interface ContextInitializer {

    void initialize(Context applicationContext);
    void attach(Context baseContext);

}
