package com.alvotia.core;

/**
 * Keys of the screen view event (DeviceInfoEvent).
 */
public final class ScreenKeys {
    public static final String SCREEN_WIDTH = "screen_user_session_id";
}
