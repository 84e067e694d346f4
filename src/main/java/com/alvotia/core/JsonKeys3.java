package com.alvotia.core;

public final class JsonKeys3 {
    public static final String CONFIGS = "configs";
}
