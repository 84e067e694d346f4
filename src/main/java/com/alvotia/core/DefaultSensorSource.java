package com.alvotia.core;

/**
 * The texts of the diagnostics table: for each requirement id of {@link Token2#getSignals()}, its label and what to
 * do when it is not met.
 */
public class DefaultSensorSource {

    public static final String TITLE = "Alvotia SDK diagnostics";
    public static final String REQUIREMENTS_HEADER = "Requirement";
    public static final String STATUS_HEADER = "Status";
    public static final String TROUBLESHOOTING_HEADER = "Troubleshooting";
    public static final String YES = "Yes";
    public static final String NO = "No";

    public String getRequirement(int id) {
        switch (id) {
            case 1:
                return "Internet available";
            case 2:
                return "Location enabled";
            case 3:
                return "Wi-Fi enabled";
            case 4:
                return "Location permission granted";
            case 5:
                return "Privacy consent given";
            case 6:
                return "Account id set";
            case 7:
                return "Device data sent";
            default:
                return "Requirement " + id;
        }
    }

    public String getTroubleshooting(int id) {
        switch (id) {
            case 1:
                return "Check that the device is connected to the internet.";
            case 2:
                return "Turn on the device location (GPS or network provider).";
            case 3:
                return "Turn on Wi-Fi or Wi-Fi scanning for a better location.";
            case 4:
                return "Ask the user for the location permission.";
            case 5:
                return "Ask the user for the privacy consent (Alvotia.requestPrivacyConsent or allowConsentTypes).";
            case 6:
                return "Call Alvotia.setAccountId with the user's account id.";
            case 7:
                return "The device data is sent after the start; check the connection and the logs.";
            default:
                return "";
        }
    }
}
