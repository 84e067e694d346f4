/*
 * Holds shared string constants. The plain literals are fixed at compile time, while the STRING_
 * values are computed by CryptoUtil.decrypt when the class is first initialized.
 */
package com.alvotia.core;

public final class StringConstants13 {

        // type of the device-state event (DeviceStateEvent), counted by DeviceStateReporter; its store keeps the
        // current_ and last_sent_device_state_event (DeviceStateStore, DeviceStateMigration)
        public static final String KEY_DEVICE_STATE = "device_state_event";
        // name of the key attestation event (DeviceDataPayload)
        public static final String EVENT_DEVICE_DATA = "device_data";

        // names of location-side events, with their default pages in RemoteConfigModule
        public static final String EVENT_NAME = "activity_settings";
        /**
         * These literal values are what users of the constants see, so editing a value changes
         * every place that uses it, while renaming a constant does not. Names do not follow
         * values; for example, KEY_EXTRA_TWO holds "location_configuration".
         */
        public static final String EVENT_NETWORK_INFO = "network_info";
        public static final String SESSION_EVENT_NAME = "location_session";
        public static final String scoreEvent = "score";
        public static final String KEY_EXTRA_TWO = "location_configuration";
        public static final String KEY_B = "event_b";
        public static final String KEY_I = "event_i";
        public static final String KEY_ER = "event_er";
        public static final String KEY_LZ = "event_lz";
        public static final String KEY_X = "event_x";
        public static final String KEY_Z = "event_z";
        public static final String KEY_ACTION = "event_action";
        public static final String KEY_EXTRA_ONE = "event_extra_one";
        public static final String KEY_N = "event_n";
        public static final String KEY_C = "event_c";
        public static final String KEY_CAP_C = "event_cap_c";

        /**
         * STRING_ values are not compile-time constants, so unlike the literals above they are not
         * inlined into callers. Reading one triggers class initialization, and any exception
         * thrown by decrypt there surfaces as ExceptionInInitializerError.
         */
        public static final String STRING_17 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_18 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_01 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_19 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_20 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_02 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_03 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_04 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_05 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_06 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_07 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_08 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_09 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_10 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_11 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_12 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_13 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_14 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_15 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_16 = CryptoUtil.decrypt(new byte[]{});


}
