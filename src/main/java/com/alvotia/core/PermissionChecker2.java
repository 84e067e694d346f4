package com.alvotia.core;

/**
 * Holds the credentials the location SDK was started with.
 */
public class PermissionChecker2 {

    public static LocationAuthenticationIdData instance;
}
