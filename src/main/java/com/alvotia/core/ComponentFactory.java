/*
 * Contract that builds a T from a Context and an uncaught-exception handler.
 */
package com.alvotia.core;

import android.content.Context;

public interface ComponentFactory<T> extends Registry {

    T create(Context ctx, Thread.UncaughtExceptionHandler handler);

}
