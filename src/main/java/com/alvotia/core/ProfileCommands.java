package com.alvotia.core;

/**
 * Commands whose outputs are compared by DeviceSignalsFactory.collectProfileInfos.
 */
public final class ProfileCommands {

    public static final String[] constant01 = {"profile_command_1"};
    public static final String[] constant02 = {"profile_command_2"};
    public static final String[] constant03 = {"profile_command_3"};
    public static final String[] constant04 = {"profile_command_4"};
    public static final String[] constant05 = {"profile_command_5"};
    public static final String[] constant06 = {"profile_command_6"};
    public static final String[] constant07 = {"profile_command_7"};
    public static final String[] constant08 = {"profile_command_8"};
    public static final String[] constant09 = {"profile_command_9"};

    private ProfileCommands() {
    }
}
