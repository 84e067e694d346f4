package com.alvotia.core;

public class Keys {
    public static final String DEFAULT_KEY = SessionInfo.sessionId;
}
