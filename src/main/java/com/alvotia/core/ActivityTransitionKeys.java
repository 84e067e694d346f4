package com.alvotia.core;

public final class ActivityTransitionKeys {
    public static final String keyAlpha = "activity";
    public static final String keyBeta = "transition";
}
