package com.alvotia.core;

public final class TransitionKeys {
    public static final String firstKey = "activity_type";
    public static final String secondKey = "transition_type";
}
