package com.alvotia.core;

/**
 * Names of the command profiles compared by DeviceSignalsFactory.collectProfileInfos.
 */
public final class ProfileNames {

    public static final String constant01 = "command_profile_1";
    public static final String constant02 = "command_profile_2";
    public static final String constant03 = "command_profile_3";
    public static final String constant04 = "command_profile_4";
    public static final String constant05 = "command_profile_5";

    private ProfileNames() {
    }
}
