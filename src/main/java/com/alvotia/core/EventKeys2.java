/*
 * Groups string keys for privacy and consent fields: nine literal names such as privacy status,
 * consent history and last-update timezone, plus four more computed by decrypt calls.
 */
package com.alvotia.core;

public final class EventKeys2 {
    public static final String constant1 = "privacy_status";
    public static final String constant2 = "consent_required";
    public static final String constant3 = "global_consent";
    public static final String constant4 = "denied_by_remote";
    public static final String constant5 = "denied_by_sdk";
    public static final String constant6 = "consent_history";
    public static final String constant7 = "granted_consent_types";
    public static final String constant8 = "consent_last_updated";
    public static final String constant9 = "consent_latest_timezone";
    /**
     * These four are computed when the class first loads, so an exception from the decrypt call
     * becomes an initialisation error for the whole class.
     */
    public static final String constant10 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant11 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant12 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant13 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
