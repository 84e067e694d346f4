/*
 * Holds a random session id fixed when the class loads, a static enabled flag that starts true,
 * and a shared instance.
 */
package com.alvotia.core;

import java.util.UUID;

public class SessionInfo {
    public static final String sessionId = UUID.randomUUID().toString();
    public static boolean enabled = true;
    public static SessionInfo INSTANCE = new SessionInfo();

}
